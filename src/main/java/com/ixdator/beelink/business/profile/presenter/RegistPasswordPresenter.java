/*
 * Submits the registration request from the password screen and can then load the new member's
 * profile, reporting through IRegistPassword. The register request combines the fields of a
 * RegistBean with values taken from stored preferences and the device, and returns a
 * LoginResultBean on code 0. requestPersonalInfo makes the same personal info request as
 * PersonalInfoUpdatePresenter, routed to this screen's callbacks.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.impl.IRegistPassword;
import com.ixdator.beelink.business.profile.view.RegistPasswordActivity;

/**
 * 注册设置密码页
 */
public class RegistPasswordPresenter {
    private RegistPasswordActivity context;
    private IRegistPassword impl;

    public RegistPasswordPresenter(RegistPasswordActivity context, IRegistPassword impl) {
        this.context = context;
        this.impl = impl;
    }
    /**
     * Posts one JSON body built from two arrays whose entries pair up by position, 14 keys and 14
     * values, so a new field must go at the same index in both. type is always "0" and memberid is
     * the stored user id. Language, time zone id and coordinates come from the device and
     * preferences, and the remaining fields come from bean.
     */
    public void regist(RegistBean bean){
        ViewUtils.showLoadingDialog(context, true);
        NetController.post("home/register")
                .tag(context)
                .jsonParams(NetController.mergeJsonParam(
                        new String[]{"memberid","type","mobile","code","password","topassword","name","email","interest","birthday","language","zoneid","longitude","latitude"},
                        new String[]{PreferenceUtils.getUserID(),"0",bean.mobile,bean.code,bean.password,bean.topassword,bean.name,bean.email,bean.interest,bean.birthday, LanguageUtil.getSystemLanguageNoCountry(), Util.getCurrentTimeZoneId(),PreferenceUtils.getLng(),PreferenceUtils.getLat()}
                        ))
                .enqueue(new GsonResponseHandler<BaseResponse<LoginResultBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<LoginResultBean> response) {
                        // On code 0 the dialog is left open and onRegistSuc receives the login
                        // result; only the error and failure paths dismiss it here.
                        if (response.getCode() == 0) {
                            impl.onRegistSuc(response.getData());
                        } else {
                            ViewUtils.dismissLoadingDialog(context);
                            SToast.showToast(response.getMsg());
                            impl.onRegistFail();
                        }
                    }
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onRegistFail();
                    }
                });
    }
    /**
     * showLoading only decides whether the dialog is opened; every reply path dismisses it.
     */
    public void requestPersonalInfo(boolean showLoading){
        if (showLoading){
            ViewUtils.showLoadingDialog(context, true);
        }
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
                            // A non-zero code shows the server message before reporting failure,
                            // while a transport failure reports failure without a toast.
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
}
