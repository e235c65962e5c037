/*
 * Posts a password change for a given member id to home/resetPassword and reports the outcome to
 * IResetPassword. The loading dialog is shown for the duration of the request.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.impl.IResetPassword;
import com.ixdator.beelink.business.profile.view.ResetPasswordActivity;

/**
 * 修改密码页
 */
public class ResetPasswordPresenter {
    private ResetPasswordActivity context;
    private IResetPassword impl;

    public ResetPasswordPresenter(ResetPasswordActivity context, IResetPassword impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * memberId, password and topassword are sent as a JSON body, with keys and values in matching
     * order. The member id comes from the caller, not from stored preferences.
     */
    public void resetPassword(String memberId,String password,String topassword){
        ViewUtils.showLoadingDialog(context, true);
        NetController.post("home/resetPassword")
                .tag(context)
                .jsonParams(NetController.mergeJsonParam(
                        new String[]{"memberid","password","topassword"},
                        new String[]{memberId,password,topassword}
                        ))
                .enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse response) {
                        // Dismissed before branching, so both outcomes close the dialog. Unlike
                        // the other presenters, a non-zero code calls onResetFail without toasting
                        // the server message.
                        ViewUtils.dismissLoadingDialog(context);
                        if (response.getCode() == 0) {
                            impl.onResetSuc();
                        } else {
                            impl.onResetFail();
                        }
                    }

                    // A transport failure ends the same way as a rejected reset: the dialog closes
                    // and onResetFail runs.
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onResetFail();
                    }
                });
    }
}
