package com.brivanex.event;

/** Posted when the account signs out from the account settings. */
public class LogOutEvent {
}
