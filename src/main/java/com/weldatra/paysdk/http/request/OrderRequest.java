/*
 * Adds setters for the order fields shared by the payment requests. Each setter writes one form
 * parameter, so calling it again replaces the value, and a key whose setter is never called is not
 * sent.
 */
package com.weldatra.paysdk.http.request;

/*
 *描述: 下单请求的共同参数
 */
public abstract class OrderRequest extends BaseRequest {

	protected OrderRequest(String path, int successWhat, int failWhat) {
		super(path, successWhat, failWhat);
	}

	public void setGoodsName(String goodsName) {
		params.put("goods_name", goodsName);
	}

	public void setGoodsPrice(String goodsPrice) {
		params.put("goods_price", goodsPrice);
	}

	public void setRemark(String remark) {
		params.put("remark", remark);
	}

	public void setExtend(String extend) {
		params.put("extend", extend);
	}

	public void setPayType(String payType) {
		params.put("pay_type", payType);
	}
}
