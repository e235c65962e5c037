/*
 * Pages through the user's sign-ups for the order screen, ten per page, filtered by a title
 * string. Each page is reported through the ILiveFrag callbacks, the same interface used by the
 * live list. No loading dialog is involved, and transport failures report onLoadLiveFail without a
 * toast.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.live.impl.ILiveFrag;
import com.ixdator.beelink.business.profile.view.MyOrderAct;

import java.util.ArrayList;

public class MyOrderPresenter {

    private MyOrderAct context;

    private ILiveFrag impl;

    public MyOrderPresenter(MyOrderAct context, ILiveFrag impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * page must parse as an integer, because Integer.parseInt runs inside the success handler. For
     * example, a total of 25 gives true on page 2 (25 > 20) and false on page 3 (25 > 30).
     */
    public void requestOrderList(String page, String quickTitle) {
        NetController.get("home/mysignups").tag(context).param("page",page).param("limit","10").param("title",quickTitle).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeLiveBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeLiveBean>> response) {
                if (response.getCode() == 0) {
                    // The more-data flag is true while the total is beyond the pages of 10 loaded
                    // so far.
                    impl.onLoadLiveSuc(response.getData(), response.getTotal() > Integer.parseInt(page) * 10);
                } else {
                    SToast.showToast(response.getMsg());

                    impl.onLoadLiveFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();

                impl.onLoadLiveFail();
            }
        });
    }
}
