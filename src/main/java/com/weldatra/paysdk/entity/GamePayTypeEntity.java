/*
 * Records which of five payment methods a game has enabled, with one boolean flag each. Each flag
 * has a setter and an is...Open reader, and toString prints all five flags under their field
 * names.
 */
package com.weldatra.paysdk.entity;

public class GamePayTypeEntity {
    // 游戏支持的支付方式
    // 支付宝支付是否开启
    private boolean isHaveZFB = false;
    // 微信支付是否开启
    private boolean isHaveWX = false;
    // JBY 支付是否开启
    private boolean isHaveJBY = false;
    // HFB 支付是否开启
    private boolean isHaveHFB = false;
    // 竣付通支付是否开启
    private boolean isHaveJFT = false;

    public void setHaveZFB(boolean haveZFB) {
        isHaveZFB = haveZFB;
    }

    public boolean isZfbOpen() {
        return isHaveZFB;
    }

    public void setHaveWX(boolean haveWX) {
        isHaveWX = haveWX;
    }

    public boolean isWxOpen() {
        return isHaveWX;
    }

    public void setHaveJBY(boolean haveJBY) {
        isHaveJBY = haveJBY;
    }

    public boolean isJbyOpen() {
        return isHaveJBY;
    }

    public void setHaveHFB(boolean haveHFB) {
        isHaveHFB = haveHFB;
    }

    public boolean isHfbOpen() {
        return isHaveHFB;
    }

    public void setHaveJFT(boolean haveJFT) {
        isHaveJFT = haveJFT;
    }

    public boolean isJftOpen() {
        return isHaveJFT;
    }

    @Override
    public String toString() {
        return "GamePayTypeEntity{" +
                "isHaveZFB=" + isHaveZFB +
                ", isHaveWX=" + isHaveWX +
                ", isHaveJBY=" + isHaveJBY +
                ", isHaveHFB=" + isHaveHFB +
                ", isHaveJFT=" + isHaveJFT +
                '}';
    }
}
