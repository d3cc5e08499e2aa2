/*
 * Stand-in for ShareSDK's Platform (not served by any registry): one sign-in platform by name.
 * The platform's app and service are absent here, so an authorisation always ends in the
 * listener's onError and no account is ever held.
 */
package cn.sharesdk.framework;

public class Platform {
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
}
