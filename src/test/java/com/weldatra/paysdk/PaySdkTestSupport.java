/*
 * Base of the Robolectric tests. Before each test it starts a local SdkServer, points BaseRequest
 * at it, clears the static UserManager session, and builds a plain game activity with the adapter
 * factory, whose login listener fills user and events. Tests build on login, openPayScreen and
 * orderOn in that order. Each step waits through waitFor, because server answers come from another
 * thread while the callbacks only run when the main looper is idled. stopHost shuts the server
 * after every test.
 */
package com.weldatra.paysdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.jiangsumingtong.stub.AdapterFactory;
import com.weldatra.paysdk.activity.MCPayActivity;
import com.weldatra.paysdk.http.request.BaseRequest;
import com.weldatra.paysdk.payment.UserManager;
import com.weldatra.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// The aggregator host's side of every job: a game activity, the adapter, the SDK server stand-in.
@RunWith(RobolectricTestRunner.class)
public abstract class PaySdkTestSupport {
	protected SdkServer server;
	protected Activity game;
	protected AdapterFactory factory;
	/**
	 * Set only by onLoginSuccess; it stays null when sign-in fails.
	 */
	protected SFOnlineUser user;
	/**
	 * The pay screen last opened by orderOn, for subclasses to check after a channel pays.
	 */
	protected Activity screen;
	/**
	 * Listener callbacks in arrival order, as "kind:message"; each test instance starts empty.
	 */
	protected final List<String> events = new ArrayList<String>();

	@Before
	public void startHost() {
		server = SdkServer.start(0);
		// This must be set before the adapter makes any request.
		BaseRequest.serverUrl = server.url();
		// UserManager is a singleton that outlives a test instance, so any session left by an
		// earlier test is dropped here.
		UserManager.getInstance().logout();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		factory = new AdapterFactory();
		// The adapter receives onCreate with the game before login or pay are used.
		factory.activityStub().onCreate(game);
		factory.userManager().setUserListener(game, new SFOnlineLoginListener() {
			public void onLoginSuccess(SFOnlineUser u, Object environment) {
				user = u;
			}

			public void onLoginFailed(String message, Object environment) {
				events.add("loginFailed:" + message);
			}

			public void onLogout(Object environment) {
				events.add("logout");
			}
		});
	}

	@After
	public void stopHost() {
		server.stop();
	}

	protected void login() {
		// The wait ends only when onLoginSuccess sets user; a failed sign-in ends in a timeout
		// failure.
		factory.userManager().login(game, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return user != null;
			}
		});
	}

	protected PayInfo payInfo(int unitPrice) {
		PayInfo payInfo = new PayInfo();
		// unitPrice is in fen, so 600 shows as 6.00.
		payInfo.unitPrice = unitPrice;
		payInfo.itemName = "元宝";
		payInfo.payCallback = new SFOnlinePayResultListener() {
			public void onSuccess(String message) {
				events.add("paySuccess:" + message);
			}

			public void onFailed(String message) {
				events.add("payFailed:" + message);
			}
		};
		return payInfo;
	}

	// pays through the adapter and opens the pay screen once its channels are loaded (HFB stays closed)
	protected Activity openPayScreen(int unitPrice) {
		factory.charger().pay(game, payInfo(unitPrice));
		// This consumes the started intent; the pay call must have started the pay screen, or the
		// assertNotNull below fails.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertNotNull(intent);
		final Activity screen = Robolectric.buildActivity(MCPayActivity.class, intent).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return view(screen, "ll_hfb").getVisibility() == View.GONE;
			}
		});
		return screen;
	}

	// pays on the given channel of the pay screen and gives the intent of the channel's pay activity
	protected Intent orderOn(String channel) {
		login();
		screen = openPayScreen(600);
		// The channel row is clicked first so that pay uses that channel.
		view(screen, channel).performClick();
		view(screen, "btn_mc_pay").performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(screen).peekNextStartedActivity() != null;
			}
		});
		// Taking the intent removes it, so later peeks only see activities started after it.
		return shadowOf(screen).getNextStartedActivity();
	}

	protected static View view(Activity activity, String name) {
		// The id is resolved by name in the activity's package.
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	// runs the main looper until the answer of a request on another thread has arrived
	protected static void waitFor(Callable<Boolean> condition) {
		// The deadline is 10 seconds of wall time.
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				// The looper is idled before each check so that posted callbacks have run.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				// The short sleep gives the request thread time to answer.
				Thread.sleep(20);
			}
		} catch (Exception e) {
			// Any exception from the condition fails the test at once; it is not retried.
			throw new AssertionError(e);
		}
		fail("timed out");
	}
}
