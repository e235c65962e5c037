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

    /**
     * Uses page size 10. The name is sent as the filter on "home/member".
     */
    public void requestTeacherList(String page, String name) {
        NetController.get("home/member")
                .tag(context)
                .param("page", page)
                .param("limit", "10")
                .param("name", name)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<SearchTeacherBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<SearchTeacherBean>> response) {
                        // Any non-zero code shows the message as a toast and is reported as a
                        // failure.
                        if (response.getCode() == 0) {
                            // hasMore is total >= 10, the limit sent above. For example, a total
                            // of 10 gives true and a total of 3 gives false. Change both numbers
                            // together.
                            impl.onLoadTeacherSuc(response.getData(), (response.getTotal() >= 10));
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadTeacherFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The base handler runs first, then the view is told the load failed.
                        super.onFailure();
                        impl.onLoadTeacherFail();
                    }
                });
    }
}
