/*
 * Covers the wechat and alipay channels, which hand their order to TransparencyActivity and
 * through it to an external plugin app. Covered cases: a plugin at a current version paying, the
 * server refusing an order, a missing plugin copied out as an APK and offered for install, and an
 * outdated plugin asking to be reinstalled. The plugin is faked by registering a PackageInfo with
 * Robolectric's package manager.
 */
package com.weldatra.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.weldatra.paysdk.activity.TransparencyActivity;
import com.weldatra.paysdk.payment.ControlInstallUtils;
import com.weldatra.paysdk.payment.PayStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

public class PluginPayTest extends PaySdkTestSupport {
	/**
	 * The package the order must be sent to.
	 */
	private static final String PLUGIN = "app.webchat.payments.agree";

	@Test
	public void wechatPaidThroughInstalledPlugin() {
		// The wechat order text must contain a trade_no starting WX, and the alipay one ZFB.
		assertPaidThroughPlugin("ll_wx", "\"trade_no\":\"WX");
	}

	@Test
	public void alipayPaidThroughInstalledPlugin() {
		assertPaidThroughPlugin("ll_zfb", "ZFB");
	}

	@Test
	public void refusedAlipayOrderShowsItsText() {
		login();
		screen = openPayScreen(600);
		// zfb is closed only after the screen opened, so it stays selected and the server refuses
		// the order itself. Its text appears in the toast, the game hears nothing and the screen
		// stays open.
		server.setChannelOpen("zfb", false);
		view(screen, "btn_mc_pay").performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "支付失败:zfb 支付未开放".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(events.isEmpty());
		assertFalse(screen.isFinishing());
	}

	private void assertPaidThroughPlugin(String channel, String order) {
		// Version 5 is expected to count as current, so the order goes straight to the plugin.
		installPlugin(5);
		Activity transparency = payThroughPlugin(channel);
		// The plugin is started for a result, aimed by package name.
		Intent toPlugin = shadowOf(transparency).getNextStartedActivityForResult().intent;
		assertEquals(PLUGIN, toPlugin.getPackage());
		assertTrue(toPlugin.getStringExtra("order").contains(order));
		// A code extra of "0" with RESULT_OK counts as paid.
		shadowOf(transparency).receiveResult(toPlugin, Activity.RESULT_OK, new Intent().putExtra("code", "0"));
		assertEquals("paySuccess:pay success", events.get(0));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void missingPluginIsCopiedAndInstalled() {
		// The write permission is granted so that copying the plugin APK can go ahead.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		final Activity transparency = payThroughPlugin("ll_wx");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(transparency).peekNextStartedActivity() != null;
			}
		});
		Intent install = shadowOf(transparency).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The install is offered through a content URI from this app's fileprovider authority.
		assertEquals("content", install.getData().getScheme());
		assertEquals(game.getPackageName() + ".fileprovider", install.getData().getAuthority());
		assertTrue(transparency.isFinishing());
		// After handing off to the installer, PayStatus.canPay is back to true.
		assertTrue(PayStatus.canPay);
		File apk = new File(game.getCacheDir(), "mchcontrol.apk");
		assertTrue(apk.exists());
		// deleteApk removes the copied mchcontrol.apk from the cache directory.
		ControlInstallUtils.deleteApk();
		assertFalse(apk.exists());
	}

	@Test
	public void outdatedPluginAsksToReinstall() {
		// Version 2 is expected to be judged outdated. The dialog's positive button asks to
		// uninstall the plugin, and no pay result reaches the game.
		installPlugin(2);
		Activity transparency = payThroughPlugin("ll_wx");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请重新安装支付控件", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent uninstall = shadowOf(transparency).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + PLUGIN, uninstall.getDataString());
		assertTrue(events.isEmpty());
	}

	private void installPlugin(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = PLUGIN;
		info.versionCode = versionCode;
		// The package is registered so that a PackageManager lookup finds it with this
		// versionCode.
		shadowOf(game.getPackageManager()).installPackage(info);
	}

	// pays on the given channel and opens the transparency screen that the order is handed to
	private Activity payThroughPlugin(String channel) {
		Intent intent = orderOn(channel);
		// Both plugin channels must route the order to TransparencyActivity.
		assertEquals(TransparencyActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(TransparencyActivity.class, intent).setup().get();
	}
}
