/*
 * Order request on pay/zfb. Success posts 36 with a ZfbVerificationResult, and failure posts 37
 * with a message.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.paysdk.entity.ZfbVerificationResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ZfbOrderRequest extends OrderRequest {

	public ZfbOrderRequest() {
		super("pay/zfb", 36, 37);
	}

	@Override
	protected Object parse(JSONObject json) throws JSONException {
		ZfbVerificationResult result = new ZfbVerificationResult();
		// Only token is required; if it is missing, the reply becomes failure 37, while md5_key
		// and extra fall back to empty strings.
		result.setToken(json.getString("token"));
		result.setZfbMd5Key(json.optString("md5_key"));
		result.setExtra(json.optString("extra"));
		return result;
	}
}
