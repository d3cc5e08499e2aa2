package com.brivanex.abp.setting.model;

/**
 * The server's answer to a weather reminder setting (code), with the close flag that was sent.
 */
public class WeatherRemind {
    private int code;
    private int close;

    public int getCode() {
        return code;
    }

    public void setClose(int close) {
        this.close = close;
    }
}
