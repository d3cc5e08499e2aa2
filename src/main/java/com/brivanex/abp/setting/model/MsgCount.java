package com.brivanex.abp.setting.model;

/**
 * The server's count of unread system messages (data).
 */
public class MsgCount {
    private int data;

    public int getData() {
        return data;
    }
}
