/*
 * Plain holder of three public string fields, with no behaviour or checks.
 */
package com.ixdator.beelink.business.profile.bean;

public class CountryCodeBean {
    public String name;
    public String ename;
    public String code;
}
