/*
 * Accepts role data and key-value data from the game but does nothing with either, since both
 * methods are empty.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public final class ExtendImpl implements IExtend{

	@Override
	public void setRoleData(Context mContext, String userId, String userName, String roleId,
							String server, String level) {
	}

	@Override
	public void setData(Context context, String key, Object data) {

	}

}
