/*
 * Checks the pay screen opened through the adapter's charger: amount handling for charge and pay,
 * the goods and price shown, the first-charge discount, the channel rows and the default channel,
 * the back button, and paying while signed out. Channel availability comes from the server, which
 * a test can close per channel before the screen opens.
 */
package com.weldatra.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsanex.cn.ganga.base.PayInfo;
import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.activity.MCPayActivity;
import com.weldatra.paysdk.activity.TransparencyActivity;
import com.weldatra.paysdk.payment.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class PayScreenTest extends PaySdkTestSupport {

	@Test
	public void payOpensScreenWithDiscountAndOpenChannelsAndBackCancels() {
		login();
		PayInfo info = payInfo(600);
		info.defaultCount = 3;
		factory.charger().charge(game, info);
		// charge multiplies by defaultCount (600 × 3 = 1800 fen), while pay ignores it and keeps
		// 600.
		assertEquals(1800, ApiCallback.order().getAmount());
		factory.charger().pay(game, info);
		assertEquals(600, ApiCallback.order().getAmount());
		// Drops the activities those two calls started, so openPayScreen takes the intent of its
		// own pay call.
		shadowOf(game).clearNextStartedActivities();

		Activity screen = openPayScreen(600);
		assertEquals("元宝", ((TextView) view(screen, "tv_goodname")).getText().toString());
		// 600 fen is shown in yuan as 6.00.
		assertEquals("6.00", ((TextView) view(screen, "textView5")).getText().toString());
		assertEquals("首冲折扣:8.0", ((TextView) view(screen, "txt_mch_user_discount")).getText().toString());
		// HFB is expected hidden, and ZFB shown and pre-selected as the default channel.
		assertEquals(View.GONE, view(screen, "ll_hfb").getVisibility());
		assertEquals(View.VISIBLE, view(screen, "ll_zfb").getVisibility());
		assertTrue(checked(screen, "cb_zfb"));

		// Selecting another row moves the check, so exactly one channel is marked.
		view(screen, "ll_wx").performClick();
		assertTrue(checked(screen, "cb_wx"));
		assertFalse(checked(screen, "cb_zfb"));

		// Backing out reports payFailed to the game and toasts a cancel.
		view(screen, "iv_mch_pay_back").performClick();
		assertEquals("payFailed:pay failed", events.get(0));
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void defaultChannelIsFirstOpenInOrderElsePlatformCoin() {
		login();
		// With zfb closed, the default moves to JFT, whose name is on the pay button.
		server.setChannelOpen("zfb", false);
		Activity screen = openPayScreen(600);
		assertEquals("前往竣付通支付", ((Button) view(screen, "btn_mc_pay")).getText().toString());

		for (String channel : new String[] {"wx", "jby", "jft"}) {
			server.setChannelOpen(channel, false);
		}
		// With every channel row closed, only the platform-coin button remains.
		screen = openPayScreen(600);
		assertEquals(View.VISIBLE, view(screen, "btn_mc_ptb_pay").getVisibility());
		assertEquals(View.GONE, view(screen, "btn_mc_pay").getVisibility());
	}

	@Test
	public void payingSignedOutSignsInFirstThenPays() {
		final Activity screen = signedOutScreen();
		// The click signs in first and then hands the order to TransparencyActivity, which waitFor
		// watches for.
		view(screen, "btn_mc_pay").performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(screen).peekNextStartedActivity();
				return next != null && next.getComponent().getClassName().equals(TransparencyActivity.class.getName());
			}
		});
		assertTrue(UserManager.getInstance().getUserId() != null);
	}

	@Test
	public void refusedSignInAtPayShowsPleaseLogin() {
		Activity screen = signedOutScreen();
		// The server stops after the screen opens, so the sign-in made for the pay fails and the
		// screen asks the user to sign in.
		server.stop();
		view(screen, "btn_mc_pay").performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "请登录".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	private static boolean checked(Activity screen, String checkBox) {
		// Selection shows as the row's background, so a box counts as checked when its drawable
		// shares the select drawable's constant state.
		return view(screen, checkBox).getBackground().getConstantState() == screen.getDrawable(R.drawable.mch_choosepay_select).getConstantState();
	}

	private Activity signedOutScreen() {
		factory.charger().pay(game, payInfo(600));
		// Unlike openPayScreen, this neither signs in nor waits for the channel list.
		return Robolectric.buildActivity(MCPayActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}
}
