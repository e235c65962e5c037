/*
 * Groups the days of one calendar week under week and month labels, with a flag marking the
 * current week.
 */
package com.ixdator.beelink.business.detail.bean;

import java.util.ArrayList;

public class CalendarWeekBean {
    public String week;
    public String month;
    public int isCurrentWeek;
    public ArrayList<CalendarDayBean> days;
}
