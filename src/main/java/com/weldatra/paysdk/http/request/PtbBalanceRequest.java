/*
 * Reads both balances from pay/balance into a PtbBalanceInfo; success posts 24 and failure posts
 * 25.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.paysdk.entity.PtbBalanceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PtbBalanceRequest extends BaseRequest {

	public PtbBalanceRequest() {
		super("pay/balance", 24, 25);
	}

	@Override
	protected Object parse(JSONObject json) throws JSONException {
		PtbBalanceInfo info = new PtbBalanceInfo();
		// A missing ptb or bind field throws, and the reply is reported as 25.
		info.setPtbBalance((float) json.getDouble("ptb"));
		info.setBindBalance((float) json.getDouble("bind"));
		return info;
	}
}
