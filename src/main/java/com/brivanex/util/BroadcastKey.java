/*
 * Holds static final String literals that other code refers to by name; the compiler inlines them
 * into callers, so changing a value needs every user rebuilt.
 */
package com.brivanex.util;

public class BroadcastKey {
    public static final String EXIT_APP = "exit_app";
    public static final String REFRESH_DATE = "refresh_date";
    public static final String DOWNLOAD_OFFLINE_DATA_FINISH = "DOWNLOAD_OFFLINE_DATA_FINISH";
    public static final String CHANGE_LANGUAGE = "change_the_language";
    public final static String PAY_KEY = "PAY_KEY";

    //更新最新离线数据
    public final static String DOWNLOAD_UPDATA = "DOWNLOAD_UPDATA";
    //修复离线数据文件失败
    public final static String UPDATE_PATCH_FAIL = "UPDATE_PATCH_FAIL";
    public final static String UPDATE_HOME_DATA = "UPDATE_HOME_DATA";
    //支付成功
    public final static String PAY_SUCCESS = "PAY_SUCCESS";
    public final static String PAY_SUCCESS_UPDATA = "PAY_SUCCESS_UPDATA";
    //重新登陆
    public final static String CATCHES_LOGIN_BROADCAST_PERMISSION = "com.saltchucker.MY_BROADCAST";
    public final static String CATCHES_LOGIN_ACTION = "com.saltchucker.LoginAuthorized";
    public final static String DOWNLOAD = "DOWNLOAD";

    //更新用户信息
    public final static String UPDATE_USER = "UPDATE_USER";
    //更新通知消息
    public final static String UPDATE_NEW_MSG = "UPDATE_NEW_MSG";

}
