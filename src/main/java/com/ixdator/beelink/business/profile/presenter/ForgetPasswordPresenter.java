/*
 * Checks whether a number belongs to a registered account, and passes the matching profile to the
 * IForgetPassword screen. A single GET sends the number. The dialog closes on every reply path,
 * and the callback then learns the outcome.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.impl.IForgetPassword;
import com.ixdator.beelink.business.profile.view.ForgetPasswordActivity;

public class ForgetPasswordPresenter {

    private ForgetPasswordActivity context;

    private IForgetPassword impl;

    public ForgetPasswordPresenter(ForgetPasswordActivity context, IForgetPassword impl) {
        this.context = context;
        this.impl = impl;
    }

    public void checkUser(String num) {
        // 检查是否账号注册
        ViewUtils.showLoadingDialog(context, true);

        NetController.get("home/checkUser").tag(context).param("number", num).enqueue(new GsonResponseHandler<BaseResponse<PersonalInfoBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<PersonalInfoBean> response) {
                ViewUtils.dismissLoadingDialog(context);

                // Success needs both code 0 and a non-null body, so a code 0 reply with no data
                // still takes the failure branch and shows whatever message came with it.
                if (response.getCode() == 0 && response.getData() != null) {
                    impl.onCheckUserSuc(response.getData());
                } else {
                    SToast.showToast(response.getMsg());

                    impl.onCheckUserFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onCheckUserFail();
            }
        });
    }
}
