/*
 * Result callbacks for login, third-party login, SMS sending, profile loading and country code
 * loading. Most of these come as success and failure pairs.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.CountryCodeBean;
import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;

public interface ILogin {
    void onLoginSuc(LoginResultBean result);
    void onLoginFail();
    /**
     * Third-party login has no failure method of its own here; success also passes the boolean
     * goRegist alongside the result.
     */
    void onLoginSucByThird(LoginResultBean result, boolean goRegist);
    void onSendSmsSuc();
    void onSendSmsFail();
    void onLoadPersonalInfoSuc(PersonalInfoBean infoBean);
    void onLoadPersonalInfoFail();
    void onLoadCountryCodeSuc(CountryCodeBean countryCodeBean);
    void onLoadCountryCodeFail();
}
