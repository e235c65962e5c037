/*
 * Describes one live event in a calendar day, with member and live ids, name, title, start and end
 * times, and a live status code.
 */
package com.ixdator.beelink.business.detail.bean;

public class CalendarEventBean {
    public String memberid;
    public String liveid;
    public String name;
    public String title;
    public String startTime;
    public String endTime;
    public int livestatus;
}
