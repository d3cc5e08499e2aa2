package com.brivanex.abp.payment.model;

import java.util.List;

/**
 * The server's answer to the products request (code, data): the products on sale.
 */
public class MemberInfo {
    private int code;
    private List<GoodsInfo> data;

    public int getCode() {
        return code;
    }

    public List<GoodsInfo> getData() {
        return data;
    }
}
