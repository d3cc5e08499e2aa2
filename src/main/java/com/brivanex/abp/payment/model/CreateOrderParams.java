package com.brivanex.abp.payment.model;

/**
 * One line of an order: a product and how many.
 */
public class CreateOrderParams {
    private final long proid;
    private final int count;

    public CreateOrderParams(long proid, int count) {
        this.proid = proid;
        this.count = count;
    }
}
