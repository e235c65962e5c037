/*
 * Adds success and failure callbacks for loading the currency list to the inherited
 * IPersonalInfoUpdate callbacks.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.CurrencyBean;

import java.util.ArrayList;

public interface ICurrency extends IPersonalInfoUpdate {
    void onLoadCurrencySuc(ArrayList<CurrencyBean> currencies);
    void onLoadCurrencyFail();
}
