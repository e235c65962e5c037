/*
 * Callbacks HomeFragPresenter makes after its live and video requests; only video success carries
 * hasMore, since the live request computes none.
 */
package com.ixdator.beelink.business.home.impl;

import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;

import java.util.ArrayList;

public interface IHomeFrag {
    void onLoadLiveSuc(ArrayList<HomeLiveBean> list);

    void onLoadLiveFail();

    void onLoadVideoSuc(ArrayList<HomeVideoBean> list, boolean hasMore);

    void onLoadVideoFail();
}
