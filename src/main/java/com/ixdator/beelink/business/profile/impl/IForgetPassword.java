/*
 * Callbacks for the outcome of a user check; success passes back a PersonalInfoBean.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;

public interface IForgetPassword {
    void onCheckUserSuc(PersonalInfoBean infoBean);
    void onCheckUserFail();
}
