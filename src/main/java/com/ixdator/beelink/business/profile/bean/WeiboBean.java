/*
 * Holds two strings: a large avatar reference and a screen name.
 */
package com.ixdator.beelink.business.profile.bean;

public class WeiboBean {
    public String avatar_large;
    public String screen_name;
}
