/*
 * Eagerly created singleton holding the logged-in user id and token. MCApi sets them when login
 * succeeds, BaseRequest reads them into every request, and logout sets both to null.
 */
package com.weldatra.paysdk.payment;

public class UserManager {
	private static final UserManager instance = new UserManager();
	private String userId;
	private String token;

	public static UserManager getInstance() {
		return instance;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	public void setUser(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public void logout() {
		setUser(null, null);
	}
}
