package com.weldatra.paysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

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

		factory.exiter().exit(game, new SFOnlineExitListener() {
			public void onSDKExit(boolean exit) {
				System.out.println("exit: " + exit);
			}
		});
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		factory.userManager().logout(game, null);
		System.out.println("logout: " + events);
	}
}
