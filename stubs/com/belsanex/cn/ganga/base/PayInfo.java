// Stand-in for the aggregator host's pay request data (not the real host).
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

public class PayInfo {
	public boolean isCharge;
	public int unitPrice; // fen
	public int defaultCount = 1;
	public String itemName;
	public SFOnlinePayResultListener payCallback;
}
