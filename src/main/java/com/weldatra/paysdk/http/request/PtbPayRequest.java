/*
 * Order request on pay/ptb. Success code 22 only means the server answered with code 1; the status
 * in the PayResultEntity tells whether the payment went through.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.paysdk.entity.PayResultEntity;

import org.json.JSONObject;

public class PtbPayRequest extends OrderRequest {

	public PtbPayRequest() {
		super("pay/ptb", 22, 23);
	}

	@Override
	protected Object parse(JSONObject json) {
		PayResultEntity entity = new PayResultEntity();
		entity.setStatus(json.optString("status", "0"));
		entity.setTradeNo(json.optString("trade_no"));
		entity.setMessage(json.optString("msg"));
		return entity;
	}
}
