/*
 * Loads the currency list for the currency picker and reports it through ICurrency. It also has
 * the profile-update calls inherited from PersonalInfoUpdatePresenter, which receives the same
 * activity and callback. The request takes no parameters and is tagged with the activity. The
 * loading dialog opened at the start closes on each reply path before any callback.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.CurrencyBean;
import com.ixdator.beelink.business.profile.impl.ICurrency;
import com.ixdator.beelink.business.profile.view.ChooseCurrencyAct;

import java.util.ArrayList;

public class CurrencyPresenter extends PersonalInfoUpdatePresenter {

    private ChooseCurrencyAct context;

    private ICurrency impl;

    public CurrencyPresenter(ChooseCurrencyAct context, ICurrency impl) {
        super(context, impl);
        this.context = context;
        this.impl = impl;
    }

    public void requestCurrencyList() {
        // 请求币种列表
        ViewUtils.showLoadingDialog(context, true);

        NetController.get("home/currencys").tag(context).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CurrencyBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CurrencyBean>> response) {
                ViewUtils.dismissLoadingDialog(context);

                // Code 0 passes the list on; any other code shows the server message as a toast
                // and then reports failure, so one callback fires per reply.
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
