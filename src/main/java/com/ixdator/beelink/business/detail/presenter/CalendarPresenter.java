/*
 * Loads a calendar from home/studentCalendar as a list of weeks and passes it to the ICalendar
 * callback. A loading dialog is shown on the activity before the request is queued. It is
 * dismissed first in both the success and failure paths, and only then is the callback invoked.
 */
package com.ixdator.beelink.business.detail.presenter;

import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.CalendarWeekBean;
import com.ixdator.beelink.business.detail.impl.ICalendar;

import java.util.ArrayList;

public class CalendarPresenter {
    private BaseActivity context;
    private ICalendar impl;

    public CalendarPresenter(BaseActivity context, ICalendar impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * Takes no arguments; the request is tagged with the activity, and the result arrives
     * asynchronously.
     */
    public void requestCalendar() {
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/studentCalendar")
                .tag(context)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CalendarWeekBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CalendarWeekBean>> response) {
                ViewUtils.dismissLoadingDialog(context);
                // A code of 0 hands over the week list. Any other code reports failure without
                // showing the server message.
                if (response.getCode() == 0) {
                    impl.onLoadCalendarSuc(response.getData());
                } else {
                    impl.onLoadCalendarFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onLoadCalendarFail();
            }
        });
    }
}
