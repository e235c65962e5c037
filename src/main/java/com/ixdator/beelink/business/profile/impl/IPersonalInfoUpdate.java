/*
 * Base callbacks for saving and loading a profile. The country, currency, interest, time zone and
 * phone number interfaces extend it.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;

public interface IPersonalInfoUpdate {
    void onUpdateSuc();
    void onUpdateFail();
    void onLoadPersonalInfoSuc(PersonalInfoBean personalInfoBean);
    void onLoadPersonalInfoFail();
}
