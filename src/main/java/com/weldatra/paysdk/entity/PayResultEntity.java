/*
 * Result of a platform-coin payment built by PtbPayRequest. status defaults to "0" when the server
 * omits it, so only an explicit "1" counts as success.
 */
package com.weldatra.paysdk.entity;

public class PayResultEntity {
	private String status; // "1" 支付成功
	private String tradeNo;
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
