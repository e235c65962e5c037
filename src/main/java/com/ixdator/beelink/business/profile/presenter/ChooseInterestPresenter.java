/*
 * Loads the interest catalogue and, for a chosen interest, that interest's level list, and reports
 * each result to the IChooseInterest callbacks. It extends PersonalInfoUpdatePresenter and passes
 * up the same activity and callback. Each request is tagged with the activity. Every reply path
 * closes the loading dialog before calling back, so each request ends in one success or one
 * failure callback.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.InterestBean;
import com.ixdator.beelink.business.profile.bean.LanguageLevelBean;
import com.ixdator.beelink.business.profile.impl.IChooseInterest;
import com.ixdator.beelink.business.profile.view.ChooseInterestAct;

import java.util.ArrayList;

public class ChooseInterestPresenter extends PersonalInfoUpdatePresenter {

    private ChooseInterestAct context;

    private IChooseInterest impl;

    public ChooseInterestPresenter(ChooseInterestAct context, IChooseInterest impl) {
        super(context, impl);
        this.context = context;
        this.impl = impl;
    }

    /**
     * Unlike requestLevelList, this method does not open a loading dialog; the dismiss calls in
     * both handlers close any dialog the caller opened.
     */
    public void requestInterestsList() {
        // 请求兴趣列表

        NetController.get("home/interests").tag(context).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<InterestBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<InterestBean>> response) {
                ViewUtils.dismissLoadingDialog(context);

                // Only code 0 delivers the list; any other code shows the server's message as a
                // toast and reports failure without data.
                if (response.getCode() == 0) {
                    impl.onLoadInterestsListSuc(response.getData());
                } else {
                    SToast.showToast(response.getMsg());

                    impl.onLoadInterestsListFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onLoadInterestsListFail();
            }
        });
    }

    /**
     * The position is not sent to the server; the handler captures it and returns it with the
     * levels, so a request made for row 3 comes back tagged 3.
     */
    public void requestLevelList(String id, final int position) {
        // 请求兴趣等级列表
        ViewUtils.showLoadingDialog(context, true);

        NetController.get("home/interestLevel").tag(context).param("id", id).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<LanguageLevelBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<LanguageLevelBean>> response) {
                ViewUtils.dismissLoadingDialog(context);

                if (response.getCode() == 0) {
                    impl.onLoadInterestsLevelListSuc(response.getData(), position);
                } else {
                    SToast.showToast(response.getMsg());

                    impl.onLoadInterestsLevelListFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onLoadInterestsLevelListFail();
            }
        });
    }
}
