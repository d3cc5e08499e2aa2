package com.brivanex.event;

/** Posted when the user signs in (true) or out (false). */
public class LoginEvent {
    private final boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
