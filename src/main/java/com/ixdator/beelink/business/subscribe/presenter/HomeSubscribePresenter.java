/*
 * Sends the subscribe screen's three GET requests and turns each response into a call on the view
 * interface. A response code of 0 passes the data to the matching success callback. Any other code
 * shows the server message as a toast and calls the failure callback, and a transport failure also
 * calls the failure callback. Every request is tagged with the fragment, and the video request
 * also works out whether more pages remain.
 */
package com.ixdator.beelink.business.subscribe.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;
import com.ixdator.beelink.business.subscribe.impl.IHomeSubscribeFrag;
import com.ixdator.beelink.business.subscribe.view.HomeSubscribeFrag;

import java.util.ArrayList;

public class HomeSubscribePresenter {

    private HomeSubscribeFrag context;
    private IHomeSubscribeFrag impl;

    /**
     * context is used only as the request tag, and impl receives every result; the fragment passes
     * itself as both.
     */
    public HomeSubscribePresenter(HomeSubscribeFrag context, IHomeSubscribeFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * Loads the teachers the user subscribes to; it sends no paging or member parameters.
     */
    public void requestLikeList() {
        NetController.get("home/mylikes")
                .tag(context)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<SubscribeBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<SubscribeBean>> response) {
                        if (response.getCode() == 0) {
                            impl.onLoadSubscribeListSuc(response.getData());
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadSubscribeListFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The base handler's failure logic runs before the view is told, so the
                        // view can end its refresh state.
                        super.onFailure();
                        impl.onLoadSubscribeListFail();
                    }
                });
    }

    /**
     * 请求直播间列表
     */
    public void requestHotLive(String memberId) {
        // Always asks for the first 10 live rooms of the given member; this list has no paging.
        NetController.get("home/liveslist")
                .tag(context)
                .param("page", "1")
                .param("limit", "10")
                .param("memberid", memberId)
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
                        super.onFailure();
                        impl.onLoadLiveFail();
                    }
                });
    }

    /**
     * 请求热门视频
     */
    public void requestHotVideo(String page, String memberId) {
        // page is sent as it is and is also parsed as an int on success, so it must be a decimal
        // number string; a non-numeric value makes parseInt throw inside onSuccess.
        NetController.get("home/videoslist")
                .tag(context)
                .param("page", page)
                .param("limit", "20")
                .param("memberid", memberId)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeVideoBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeVideoBean>> response) {
                        // With page "2" and a total of 45, 45 > 40 reports more pages; with a
                        // total of 40 it reports none.
                        if (response.getCode() == 0) {
                            // hasMore compares the response total against the pages of 20 loaded
                            // so far; keep both numbers in step if the limit changes.
                            impl.onLoadVideoSuc(response.getData(),response.getTotal() > Integer.parseInt(page) * 20);
                        } else {
                            SToast.showToast(response.getMsg());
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
