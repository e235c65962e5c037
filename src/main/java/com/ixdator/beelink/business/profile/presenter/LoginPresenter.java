/*
 * Runs the login screen's network work: password login, SMS-code login, third-party login, sending
 * SMS codes, fetching the user's profile and looking up a country code from the stored location.
 * Each method sends one asynchronous request and reports back through the ILogin callbacks. The
 * three login methods close the loading dialog only on their failure paths. When login succeeds,
 * the dialog is still showing as control passes to the success callback. User ID, latitude and
 * longitude are read from PreferenceUtils when each call is made.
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
import com.ixdator.beelink.business.profile.impl.ILogin;
import com.ixdator.beelink.business.profile.view.LoginActivity;

public class LoginPresenter {

    private LoginActivity context;

    private ILogin impl;

    public LoginPresenter(LoginActivity context, ILogin impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * Account and SMS login both post to home/login. They differ only in the type value ("2" here,
     * "1" for SMS) and in sending password rather than smscode; logintype is "2" in both.
     */
    public void loginByAccount(String account, String password) {
        // 账号登录
        ViewUtils.showLoadingDialog(context, true);

        NetController.post("home/login").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"type", "username", "password","logintype"}, new String[]{"2", account, password,"2"})).enqueue(new GsonResponseHandler<BaseResponse<LoginResultBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LoginResultBean> response) {
                // On code 0 the dialog is not dismissed here; onLoginSuc continues while it is
                // still showing.
                if (response.getCode() == 0) {
                    impl.onLoginSuc(response.getData());
                } else {
                    ViewUtils.dismissLoadingDialog(context);

                    SToast.showToast(response.getMsg());

                    impl.onLoginFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onLoginFail();
            }
        });
    }

    public void loginBySms(String phone, String smsCode) {
        // 短信验证码登录
        ViewUtils.showLoadingDialog(context, true);

        NetController.post("home/login").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"type", "username", "smscode","logintype"}, new String[]{"1", phone, smsCode,"2"})).enqueue(new GsonResponseHandler<BaseResponse<LoginResultBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LoginResultBean> response) {
                if (response.getCode() == 0) {
                    impl.onLoginSuc(response.getData());
                } else {
                    ViewUtils.dismissLoadingDialog(context);

                    SToast.showToast(response.getMsg());

                    impl.onLoginFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onLoginFail();
            }
        });
    }

    /**
     * The dismiss calls run even when showLoading is false, so a silent refresh still closes any
     * dialog already on screen, such as one left open by a successful login.
     */
    public void requestPersonalInfo(boolean showLoading) {
        // 请求用户信息
        if (showLoading) {
            ViewUtils.showLoadingDialog(context, true);
        }

        NetController.get("home/personalInfo").tag(context).param("id", PreferenceUtils.getUserID()).enqueue(new GsonResponseHandler<BaseResponse<PersonalInfoBean>>() {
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
     * No dialog is shown for sending a code, and the type argument is forwarded unchanged. A
     * transport failure reports onSendSmsFail without a toast from this class.
     */
    public void sendSms(String type, String phone) {
        // 发送短信验证码
        NetController.post("home/SendSms").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"type", "phone"}, new String[]{type, phone})).enqueue(new GsonResponseHandler<BaseResponse>() {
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
     * The caller's type argument is sent under login_type while the type key is fixed to "0", and
     * the avatar goes under img. This request is not tagged with the activity.
     */
    public void loginByThird(String uid, String type, String name, String avatar) {
        // 第三方登录
        ViewUtils.showLoadingDialog(context, true);

        NetController.post("home/authLogin").jsonParams(NetController.mergeJsonParam(new String[]{"uid", "type", "login_type", "name", "img"}, new String[]{uid, "0", type, name, avatar})).enqueue(new GsonResponseHandler<BaseResponse<LoginResultBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LoginResultBean> response) {
                if (response.getCode() == 0) {

                    // The result's redirect field becomes the boolean flag: a redirect of 1 gives
                    // true and any other value gives false. The data is read without a null check,
                    // so a code 0 reply has to carry a body.
                    impl.onLoginSucByThird(response.getData(), response.getData().redirect == 1);
                } else {
                    ViewUtils.dismissLoadingDialog(context);

                    SToast.showToast(response.getMsg());

                    impl.onLoginFail();
                }
            }

            @Override
            public void onFailure() {
                // On a transport failure only the dialog is closed; no ILogin callback fires, so
                // the screen receives no onLoginFail in this case.
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);
            }
        });
    }

    public void getCountryCode() {
        // 获取国家代号
        ViewUtils.showLoadingDialog(context, true);

        // The coordinates are read from PreferenceUtils when the call is made, and the returned
        // CountryCodeBean goes to onLoadCountryCodeSuc.
        NetController.get("home/countryCode").tag(context).param("longitude", PreferenceUtils.getLng()).param("latitude", PreferenceUtils.getLat()).enqueue(new GsonResponseHandler<BaseResponse<CountryCodeBean>>() {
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
}
