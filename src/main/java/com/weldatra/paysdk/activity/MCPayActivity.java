/*
 * Screen that inflates the choose-pay layout by name and hands itself and its decor view to
 * ChoosePayModel.
 */
package com.weldatra.paysdk.activity;

import android.os.Bundle;

import com.weldatra.paysdk.payment.ChoosePayModel;

/*
 *描述: 选择支付方式的界面
 */
public class MCPayActivity extends MCBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId("activity_mch_choose_pay"));
		new ChoosePayModel(this, getWindow().getDecorView());
	}
}
