/*
 * Success and failure callbacks for a country list load, without the profile update methods that
 * ICountry inherits.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.CountryBean;

import java.util.ArrayList;

public interface ICountryCode {
    void onLoadCountrySuc(ArrayList<CountryBean> countries);
    void onLoadCountryFail();
}
