// Stand-in for the aggregator host's order (not the real host).
package com.belsanex.cn.ganga.base;

public class SFOrder {
	public String orderId;
}
