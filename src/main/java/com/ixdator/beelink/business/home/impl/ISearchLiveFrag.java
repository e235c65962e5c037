/*
 * Callbacks from SearchLiveFragPresenter; hasMore means the total exceeds page times 10.
 */
package com.ixdator.beelink.business.home.impl;

import com.ixdator.beelink.business.home.bean.HomeLiveBean;

import java.util.ArrayList;

public interface ISearchLiveFrag {
    void onLoadLiveSuc(ArrayList<HomeLiveBean> list, boolean hasMore);

    void onLoadLiveFail();
}
