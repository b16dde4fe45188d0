// Stand-in for the Jubao pay SDK's pay result listener (not the real SDK).
package com.fanwei.jubaosdk.common.core;

public interface OnPayResultListener {
	void onSuccess(Integer code, String message, String orderNum);

	void onFailed(Integer code, String message, String orderNum);
}
