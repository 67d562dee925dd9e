package com.talvitro.readbook.model.event;

/**
 * Posted when the login has lapsed or the user logs out; screens that hold user data close.
 */
public class LogoutEvent {
}
