// Stand-in for the aggregator host's exit listener (not the real host).
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
	void onSDKExit(boolean exit);
}
