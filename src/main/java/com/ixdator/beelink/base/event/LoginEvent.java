package com.ixdator.beelink.base.event;

/**
 * Posted on EventBus when the user logs in (isLogin true) or out (false).
 */
public class LoginEvent {
    public boolean isLogin;
    /**
     * isRefresh is passed on as given; subscribers decide what it triggers.
     */
    public boolean isRefresh;

    public LoginEvent(boolean isLogin, boolean isRefresh) {
        this.isLogin = isLogin;
        this.isRefresh = isRefresh;
    }
}
