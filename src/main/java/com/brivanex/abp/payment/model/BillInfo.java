package com.brivanex.abp.payment.model;

/**
 * The server's answer to an order (code, data): the new order's bill number.
 */
public class BillInfo {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String billno;

        public String getBillno() {
            return billno;
        }
    }
}
