// Stand-in for the aggregator host's resource names (not the real host).
package com.belsanex.cn.ganga.base;

public class IR {
	// The host supplies the real resource name and the config; here none ships.
	public static String Base() {
		return "/com/belsanex/cn/ganga/adapter.cfg";
	}
}
