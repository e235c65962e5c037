/*
 * Carries a navigation tab index, one of HOME through PROFILE, numbered 0 to 4; the constructor
 * stores any int unchecked.
 */
package com.ixdator.beelink.business.home.event;

public class ChangeNavEvent {
    public static final int HOME = 0;
    public static final int LIVE = 1;
    public static final int VIDEO = 2;
    public static final int SUBSCRIBE = 3;
    public static final int PROFILE = 4;

    public int tab;

    public ChangeNavEvent(int tab) {
        this.tab = tab;
    }
}
