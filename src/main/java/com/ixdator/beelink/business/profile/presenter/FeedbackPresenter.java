/*
 * Submits the user's feedback text to the server as a JSON body and tells the IFeedback screen
 * whether it was accepted. There is one request: the loading dialog opens, the text is sent under
 * the desc key, and every reply path closes the dialog before the callback.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.impl.IFeedback;
import com.ixdator.beelink.business.profile.view.FeedbackAct;

public class FeedbackPresenter {

    private FeedbackAct context;

    private IFeedback impl;

    public FeedbackPresenter(FeedbackAct context, IFeedback impl) {
        this.context = context;
        this.impl = impl;
    }

    public void commitFeedback(String content) {
        ViewUtils.showLoadingDialog(context, true);

        NetController.post("home/feedback").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"desc"}, new String[]{content})).enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse response) {
                ViewUtils.dismissLoadingDialog(context);

                // The server message is shown before the code check, so the user sees it on an
                // accepted submission as well as on a rejected one.
                SToast.showToast(response.getMsg());

                if (response.getCode() == 0) {
                    impl.onFeedbackSuc();
                } else {
                    impl.onFeedbackFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onFeedbackFail();
            }
        });
    }
}
