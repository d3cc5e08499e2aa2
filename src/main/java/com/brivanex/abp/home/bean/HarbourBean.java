package com.brivanex.abp.home.bean;

import java.util.List;

/**
 * The server's harbours near a place (code, data).
 */
public class HarbourBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One harbour; its caller hands the list on as it comes. */
    public static class DataBean {
    }
}
