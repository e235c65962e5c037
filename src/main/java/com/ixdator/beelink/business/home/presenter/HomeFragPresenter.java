/*
 * Fetches the home screen's hot live and hot video lists one page at a time and reports each
 * outcome to an IHomeFrag. Both methods send a GET through NetController tagged with the HomeFrag;
 * code 0 reaches the success callback, any other code toasts the server message and calls the fail
 * callback, and a transport failure also calls the fail callback. No request counter is kept, so a
 * slow reply to an older page still reaches the view.
 */
package com.ixdator.beelink.business.home.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.impl.IHomeFrag;
import com.ixdator.beelink.business.home.view.HomeFrag;

import java.util.ArrayList;

public class HomeFragPresenter {
    /**
     * Used only as the tag on each request.
     */
    private HomeFrag context;
    private IHomeFrag impl;

    public HomeFragPresenter(HomeFrag context, IHomeFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * Sends page unparsed with a limit of 10; the reply's total is never read, so the live
     * callback gets no hasMore.
     */
    public void requestHotLive(String page) {
        NetController.get("home/hotlives")
                .tag(context)
                .param("page", page)
                .param("limit", "10")
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeLiveBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeLiveBean>> response) {
                        if (response.getCode() == 0) {
                            impl.onLoadLiveSuc(response.getData());
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadLiveFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The base handler's failure handling runs before the view is told.
                        super.onFailure();
                        impl.onLoadLiveFail();
                    }
                });
    }

    /**
     * page must be a decimal integer string: the success path parses it, and a value like "a"
     * throws NumberFormatException there instead of reaching either callback.
     */
    public void requestHotVideo(String page) {
        NetController.get("home/hotvideos")
                .tag(context)
                .param("page", page)
                .param("limit", "20")
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeVideoBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeVideoBean>> response) {
                        if (response.getCode() == 0) {
                            // hasMore is total > page * 20, the page size. For example, on page 1
                            // a total of 21 gives true and a total of 20 gives false. Changing the
                            // limit without changing this number breaks paging.
                            impl.onLoadVideoSuc(response.getData(), (response.getTotal() > Integer.parseInt(page) * 20));
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadVideoFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Same order as the live request: base handling first, then the view's
                        // fail callback.
                        super.onFailure();
                        impl.onLoadVideoFail();
                    }
                });
    }
}
