/*
 * Handles the phone verification step of registration for RegistActivity, reporting each result to
 * IRegist. Its requests send an SMS code, check an SMS code, check whether a number is already in
 * use, look up a country code from the stored coordinates and load the personal info. Every
 * request is built with NetController, tagged with the activity and parsed by a
 * GsonResponseHandler, where code 0 marks success and other codes usually toast the server message
 * before the failure callback. Every method except sendSms opens the loading dialog before sending
 * and dismisses it on every reply.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.CountryCodeBean;
import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.impl.IRegist;
import com.ixdator.beelink.business.profile.view.RegistActivity;

/**
 * 注册第一步，验证手机页
 */
public class RegistPresenter {
    private RegistActivity context;
    private IRegist impl;

    public RegistPresenter(RegistActivity context, IRegist impl) {
        this.context = context;
        this.impl = impl;
    }
    /**
     * Sends memberid, phone and smscode as query parameters of a GET. On code 0 the
     * LoginResultBean goes to onCheckSmsSuc. On any other code, or on a transport failure,
     * onCheckSmsFail runs; only the non-zero code path shows a toast.
     */
    public void checkVerifyCode(String phone,String smsCode){
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/checkSmscode")
                .tag(context)
                .param("memberid",PreferenceUtils.getUserID())
                .param("phone",phone)
                .param("smscode",smsCode)
                .enqueue(new GsonResponseHandler<BaseResponse<LoginResultBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<LoginResultBean> response) {
                        ViewUtils.dismissLoadingDialog(context);
                        if (response.getCode() == 0) {
                            impl.onCheckSmsSuc(response.getData());
                        } else {
                            SToast.showToast(response.getMsg());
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
    /**
     * Posts type and phone as JSON without showing or dismissing any dialog. A non-zero code
     * toasts the message before onSendSmsFail, and a transport failure calls onSendSmsFail with no
     * toast.
     */
    public void sendSms(String type,String phone) {
        NetController.post("home/SendSms")
                .tag(context)
                .jsonParams(NetController.mergeJsonParam(
                        new String[]{"type","phone"},
                        new String[]{type,phone}
                ))
                .enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse response) {
                        if (response.getCode() == 0) {
                            impl.onSendSmsSuc();
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onSendSmsFail();
                        }
                    }
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        impl.onSendSmsFail();
                    }
                });
    }
    /**
     * Unlike the versions in the other presenters, this takes no flag and always opens the loading
     * dialog; replies are handled the same way.
     */
    public void requestPersonalInfo(){
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/personalInfo")
                .tag(context)
                .param("id",PreferenceUtils.getUserID())
                .enqueue(new GsonResponseHandler<BaseResponse<PersonalInfoBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<PersonalInfoBean> response) {
                        ViewUtils.dismissLoadingDialog(context);
                        if (response.getCode() == 0) {
                            impl.onLoadPersonalInfoSuc(response.getData());
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadPersonalInfoFail();
                        }
                    }
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onLoadPersonalInfoFail();
                    }
                });
    }
    /**
     * Sends the stored longitude and latitude as query parameters. On code 0 the parsed
     * CountryCodeBean goes to onLoadCountryCodeSuc.
     */
    public void getCountryCode(){
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/countryCode")
                .tag(context)
                .param("longitude",PreferenceUtils.getLng())
                .param("latitude",PreferenceUtils.getLat())
                .enqueue(new GsonResponseHandler<BaseResponse<CountryCodeBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<CountryCodeBean> response) {
                        ViewUtils.dismissLoadingDialog(context);
                        if (response.getCode() == 0) {
                            impl.onLoadCountryCodeSuc(response.getData());
                        } else {
                            SToast.showToast(response.getMsg());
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
    /**
     * Only number is sent to the server. type stays local and is handed back unchanged to
     * onCheckUserSuc.
     */
    public void checkUser(String type,String number){
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/checkUser")
                .tag(context)
                .param("number",number)
                .enqueue(new GsonResponseHandler<BaseResponse<PersonalInfoBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<PersonalInfoBean> response) {
                        ViewUtils.dismissLoadingDialog(context);
                        // The branches run the other way round from the other handlers. Code 0
                        // with non-null data counts as failure and shows a toast. A non-zero code
                        // or null data calls onCheckUserSuc with that data, which may be null. For
                        // example, code 0 with a PersonalInfoBean gives onCheckUserFail, and code
                        // 0 with no data gives onCheckUserSuc(type, null).
                        if (response.getCode() == 0 && response.getData() != null){
                            SToast.showToast(response.getMsg());
                            impl.onCheckUserFail();
                        }else{
                            impl.onCheckUserSuc(type,response.getData());
                        }
                    }
                    @Override
                    public void onFailure() {
                        // A transport failure also lands on onCheckUserFail, the same as the code
                        // 0 with data case, but without a toast.
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onCheckUserFail();
                    }
                });
    }
}
