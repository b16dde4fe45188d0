/*
 * Adapts host activity lifecycle calls to the MCApi SDK. Only onCreate does work: it pushes the
 * ConfigLoader settings through setParams and then starts init with an InitObserver. Every other
 * lifecycle hook here is empty.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.app.Activity;
import android.content.Intent;

import com.weldatra.open.MCApiFactory;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.jiangsumingtong.config.ConfigLoader;

/**
 * 
 * @Description:实现各种生命周期的处理
 */
public final class ActivityStubImpl implements IActivityStub {

	@Override
	public void onCreate(Activity activity) {
		// Parameters are set before init is called. The SDK receives appId ahead of productId,
		// unlike ConfigLoader's read order. Repeated getInstance calls return the same cached
		// object, and its values are null if loading failed.
		MCApiFactory.getMCApi().setParams("0", "", ConfigLoader.getInstance().appId, ConfigLoader.getInstance().productId, ConfigLoader.getInstance().channelId, ConfigLoader.getInstance().secret, ConfigLoader.getInstance().extra);

		// 调用初始化接口
		MCApiFactory.getMCApi().init(activity, new InitObserver(this));
	}

	@Override
	public void onNewIntent(android.content.Intent intent) {

	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void applicationInit(Activity activity) {

	}

	@Override
	public void applicationDestroy(Activity activity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

	}
}
