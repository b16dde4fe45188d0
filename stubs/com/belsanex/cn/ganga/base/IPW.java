// Stand-in for the aggregator host's byte writer (not the real host).
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

public class IPW extends ByteArrayOutputStream {
	public IPW() {
		super();
	}
}
