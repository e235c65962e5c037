/*
 * Sends the signed-in member's password change and reloads that member's profile, both as
 * asynchronous requests whose results go back to the screen through the IUpdatePassword callbacks.
 * Each request can show a loading dialog first. A response code of 0 means success; any other code
 * has its server message shown as a toast before the fail callback. The member id for the password
 * request comes from profile data cached when the presenter is built, while the profile request
 * reads the user id from preferences at call time.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.impl.IUpdatePassword;

public class UpdatePasswordPresenter {

    private BaseActivity context;
    private IUpdatePassword impl;
    /**
     * Read once in the constructor, so updatePassword does not see later changes to the stored
     * profile; its memberid forms the request path.
     */
    private PersonalInfoBean personalInfoBean;

    public UpdatePasswordPresenter(BaseActivity context, IUpdatePassword impl){
        this.context = context;
        this.impl = impl;
        this.personalInfoBean = PreferenceUtils.getPersonalInfo();
    }

    /**
     * 修改密码
     * @param oldPassword 原始密码
     * @param newPassword 新密码
     * @param toPassword 确认新密码
     */
    public void updatePassword(String oldPassword , String newPassword , String toPassword){
        ViewUtils.showLoadingDialog(context,true);
        // The path embeds the member id, so memberid 42 gives home/member/42. The three keys and
        // values are paired by position in the JSON body, so the arguments must stay in the order
        // password, newpassword, topassword.
        NetController.put(String.format("home/member/%s" , personalInfoBean.memberid)).tag(context)
                .jsonParams(NetController.mergeJsonParam(new String[]{"password","newpassword","topassword"},
                        new String[]{oldPassword,newPassword,toPassword}))
                .enqueue(
                new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int sc, BaseResponse res) {
                        // On code 0 the loading dialog is not dismissed here; only the two failure
                        // branches close it.
                        if (res.getCode() == 0){
                            impl.onUpdateSuc();
                        }else{
                            ViewUtils.dismissLoadingDialog(context);
                            SToast.showToast(res.getMsg());
                            impl.onUpdateFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onUpdateFail();
                    }
                }
        );
    }

    public void requestPersonalInfo(boolean showLoading){
        if (showLoading){
            ViewUtils.showLoadingDialog(context,true);
        }
        NetController.get("home/personalInfo").tag(context).param("id",PreferenceUtils.getUserID()).enqueue(new GsonResponseHandler<BaseResponse<PersonalInfoBean>>() {
            @Override
            public void onSuccess(int sc, BaseResponse<PersonalInfoBean> res) {
                // Dismissed whether or not showLoading opened a dialog.
                ViewUtils.dismissLoadingDialog(context);
                if (res.getCode() == 0){
                    impl.onLoadPersonalInfoSuc(res.getData());
                }else{
                    SToast.showToast(res.getMsg());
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
