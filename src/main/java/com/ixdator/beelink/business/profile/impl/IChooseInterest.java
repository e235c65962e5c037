/*
 * Callbacks for interest list and level list results. Because it extends IPersonalInfoUpdate, an
 * implementer must also handle update and profile-load results. The level-list success callback
 * also receives an int position alongside the list.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.InterestBean;
import com.ixdator.beelink.business.profile.bean.LanguageLevelBean;

import java.util.ArrayList;

public interface IChooseInterest extends IPersonalInfoUpdate {
    void onLoadInterestsListSuc(ArrayList<InterestBean> interestsList);
    void onLoadInterestsListFail();
    void onLoadInterestsLevelListSuc(ArrayList<LanguageLevelBean> levelList, int position);
    void onLoadInterestsLevelListFail();
}
