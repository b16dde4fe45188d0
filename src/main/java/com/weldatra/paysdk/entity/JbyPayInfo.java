/*
 * Carries the fields MCJBYPayActivity reads to build a PayOrder: pay id, amount, goods name, app
 * id and player id. Each setter returns this, so several calls can be chained in one expression.
 */
package com.weldatra.paysdk.entity;

public class JbyPayInfo {
	private String payId;
	private String amount;
	private String goodsName;
	private String payKey;
	/**
	 * MCJBYPayActivity starts a payment only when this value is non-null.
	 */
	private String appId;
	private String playerId;

	public JbyPayInfo setPayId(String payId) {
		this.payId = payId;
		return this;
	}

	public String getPayId() {
		return payId;
	}

	public JbyPayInfo setAmount(String amount) {
		this.amount = amount;
		return this;
	}

	public String getAmount() {
		return amount;
	}

	public JbyPayInfo setGoodsName(String goodsName) {
		this.goodsName = goodsName;
		return this;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public JbyPayInfo setPayKey(String payKey) {
		this.payKey = payKey;
		return this;
	}

	public String getAppId() {
		return appId;
	}

	public JbyPayInfo setAppId(String appId) {
		this.appId = appId;
		return this;
	}

	public String getPlayerId() {
		return playerId;
	}

	public JbyPayInfo setPlayerId(String playerId) {
		this.playerId = playerId;
		return this;
	}


}
