/*
 * Callbacks for a calendar load: success delivers the list of weeks, failure takes no arguments.
 */
package com.ixdator.beelink.business.detail.impl;

import com.ixdator.beelink.business.detail.bean.CalendarWeekBean;

import java.util.ArrayList;

public interface ICalendar {
    void onLoadCalendarSuc(ArrayList<CalendarWeekBean> data);
    void onLoadCalendarFail();
}
