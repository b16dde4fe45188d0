/*
 * Maps the SDK's payment result string onto the PayInfo callback held by the ChargerImpl that
 * started the payment.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.util.Log;

import com.weldatra.open.PayCallback;

final class PayCallbackImpl implements PayCallback {

	private ChargerImpl charger;

	PayCallbackImpl(ChargerImpl charger) {
		this.charger = charger;
	}

	/**
	 * 支付回调
	 */
	@Override
	public final void callback(String result) {
		// "0" reports success. "1" and "2" only log an empty message and never call payCallback,
		// while any other string, null included, reports failure. payInfo is read when this fires,
		// so it is whatever the charger holds at that moment.
		if ("0".equals(result)) // 支付成功回调
		{
			if (null != charger.payInfo.payCallback) {
				charger.payInfo.payCallback.onSuccess("pay success");
			}
			Log.e(charger.logTag, "pay success");
		}
		else if ("1".equals(result))
		{
			Log.e(charger.logTag, "");
		} else if ("2".equals(result))
		{
			Log.e(charger.logTag, "");
		} else {
			if (null != charger.payInfo.payCallback) {
				charger.payInfo.payCallback.onFailed("pay failed");
			}
			Log.e(charger.logTag, "pay failed");
		}
	}
}
