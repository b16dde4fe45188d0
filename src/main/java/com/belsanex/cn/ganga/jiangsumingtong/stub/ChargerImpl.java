/*
 * Runs a purchase in two stages. pay or charge records the context and PayInfo, then calls
 * createOrder with this object as its DoAfter. afterSuccess computes the amount and sends an
 * OrderInfo carrying the order id to MCApi pay, whose result reaches PayCallbackImpl, which reads
 * payInfo and logTag back from this instance. A new call overwrites payInfo, so only one pending
 * payment is tracked.
 */
package com.belsanex.cn.ganga.jiangsumingtong.stub;

import android.content.Context;

import com.weldatra.open.MCApiFactory;
import com.weldatra.open.OrderInfo;
import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;

import java.math.BigDecimal;

/**
 * 实现充值对外接口
 */
public final class ChargerImpl extends Charger implements DoAfter {
	private Context mContext;
	PayInfo payInfo;

	String logTag = "sfwarning";

	@Override
	public final void pay(Context context, final PayInfo payInfo) {
		mContext = context;
		// For pay, isCharge is false, which makes afterSuccess use a quantity of 1.
		payInfo.isCharge = false;
		this.payInfo = payInfo;
		this.createOrder(context, payInfo, this, null);
	}

	@Override
	public final void charge(Context context, PayInfo payInfo)
	{
		mContext = context;
		// For charge, isCharge is true, so afterSuccess uses payInfo.defaultCount as the quantity.
		payInfo.isCharge = true;
		this.payInfo = payInfo;
		this.createOrder(context, payInfo, this, null);
	}

	@Override
	public void afterFailed(String message, Exception thrown) {
		if (null != payInfo.payCallback) {
			payInfo.payCallback.onFailed(message);
		}
	}

	@Override
	public void afterSuccess(SFOrder order) {
		final int usingCount = (payInfo.isCharge ? payInfo.defaultCount : 1);
		this.startPayment(order, usingCount);
	}

	private void startPayment(SFOrder order, int usingCount) {
		// unitPrice goes through SFMoney.createFromRMBFen, is multiplied by the quantity and read
		// back with valueOfRMBFen, then narrowed to int. For example, 600 with a count of 3 gives
		// 1800 in that unit.
		BigDecimal decimalUnitPrice = new BigDecimal(payInfo.unitPrice);
		BigDecimal decimalUsingCount = new BigDecimal(usingCount);
		int rmb = SFMoney.createFromRMBFen(decimalUnitPrice).multiply(decimalUsingCount).valueOfRMBFen().intValue();

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setProductName(payInfo.itemName);
		orderInfo.setProductDesc(payInfo.itemName);
		orderInfo.setAmount(rmb); // 设置支付金额
		// The extend info carries the order id from createOrder, which ties the SDK payment to
		// that order.
		orderInfo.setExtendInfo(order.orderId);

		MCApiFactory.getMCApi().pay(mContext, orderInfo, new PayCallbackImpl(ChargerImpl.this));
	}
}
