/*
 * Serializable record of one bought offline package for a user: the user id, the amounts charged
 * in two currencies, the package tier, a creation timestamp and a code string, each reached
 * through a plain getter and setter.
 */
package com.brivanex.module.bean.other;

import java.io.Serializable;

public class BuyOffLinePackages implements Serializable {
    //用户ID
    private long userno;

    //美元花费的积分
    private Double usd;

    //人民币花费的积分
    private Double cny;

    //该会员离线包等级
    private int tier;

    //创建时间
    private long createtime;

    //特征码
    private String hasc;

    public long getUserno() {
        return userno;
    }

    public void setUserno(long userno) {
        this.userno = userno;
    }

    /**
     * Boxed Double, so this returns null when no value was set; unboxing it straight into a double
     * then throws NullPointerException.
     */
    public Double getUsd() {
        return usd;
    }

    public void setUsd(Double usd) {
        this.usd = usd;
    }

    public Double getCny() {
        return cny;
    }

    public void setCny(Double cny) {
        this.cny = cny;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }
}
