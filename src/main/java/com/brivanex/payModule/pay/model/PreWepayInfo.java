/*
 * Maps the server's JSON reply for a WeChat Pay order request into read-only fields named after
 * the JSON keys, except for package.
 */
package com.brivanex.payModule.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's WeChat Pay request of an order (code and the fields WeChat's PayReq takes).
 */
public class PreWepayInfo {
    /**
     * Gson leaves this at 0 when the key is absent, so a missing code reads the same as success.
     */
    private int code;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so SerializedName maps that JSON key onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private long timestamp;
    private String sign;

    public int getCode() {
        return code;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
