/*
 * Fetches the country phone codes that match a keyword and hands them to the ICountryCode
 * callbacks of the code picker. Unlike CountryPresenter, it does not extend
 * PersonalInfoUpdatePresenter and calls only the home/phonecodes endpoint. The loading dialog
 * opens before the request and closes on every reply path before the callback runs.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.business.profile.impl.ICountryCode;
import com.ixdator.beelink.business.profile.view.ChooseCountryCodeAct;

import java.util.ArrayList;

public class CountryCodePresenter {

    private ChooseCountryCodeAct context;

    private ICountryCode impl;

    public CountryCodePresenter(ChooseCountryCodeAct context, ICountryCode impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * The keyword is passed unchanged as the keyword query parameter; a non-zero code shows the
     * server message and reports failure without a list.
     */
    public void requestCountryList(String kw) {
        // 请求国家列表
        ViewUtils.showLoadingDialog(context, true);

        NetController.get("home/phonecodes").param("keyword", kw).tag(context).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CountryBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CountryBean>> response) {
                ViewUtils.dismissLoadingDialog(context);

                if (response.getCode() == 0) {
                    impl.onLoadCountrySuc(response.getData());
                } else {
                    SToast.showToast(response.getMsg());

                    impl.onLoadCountryFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onLoadCountryFail();
            }
        });
    }
}
