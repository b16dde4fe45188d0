/*
 * Turns the MCApi login result into user callbacks on UserManagerImpl. Error code 1 builds an
 * SFOnlineUser through ISFOnlineUserHoloder, reports success and starts the floating view. Code -1
 * and every other code report failure with the same message and log it under the manager's logTag.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.app.Activity;
import android.util.Log;

import com.weldatra.open.GPUserResult;
import com.weldatra.open.IGPUserObsv;
import com.weldatra.open.MCApiFactory;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base64.Base64;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class LoginObserver implements IGPUserObsv {

    private final Activity activity;
    private UserManagerImpl manager;

    LoginObserver(UserManagerImpl manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    // 登录接口回调
    @Override
    public final void onFinish(GPUserResult result) {

        switch (result.getmErrCode()) {
            case -1:
                manager.onLoginFailed("login fail", "login fail");
                Log.e(manager.logTag, "login fail");
                break;
            case 1:
                // The account number serves as both the user id and the user name.
                String userId = result.getAccountNo();// 平台用户id
                String userName = userId;// 平台用户名称
                // The SDK token's bytes, in the platform default charset, are re-encoded as
                // URL-safe Base64 before being stored in the user.
                String token = Base64.encodeBase64URLSafeString(result.getToken().getBytes());
                SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, userId, userName, token);
                manager.onLoginSuccess(user, "login success");
                // The floating view starts only after the listener has been told of success.
                MCApiFactory.getMCApi().startFloating(activity);
                Log.e(manager.logTag, "login success");
                break;

            default:
                manager.onLoginFailed("login fail", "login fail");
                Log.e(manager.logTag, "login fail");
                break;
        }
    }
}
