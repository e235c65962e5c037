/*
 * Callbacks for profile loading and for the registration result, where success passes a
 * LoginResultBean.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;

public interface IRegistPassword {
    void onLoadPersonalInfoSuc(PersonalInfoBean personalInfoBean);
    void onLoadPersonalInfoFail();
    void onRegistSuc(LoginResultBean infoBean);
    void onRegistFail();
}
