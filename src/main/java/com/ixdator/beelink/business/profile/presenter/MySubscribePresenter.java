/*
 * Fetches the list of items the user has liked and passes it to an IMySubscribe screen. It accepts
 * any BaseActivity rather than one specific activity, so different screens can own it. No loading
 * dialog is shown or closed.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.profile.impl.IMySubscribe;
import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;

import java.util.ArrayList;

public class MySubscribePresenter {

    private BaseActivity context;

    private IMySubscribe impl;

    public MySubscribePresenter(BaseActivity context, IMySubscribe impl) {
        this.context = context;
        this.impl = impl;
    }

    public void requestLikeList() {
        NetController.get("home/mylikes").tag(context).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<SubscribeBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<SubscribeBean>> response) {
                // Code 0 passes the list on; other codes show the server message, and both those
                // and transport failures call onLoadSubscribeFail.
                if (response.getCode() == 0) {
                    impl.onLoadSubscribeSuc(response.getData());
                } else {
                    SToast.showToast(response.getMsg());

                    impl.onLoadSubscribeFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                impl.onLoadSubscribeFail();
            }
        });
    }
}
