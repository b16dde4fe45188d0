// Stand-in for the aggregator host's hidden-config decoder (not the real host): no decoder here.
package com.belsanex.cn.ganga.base;

public class IBH {
	public static byte[] decodeXorVB1(byte[] data, int key) {
		throw new UnsupportedOperationException("stand-in: the host decodes its config");
	}
}
