/*
 * Callback that MCApi.init invokes synchronously once initialization is done.
 */
package com.weldatra.open;

public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult result);
}
