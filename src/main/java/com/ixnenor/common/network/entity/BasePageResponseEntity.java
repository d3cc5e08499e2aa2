package com.ixnenor.common.network.entity;

import java.util.List;

/**
 * A reply that holds one page of a list: its items, the total and whether it is the last page.
 */
public abstract class BasePageResponseEntity<T> extends AbstractEntity {
    public abstract List<T> getLastData();

    public abstract int getTotal();

    public abstract boolean isLast();
}
