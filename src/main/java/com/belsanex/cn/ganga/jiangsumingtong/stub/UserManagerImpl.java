/*
 * Drives login and logout through MCApi and forwards the outcomes to one listener set by
 * setUserListener. login hands a LoginObserver to startlogin, and that observer calls
 * onLoginSuccess or onLoginFailed here. logout calls loginout and then reports onLogout
 * immediately. Each forwarding method does nothing while no listener is set, so results that
 * arrive before setUserListener are dropped.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.app.Activity;

import com.weldatra.open.MCApiFactory;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class UserManagerImpl implements IUserManager, SFOnlineLoginListener {

    String logTag = "sfwarning";

    /**
     * Only one listener is kept, and a later setUserListener replaces the earlier one.
     */
    private SFOnlineLoginListener listener;

    @Override
    public final void login(final Activity activity, Object environment) {
        MCApiFactory.getMCApi().startlogin(activity, new LoginObserver(this, activity));
    }

    @Override
    public final void logout(final Activity activity, Object environment) {
        MCApiFactory.getMCApi().loginout(activity);
        // onLogout is reported right after loginout returns, without waiting for any SDK result.
        UserManagerImpl.this.onLogout("logout");
    }

    @Override
    public final void setUserListener(Activity activity, SFOnlineLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLogout(Object environment) {
        if (null != listener) {
            listener.onLogout(environment);
        }
    }

    @Override
    public void onLoginSuccess(SFOnlineUser user, Object environment) {
        if (null != listener) {
            listener.onLoginSuccess(user, environment);
        }
    }

    @Override
    public void onLoginFailed(String message, Object environment) {
        if (null != listener) {
            listener.onLoginFailed(message, environment);
        }
    }
}
