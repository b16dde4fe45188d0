// Stand-in for the aggregator host's pay result listener (not the real host).
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String message);

	void onFailed(String message);
}
