// Stand-in for the aggregator host's user manager (not the real host).
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

public interface IUserManager {
	void login(Activity activity, Object environment);

	void logout(Activity activity, Object environment);

	void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
