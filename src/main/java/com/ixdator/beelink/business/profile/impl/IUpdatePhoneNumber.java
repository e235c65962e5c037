package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.CountryCodeBean;

/**
 * Extends IPersonalInfoUpdate with SMS send, SMS check and country code lookup results. Each of
 * these comes as a success and failure pair.
 */
public interface IUpdatePhoneNumber extends IPersonalInfoUpdate {
    void onCheckSmsSuc();
    void onCheckSmsFail();
    void onSendSmsSuc();
    void onSendSmsFail();
    void onLoadCountryCodeSuc(CountryCodeBean countryCodeBean);
    void onLoadCountryCodeFail();
}
