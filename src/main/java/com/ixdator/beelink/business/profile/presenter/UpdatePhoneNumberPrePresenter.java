/*
 * Drives the first step of changing a phone number: asking the server to text a verification code
 * to a number, then checking the code the user typed. Both requests run asynchronously and report
 * back through IUpdatePhoneNumberPre. A response code of 0 counts as success; any other code shows
 * the server's message as a toast before the fail callback. Sending the code shows no loading
 * dialog, while checking it shows one and closes it on every outcome.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.impl.IUpdatePhoneNumberPre;

public class UpdatePhoneNumberPrePresenter {

    private BaseActivity context;
    private IUpdatePhoneNumberPre impl;

    public UpdatePhoneNumberPrePresenter(BaseActivity context, IUpdatePhoneNumberPre impl){
        this.context = context;
        this.impl = impl;
    }

    /**
     *
     * @param type 验证码类型
     * @param phoneNum 手机号码
     */
    public void sendSms(String type, String phoneNum){
        // The type and phone values are paired with the keys by position in the JSON body. A
        // transport failure calls only the fail callback, with no toast from this code.
        NetController.post("home/SendSms").tag(context)
                .jsonParams(NetController.mergeJsonParam(new String[]{"type","phone"},new String[]{type,phoneNum}))
                .enqueue(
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
    public void checkVerifyCode(String phone , String smscode){

        ViewUtils.showLoadingDialog(context,true);
        NetController.get("home/checkSmscode").tag(context).param("phone",phone).param("smscode",smscode).enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int sc, BaseResponse res) {
                // Closed before branching, so the dialog ends whether the code was accepted or
                // rejected.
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
