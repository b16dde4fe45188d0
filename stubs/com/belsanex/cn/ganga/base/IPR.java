// Stand-in for the aggregator host's byte reader (not the real host): big-endian reads over a byte[].
package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

public class IPR {
	private final byte[] data;
	private int pos;

	public IPR(byte[] data) {
		this.data = data;
	}

	private void need(int n) {
		if (n < 0 || data.length - pos < n) {
			throw new IllegalStateException("not enough data: need " + n + " at " + pos + " of " + data.length);
		}
	}

	public int readI32() {
		need(4);
		int v = 0;
		for (int i = 0; i < 4; i++) {
			v = (v << 8) | (data[pos++] & 0xFF);
		}
		return v;
	}

	public String readUTF8AsStringWithLength(int lengthBytes) {
		need(lengthBytes);
		long len = 0;
		for (int i = 0; i < lengthBytes; i++) {
			len = (len << 8) | (data[pos++] & 0xFF);
		}
		if (len > data.length - pos) {
			throw new IllegalStateException("not enough data: need " + len + " at " + pos + " of " + data.length);
		}
		String s = new String(data, pos, (int) len, StandardCharsets.UTF_8);
		pos += (int) len;
		return s;
	}
}
