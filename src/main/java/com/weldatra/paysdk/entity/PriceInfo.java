/*
 * Pair of price strings, the original price and the price to pay; SelectPTBTypeDialog shows the
 * original next to the amount due.
 */
package com.weldatra.paysdk.entity;

public class PriceInfo {
	private String originalPrice;
	private String payPrice;

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}
}
