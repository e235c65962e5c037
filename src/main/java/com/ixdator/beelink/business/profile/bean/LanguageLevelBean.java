/*
 * Plain value-and-name pair, the element type of InterestBean's level list.
 */
package com.ixdator.beelink.business.profile.bean;

public class LanguageLevelBean {
    public String value;
    public String name;
}
