/*
 * Receives the SDK init result but ignores it; the constructor does not store its ActivityStubImpl
 * argument.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import com.weldatra.open.GPSDKInitResult;
import com.weldatra.open.IGPSDKInitObsv;

final class InitObserver implements IGPSDKInitObsv {

	InitObserver(ActivityStubImpl activityStubImpl) {

	}

	// 回调函数
	@Override
	public final void onInitFinish(GPSDKInitResult result) {

	}

}
