package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;

/**
 * Declares the same four methods as IPersonalInfoUpdate without extending it, so an implementer of
 * one is not usable as the other.
 */
public interface IUpdatePassword {
    void onUpdateSuc();
    void onUpdateFail();
    void onLoadPersonalInfoSuc(PersonalInfoBean infoBean);
    void onLoadPersonalInfoFail();
}
