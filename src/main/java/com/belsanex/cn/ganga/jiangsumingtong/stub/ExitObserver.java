/*
 * Receives the MCApi exit-dialog result and acts on its code. Only -2 notifies the
 * SFOnlineExitListener with true and calls stopFloating on the activity captured at construction.
 * Codes -1, -3, -5 and -6 only log under the ExiterImpl's logTag, and any other code is ignored.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.app.Activity;
import android.util.Log;

import com.weldatra.open.GPExitResult;
import com.weldatra.open.IGPExitObsv;
import com.weldatra.open.MCApiFactory;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitObserver implements IGPExitObsv {
	private final Activity activity;
	private ExiterImpl exiter;
	private final SFOnlineExitListener listener;

	ExitObserver(ExiterImpl exiter, SFOnlineExitListener exitListener, Activity activity) {
		this.exiter = exiter;
		listener = exitListener;
		this.activity = activity;
	}

	// 回调函数
	@Override
	public final void onExitFinish(GPExitResult result) {
		switch (result.mResultCode) {
		case -2:
			if (null != listener) {
				listener.onSDKExit(true);
			}
			Log.e(exiter.logTag, "退出回调:退出方法回调");
			MCApiFactory.getMCApi().stopFloating(activity);
			break;
		case -1:
			Log.e(exiter.logTag, "退出回调:调用退出弹框失败");
			break;
		case -5:
			Log.e(exiter.logTag, "退出回调:注销成功方法回调");
			break;
		case -6:
			Log.e(exiter.logTag, "退出回调:注销失败方法回调");
			break;
		case -3:

			Log.e(exiter.logTag, "退出回调:调用关闭退出弹框");
			break;
		default:
			break;
		}
	}

}
