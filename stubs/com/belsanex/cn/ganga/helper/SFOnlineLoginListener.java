// Stand-in for the aggregator host's login listener (not the real host).
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object environment);

	void onLoginFailed(String message, Object environment);

	void onLogout(Object environment);
}
