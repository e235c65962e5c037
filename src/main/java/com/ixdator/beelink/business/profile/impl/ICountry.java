/*
 * Adds success and failure callbacks for loading the country list to the inherited profile update
 * callbacks.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.CountryBean;

import java.util.ArrayList;

public interface ICountry extends IPersonalInfoUpdate {
    void onLoadCountrySuc(ArrayList<CountryBean> countries);
    void onLoadCountryFail();
}
