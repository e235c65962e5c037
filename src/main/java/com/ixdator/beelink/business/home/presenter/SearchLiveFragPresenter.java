package com.ixdator.beelink.business.home.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.impl.ISearchLiveFrag;
import com.ixdator.beelink.business.home.view.SearchLiveFrag;

import java.util.ArrayList;

/**
 * Runs the paged live search by title and reports to impl.
 */
public class SearchLiveFragPresenter {
    private SearchLiveFrag context;
    private ISearchLiveFrag impl;

    public SearchLiveFragPresenter(SearchLiveFrag context, ISearchLiveFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    // Counts the requests sent; a reply to any but the last one is stale (an earlier page or
    // keyword) and is dropped.
    private int requests;

    /**
     * Despite the method name, this calls the search endpoint "home/liveslist" with a title
     * filter.
     */
    public void requestHotLive(String page, String title) {
        int request = ++requests;
        NetController.get("home/liveslist")
                .tag(context)
                .param("page", page)
                .param("limit", "10")
                .param("title", title)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeLiveBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeLiveBean>> response) {
                        if (request != requests) {
                            return;
                        }
                        // Any non-zero code shows the message as a toast and is reported as a
                        // failure.
                        if (response.getCode() == 0) {
                            // hasMore is total > page * 10, matching the limit. For example, on
                            // page 1 a total of 11 gives true and a total of 10 gives false. Keep
                            // both numbers equal.
                            impl.onLoadLiveSuc(response.getData(), (response.getTotal() > Integer.parseInt(page) * 10));
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadLiveFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The base handler runs first, then the view is told the load failed.
                        super.onFailure();
                        if (request != requests) {
                            return;
                        }
                        impl.onLoadLiveFail();
                    }
                });
    }
}
