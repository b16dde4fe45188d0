/*
 * Bridge activity. When ControlInstallUtils reports the plugin environment ready, it forwards the
 * order string from its own intent to the plugin's PAY action and waits for the result. It then
 * passes the returned code to ApiCallback.mWXPayCallback and finishes. A static field points at
 * the live instance.
 */
package com.weldatra.paysdk.activity;

import android.content.Intent;
import android.os.Bundle;

import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.payment.ControlInstallUtils;
import com.weldatra.paysdk.payment.PayStatus;

/*
 *描述: 透明界面，检查支付控件后把订单交给支付控件，并把结果交给支付回调
 */
public class TransparencyActivity extends MCBaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points at this activity, so an
	 * older instance being destroyed cannot wipe a newer one.
	 */
	public static TransparencyActivity instance;
	private static final int REQUEST_PAY = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// When the check fails, nothing is launched.
		if (ControlInstallUtils.checkEnvironment(this)) {
			Intent intent = new Intent(ControlInstallUtils.pluginPackage + ".PAY");
			intent.setPackage(ControlInstallUtils.pluginPackage);
			intent.putExtra("order", getIntent().getStringExtra("order"));
			startActivityForResult(intent, REQUEST_PAY);
		}
	}

	// 支付控件的结果：code 为 "0" 表示支付成功
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent or a missing code becomes "-1". canPay is reopened whatever the
		// outcome, so a cancelled payment still allows a new attempt.
		String code = data == null ? null : data.getStringExtra("code");
		PayStatus.canPay = true;
		ApiCallback.mWXPayCallback.onResult(code == null ? "-1" : code);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
