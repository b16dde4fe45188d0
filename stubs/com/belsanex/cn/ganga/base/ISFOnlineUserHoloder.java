// Stand-in for the aggregator host's user factory (not the real host).
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public class ISFOnlineUserHoloder {
	public static SFOnlineUser createUser(Activity activity, String userId, String userName, String token) {
		return new SFOnlineUser(userId, userName, token);
	}
}
