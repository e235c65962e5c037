/*
 * Callbacks from SearchTeacherFragPresenter; hasMore means the reported total exceeds page times
 * 10.
 */
package com.ixdator.beelink.business.home.impl;

import com.ixdator.beelink.business.home.bean.SearchTeacherBean;

import java.util.ArrayList;

public interface ISearchTeacherFrag {
    void onLoadTeacherSuc(ArrayList<SearchTeacherBean> list, boolean hasMore);

    void onLoadTeacherFail();
}
