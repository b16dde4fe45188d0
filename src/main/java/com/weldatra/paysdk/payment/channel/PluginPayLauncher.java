/*
 * Hands a pay order to TransparencyActivity: it logs the order under the caller's tag, then starts
 * that activity with the order's text form in the "order" extra. String.valueOf turns a null order
 * into the text "null", so the extra is never missing.
 */
package com.weldatra.paysdk.payment.channel;

import android.app.Activity;
import android.content.Intent;

import com.weldatra.paysdk.activity.TransparencyActivity;
import com.weldatra.paysdk.utils.LogUtils;

/*
 *描述: 通过支付控件支付订单
 */
public class PluginPayLauncher {

	public void launch(Object order, Activity activity, String tag) {
		LogUtils.info(tag, "launch plugin pay: " + order);
		Intent intent = new Intent(activity, TransparencyActivity.class);
		intent.putExtra("order", String.valueOf(order));
		activity.startActivity(intent);
	}
}
