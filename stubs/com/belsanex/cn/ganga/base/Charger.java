// Stand-in for the aggregator host's base charger (not the real host): creates a local order with a fresh id.
package com.belsanex.cn.ganga.base;

import android.content.Context;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Charger implements ICharger {
	private static final AtomicLong COUNTER = new AtomicLong();

	protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object environment) {
		if (payInfo.unitPrice <= 0 || (payInfo.isCharge && payInfo.defaultCount <= 0)) {
			doAfter.afterFailed("invalid price", new IllegalArgumentException("invalid price: unitPrice="
					+ payInfo.unitPrice + ", defaultCount=" + payInfo.defaultCount));
			return;
		}
		SFOrder order = new SFOrder();
		order.orderId = "SF" + System.currentTimeMillis() + COUNTER.incrementAndGet();
		doAfter.afterSuccess(order);
	}
}
