// Stand-in for the aggregator host's exit handler (not the real host).
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public interface IExiter {
	void exit(Activity activity, SFOnlineExitListener listener);
}
