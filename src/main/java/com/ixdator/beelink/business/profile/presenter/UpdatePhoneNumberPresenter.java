/*
 * Handles the phone-number change screen: sending a verification code, checking it, and fetching a
 * country code for the device's stored location. The inherited PersonalInfoUpdatePresenter is
 * given the same activity and callback. Each request is asynchronous and reports through
 * IUpdatePhoneNumber, treating response code 0 as success and showing the server message as a
 * toast for any other code. Checking the code differs from the other presenters here: a successful
 * check leaves the loading dialog open, and only the rejected or failed cases dismiss it.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.CountryCodeBean;
import com.ixdator.beelink.business.profile.impl.IUpdatePhoneNumber;

public class UpdatePhoneNumberPresenter extends PersonalInfoUpdatePresenter {

    /**
     * Kept as fields of this class as well as passed to the superclass constructor, so the
     * anonymous handlers below use these copies.
     */
    private BaseActivity context;
    private IUpdatePhoneNumber impl;

    public UpdatePhoneNumberPresenter(BaseActivity context, IUpdatePhoneNumber impl){
        super(context,impl);
        this.context = context;
        this.impl = impl;
    }

    /**
     *
     * @param type 验证码类型
     * @param phoneNum 手机号码
     */
    public void sendSms(String type, String phoneNum){
        // No loading dialog is shown for sending the code. A non-zero code toasts the server
        // message, and a transport failure calls only onSendSmsFail.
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
                // On code 0 the dialog stays up when onCheckSmsSuc is called.
                if (res.getCode() == 0){
                    impl.onCheckSmsSuc();
                }else{
                    ViewUtils.dismissLoadingDialog(context);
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

    public void getCountryCode(){
        ViewUtils.showLoadingDialog(context,true);
        // Longitude and latitude are read from preferences at call time and sent as query
        // parameters; the dialog is closed before branching on the result.
        NetController.get("home/countryCode").tag(context).param("longitude", PreferenceUtils.getLng()).param("latitude",PreferenceUtils.getLat()).enqueue(new GsonResponseHandler<BaseResponse<CountryCodeBean>>() {
            @Override
            public void onSuccess(int sc, BaseResponse<CountryCodeBean> res) {
                ViewUtils.dismissLoadingDialog(context);
                if (res.getCode() == 0){
                    impl.onLoadCountryCodeSuc(res.getData());
                }else{
                    SToast.showToast(res.getMsg());
                    impl.onLoadCountryCodeFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onLoadCountryCodeFail();
            }
        });
    }
}
