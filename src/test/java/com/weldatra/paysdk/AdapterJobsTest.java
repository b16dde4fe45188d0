/*
 * Drives the adapter's account and exit jobs through the host factory that PaySdkTestSupport
 * builds: start-up without config, sign-in, sign-out, a refused sign-in and both exit-dialog
 * buttons. Each test acts through the factory, then reads the static UserManager, the events list
 * or the game window for the result.
 */
package com.weldatra.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.jiangsumingtong.config.ConfigLoader;
import com.weldatra.paysdk.payment.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Base64;
import java.util.concurrent.Callable;

public class AdapterJobsTest extends PaySdkTestSupport {

	@Test
	public void initGoesOnWithEmptyConfigAndLoginSignsTheDeviceIn() {
		assertNotNull(ConfigLoader.getInstance());
		// No config resource is present, so appId stays null, and the test expects start-up and
		// login to go on regardless.
		assertNull(ConfigLoader.getInstance().appId);
		login();
		assertEquals(UserManager.getInstance().getUserId(), user.getId());
		// The host user's token is the URL-safe Base64 of the SDK token, so decoding it must give
		// UserManager's token back.
		assertEquals(UserManager.getInstance().getToken(), new String(Base64.getUrlDecoder().decode(user.getToken())));
		// A signed-in game window carries the floating icon, found by its mc_floating tag.
		assertNotNull(game.getWindow().getDecorView().findViewWithTag("mc_floating"));
	}

	@Test
	public void logoutForgetsTheUser() {
		login();
		factory.userManager().logout(game, null);
		assertNull(UserManager.getInstance().getUserId());
		// The logout reaches the listener set in startHost, and it is the first event recorded.
		assertEquals("logout", events.get(0));
	}

	@Test
	public void refusedSignInReportsLoginFailed() {
		// With the server stopped, the sign-in request fails. The answer still arrives off the
		// main thread, hence waitFor.
		server.stop();
		factory.userManager().login(game, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return events.contains("loginFailed:login fail");
			}
		});
		assertNull(user);
	}

	@Test
	public void exitConfirmRemovesFloatingIconAndCancelDoesNotExit() {
		login();
		SFOnlineExitListener listener = new SFOnlineExitListener() {
			public void onSDKExit(boolean exit) {
				events.add("exit:" + exit);
			}
		};
		factory.exiter().exit(game, listener);
		// The looper must be idled after each click so the dialog's handlers run. An empty events
		// list shows that cancelling never calls the exit listener.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(events.isEmpty());

		factory.exiter().exit(game, listener);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("exit:true", events.get(0));
		assertNull(game.getWindow().getDecorView().findViewWithTag("mc_floating"));
	}
}
