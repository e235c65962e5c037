/*
 * Pairs a search keyword with its target type, TEACHER 0, VIDEO 1 or LIVE 2; neither value is
 * checked.
 */
package com.ixdator.beelink.business.home.event;

public class KeywordEvent {
    public static final int TEACHER = 0;
    public static final int VIDEO = 1;
    public static final int LIVE = 2;

    public int type;
    public String keyword;

    public KeywordEvent(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }
}
