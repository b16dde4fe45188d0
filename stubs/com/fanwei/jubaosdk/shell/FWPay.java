// Stand-in for the Jubao pay SDK's entry point (not the real SDK): answers unpaid unless a test's own call says paid.
package com.fanwei.jubaosdk.shell;

import android.app.Activity;
import com.fanwei.jubaosdk.common.core.OnPayResultListener;

public class FWPay {
	private static String appId;
	private static boolean paid;

	public static void init(Activity activity, String appId, boolean debug) {
		FWPay.appId = appId;
	}

	public static void pay(Activity activity, PayOrder order, int payType, OnPayResultListener listener) {
		if (appId == null) {
			listener.onFailed(-1, "not initialised", order.getPayId());
		} else if (paid) {
			listener.onSuccess(0, "paid", order.getPayId());
		} else {
			listener.onFailed(1, "unpaid", order.getPayId());
		}
	}

	/** For a test's own call only; default unpaid. */
	public static void setPaid(boolean paid) {
		FWPay.paid = paid;
	}
}
