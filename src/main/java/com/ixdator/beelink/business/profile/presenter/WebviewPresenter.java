/*
 * Loads an article by its navigation id for the WebViewAct screen and hands the parsed
 * MultiTextBean to the IWebview callback. The request shows a loading dialog and closes it on
 * every outcome. It treats response code 0 as success and shows the server message as a toast for
 * any other code before calling the fail callback.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.MultiTextBean;
import com.ixdator.beelink.business.profile.impl.IWebview;
import com.ixdator.beelink.business.profile.view.WebViewAct;

public class WebviewPresenter {

    private WebViewAct context;
    private IWebview impl;

    public WebviewPresenter(WebViewAct context , IWebview impl){
        this.context = context;
        this.impl = impl;
    }

    public void requestArticle(String navigationId){
        ViewUtils.showLoadingDialog(context, true);
        // The id goes in the navigationid query parameter; a transport failure calls
        // onLoadMultiTextFail with no toast from this code.
        NetController.get("home/article").tag(context).param("navigationid", navigationId).enqueue(new GsonResponseHandler<BaseResponse<MultiTextBean>>() {
            @Override
            public void onSuccess(int sc, BaseResponse<MultiTextBean> res) {
                ViewUtils.dismissLoadingDialog(context);
                if (res.getCode() == 0){
                    impl.onLoadMultiTextSuc(res.getData());
                }else {
                    SToast.showToast(res.getMsg());
                    impl.onLoadMultiTextFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onLoadMultiTextFail();
            }
        });
    }

}
