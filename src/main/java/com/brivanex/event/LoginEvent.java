package com.brivanex.event;

/**
 * Posted on EventBus when the user logs in (true) or out (false).
 */
public class LoginEvent {
    private final boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }
}
