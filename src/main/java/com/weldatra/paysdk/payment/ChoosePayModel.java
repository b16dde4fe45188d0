/*
 * Drives a payment-selection screen. The constructor binds the channel rows, checkboxes and
 * buttons from the supplied root view, then chains two server requests through callbackHandler:
 * first the discount (what 82), then the open channels (what 80), which hides closed channels and
 * preselects one. Taps on a channel only record selectedType and redraw the selection. The pay
 * button is gated by the shared PayStatus.canPay flag and a login check, and then hands off to
 * dispatchPay to start the matching channel. Order, balance and result replies come back on
 * payResultHandler, and the context must be an Activity because it is cast to one for finishing,
 * fragment dialogs and starting screens.
 */
package com.weldatra.paysdk.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.payment.channel.AlipayPayment;
import com.weldatra.paysdk.payment.channel.PluginPayLauncher;
import com.weldatra.paysdk.activity.MCJBYPayActivity;
import com.weldatra.paysdk.activity.MCJFTPayActivity;
import com.weldatra.paysdk.activity.PTBPayResultActivity;
import com.weldatra.paysdk.callback.JbyPayCallback;
import com.weldatra.paysdk.callback.SelectPtbTypeCallback;
import com.weldatra.paysdk.callback.WxPayCallback;
import com.weldatra.paysdk.dialog.DialogUtil;
import com.weldatra.paysdk.dialog.MCTipDialog;
import com.weldatra.paysdk.dialog.SelectPTBTypeDialog;
import com.weldatra.paysdk.entity.DiscountInfo;
import com.weldatra.paysdk.entity.GamePayTypeEntity;
import com.weldatra.paysdk.entity.JftOrderInfo;
import com.weldatra.paysdk.entity.PayResultEntity;
import com.weldatra.paysdk.entity.PriceInfo;
import com.weldatra.paysdk.entity.PtbBalanceInfo;
import com.weldatra.paysdk.http.request.DiscountRequest;
import com.weldatra.paysdk.http.request.JftOrderRequest;
import com.weldatra.paysdk.http.request.PayTypeRequest;
import com.weldatra.paysdk.http.request.PtbBalanceRequest;
import com.weldatra.paysdk.http.request.PtbPayRequest;
import com.weldatra.paysdk.http.request.WxOrderRequest;
import com.weldatra.paysdk.utils.LogUtils;
import com.weldatra.paysdk.utils.MoneyUtils;
import com.weldatra.paysdk.utils.ResourceUtils;
import com.weldatra.paysdk.utils.ToastUtils;

import java.util.Locale;

/*
 *描述:选择支付方式的模块
 */

@SuppressLint("NewApi")
public class ChoosePayModel {
    /**
     * Cast to Activity in many places below, so callers must pass an Activity instance, not an
     * application context.
     */
    private Context context;
    private View rootView;
    /**
     * Progress dialog created by showTipDialog; dismissTipDialog closes whichever dialog this
     * field holds at the time.
     */
    MCTipDialog tipDialog;

    private LinearLayout ptbLayout, zfbLayout, wxLayout, jbyLayout, hfbLayout, jftLayout;//支付方式的外部按钮的layout
    private CheckBox ptbCheckBox, zfbCheckBox, wxCheckBox, jbyCheckBox, hfbCheckBox, jftCheckBox;//支付方式的按钮

    private PriceInfo priceInfo;

    private Button payButton; //订单支付按钮
    private Button ptbPayButton; //平台币支付
    private TextView discountText; //优惠信息

    /**
     * Channel codes that selectPayType and dispatchPay switch on; the click listener identifies
     * views by id and never reads the tags set from these values.
     */
    private final int ptbType = 0;
    private final int wxType = 1;
    private final int zfbType = 2;
    private final int jbyType = 3;
    private final int hfbType = 4;
    private final int jftType = 5;

    /**
     * The zfb default holds only until updateChannels recomputes the choice from the server's
     * channel list.
     */
    private int selectedType = zfbType;//选中的支付方式，默认选中支付宝


    SelectPTBTypeDialog ptbTypeDialog;
    /**
     * Filled with two-decimal strings in showPtbTypeDialog and parsed back in ptbTypeCallback for
     * the balance check.
     */
    private String ptbBalanceText = "";
    private String bindBalanceText = "";

    /**
     * Scale where 10 means full price: loadDiscount sets 10.0, and a server rate of 8.5 means
     * paying 85 percent.
     */
    private float discountRate;//平台折扣
    private String originalPrice; //原始价格
    /**
     * Equals originalPrice unless applyDiscount finds a real discount; used for the ptb amount
     * check and the result screen price.
     */
    private String payPrice;//打折之后的价格

    /**
     * Set by the ptb type dialog; when true, onPayResult shows originalPrice instead of payPrice.
     */
    private boolean isGameType;


    //构造函数初始化变量
    public ChoosePayModel(Context context, View rootView) {
        // Read from the shared order; applyDiscount parses it with Float.parseFloat, so it must be
        // a plain decimal string.
        this.originalPrice = ApiCallback.order().getGoodsPriceYuan();
        this.payPrice = originalPrice;

        // Must run before initViews, because getResId resolves view ids through the stored
        // context.
        initContext(context, rootView);

        initViews();

        // Starts the request chain; the channel list is requested only from applyDiscount, after a
        // discount reply.
        loadDiscount();
    }



    /*
     * 描述: 初始化各个变量
     */

    private void initContext(Context context, View rootView) {
        //初始化activity‘s context
        this.context = context;

        //初始化activity‘s root view
        this.rootView = rootView;

    }

    /*
     * 描述：初始化各个对象
     */

    private void initViews() {
        //平台币
        ptbLayout = (LinearLayout) rootView.findViewById(getResId("ll_ptb"));
        // Both the row and its checkbox get the same listener, so a tap on either selects the
        // channel.
        ptbCheckBox = (CheckBox) rootView.findViewById(getResId("cb_ptb"));

        ptbCheckBox.setTag(ptbType);
        ptbLayout.setTag(ptbType);
        ptbCheckBox.setOnClickListener(typeClickListener);
        ptbLayout.setOnClickListener(typeClickListener);

        //支付宝
        zfbLayout = (LinearLayout) rootView.findViewById(getResId("ll_zfb"));
        zfbCheckBox = (CheckBox) rootView.findViewById(getResId("cb_zfb"));

        zfbCheckBox.setTag(zfbType);//设置Tag是方便之后获取payType
        zfbLayout.setTag(zfbType);
        zfbCheckBox.setOnClickListener(typeClickListener);
        zfbLayout.setOnClickListener(typeClickListener);

        //微信
        wxLayout = (LinearLayout) rootView.findViewById(getResId("ll_wx"));
        wxCheckBox = (CheckBox) rootView.findViewById(getResId("cb_wx"));

        wxLayout.setTag(wxType);
        wxCheckBox.setTag(wxType);
        wxCheckBox.setOnClickListener(typeClickListener);
        wxLayout.setOnClickListener(typeClickListener);

        //京币云
        jbyLayout = (LinearLayout) rootView.findViewById(getResId("ll_jby"));
        jbyCheckBox = (CheckBox) rootView.findViewById(getResId("cb_jby"));

        jbyLayout.setTag(jbyType);
        jbyCheckBox.setTag(jbyType);
        jbyCheckBox.setOnClickListener(typeClickListener);
        jbyLayout.setOnClickListener(typeClickListener);

        //花费宝
        hfbLayout = (LinearLayout) rootView.findViewById(getResId("ll_hfb"));
        hfbCheckBox = (CheckBox) rootView.findViewById(getResId("cb_hfb"));

        hfbLayout.setTag(hfbType);
        hfbCheckBox.setTag(hfbType);
        hfbCheckBox.setOnClickListener(typeClickListener);
        hfbLayout.setOnClickListener(typeClickListener);

        //俊付通
        jftLayout = (LinearLayout) rootView.findViewById(getResId("ll_jft"));
        jftCheckBox = (CheckBox) rootView.findViewById(getResId("cb_jft"));

        jftLayout.setTag(jftType);
        jftCheckBox.setTag(jftType);
        jftCheckBox.setOnClickListener(typeClickListener);
        jftLayout.setOnClickListener(typeClickListener);

        // The general pay button; selectPayType swaps it for the ptb button when ptb is chosen.
        payButton = (Button) rootView.findViewById(getResId("btn_mc_pay"));
        payButton.setVisibility(View.VISIBLE);
        payButton.setOnClickListener(payClickListener);

        ptbPayButton = (Button) rootView.findViewById(getResId("btn_mc_ptb_pay"));
        // Hidden until ptb is chosen; it shares typeClickListener, which treats its id as a
        // balance query instead of a selection.
        ptbPayButton.setVisibility(View.GONE);
        ptbPayButton.setOnClickListener(typeClickListener);

        discountText = (TextView) rootView.findViewById(getResId("txt_mch_user_discount"));
        // Stays hidden unless applyDiscount receives a real discount.
        discountText.setVisibility(View.GONE);

        TextView goodname = (TextView) rootView.findViewById(getResId("tv_goodname"));
        // The amount shown here is always the undiscounted order price; any discount appears only
        // in discountText.
        TextView goodmoney = (TextView) rootView.findViewById(getResId("textView5"));
        goodname.setText(ApiCallback.order().getProductName());
        goodmoney.setText(ApiCallback.order().getGoodsPriceYuan());

        ImageView iv_back = (ImageView) rootView.findViewById(getResId("iv_mch_pay_back"));
        iv_back.setOnClickListener(backClickListener);
    }

    private OnClickListener backClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reports -1 to the pay callback; notifyResult finishes only on 0, so the explicit
            // finish below is what closes the screen.
            notifyResult("-1");

            showToast("支付取消");
            ((Activity) context).finish();
        }
    };

    private OnClickListener payClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            LogUtils.info(TAG, "start pay");
            // PayStatus.canPay blocks repeated taps: it is cleared right after starting, and set
            // back to true by what 101 in payResultHandler and by the failure paths of
            // ControlInstallUtils.checkEnvironment.
            if (PayStatus.canPay) {
                ensureLoginThenPay();
                PayStatus.canPay = false;
            }
        }
    };

    //点击选择支付方式（会调用到下面的通用方法统一处理UI）
    private OnClickListener typeClickListener = new OnClickListener() {

        public void onClick(View v) {
            LogUtils.info(TAG, "select pay type");
            // The ptb pay button leaves selectedType unchanged, so selectPayType below redraws the
            // same ptb selection after the balance query starts.
            if (v.getId() == ptbPayButton.getId()) {//只有切换到ptb支付时，才会出现用平台币支付的按钮
                ensureLoginThenQueryBalance();//点击平台币结算按钮只查询平台币余额
            } else if (v.getId() == ptbLayout.getId() || v.getId() == ptbCheckBox.getId()) {
                selectedType = ptbType;
            } else if (v.getId() == jbyLayout.getId() || v.getId() == jbyCheckBox.getId()) {
                selectedType = jbyType;
            } else if (v.getId() == wxLayout.getId() || v.getId() == wxCheckBox.getId()) {
                selectedType = wxType;
            } else if (v.getId() == zfbLayout.getId() || v.getId() == zfbCheckBox.getId()) {
                selectedType = zfbType;
            } else if (v.getId() == hfbLayout.getId() || v.getId() == hfbCheckBox.getId()) {
                selectedType = hfbType;//记录选中了哪个按钮，最后在dispatchPay的func中去调用实际的支付方式
            } else if (v.getId() == jftLayout.getId() || v.getId() == jftCheckBox.getId()) {
                selectedType = jftType;
            }

            // The UI is redrawn after every tap, even when no branch matched and selectedType kept
            // its old value.
            selectPayType(selectedType);//点击之后统一处理UI
        }
    };

    //统一处理支付按钮
    private void selectPayType(int selectType) {
        LogUtils.info(TAG, "selectPayType:" + selectType);
        // Drawables are looked up by name at runtime; getIdentifier returns 0 when no drawable has
        // that name.
        int checkId = context.getResources().getIdentifier("mch_choosepay_select", "drawable", context.getPackageName());
        int uncheckId = context.getResources().getIdentifier("mch_choosepay_unselect", "drawable", context.getPackageName());
        // Every checkbox is reset first, so at most one shows the selected drawable afterwards.
        ptbCheckBox.setBackgroundResource(uncheckId);
        zfbCheckBox.setBackgroundResource(uncheckId);
        wxCheckBox.setBackgroundResource(uncheckId);
        jbyCheckBox.setBackgroundResource(uncheckId);
        hfbCheckBox.setBackgroundResource(uncheckId);
        jftCheckBox.setBackgroundResource(uncheckId);
        // Default button state for all channels; only the ptb and jft cases below change it.
        payButton.setVisibility(View.VISIBLE);
        ptbPayButton.setVisibility(View.GONE);
        payButton.setText("立即支付");
        // A value with no case leaves every checkbox unselected and the general pay button
        // showing.
        switch (selectType) {
            case ptbType:
                ptbCheckBox.setBackgroundResource(checkId);
                payButton.setVisibility(View.GONE);
                ptbPayButton.setVisibility(View.VISIBLE);
                break;
            case wxType:
                wxCheckBox.setBackgroundResource(checkId);
                break;
            case zfbType:
                zfbCheckBox.setBackgroundResource(checkId);
                break;
            case jbyType:
                jbyCheckBox.setBackgroundResource(checkId);
                break;
            case hfbType:
                hfbCheckBox.setBackgroundResource(checkId);
                break;
            case jftType:
                jftCheckBox.setBackgroundResource(checkId);
                payButton.setText("前往竣付通支付");
                break;
            default:
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this model, and the
     * view updates below need that to be the main thread.
     */
    private Handler callbackHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 80 carries the channel entity, 82 the discount, and 81 and 83 carry error
                // text that is only shown as a toast.
                case 80:
                    updateChannels((GamePayTypeEntity) msg.obj);
                    break;
                case 81:
                    ToastUtils.show(context, (String) msg.obj);
                    break;
                case 82:
                    applyDiscount((DiscountInfo) msg.obj);
                    break;
                case 83:
                    ToastUtils.show(context, (String) msg.obj);
                    break;
            }
        }
    };

    private void updateChannels(GamePayTypeEntity obj) {
        // A null entity changes nothing, so all rows keep their layout visibility and the current
        // selection stays.
        if (obj != null) {
            LogUtils.info(TAG, obj.toString());
            // The ptb row is never hidden here, so it remains the fallback when every other
            // channel is closed.
            zfbLayout.setVisibility(obj.isZfbOpen() ? View.VISIBLE : View.GONE);
            wxLayout.setVisibility(obj.isWxOpen() ? View.VISIBLE : View.GONE);
            jbyLayout.setVisibility(obj.isJbyOpen() ? View.VISIBLE : View.GONE);
            hfbLayout.setVisibility(obj.isHfbOpen() ? View.VISIBLE : View.GONE);
            jftLayout.setVisibility(obj.isJftOpen() ? View.VISIBLE : View.GONE);
            // 默认选择支付渠道：按支付宝、竣付通、微信、京币云、花费宝的顺序取第一个开启的，都未开启则为平台币
            selectedType = obj.isHfbOpen() ? hfbType : ptbType;
            selectedType = obj.isJbyOpen() ? jbyType : selectedType;
            selectedType = obj.isWxOpen() ? wxType : selectedType;
            selectedType = obj.isJftOpen() ? jftType : selectedType;
            selectedType = obj.isZfbOpen() ? zfbType : selectedType;
            selectPayType(selectedType);
        }
    }

    //处理折扣信息，例如首冲、续冲折扣
    private void applyDiscount(DiscountInfo obj) {
        // A discount type of 0, or a rate of exactly 10, leaves payPrice at the original price and
        // discountText hidden.
        if (obj.getDiscountType() != 0 && 10.0F != obj.getDiscount()) {  //打折在初始化的时候显示
            discountRate = obj.getDiscount();

            // Example: originalPrice 30.00 at rate 8.5 gives 30 * 8.5 / 10 = 25.50; Locale.US
            // keeps a dot decimal separator, so Float.parseFloat can read the string back later.
            payPrice = String.format(Locale.US, "%.2f", Float.parseFloat(originalPrice) * discountRate / 10.0F);

            String name = "折扣:--";
            // Type 1 and type 2 get their own labels, and any other non-zero type shows the
            // placeholder text.
            if (1 == obj.getDiscountType()) {
                name = "首冲折扣:" + obj.getDiscount();
            } else if (2 == obj.getDiscountType()) {
                name = "续冲折扣:" + obj.getDiscount();
            }
            discountText.setText(name);
            discountText.setVisibility(View.VISIBLE);
        }

        // Built on every discount reply, discounted or not, and later handed to the ptb type
        // dialog.
        priceInfo = new PriceInfo();
        priceInfo.setOriginalPrice(originalPrice);
        priceInfo.setPayPrice(payPrice);

        //加载支付渠道
        PayTypeRequest paychannel = new PayTypeRequest();
        // The channel reply arrives as what 80 on the same handler and triggers updateChannels.
        paychannel.post(callbackHandler);
    }

    private void loadDiscount() {
        // Reset to the no-discount value before the request, so a reply without a discount leaves
        // the full price in effect.
        discountRate = 10.0F;
        new DiscountRequest().post(callbackHandler);
    }


    //显示平台币余额并选择平台币类型
    private void showPtbTypeDialog(Object obj) {
        // obj is the reply for what 24 on payResultHandler, sent after the balance request in
        // queryPtbBalance.
        PtbBalanceInfo entity = (PtbBalanceInfo) obj;

        // Formatting to two decimals here sets the precision that the later sufficiency check
        // compares against.
        ptbBalanceText = String.format(Locale.US, "%.2f", entity.getPtbBalance());
        bindBalanceText = String.format(Locale.US, "%.2f", entity.getBindBalance());

        ptbTypeDialog = new SelectPTBTypeDialog.Builder()
                .setTitle("平台币")
                .setPtbBalance("平台币余额:" + ptbBalanceText)
                .setPayAmount("应付款平台币数量:" + payPrice)
                .setBindBalance("绑定平台币余额:" + bindBalanceText)
                .setCallback(ptbTypeCallback)
                .setCloseListener(dismissListener)
                .show(context, ((Activity) context).getFragmentManager(), priceInfo);
    }

    OnClickListener dismissListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the dialog without a state-loss exception if the activity has already saved
            // its state.
            ptbTypeDialog.dismissAllowingStateLoss();
        }
    };

    private SelectPtbTypeCallback ptbTypeCallback = new SelectPtbTypeCallback() {

        @Override
        public void onSelect(View v, boolean isGameType) {
            LogUtils.debug(TAG, "fun#selectPtbTypeCallback " + " isGameType = " + isGameType);
            // Stored on the model so onPayResult can later choose which price to show.
            ChoosePayModel.this.isGameType = isGameType;

            // payPrice is a two-decimal string such as 25.50, and the chosen balance must be at
            // least this amount.
            float priceFValue = Float.parseFloat(payPrice);
            if (isGameType) {
                float bindFValue = MoneyUtils.toFloat(bindBalanceText);
                // Example: a bind balance of 30.00 against 25.50 leaves 4.50, so the order goes
                // out with pay type 2; a balance of 20.00 leaves -5.50 and shows the alert
                // instead.
                float result = bindFValue - priceFValue;
                if (result >= 0) {
                    submitOrder("2");
                } else {
                    DialogUtil.showAlert(context, "提示", "绑定平台币余额不足", context, "确定");
                }

            } else {
                float ptbFValue = MoneyUtils.toFloat(ptbBalanceText);
                float result = ptbFValue - priceFValue;
                if (result >= 0) {
                    // Pay type 1 charges the ptb balance, and pay type 2 above charges the bind
                    // balance.
                    submitOrder("1");
                } else {
                    DialogUtil.showAlert(context, "提示", "平台币余额不足", context, "确定");
                }

            }

        }
    };


    //加载支付订单
    public final void submitOrder(String payType) {
        // Sends the order price from the shared order rather than payPrice, and the reply is
        // handled by payResultHandler.
        PtbPayRequest ptbPay = new PtbPayRequest();
        ptbPay.setGoodsName(ApiCallback.order().getProductName());
        ptbPay.setGoodsPrice(ApiCallback.order().getGoodsPriceYuan());
        ptbPay.setRemark(ApiCallback.order().getProductDesc());
        ptbPay.setExtend(ApiCallback.order().getExtendInfo());
        ptbPay.setPayType(payType);
        ptbPay.post(payResultHandler);
        // Shown after posting; payResultHandler dismisses it on any reply.
        showTipDialog("正在交易...");
    }


    /*
     * 描述：按之前记录的支付方式发起支付
     */

    //最后实际支付时，调用的关于类型的支付方法
    private void dispatchPay() {
        // Only the channel codes listed below start anything; any other value, including ptb,
        // falls through without a call.
        LogUtils.info(TAG, "selectType = " + selectedType);
        if (zfbType == selectedType) {
            startAlipay();
        } else if (wxType == selectedType) {
            createWxOrder();
        } else if (jbyType == selectedType) {
            startJbyPay();
        } else if (hfbType == selectedType) {
            // 不发起支付
        } else if (jftType == selectedType) {
            createJftOrder();
        }
    }

    /*
     * 描述：支付宝支付调用入口
     */

    private void startAlipay() {
        // wxPayCallback is installed as the result callback before AlipayPayment starts.
        ApiCallback.setWXPayCallback(wxPayCallback);
        AlipayPayment alipay = new AlipayPayment(
                (Activity) context);
        alipay.pay();
    }

    /*
     * 描述：微信回调入口 如果为0则直接调用
     */

    WxPayCallback wxPayCallback = new WxPayCallback() {
        @Override
        public void onResult(String code) {
            // Only code 0 is forwarded, and notifyResult then finishes the activity; other codes
            // just toast and leave the screen open.
            if ("0".equals(code)) {
                notifyResult(code);
            } else {
                showToast("支付失败！");
            }
        }
    };

    private void createWxOrder() {
        // Registered before the order request, so the later wx result reaches wxPayCallback.
        ApiCallback.setWXPayCallback(wxPayCallback);

        WxOrderRequest wxPay = new WxOrderRequest();
        wxPay.setGoodsName(ApiCallback.order().getProductName());
        wxPay.setGoodsPrice(ApiCallback.order().getGoodsPriceYuan());
        wxPay.setRemark(ApiCallback.order().getProductDesc());
        wxPay.setExtend(ApiCallback.order().getExtendInfo());
        // Pay type 1 is sent with the order.
        wxPay.setPayType("1");
        wxPay.post(payResultHandler);
        showTipDialog("给微信下单...");
    }

    /*
     * 描述：京币支付的结果回调
     */

    private JbyPayCallback jbyPayCallback = new JbyPayCallback() {
        @Override
        public void onResult(String status, String message) {
            LogUtils.debug(TAG, "fun # jbyPayCallback code = " + status + " message" + message);
            // Status 0 reports success and closes the screen; any other status only shows a toast.
            if (status.equals("0")) {
                notifyResult(status);
            } else {
                showToast("支付失败！");
            }
        }
    };

    /**
     * 京币支付
     */
    private void startJbyPay() {
        // Registered before MCJBYPayActivity starts, which receives the order fields under the
        // bundle keys below.
        ApiCallback.setJBYCallback(jbyPayCallback);
        Intent intent = new Intent(context,
                MCJBYPayActivity.class);
        Bundle b = new Bundle();
        b.putString("goodsname", ApiCallback.order().getProductName());
        b.putString("goodsprice", ApiCallback.order().getGoodsPriceYuan());
        b.putString("remark", ApiCallback.order().getProductDesc());
        b.putString("extend", ApiCallback.order().getExtendInfo());
        b.putString("paytype", "1");
        intent.putExtras(b);
        context.startActivity(intent);
    }


    /*
     * 描述：处理俊付通支付方式
     */

    private void createJftOrder() {
        // The reply comes back as what 100 and leads to startJftPay.
        JftOrderRequest jft = new JftOrderRequest();
        jft.setGoodsName(ApiCallback.order().getProductName());
        jft.setGoodsPrice(ApiCallback.order().getGoodsPriceYuan());
        jft.setRemark(ApiCallback.order().getProductDesc());
        jft.setExtend(ApiCallback.order().getExtendInfo());
        jft.setPayType("1");
        jft.post(payResultHandler);
        showTipDialog("给俊付通下单...");

    }

    /**
     * Called for what 100 after the order reply; the money and goods name are overwritten with the
     * local order values before the object is passed on as a Serializable extra.
     */
    private void startJftPay(Message msg) {
        dismissTipDialog();
        JftOrderInfo obj = (JftOrderInfo) msg.obj;
        obj.setMoney(ApiCallback.order().getGoodsPriceYuan());
        obj.setGoodsName(ApiCallback.order().getProductName());

        Intent intent = new Intent(context, MCJFTPayActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("jft", obj);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /*
     * 描述：处理下单及支付结果的handler
     */

    public Handler payResultHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Every reply closes the current progress dialog before it is handled.
            dismissTipDialog();
            switch (msg.what) {
                case 22:
                    onPayResult(msg.obj);
                    break;
                case 23:
                    showToast((String) msg.obj);
                    break;
                case 24:
                    showPtbTypeDialog(msg.obj);
                    break;
                case 25:
                    showToast("获取平台币出现异常：" + msg.obj);
                    break;
                case 34:
                    // what 34 hands the reply object and this activity to PluginPayLauncher.
                    new PluginPayLauncher().launch(msg.obj, (Activity) context, TAG);
                    break;
                case 35:
                    showToast("支付失败:" + msg.obj);
                    break;
                case 101:
                    showToast((String) msg.obj);
                    // Of the replies handled here, only what 101 sets PayStatus.canPay back to
                    // true.
                    PayStatus.canPay = true;
                    break;
                case 100:
                    startJftPay(msg);
                    break;
            }
        }
    };

    private void showTipDialog(String msg) {
        // Keeps the new dialog in tipDialog so that dismissTipDialog can close it.
        tipDialog = new MCTipDialog.Builder()
                .setMessage(msg)
                .show(context,
                        ((Activity) context).getFragmentManager());
    }

    private void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    protected void onPayResult(Object obj) {
        PayResultEntity entity = (PayResultEntity) obj;
        dismissTipDialog();
        // Only status 1 counts as success; any other status, or a null entity, takes the failure
        // branch.
        if (entity != null && entity.getStatus().equals("1")) {
            Bundle b = new Bundle();
            // Paying from the bind balance shows the undiscounted price, while paying from the ptb
            // balance shows payPrice.
            if (isGameType) {
                b.putString("price", originalPrice);
            } else {
                b.putString("price", payPrice);
            }

            b.putString("productname", ApiCallback.order().getProductName());
            b.putString("tradeno", entity.getTradeNo());
            // The result screen is started before this one finishes, so the user moves straight
            // onto it.
            Intent intent = new Intent(context, PTBPayResultActivity.class);
            intent.putExtras(b);
            ((Activity) context).startActivity(intent);

            ((Activity) context).finish();
        } else {
            // Falls back to a generic message when the entity or its message is empty, then
            // reports -1.
            showToast(entity == null || TextUtils.isEmpty(entity.getMessage()) ? "支付失败" : entity.getMessage());
            notifyResult("-1");
        }

    }

    protected void notifyResult(String status) {
        // Every status is passed to PayManager's callback, and only 0 also closes the screen.
        PayManager.getInstance().getPayCallback().callback(status);
        if (status.equals("0")) {
            ((Activity) context).finish();
        }
    }

    private int getResId(String idName) {
        // Looks ids up by name through the context, so it needs initContext to have run first.
        return ResourceUtils.getResourceId(context, "id", idName);
    }

    private static final String TAG = "ChoosePayModel";

    private void showToast(String str) {
        ToastUtils.show(context, str);
        LogUtils.debug(TAG, str);
    }

    /*
     * 描述：查询平台币余额，用于平台币支付
     */

    private void queryPtbBalance() {
        showTipDialog("获取平台币信息..");
        PtbBalanceRequest ptbUserInfo = new PtbBalanceRequest();
        ptbUserInfo.post(payResultHandler);
    }

    private void ensureLoginThenPay() {
        // An empty user id means not logged in; ReLoginHelper then runs, and the payment continues
        // only when it reports success.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            dispatchPay();
        } else {
            //这里是点击支付时还没有登录的话，重新登录
            ReLoginHelper reLoginHelper = new ReLoginHelper(context);
            reLoginHelper.reLogin(new ReLoginHelper.Callback() {
                @Override
                public void onResult(boolean result) {
                    LogUtils.debug(TAG, "reLogin res = " + result);
                    if (result) {
                        dispatchPay();
                    } else {
                        showToast("请登录");
                    }
                }
            });
        }
    }

    private void ensureLoginThenQueryBalance() {
        // Same login gate as ensureLoginThenPay, except that it continues with the balance query.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            queryPtbBalance();
        } else {
            ReLoginHelper reLoginHelper = new ReLoginHelper(context);
            reLoginHelper.reLogin(new ReLoginHelper.Callback() {
                @Override
                public void onResult(boolean result) {
                    LogUtils.debug(TAG, "reLogin res = " + result);
                    if (result) {
                        queryPtbBalance();
                    } else {
                        showToast("请登录");
                    }
                }
            });
        }
    }
}
