/*
 * Requests a week-by-week live calendar for one member id from home/teacherLiveCalendar. It
 * reports the result through the same ICalendar callbacks that CalendarPresenter uses, so a
 * callback cannot tell which presenter sent the data. A loading dialog on the activity covers the
 * request and is dismissed before either callback runs. The activity also serves as the request
 * tag.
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

/**
 * Loads a teacher's live calendar.
 */
public class LiveSchedulePresenter {
    private BaseActivity context;
    private ICalendar impl;

    public LiveSchedulePresenter(BaseActivity context, ICalendar impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * Loads the schedule of the teacher whose member id is given.
     */
    public void requestCalendar(String memberid) {
        // The dialog is shown before the request is queued, and both handler paths dismiss it.
        ViewUtils.showLoadingDialog(context, true);
        // The member id is the only parameter. The payload has the same CalendarWeekBean shape as
        // the student calendar.
        NetController.get("home/teacherLiveCalendar")
                .param("memberid", memberid)
                .tag(context)
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CalendarWeekBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<CalendarWeekBean>> response) {
                        ViewUtils.dismissLoadingDialog(context);
                        // A code of 0 hands over the week list. Any other code reports failure
                        // without showing the server message.
                        if (response.getCode() == 0) {
                            impl.onLoadCalendarSuc(response.getData());
                        } else {
                            impl.onLoadCalendarFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The dialog is dismissed before the failure callback, matching the order
                        // used on the success path.
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onLoadCalendarFail();
                    }
                });
    }
}
