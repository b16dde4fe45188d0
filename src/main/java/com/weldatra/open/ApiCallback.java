/*
 * Process-wide static holder for the current order and the WxPayCallback and JbyPayCallback
 * listeners; MCApi.pay stores the order and payment code reads it back through order().
 */
package com.weldatra.open;

import com.weldatra.paysdk.callback.JbyPayCallback;
import com.weldatra.paysdk.callback.WxPayCallback;

public class ApiCallback {
	private static OrderInfo orderInfo;
	public static WxPayCallback mWXPayCallback;
	public static JbyPayCallback mJBYPayCallback;

	public static OrderInfo order() {
		return orderInfo;
	}

	/**
	 * Package-private, so only com.weldatra.open code such as MCApi.pay can replace the order;
	 * each call overwrites the previous one.
	 */
	static void setOrder(OrderInfo order) {
		orderInfo = order;
	}

	public static void setWXPayCallback(WxPayCallback callback) {
		mWXPayCallback = callback;
	}

	public static void setJBYCallback(JbyPayCallback callback) {
		mJBYPayCallback = callback;
	}
}
