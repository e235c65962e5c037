package com.ixdator.beelink.business.home.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.impl.ISearchVideoFrag;
import com.ixdator.beelink.business.home.view.SearchVideoFrag;

import java.util.ArrayList;

/**
 * Runs the paged video search by title and reports to impl.
 */
public class SearchVideoFragPresenter {
    private SearchVideoFrag context;
    private ISearchVideoFrag impl;

    public SearchVideoFragPresenter(SearchVideoFrag context, ISearchVideoFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    // Counts the requests sent; a reply to any but the last one is stale (an earlier page or
    // keyword) and is dropped.
    private int requests;

    /**
     * Despite the method name, this calls "home/videoslist" with a title filter and page size 20.
     */
    public void requestHotVideo(String page, String title) {
        int request = ++requests;
        NetController.get("home/videoslist")
                .tag(context)
                .param("page", page)
                .param("limit", "20")
                .param("title", title)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeVideoBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeVideoBean>> response) {
                        if (request != requests) {
                            return;
                        }
                        // Any non-zero code shows the message as a toast and is reported as a
                        // failure.
                        if (response.getCode() == 0) {
                            // hasMore is total > page * 20, the limit. For example, on page 1 a
                            // total of 21 gives true and a total of 20 gives false. Keep both
                            // numbers in step.
                            impl.onLoadVideoSuc(response.getData(), (response.getTotal() > Integer.parseInt(page) * 20));
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadVideoFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The base handler runs first, then the view is told the load failed.
                        super.onFailure();
                        if (request != requests) {
                            return;
                        }
                        impl.onLoadVideoFail();
                    }
                });
    }
}
