/*
 * Fetches one page of home videos, 20 per page, from the home/videoslist endpoint and reports the
 * outcome through the IHomeVideoFrag callbacks. A response code of 0 passes the data and a
 * has-next flag on; any other code shows the server message as a toast and reports failure, and a
 * network failure reports failure too.
 */
package com.ixdator.beelink.business.video.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.video.impl.IHomeVideoFrag;
import com.ixdator.beelink.business.video.view.HomeVideoFrag;

import java.util.ArrayList;

public class HomeVideoFragPresenter {

    private HomeVideoFrag context;
    private IHomeVideoFrag impl;

    public HomeVideoFragPresenter(HomeVideoFrag context, IHomeVideoFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * page must be a decimal integer string, because it is parsed to compute the has-next flag: a
     * total of 45 at page 2 gives 45 > 40, true, while page 3 gives 45 > 60, false.
     */
    public void requestHotVideo(String page) {
        NetController.get("home/videoslist")
                .tag(context)
                .param("page", page)
                .param("limit", "20")
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeVideoBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeVideoBean>> result) {
                        // Code 0 means success; another page is assumed while the reported total
                        // is beyond the pages of 20, the page size, loaded so far.
                        if (result.getCode() == 0) impl.onLoadVideoSuc(result.getData(), result.getTotal() > Integer.parseInt(page) * 20);
                        else {
                            SToast.showToast(result.getMsg());
                            impl.onLoadVideoFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        impl.onLoadVideoFail();
                    }
                });
    }
}
