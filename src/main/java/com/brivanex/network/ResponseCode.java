/*
 * Holds the integer 0 that the code treats as a successful request.
 */
package com.brivanex.network;

public class ResponseCode {
    /**
     * 请求成功
     */
    public static final int OK = 0;
}
