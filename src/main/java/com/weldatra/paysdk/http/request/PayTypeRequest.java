/*
 * Asks pay/types which payment channels are enabled and maps five flags into a GamePayTypeEntity;
 * success posts 80 and failure posts 81.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.paysdk.entity.GamePayTypeEntity;

import org.json.JSONObject;

public class PayTypeRequest extends BaseRequest {

	public PayTypeRequest() {
		super("pay/types", 80, 81);
	}

	@Override
	protected Object parse(JSONObject json) {
		GamePayTypeEntity entity = new GamePayTypeEntity();
		// optBoolean yields false when a field is missing, so an omitted channel counts as off.
		entity.setHaveZFB(json.optBoolean("zfb"));
		entity.setHaveWX(json.optBoolean("wx"));
		entity.setHaveJBY(json.optBoolean("jby"));
		entity.setHaveHFB(json.optBoolean("hfb"));
		entity.setHaveJFT(json.optBoolean("jft"));
		return entity;
	}
}
