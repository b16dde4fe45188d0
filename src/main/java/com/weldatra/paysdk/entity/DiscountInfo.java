/*
 * Discount returned by DiscountRequest: a type code and a discount factor. Per the field comments,
 * a factor of 10 means full price.
 */
package com.weldatra.paysdk.entity;

public class DiscountInfo {
	private int discountType; // 0 无折扣, 1 首冲, 2 续冲
	private float discount; // 折扣(满10为不打折)

	public int getDiscountType() {
		return discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	public float getDiscount() {
		return discount;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}
}
