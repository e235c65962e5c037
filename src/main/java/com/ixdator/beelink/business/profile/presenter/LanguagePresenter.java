/*
 * Loads the list of languages for the language picker and reuses the currency types: items arrive
 * as CurrencyBean and are reported through the ICurrency success and failure callbacks. It extends
 * PersonalInfoUpdatePresenter, built from the same activity and callback, so the picker can also
 * send profile updates.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.CurrencyBean;
import com.ixdator.beelink.business.profile.impl.ICurrency;
import com.ixdator.beelink.business.profile.view.ChooseLanguageAct;

import java.util.ArrayList;

public class LanguagePresenter extends PersonalInfoUpdatePresenter {

    private ChooseLanguageAct context;

    private ICurrency impl;

    public LanguagePresenter(ChooseLanguageAct context, ICurrency impl) {
        super(context, impl);
        this.context = context;
        this.impl = impl;
    }

    public void requestLanguageList() {
        // 请求语言列表
        ViewUtils.showLoadingDialog(context, true);

        // Fetches from home/languages.
        NetController.get("home/languages").tag(context).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CurrencyBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CurrencyBean>> response) {
                ViewUtils.dismissLoadingDialog(context);

                // Code 0 hands the list to onLoadCurrencySuc; any other code shows the server
                // message and calls onLoadCurrencyFail, the same pair a currency screen receives.
                // The dialog is already closed at that point.
                if (response.getCode() == 0) {
                    impl.onLoadCurrencySuc(response.getData());
                } else {
                    SToast.showToast(response.getMsg());

                    impl.onLoadCurrencyFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                ViewUtils.dismissLoadingDialog(context);

                impl.onLoadCurrencyFail();
            }
        });
    }
}
