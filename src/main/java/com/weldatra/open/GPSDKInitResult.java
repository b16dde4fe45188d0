package com.weldatra.open;

public class GPSDKInitResult {
	// 0 初始化成功
	public int mInitErrCode;
}
