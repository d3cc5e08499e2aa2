/*
 * Wraps a RewardsListBean as a list item with its own item type, so one list can mix reward rows
 * with rows that carry no reward, built with the one-argument constructor.
 */
package com.brivanex.module.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardsListBeans implements MultiItemEntity {

    private int itemType;
    public  static final int UNCLAIMED = 0;
    public  static final int BROUGHT = 1;

    /**
     * Null when built with the one-argument constructor; callers must check before reading it.
     */
    private  MyInformation.DataBean.RewardsListBean date;

    public RewardsListBeans(int itemType, MyInformation.DataBean.RewardsListBean date) {
        this.itemType = itemType;
        this.date = date;
    }

    public RewardsListBeans(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MyInformation.DataBean.RewardsListBean getDate() {
        return date;
    }

    public void setDate(MyInformation.DataBean.RewardsListBean date) {
        this.date = date;
    }
}
