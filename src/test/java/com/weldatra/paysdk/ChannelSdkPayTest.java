/*
 * Pays through the JBY and JFT channel SDKs with orders that come from a real pay-screen click,
 * and checks both paid and unpaid handling. The FWPay and a_2 paid flags are static and pick the
 * outcome, so a test sets them before its pay activity starts. answerUnpaid clears them afterwards
 * so the next test starts unpaid.
 */
package com.weldatra.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fanwei.jubaosdk.shell.FWPay;
import com.weldatra.paysdk.activity.MCJBYPayActivity;
import com.weldatra.paysdk.activity.MCJFTPayActivity;
import com.weldatra.paysdk.entity.JftOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import sdk.pay.a_2;

public class ChannelSdkPayTest extends PaySdkTestSupport {
	@After
	public void answerUnpaid() {
		FWPay.setPaid(false);
		a_2.setPaid(false);
	}

	@Test
	public void jbyPaid() {
		FWPay.setPaid(true);
		final Activity jby = Robolectric.buildActivity(MCJBYPayActivity.class, orderOn("ll_jby")).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return jby.isFinishing();
			}
		});
		assertEquals("paySuccess:pay success", events.get(0));
		// screen is the pay screen that orderOn opened; a paid JBY order closes it as well.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void jbyUnpaid() {
		final Activity jby = Robolectric.buildActivity(MCJBYPayActivity.class, orderOn("ll_jby")).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return jby.isFinishing();
			}
		});
		assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
		// FWPay answers onFailed here, which gives a failure toast but no callback to the game.
		assertTrue(events.isEmpty());
	}

	@Test
	public void jftPaidWithSignedRequest() throws Exception {
		a_2.setPaid(true);
		Intent intent = orderOn("ll_jft");
		ActivityController<MCJFTPayActivity> jft = submitJft(intent);
		JftOrderInfo order = (JftOrderInfo) intent.getSerializableExtra("jft");
		// The expected sign input joins the fields with &, with 600 fen written as 6.00. The order
		// time runs straight into comKey with no separator.
		String signInfo = order.getPartner() + "&" + order.getOutTradeNo() + "&6.00&" + order.getReturnUrl() + "&"
				+ order.getNotifyUrl() + "&" + order.getOrderTime() + order.getComKey();
		byte[] md5 = MessageDigest.getInstance("MD5").digest(signInfo.getBytes(StandardCharsets.UTF_8));
		// A positive BigInteger printed with %032X gives upper-case hex padded to 32 digits, so a
		// digest that starts with zero bytes still matches.
		assertEquals(String.format("%032X", new BigInteger(1, md5)), a_2.lastRequest.sign);
		// The JFT result only shows once the activity has been paused and resumed.
		jft.pause().resume();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(jft.get().isFinishing());
	}

	@Test
	public void jftUnpaid() {
		ActivityController<MCJFTPayActivity> jft = submitJft(orderOn("ll_jft"));
		jft.pause().resume();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(jft.get().isFinishing());
	}

	private ActivityController<MCJFTPayActivity> submitJft(Intent intent) {
		ActivityController<MCJFTPayActivity> jft = Robolectric.buildActivity(MCJFTPayActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		ListView types = (ListView) view(jft.get(), "junpay_listview");
		// Two pay types must be listed before submit is clicked.
		assertEquals(2, types.getCount());
		view(jft.get(), "junpay_button_submit").performClick();
		return jft;
	}
}
