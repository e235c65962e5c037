/*
 * Interest list and level list result callbacks. These are the same four methods IChooseInterest
 * declares, but without the IPersonalInfoUpdate methods.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.InterestBean;
import com.ixdator.beelink.business.profile.bean.LanguageLevelBean;

import java.util.ArrayList;

public interface IRegistDetail {
    void onLoadInterestsListSuc(ArrayList<InterestBean> interestsList);
    void onLoadInterestsListFail();
    void onLoadInterestsLevelListSuc(ArrayList<LanguageLevelBean> levelList, int position);
    void onLoadInterestsLevelListFail();
}
