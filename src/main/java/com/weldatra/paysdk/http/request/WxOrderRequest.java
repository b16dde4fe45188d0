/*
 * Order request on pay/wx that passes the whole JSON reply on as a string; success posts 34 and
 * failure posts 35.
 */
package com.weldatra.paysdk.http.request;

import org.json.JSONObject;

public class WxOrderRequest extends OrderRequest {

	public WxOrderRequest() {
		super("pay/wx", 34, 35);
	}

	// 订单原样交给支付控件
	@Override
	protected Object parse(JSONObject json) {
		return json.toString();
	}
}
