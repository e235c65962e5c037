/*
 * Fetches the interest list, and the level list for a given interest id, for the registration
 * details screen, reporting each result to IRegistDetail. A response code of 0 means success;
 * other codes toast the server message before the failure callback. The position passed to
 * requestLevelList is handed back with the levels, so the caller can tell which entry the reply
 * belongs to.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.InterestBean;
import com.ixdator.beelink.business.profile.bean.LanguageLevelBean;
import com.ixdator.beelink.business.profile.impl.IRegistDetail;
import com.ixdator.beelink.business.profile.view.RegistDetailActivity;

import java.util.ArrayList;

/**
 * 注册下一步
 */
public class RegistDetailPresenter{

    private RegistDetailActivity context;
    private IRegistDetail impl;

    public RegistDetailPresenter(RegistDetailActivity context, IRegistDetail impl) {
        this.context = context;
        this.impl = impl;
    }
    /**
     * Opens no loading dialog itself, yet calls dismissLoadingDialog on every completion path. The
     * list is passed to onLoadInterestsListSuc exactly as parsed.
     */
    public void requestInterestsList(){
        NetController.get("home/interests")
                .tag(context)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<InterestBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<InterestBean>> response) {
                        ViewUtils.dismissLoadingDialog(context);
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
     * Sends the interest id as a query parameter. position is not sent to the server; the handler
     * captures it and passes it on, so id "7" at position 2 yields
     * onLoadInterestsLevelListSuc(levels, 2).
     */
    public void requestLevelList(String id,int position){
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/interestLevel")
                .tag(context)
                .param("id",id)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<LanguageLevelBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<LanguageLevelBean>> response) {
                        ViewUtils.dismissLoadingDialog(context);
                        if (response.getCode() == 0) {
                            impl.onLoadInterestsLevelListSuc(response.getData(),position);
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadInterestsLevelListFail();
                        }
                    }

                    // A transport failure calls onLoadInterestsLevelListFail without position and
                    // without a toast.
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onLoadInterestsLevelListFail();
                    }
                });
    }


}
