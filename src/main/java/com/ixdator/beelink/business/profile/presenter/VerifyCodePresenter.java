/*
 * Sends and checks SMS verification codes for the VerifyCodeActivity screen, reporting each
 * asynchronous result through IVerifyCode. A response code of 0 is success; any other code has its
 * server message shown as a toast before the matching fail callback, and a transport failure goes
 * straight to that callback. Sending a code shows no loading dialog, while checking one shows it
 * and closes it on every outcome.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.impl.IVerifyCode;
import com.ixdator.beelink.business.profile.view.VerifyCodeActivity;

public class VerifyCodePresenter {

    /**
     * Typed as the concrete activity rather than BaseActivity, and used both as the request tag
     * and as the owner of the loading dialog.
     */
    private VerifyCodeActivity context;
    private IVerifyCode impl;

    public VerifyCodePresenter(VerifyCodeActivity context,IVerifyCode impl){
        this.context = context;
        this.impl = impl;
    }

    /**
     *
     * @param type 验证码类型
     * @param phoneNum 手机号码
     */
    public void sendSms(String type,String phoneNum){
        // Keys and values are paired by position, so type goes under type and phoneNum under phone
        // in the JSON body.
        NetController.post("home/SendSms").tag(context).
                jsonParams(NetController.mergeJsonParam(new String[]{"type","phone"},new String[]{type,phoneNum})).
                enqueue(
                new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int sc, BaseResponse res) {
                        if (res.getCode() == 0){
                            impl.onSendSmsSuc();
                        }else{
                            SToast.showToast(res.getMsg());
                            impl.onSendSmsFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        impl.onSendSmsFail();
                    }
                }
        );
    }

    /**
     * 校验验证码
     * @param phone 手机号
     * @param smscode 验证码
     */
    public void checkVerifyCode(String phone ,String smscode){
        ViewUtils.showLoadingDialog(context,true);
        NetController.get("home/checkSmscode").tag(context).param("phone",phone).param("smscode",smscode).enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int sc, BaseResponse res) {
                // Dismissed before the code is checked, so both the accepted and the rejected
                // branches run with the dialog closed.
                ViewUtils.dismissLoadingDialog(context);
                if (res.getCode() == 0){
                    impl.onCheckSmsSuc();
                }else{
                    SToast.showToast(res.getMsg());
                    impl.onCheckSmsFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onCheckSmsFail();
            }
        });
    }

}
