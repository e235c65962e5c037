/*
 * Callbacks the presenter calls after each of its three requests, with one success and one failure
 * method per request.
 */
package com.ixdator.beelink.business.subscribe.impl;

import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;

import java.util.ArrayList;

public interface IHomeSubscribeFrag {

    void onLoadSubscribeListSuc(ArrayList<SubscribeBean> list);

    void onLoadSubscribeListFail();

    void onLoadLiveSuc(ArrayList<HomeLiveBean> list);

    void onLoadLiveFail();

    /**
     * hasMore tells the view whether a later page can still be requested.
     */
    void onLoadVideoSuc(ArrayList<HomeVideoBean> list, boolean hasMore);

    void onLoadVideoFail();
}
