/*
 * Callbacks for a video page request: the page and whether more follow, or failure.
 */
package com.ixdator.beelink.business.video.impl;

import com.ixdator.beelink.business.home.bean.HomeVideoBean;

import java.util.ArrayList;

public interface IHomeVideoFrag {
    void onLoadVideoSuc(ArrayList<HomeVideoBean> videoList, boolean hasNext);
    void onLoadVideoFail();
}
