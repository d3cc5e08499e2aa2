/*
 * Holds shared integer result codes as public constants, with OK equal to zero.
 */
package com.brivanex.service;

public class ErrCode {
    static String tag = "ErrCode";
    public final static int OK = 0;
    public final static int UNAUTHORIZED = 401000;
    public final static int USER_NOT_LOGIN = 403105;

}
