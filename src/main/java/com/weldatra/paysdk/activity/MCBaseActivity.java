/*
 * Base activity that looks up ids, layouts and drawables by type and name through ResourceUtils
 * instead of the generated R class, and shows toasts through ToastUtils.
 */
package com.weldatra.paysdk.activity;

import android.app.Activity;

import com.weldatra.paysdk.utils.ResourceUtils;
import com.weldatra.paysdk.utils.ToastUtils;

public class MCBaseActivity extends Activity {

	protected int getViewId(String name) {
		return ResourceUtils.getResourceId(this, "id", name);
	}

	protected int getLayoutId(String name) {
		return ResourceUtils.getResourceId(this, "layout", name);
	}

	protected int getDrawableId(String name) {
		return ResourceUtils.getResourceId(this, "drawable", name);
	}

	protected void show(String msg) {
		ToastUtils.show(this, msg);
	}
}
