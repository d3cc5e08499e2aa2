/*
 * Stand-in for ShareSDK's Platform (not served by any registry): one platform by name for
 * sign-in and sharing. The platform's app and service are absent here, so an authorisation or a
 * share always ends in the listener's onError, no account is ever held and nothing is shared.
 */
package cn.sharesdk.framework;

import java.util.Map;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) {
            listener.onError(this, 1, new IllegalStateException(name + " sign-in is not available"));
        }
    }

    /** Shares nothing: the platform's app is not installed here. */
    public void share(Map<String, Object> params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " is not installed here, so nothing was shared"));
        }
    }
}
