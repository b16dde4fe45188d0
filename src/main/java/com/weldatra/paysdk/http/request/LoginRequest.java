/*
 * Login call on user/login carrying device, app_id, channel_id and product_id. SUCCESS carries a
 * GPUserResult with code 1, and FAIL carries a message.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.open.GPUserResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseRequest {
	public static final int SUCCESS = 10;
	public static final int FAIL = 11;

	public LoginRequest(String device, String appId, String channelId, String productId) {
		// BaseRequest.post also adds user_id and token from UserManager, which are sent empty
		// before any login.
		super("user/login", SUCCESS, FAIL);
		params.put("device", device);
		params.put("app_id", appId);
		params.put("channel_id", channelId);
		params.put("product_id", productId);
	}

	@Override
	protected Object parse(JSONObject json) throws JSONException {
		return new GPUserResult(1, json.getString("user_id"), json.getString("token"));
	}
}
