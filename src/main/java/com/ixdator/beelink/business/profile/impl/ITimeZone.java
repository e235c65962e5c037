package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.TimeZoneBean;

import java.util.ArrayList;

/**
 * Adds success and failure callbacks for loading the time zone list to the inherited
 * IPersonalInfoUpdate callbacks.
 */
public interface ITimeZone  extends IPersonalInfoUpdate {
    void onLoadTimeZoneSuc(ArrayList<TimeZoneBean> timeZones);
    void onLoadTimeZoneFail();
}
