/*
 * Eagerly created singleton holding the host's PayCallback. MCApi.pay sets it,
 * PTBPayResultActivity reads it, and it stays in place until the next pay call.
 */
package com.weldatra.paysdk.payment;

import com.weldatra.open.PayCallback;

public class PayManager {
	private static final PayManager instance = new PayManager();
	private PayCallback payCallback;

	public static PayManager getInstance() {
		return instance;
	}

	public PayCallback getPayCallback() {
		return payCallback;
	}

	public void setPayCallback(PayCallback payCallback) {
		this.payCallback = payCallback;
	}
}
