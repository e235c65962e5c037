/*
 * Holds one time zone row of id, zoneid, city and gmt, all as strings.
 */
package com.ixdator.beelink.business.profile.bean;

public class TimeZoneBean {
    public String id;
    public String zoneid;
    public String city;
    public String gmt;
}
