// Stand-in for the aggregator host's logged-in user (not the real host).
package com.belsanex.cn.ganga.helper;

public class SFOnlineUser {
	private final String id;
	private final String userName;
	private final String token;

	public SFOnlineUser(String id, String userName, String token) {
		this.id = id;
		this.userName = userName;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
