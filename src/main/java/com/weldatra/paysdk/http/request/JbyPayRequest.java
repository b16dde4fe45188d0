/*
 * Order request on pay/jby that copies the reply into a JbyPayInfo through chained setters;
 * success posts 67 and failure posts 23.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.paysdk.entity.JbyPayInfo;

import org.json.JSONObject;

public class JbyPayRequest extends OrderRequest {

	public JbyPayRequest() {
		super("pay/jby", 67, 23);
	}

	@Override
	protected Object parse(JSONObject json) {
		// A missing field becomes an empty string, except app_id, which becomes null.
		return new JbyPayInfo().setPayId(json.optString("pay_id")).setAmount(json.optString("amount"))
				.setGoodsName(json.optString("goods_name")).setPayKey(json.optString("pay_key"))
				.setAppId(json.optString("app_id", null)).setPlayerId(json.optString("player_id"));
	}
}
