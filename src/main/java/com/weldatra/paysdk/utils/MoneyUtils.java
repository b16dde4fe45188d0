/*
 * Parses money text after trimming it. A null argument also gives 0, because the
 * NullPointerException is caught too.
 */
package com.weldatra.paysdk.utils;

public class MoneyUtils {
	// 金额文本转为数值，无法解析时为0
	public static float toFloat(String money) {
		try {
			return Float.parseFloat(money.trim());
		} catch (Exception e) {
			return 0F;
		}
	}
}
