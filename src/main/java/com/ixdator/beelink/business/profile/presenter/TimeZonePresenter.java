/*
 * Loads the list of time zones for ChooseTimeZoneAct and, through PersonalInfoUpdatePresenter, can
 * also send profile field updates from the same screen. The constructor hands the same activity
 * and callback object to the base class. For that to compile, ChooseTimeZoneAct must be a
 * BaseActivity and ITimeZone an IPersonalInfoUpdate.
 */
package com.ixdator.beelink.business.profile.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.TimeZoneBean;
import com.ixdator.beelink.business.profile.impl.ITimeZone;
import com.ixdator.beelink.business.profile.view.ChooseTimeZoneAct;

import java.util.ArrayList;

/**
 * 时区选择
 */
public class TimeZonePresenter extends PersonalInfoUpdatePresenter{

    /**
     * Kept with the narrower types because the base class fields are private and typed as
     * BaseActivity and IPersonalInfoUpdate. Both refer to the objects passed to super.
     */
    private ChooseTimeZoneAct context;
    private ITimeZone impl;

    public TimeZonePresenter(ChooseTimeZoneAct context, ITimeZone impl) {
        super(context, impl);
        this.context = context;
        this.impl = impl;
    }
    public void requestTimeZoneList(){
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/timezones")
                .tag(context)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<TimeZoneBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<TimeZoneBean>> response) {
                        // The dialog opened in requestTimeZoneList is closed before branching.
                        // Code 0 passes the parsed list to onLoadTimeZoneSuc, and any other code
                        // toasts the message before onLoadTimeZoneFail.
                        ViewUtils.dismissLoadingDialog(context);
                        if (response.getCode() == 0) {
                            impl.onLoadTimeZoneSuc(response.getData());
                        } else {
                            SToast.showToast(response.getMsg());
                            impl.onLoadTimeZoneFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onLoadTimeZoneFail();
                    }
                });
    }
}
