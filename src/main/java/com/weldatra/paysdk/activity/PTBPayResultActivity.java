/*
 * Shows the price, product name and trade number passed as intent extras, then reports "0" to the
 * host's PayCallback held by PayManager.
 */
package com.weldatra.paysdk.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.weldatra.paysdk.payment.PayManager;

/*
 *描述: 平台币支付成功的结果界面
 */
public class PTBPayResultActivity extends MCBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId("activity_mch_ptb_result"));
		// The intent must carry extras, because the three strings are read from this bundle
		// directly.
		Bundle data = getIntent().getExtras();
		((TextView) findViewById(getViewId("tv_mch_ptb_price"))).setText("支付金额:" + data.getString("price"));
		((TextView) findViewById(getViewId("tv_mch_ptb_productname"))).setText("商品名称:" + data.getString("productname"));
		((TextView) findViewById(getViewId("tv_mch_ptb_tradeno"))).setText("订单号:" + data.getString("tradeno"));
		// Runs on every onCreate, so the callback fires each time the activity is created.
		PayManager.getInstance().getPayCallback().callback("0");
	}
}
