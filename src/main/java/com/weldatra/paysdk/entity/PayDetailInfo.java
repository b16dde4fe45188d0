/*
 * Describes a payment request: merchant, game server and role ids, product name and description,
 * order number, merchant data, callback address and signature, plus a paid flag. Every value is
 * stored exactly as given. Nothing in this class computes sign or checks it against the other
 * fields.
 */
package com.weldatra.paysdk.entity;

public class PayDetailInfo {
    private String merchantId;// 商户id
    private String serverId;// 游戏服务器id
    private String roleId;// 玩家角色id
    private String productName;// 商品名称
    private String productDesc;// 商品描述
    private String orderNo;// 订单号
    private String extraData;// 商户自定义数据
    private String callbackUrl;// 回调地址
    private String sign;// 签名

    /**
     * paid is the only non-String field; it reads false until setPaid(true) is called.
     */
    private boolean paid;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

}
