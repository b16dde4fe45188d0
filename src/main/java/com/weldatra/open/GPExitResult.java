/*
 * Carries the outcome code that MCApi.exitDialog passes to an IGPExitObsv.
 */
package com.weldatra.open;

public class GPExitResult {
	// -2 确认退出, -3 关闭退出弹框, -1 调用退出弹框失败
	public int mResultCode;

	public GPExitResult(int resultCode) {
		this.mResultCode = resultCode;
	}
}
