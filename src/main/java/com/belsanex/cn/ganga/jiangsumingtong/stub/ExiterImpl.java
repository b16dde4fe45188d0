/*
 * Opens the SDK exit dialog with a new ExitObserver that carries this exiter's log tag, the
 * caller's listener and the activity.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.app.Activity;

import com.weldatra.open.MCApiFactory;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {

	String logTag = "sfwarning";

	@Override
	public final void exit(Activity activity, final SFOnlineExitListener exitListener) {
		MCApiFactory.getMCApi().exitDialog(activity, new ExitObserver(this, exitListener, activity));
	}

}
