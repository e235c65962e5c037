/*
 * Callbacks from SearchVideoFragPresenter; hasMore means the reported total exceeds page times 20.
 */
package com.ixdator.beelink.business.home.impl;

import com.ixdator.beelink.business.home.bean.HomeVideoBean;

import java.util.ArrayList;

public interface ISearchVideoFrag {
    void onLoadVideoSuc(ArrayList<HomeVideoBean> list, boolean hasMore);

    void onLoadVideoFail();
}
