/*
 * Callbacks for loading a list of SubscribeBean entries, one for success and one for failure.
 */
package com.ixdator.beelink.business.profile.impl;

import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;

import java.util.ArrayList;

public interface IMySubscribe {
    void onLoadSubscribeSuc(ArrayList<SubscribeBean> subList);
    void onLoadSubscribeFail();
}
