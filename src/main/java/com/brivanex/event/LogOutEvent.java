package com.brivanex.event;

/**
 * Posted on EventBus when the user logs out from the account settings.
 */
public class LogOutEvent {
}
