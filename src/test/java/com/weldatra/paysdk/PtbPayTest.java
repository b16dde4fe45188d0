/*
 * Pays with platform coin through the SelectPTBTypeDialog fragment on the pay screen, with the
 * balance credited on the server. One test checks a paid order, the result screen and the success
 * callback under a comma-decimal locale. The other checks a short bound balance and closing the
 * dialog. restoreLocale resets the JVM-wide default locale after every test.
 */
package com.weldatra.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldatra.paysdk.activity.PTBPayResultActivity;
import com.weldatra.paysdk.payment.UserManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;
import java.util.concurrent.Callable;

public class PtbPayTest extends PaySdkTestSupport {

	// under a locale that writes a decimal comma, prices and balances still read back
	@Test
	public void paidCoinOrderShowsResultAndTellsTheGame() {
		// Under this locale a default-formatted number would show a decimal comma, which the
		// screen must not produce.
		Locale.setDefault(Locale.GERMANY);
		login();
		// Credits 10, which shows as 10.00.
		server.credit(UserManager.getInstance().getUserId(), 10, 0);
		final Activity screen = ptbDialogOpen();
		View dialog = ptbDialog(screen).getView();
		assertEquals("平台币余额:10.00", ((TextView) dialog.findViewById(R.id.tv_mch_ptb_balance)).getText().toString());
		// 6.00 at the 8.0 first-charge discount gives 6.00 × 0.8 = 4.80.
		assertEquals("应付款平台币数量:4.80 (原价:6.00)", ((TextView) dialog.findViewById(R.id.tv_mch_pay_amount)).getText().toString());
		dialog.findViewById(R.id.btn_mch_ptb).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		Intent result = shadowOf(screen).getNextStartedActivity();
		// The result screen gets the discounted amount as text.
		assertEquals("4.80", result.getStringExtra("price"));
		Activity resultScreen = Robolectric.buildActivity(PTBPayResultActivity.class, result).setup().get();
		// Platform-coin trade numbers are expected to start with PTB.
		assertTrue(((TextView) resultScreen.findViewById(R.id.tv_mch_ptb_tradeno)).getText().toString().startsWith("订单号:PTB"));
		assertEquals("paySuccess:pay success", events.get(0));
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(Locale.US);
	}

	@Test
	public void shortBalanceAlertsAndPaysNothingAndCloseClosesTheDialog() {
		login();
		final Activity screen = ptbDialogOpen();
		View dialog = ptbDialog(screen).getView();
		// Nothing is credited, so paying from the bound balance only raises an alert.
		dialog.findViewById(R.id.btn_mch_bind).performClick();
		assertEquals("绑定平台币余额不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		dialog.findViewById(R.id.btn_mch_ptb_close).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Close removes the fragment. No result screen is started and the game hears
				// nothing.
				return ptbDialog(screen) == null;
			}
		});
		assertTrue(events.isEmpty());
		assertTrue(shadowOf(screen).getNextStartedActivity() == null);
	}

	private Activity ptbDialogOpen() {
		final Activity screen = openPayScreen(600);
		view(screen, "ll_ptb").performClick();
		view(screen, "btn_mc_ptb_pay").performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ptbDialog(screen) != null;
			}
		});
		return screen;
	}

	private static DialogFragment ptbDialog(Activity screen) {
		// The dialog is found by its fragment tag; null means it is not showing.
		return (DialogFragment) screen.getFragmentManager().findFragmentByTag("SelectPTBTypeDialog");
	}
}
