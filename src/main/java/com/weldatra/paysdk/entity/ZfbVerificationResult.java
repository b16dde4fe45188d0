/*
 * Holds a token, a reserved value, zfbMd5Key, a code, a message and extra data. Every field except
 * token and reserved starts as an empty string. toString prints only zfbMd5Key, code and msg.
 */
package com.weldatra.paysdk.entity;

public class ZfbVerificationResult {
    private String token;
    private String reserved;
    private String zfbMd5Key = "";
    private String code = "";
    private String msg = "";
    private String extra = "";

    public String getMsg() {
        return msg;
    }

    public void setZfbMd5Key(String zfbMd5Key) {
        this.zfbMd5Key = zfbMd5Key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public String toString() {
        return "ZFBVerificationResult [zfbMd5Key=" + zfbMd5Key
                + ", code=" + code + ", msg=" + msg + "]";
    }

}
