/*
 * Runs the SDK adapter end to end as one Robolectric test: login, opening the pay screen for 600,
 * pressing back, confirming the exit dialog, then logging out, and prints each outcome. The steps
 * share state inherited from PaySdkTestSupport, so each step sees what the earlier ones left
 * behind.
 */
package com.weldatra.paysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

// The example: a plain game activity plays the aggregator host (PaySdkTestSupport starts the SDK server
// stand-in, builds the activity and AdapterFactory and calls activityStub().onCreate) and prints what each
// call of the adapter brings back. Run: mvn -B test -Dtest=ExampleHost -Dsurefire.failIfNoSpecifiedTests=false
public class ExampleHost extends PaySdkTestSupport {

	@Test
	public void run() {
		System.out.println("init: done, server at " + server.url());
		login();
		System.out.println("login: user " + user.getId() + ", token " + user.getToken());

		android.app.Activity screen = openPayScreen(600);
		System.out.println("pay: screen shows " + ((TextView) view(screen, "tv_goodname")).getText() + " "
				+ ((TextView) view(screen, "textView5")).getText() + ", " + ((TextView) view(screen, "txt_mch_user_discount")).getText());
		view(screen, "iv_mch_pay_back").performClick();
		System.out.println("pay: back pressed -> " + events);

		factory.exiter().exit(game, new SFOnlineExitListener() {
			public void onSDKExit(boolean exit) {
				System.out.println("exit: " + exit);
			}
		});
		// A test has no one to answer the exit dialog, so the positive button of the most recently
		// shown dialog is clicked directly.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the click posted before logout begins.
		shadowOf(Looper.getMainLooper()).idle();

		factory.userManager().logout(game, null);
		System.out.println("logout: " + events);
	}
}
