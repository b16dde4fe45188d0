// Stand-in for the aggregator host's order-creation callback (not the real host).
package com.belsanex.cn.ganga.base;

public interface DoAfter {
	void afterSuccess(SFOrder order);

	void afterFailed(String message, Exception thrown);
}
