/*
 * Fetches the current user's discount from pay/discount. Success posts 82 with a DiscountInfo, and
 * failure posts 83 with a message.
 */
package com.weldatra.paysdk.http.request;

import com.weldatra.paysdk.entity.DiscountInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountRequest extends BaseRequest {

	public DiscountRequest() {
		super("pay/discount", 82, 83);
	}

	@Override
	protected Object parse(JSONObject json) throws JSONException {
		DiscountInfo info = new DiscountInfo();
		// getInt and getDouble throw when a field is missing, and BaseRequest reports that under
		// 83.
		info.setDiscountType(json.getInt("discount_type"));
		info.setDiscount((float) json.getDouble("discount"));
		return info;
	}
}
