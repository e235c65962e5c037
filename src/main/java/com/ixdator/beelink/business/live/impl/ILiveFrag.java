/*
 * Callback contract through which the live-list request reports a loaded page or a failure back to
 * the screen.
 */
package com.ixdator.beelink.business.live.impl;

import com.ixdator.beelink.business.home.bean.HomeLiveBean;

import java.util.ArrayList;

public interface ILiveFrag {
    void onLoadLiveSuc(ArrayList<HomeLiveBean> hotLiveBeanList, boolean canLoadMore);
    void onLoadLiveFail();
}
