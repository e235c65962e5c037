/*
 * Result callbacks for the registration steps: user check, SMS send and check, profile load and
 * country code load. Each step has one success and one failure method.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.CountryCodeBean;
import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;

public interface IRegist {
    /**
     * Besides the profile, the success call passes a type string.
     */
    void onCheckUserSuc(String type, PersonalInfoBean infoBean);
    void onCheckUserFail();
    /**
     * A passed SMS check hands back a LoginResultBean, unlike IVerifyCode and
     * IUpdatePhoneNumberPre, whose SMS check success takes no argument.
     */
    void onCheckSmsSuc(LoginResultBean result);
    void onCheckSmsFail();
    void onSendSmsSuc();
    void onSendSmsFail();
    void onLoadPersonalInfoSuc(PersonalInfoBean info);
    void onLoadPersonalInfoFail();
    void onLoadCountryCodeSuc(CountryCodeBean countryCodeBean);
    void onLoadCountryCodeFail();
}
