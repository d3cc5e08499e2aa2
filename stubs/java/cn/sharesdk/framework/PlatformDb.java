/*
 * Stand-in for ShareSDK's PlatformDb (not served by any registry): the account a platform
 * authorised; empty, as the stand-in Platform never authorises one.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private String token, userId, userName;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    void clear() {
        token = userId = userName = null;
    }
}
