/*
 * Process-wide payment flags; MCApi.pay, TransparencyActivity and AlipayPayment set canPay back to
 * true.
 */
package com.weldatra.paysdk.payment;

public class PayStatus {
	// 是否可以发起支付（防止重复点击）
	public static boolean canPay = true;
	// 是否有支付正在进行
	public static boolean inProgress = false;
}
