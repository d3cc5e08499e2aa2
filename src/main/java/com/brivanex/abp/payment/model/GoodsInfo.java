package com.brivanex.abp.payment.model;

/**
 * One product on sale (the VIP plan): its id, name, details and prices in yuan and dollars.
 */
public class GoodsInfo {
    private long proid;
    private String proname;
    private String prodetail;
    private double cny;
    private double usd;

    public long getProid() {
        return proid;
    }

    public String getProname() {
        return proname;
    }

    public String getProdetail() {
        return prodetail;
    }

    public double getCny() {
        return cny;
    }

    public double getUsd() {
        return usd;
    }
}
