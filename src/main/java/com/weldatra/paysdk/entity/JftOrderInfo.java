/*
 * Carries the order and signing fields that MCJFTPayActivity receives as an intent extra under
 * "jft". The activity uses them to fill its views, build the signed request and construct its pay
 * helper. Every field is a String with a plain getter and setter and no validation.
 */
package com.weldatra.paysdk.entity;

import java.io.Serializable;

/**
 * Implements Serializable so the whole object can travel in the intent extras. Renaming or
 * changing fields changes the serialized form, which the sending and receiving sides must share.
 */
public class JftOrderInfo implements Serializable {
    private String partner;
    private String vector;
    private String appId;
    /**
     * MCJFTPayActivity appends this value, with no separator, to the end of the string it signs.
     */
    private String comKey;
    private String key;
    private String returnUrl;
    private String notifyUrl;
    private String orderTime;
    /**
     * Shown as the price text, and that text is what gets signed, so its exact format reaches the
     * signature unchanged.
     */
    private String money;
    private String goodsName;
    private String outTradeNo;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getVector() {
        return vector;
    }

    public void setVector(String vector) {
        this.vector = vector;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getComKey() {
        return comKey;
    }

    public void setComKey(String comKey) {
        this.comKey = comKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * Labels differ from the field names; for example, appId prints as appid and outTradeNo prints
     * as out_trade_no.
     */
    @Override
    public String toString() {
        // signing keys are masked so they never end up in logs
        return "JFTOrderinfoEntity{" +
                "partner='" + partner + '\'' +
                ", vector='" + vector + '\'' +
                ", appid='" + appId + '\'' +
                ", com_key='***'" +
                ", returnurl='" + returnUrl + '\'' +
                ", key='***'" +
                ", notifyurl='" + notifyUrl + '\'' +
                ", ordertime='" + orderTime + '\'' +
                ", money='" + money + '\'' +
                ", goods_name='" + goodsName + '\'' +
                ", out_trade_no='" + outTradeNo + '\'' +
                '}';
    }
}
