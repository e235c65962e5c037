package com.ixdator.beelink.business.home.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.SearchTeacherBean;
import com.ixdator.beelink.business.home.impl.ISearchTeacherFrag;
import com.ixdator.beelink.business.home.view.SearchTeacherFrag;

import java.util.ArrayList;

/**
 * Runs the paged teacher search by name and reports to impl.
 */
public class SearchTeacherFragPresenter {
    private SearchTeacherFrag context;
    private ISearchTeacherFrag impl;

    public SearchTeacherFragPresenter(SearchTeacherFrag context, ISearchTeacherFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    // Counts the requests sent; a reply to any but the last one is stale (an earlier page or
    // keyword) and is dropped.
    private int requests;

    /**
     * Uses page size 10. The name is sent as the filter on "home/member".
     */
    public void requestTeacherList(String page, String name) {
        int request = ++requests;
        NetController.get("home/member")
                .tag(context)
                .param("page", page)
                .param("limit", "10")
                .param("name", name)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<SearchTeacherBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<SearchTeacherBean>> response) {
                        if (request != requests) {
                            return;
                        }
                        // Any non-zero code shows the message as a toast and is reported as a
                        // failure.
                        if (response.getCode() == 0) {
                            // hasMore is total > page * 10, the limit sent above. For example, on
                            // page 1 a total of 11 gives true and a total of 10 gives false.
                            // Change both numbers together.
                            impl.onLoadTeacherSuc(response.getData(), (response.getTotal() > Integer.parseInt(page) * 10));
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadTeacherFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The base handler runs first, then the view is told the load failed.
                        super.onFailure();
                        if (request != requests) {
                            return;
                        }
                        impl.onLoadTeacherFail();
                    }
                });
    }
}
