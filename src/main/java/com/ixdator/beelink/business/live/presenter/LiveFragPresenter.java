/*
 * Fetches one page of the live list from home/liveslist, ten rows per page, and reports the
 * outcome to an ILiveFrag callback. The request is tagged with the fragment. A response with code
 * 0 passes its rows on with a flag saying whether more pages remain. Any other code shows the
 * server message as a toast and ends in onLoadLiveFail, as a transport failure also does.
 */
package com.ixdator.beelink.business.live.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.live.impl.ILiveFrag;
import com.ixdator.beelink.business.live.view.HomeLiveFrag;

import java.util.ArrayList;

public class LiveFragPresenter {
    private HomeLiveFrag context;
    private ILiveFrag impl;

    public LiveFragPresenter(HomeLiveFrag context, ILiveFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * page is parsed with Integer.parseInt when the response arrives, so it must be a decimal
     * number string such as "1".
     */
    public void requestHotLive(String page) {
        NetController.get("home/liveslist")
                .tag(context)
                .param("page", page)
                .param("limit", "10")
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeLiveBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeLiveBean>> response) {
                        // For a total of 25, page 2 gives 25 > 20, so more can be loaded; page 3
                        // gives 25 > 30, which is false, so loading stops.
                        if(response.getCode() == 0){
                            // canLoadMore is true only while total is beyond the pages of 10, the
                            // same number as the limit, loaded so far.
                            impl.onLoadLiveSuc(response.getData(), response.getTotal() > Integer.parseInt(page) * 10);
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadLiveFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The base handler's failure handling runs first, then the view is told so
                        // it can end its refresh state.
                        super.onFailure();
                        impl.onLoadLiveFail();
                    }
                });
    }
}
