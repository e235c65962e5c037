/*
 * Queries home/checkSignupLive from the profile fragment and forwards the result to the IProfile
 * callbacks. The loading dialog is shown on the fragment's activity while the request runs.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.OrderResultBean;
import com.ixdator.beelink.business.profile.impl.IProfile;
import com.ixdator.beelink.business.profile.view.ProfileFrag;

/**
 * 个人信息页P
 */
public class ProfilePresenter {
    private IProfile impl;
    /**
     * The fragment. Its getBaseActivity() supplies the activity for the loading dialog, while the
     * request tag is the fragment itself.
     */
    private ProfileFrag context;

    public ProfilePresenter(ProfileFrag context, IProfile impl) {
        this.impl = impl;
        this.context = context;
    }


    public void checkSignUpLive() {
        ViewUtils.showLoadingDialog(context.getBaseActivity(), true);
        NetController.get("home/checkSignupLive")
                .tag(context)
                .enqueue(new GsonResponseHandler<BaseResponse<OrderResultBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<OrderResultBean> response) {
                        ViewUtils.dismissLoadingDialog(context.getBaseActivity());
                        if (response.getCode() == 0) {
                            // On code 0 the view receives both the parsed OrderResultBean and the
                            // server message.
                            impl.onOrderSuc(response.getData(), response.getMsg());
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onOrderFail();
                        }
                    }

                    // A transport failure only dismisses the dialog. Neither onOrderSuc nor
                    // onOrderFail is called, so the view gets no callback on this path.
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context.getBaseActivity());
                    }
                });
    }
}
