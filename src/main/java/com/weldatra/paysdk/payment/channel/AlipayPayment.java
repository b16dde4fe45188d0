/*
 * Places an Alipay order for the order currently held in ApiCallback. On success it hands the
 * returned token to PluginPayLauncher; on failure it shows the message as a toast and reopens
 * canPay.
 */
package com.weldatra.paysdk.payment.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.entity.ZfbVerificationResult;
import com.weldatra.paysdk.http.request.ZfbOrderRequest;
import com.weldatra.paysdk.payment.PayStatus;
import com.weldatra.paysdk.utils.ToastUtils;

/*
 *描述: 支付宝支付：向服务器下单，再通过支付控件支付
 */
public class AlipayPayment {
	private static final String TAG = "AlipayPayment";
	private final Activity activity;

	public AlipayPayment(Activity activity) {
		this.activity = activity;
	}

	public void pay() {
		// ApiCallback.order() must already be set, which MCApi.pay does before the pay screen
		// opens.
		ZfbOrderRequest request = new ZfbOrderRequest();
		request.setGoodsName(ApiCallback.order().getProductName());
		// The price is sent in yuan with two decimals; for example, an amount of 600 is sent as
		// goods_price=6.00.
		request.setGoodsPrice(ApiCallback.order().getGoodsPriceYuan());
		request.setRemark(ApiCallback.order().getProductDesc());
		request.setExtend(ApiCallback.order().getExtendInfo());
		// pay_type is fixed at "1" for this channel.
		request.setPayType("1");
		request.post(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// 36 is ZfbOrderRequest's success code; every other code, including failure 37
				// from network errors, takes the failure branch.
				if (msg.what == 36) {
					new PluginPayLauncher().launch(((ZfbVerificationResult) msg.obj).getToken(), activity, TAG);
				} else {
					ToastUtils.show(activity, "支付失败:" + msg.obj);
					PayStatus.canPay = true;
				}
			}
		});
	}
}
