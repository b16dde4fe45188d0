/*
 * Mutable order description that a host fills in and hands to MCApi.pay. amount is kept in the
 * smallest unit, as the field comment says, and getGoodsPriceYuan renders it as a two-decimal
 * string for order requests.
 */
package com.weldatra.open;

import java.math.BigDecimal;

public class OrderInfo {
	private String productName;
	private String productDesc;
	private int amount; // 分
	private String extendInfo;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getExtendInfo() {
		return extendInfo;
	}

	public void setExtendInfo(String extendInfo) {
		this.extendInfo = extendInfo;
	}

	// 金额(元)，两位小数
	public String getGoodsPriceYuan() {
		// valueOf(amount, 2) treats amount as an unscaled value with scale 2, so 600 becomes
		// "6.00" and 5 becomes "0.05"; toPlainString keeps exponent notation out.
		return BigDecimal.valueOf(amount, 2).toPlainString();
	}
}
