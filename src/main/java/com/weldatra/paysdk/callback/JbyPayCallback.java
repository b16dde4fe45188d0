/*
 * Receives a Jby payment status and message; ApiCallback holds the registered instance.
 */
package com.weldatra.paysdk.callback;

public interface JbyPayCallback {
	void onResult(String status, String message);
}
