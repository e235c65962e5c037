/*
 * Plain holder of a navigation id, a title and a content string.
 */
package com.ixdator.beelink.business.profile.bean;

public class MultiTextBean {
    public String navigationid;
    public String title;
    public String content;
}
