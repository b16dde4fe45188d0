/*
 * Order request on pay/jft that copies nine string fields of the reply into a JftOrderInfo;
 * success posts 100 and failure posts 101.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.paysdk.entity.JftOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JftOrderRequest extends OrderRequest {

	public JftOrderRequest() {
		super("pay/jft", 100, 101);
	}

	@Override
	protected Object parse(JSONObject json) throws JSONException {
		// Every field uses getString, so a single missing field throws and the whole reply is
		// reported as 101 rather than as a partly filled object.
		JftOrderInfo info = new JftOrderInfo();
		info.setPartner(json.getString("partner"));
		info.setAppId(json.getString("app_id"));
		info.setComKey(json.getString("com_key"));
		info.setKey(json.getString("key"));
		info.setVector(json.getString("vector"));
		info.setReturnUrl(json.getString("return_url"));
		info.setNotifyUrl(json.getString("notify_url"));
		info.setOrderTime(json.getString("order_time"));
		info.setOutTradeNo(json.getString("out_trade_no"));
		return info;
	}
}
