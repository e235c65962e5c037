/*
 * Sends profile edits and profile reloads to the server for any screen implementing
 * IPersonalInfoUpdate, and reports each outcome through that interface. Each method builds one
 * request with NetController, tags it with the owning activity and handles the reply in a
 * GsonResponseHandler, where a response code of 0 means success. The member id in the update URLs
 * comes from the locally stored personal info read in the constructor, so that info must exist
 * before either update method is called. TimeZonePresenter extends this class to reuse the update
 * methods.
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
import com.ixdator.beelink.business.profile.impl.IPersonalInfoUpdate;

/**
 * 更新个人信息基类
 */
public class PersonalInfoUpdatePresenter {

    /**
     * Activity that the loading dialog is shown on and that each request is tagged with.
     */
    private BaseActivity context;
    private IPersonalInfoUpdate impl;
    /**
     * Read once in the constructor. If no personal info is stored this is null, and both update
     * methods throw NullPointerException when they build the URL.
     */
    private PersonalInfoBean personalInfoBean;

    public PersonalInfoUpdatePresenter(BaseActivity context, IPersonalInfoUpdate impl) {
        this.context = context;
        this.impl = impl;
        personalInfoBean = PreferenceUtils.getPersonalInfo();
    }

    /**
     * Sends a single field change as a PUT with a one-pair JSON body; for example key "name" and
     * value "Ann" for member 42 goes to home/member/42. The loading dialog is opened first. On
     * code 0 it is not dismissed here and only onUpdateSuc runs. A non-zero code closes it, toasts
     * the server message and calls onUpdateFail, and a transport failure closes it and calls
     * onUpdateFail without a toast.
     */
    public void updatePersonalInfo(String key, String value) {
        ViewUtils.showLoadingDialog(context, true);
        NetController.put(String.format("home/member/%s", personalInfoBean.memberid))
                .tag(context)
                .jsonParams(NetController.mergeJsonParam(new String[]{key}, new String[]{value}))
                .enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse response) {
                        if (response.getCode() == 0) {
                            impl.onUpdateSuc();
                        } else {
                            ViewUtils.dismissLoadingDialog(context);
                            SToast.showToast(response.getMsg());
                            impl.onUpdateFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Keeps the base handler's own failure handling before the dialog and view
                        // are updated.
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onUpdateFail();
                    }
                });
    }
    /**
     * Uses the same request and callback handling as updatePersonalInfo, but no loading dialog is
     * opened first; the error and failure paths still call dismissLoadingDialog.
     */
    public void updatePersonalInfoNoLoading(String key, String value) {
        NetController.put(String.format("home/member/%s", personalInfoBean.memberid))
                .tag(context)
                .jsonParams(NetController.mergeJsonParam(new String[]{key}, new String[]{value}))
                .enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse response) {
                        if (response.getCode() == 0) {
                            impl.onUpdateSuc();
                        } else {
                            ViewUtils.dismissLoadingDialog(context);
                            SToast.showToast(response.getMsg());
                            impl.onUpdateFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onUpdateFail();
                    }
                });
    }
    /**
     * Loads the full profile for the stored user id. showLoading only decides whether the dialog
     * is opened, because every reply path dismisses it. Code 0 hands the parsed PersonalInfoBean
     * to onLoadPersonalInfoSuc. Any other code toasts the message and reports failure, and a
     * transport failure reports failure without a toast.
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
                        // Dismissed before branching, so the dialog closes on both success and
                        // error codes.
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
}
