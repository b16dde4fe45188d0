// Stand-in for the aggregator host's activity lifecycle hooks (not the real host).
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

public interface IActivityStub {
	void onCreate(Activity activity);

	void onNewIntent(Intent intent);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onRestart(Activity activity);

	void applicationInit(Activity activity);

	void applicationDestroy(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
