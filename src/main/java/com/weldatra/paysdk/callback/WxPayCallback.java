/*
 * Receives the plugin result code that TransparencyActivity forwards, which is "-1" when none came
 * back.
 */
package com.weldatra.paysdk.callback;

public interface WxPayCallback {
	void onResult(String code);
}
