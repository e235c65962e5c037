/*
 * Holds one calendar day: its week label, date, a current-day flag and the list of events on that
 * day.
 */
package com.ixdator.beelink.business.detail.bean;

import java.util.ArrayList;

public class CalendarDayBean {
    public String week;
    public String date;
    public int isCurrentDay;
    public ArrayList<CalendarEventBean> events;
}
