// Stand-in for the aggregator host's extension data interface (not the real host).
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface IExtend {
	void setRoleData(Context context, String userId, String userName, String roleId, String server, String level);

	void setData(Context context, String key, Object data);
}
