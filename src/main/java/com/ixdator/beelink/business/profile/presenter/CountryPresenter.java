/*
 * Searches the country list by keyword for the country picker and reports the result through
 * ICountry. The inherited PersonalInfoUpdatePresenter, built from the same activity and callback,
 * covers the profile-update side. The request targets home/countries rather than the phone-code
 * endpoint used by CountryCodePresenter, but returns the same CountryBean list type.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.business.profile.impl.ICountry;
import com.ixdator.beelink.business.profile.view.ChooseCountryAct;

import java.util.ArrayList;

public class CountryPresenter extends PersonalInfoUpdatePresenter {

    private ChooseCountryAct context;

    private ICountry impl;

    public CountryPresenter(ChooseCountryAct context, ICountry impl) {
        super(context, impl);
        this.context = context;
        this.impl = impl;
    }

    public void requestCountryList(String kw) {
        // 请求国家列表
        ViewUtils.showLoadingDialog(context, true);

        NetController.get("home/countries").param("keyword", kw).tag(context).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CountryBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CountryBean>> response) {
                ViewUtils.dismissLoadingDialog(context);

                // Only code 0 delivers data; other codes show the server message and call the
                // failure callback, and a transport failure calls it too, after closing the
                // dialog.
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
