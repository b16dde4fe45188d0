/*
 * Immutable login outcome holding an error code, an account number and a token. LoginRequest.parse
 * builds it on success, and MCApi builds it with nulls on failure.
 */
package com.weldatra.open;

public class GPUserResult {
	private final int mErrCode; // 1 登录成功, -1 登录失败
	private final String accountNo;
	private final String token;

	public GPUserResult(int errCode, String accountNo, String token) {
		this.mErrCode = errCode;
		this.accountNo = accountNo;
		this.token = token;
	}

	public int getmErrCode() {
		return mErrCode;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getToken() {
		return token;
	}
}
