/*
 * Holds both balances parsed by PtbBalanceRequest as floats, narrowed from the JSON doubles.
 */
package com.weldatra.paysdk.entity;

public class PtbBalanceInfo {
	private float ptbBalance; // 平台币余额
	private float bindBalance; // 绑定平台币余额

	public float getPtbBalance() {
		return ptbBalance;
	}

	public void setPtbBalance(float ptbBalance) {
		this.ptbBalance = ptbBalance;
	}

	public float getBindBalance() {
		return bindBalance;
	}

	public void setBindBalance(float bindBalance) {
		this.bindBalance = bindBalance;
	}
}
