/*
 * Multi-item list entity that carries only a view type fixed at construction. UNCLAIMED and
 * BROUGHT supply the values 1 and 2 a caller may pass, and getItemType returns the value
 * unchanged.
 */
package com.brivanex.abp.setting.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyRewardBean implements MultiItemEntity {
    public static final int UNCLAIMED = 1;
    public static final int BROUGHT = 2;
    private int itemType;

    public MyRewardBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
