/*
 * Reads goods and payment fields from the launching intent, posts them as a JbyPayRequest and
 * waits for the reply on a Handler. A message with what 67 carries a JbyPayInfo. When that info
 * has an app id, the activity initializes FWPay, builds a PayOrder from the info, starts FWPay.pay
 * with itself as the result listener, marks PayStatus.inProgress and finishes. A message with what
 * 23 carries text that is shown through show. FWPay's result callbacks forward to
 * ApiCallback.mJBYPayCallback, with "0" for success and "-1" for failure.
 */
package com.weldatra.paysdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fanwei.jubaosdk.common.core.OnPayResultListener;
import com.fanwei.jubaosdk.shell.FWPay;
import com.fanwei.jubaosdk.shell.PayOrder;
import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.entity.JbyPayInfo;
import com.weldatra.paysdk.http.request.JbyPayRequest;
import com.weldatra.paysdk.payment.PayStatus;
import com.weldatra.paysdk.utils.LogUtils;

public class MCJBYPayActivity extends MCBaseActivity implements OnPayResultListener {

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the activity. The request delivers its replies here through setHandler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // pay info received
                case 67:
                    JbyPayInfo info = (JbyPayInfo) msg.obj;
                    String appId = info.getAppId();
                    // Without an app id no order is started, so no FWPay result callback can
                    // arrive for this attempt.
                    if(appId != null){
                        FWPay.init(MCJBYPayActivity.this, appId, false);
                        PayOrder payOrder = new PayOrder();
                        payOrder.setAmount(info.getAmount()).setGoodsName(info.getGoodsName()).setPayId(info.getPayId()).setPlayerId(info.getPlayerId());
                        FWPay.pay(MCJBYPayActivity.this, payOrder, 0, MCJBYPayActivity.this);
                        PayStatus.inProgress = true;
                    }else{
                        LogUtils.error("MCJBYPayActivity", "appid is null");
                    }
                    // Runs on both branches, so the activity closes once the pay info message is
                    // handled, whether or not a payment began.
                    finish();
                    break;
                // error message to show
                case 23:
                    show((String) msg.obj);
                    break;


            }
        }
    };

    private void startPayment(Bundle data) {
        // Missing extras end the activity without sending any request.
        if (data == null) {
            finish();
        } else {
            JbyPayRequest jbyPayRequest = new JbyPayRequest();
            // Each missing key falls back to an empty string, so every request field is non-null
            // when post runs.
            jbyPayRequest.setGoodsName(data.getString("goodsname", ""));
            jbyPayRequest.setGoodsPrice(data.getString("goodsprice", ""));
            jbyPayRequest.setRemark(data.getString("remark", ""));
            jbyPayRequest.setExtend(data.getString("extend", ""));
            jbyPayRequest.setPayType(data.getString("paytype", ""));
            jbyPayRequest.setHandler(handler);
            jbyPayRequest.post();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        startPayment(data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSuccess(Integer code, String message, String orderNum) {
        LogUtils.info("MCJBYPayActivity","onSuccess: ");
        LogUtils.info("MCJBYPayActivity","msg: "+message);
        LogUtils.info("MCJBYPayActivity","order_num: "+orderNum);
        // Success is reported as "0" with the SDK's message; code and orderNum are only logged.
        ApiCallback.mJBYPayCallback.onResult("0",message);
    }

    @Override
    public void onFailed(Integer code, String message, String orderNum) {
        LogUtils.error("MCJBYPayActivity", "jby pay fail");
        LogUtils.error("MCJBYPayActivity", "s: "+message);
        LogUtils.error("MCJBYPayActivity", "s1: "+orderNum);
        // Failure is reported as "-1" with the SDK's message through the same callback that
        // receives success.
        ApiCallback.mJBYPayCallback.onResult("-1",message);
    }
}
