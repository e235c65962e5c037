/*
 * Backs the report screen with two requests: loading the list of report reasons and submitting a
 * report. Both go through NetController, treat code 0 as success, and route any other code or a
 * transport failure to the matching IReport fail callback. Before submission the image paths are
 * folded into one comma-separated string, sent as img alongside the chosen type, sub-type,
 * description and target ids.
 */
package com.ixdator.beelink.business.detail.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.ReportReasonBean;
import com.ixdator.beelink.business.detail.impl.IReport;
import com.ixdator.beelink.business.detail.view.ReportAct;

import java.util.ArrayList;

public class ReportPresenter {
    private ReportAct context;
    private IReport impl;

    public ReportPresenter(ReportAct context, IReport impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * 加载举报原因列表
     */
    public void requestReportReason() {
        ViewUtils.showLoadingDialog(context, true);
        NetController.get("home/reportType").tag(context).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<ReportReasonBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<ReportReasonBean>> response) {
                ViewUtils.dismissLoadingDialog(context);
                if (response.getCode() == 0) {
                    impl.onLoadReasonSuc(response.getData());
                } else {
                    // The server message is toasted only when the server rejects the load; a
                    // transport failure reports without it.
                    SToast.showToast(response.getMsg());
                    impl.onLoadReasonFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onLoadReasonFail();
            }
        });
    }

    /**
     * 举报投诉
     */
    public void commitReport(boolean isLoading, ArrayList<String> paths, String reportType, String reportSbType, String des, String teacherId, String videoId) {
        // When isLoading is false the dialog is skipped, yet both callbacks below still call
        // dismissLoadingDialog.
        if (isLoading)
            ViewUtils.showLoadingDialog(context, true);

        // Paths are joined in order with commas and no trailing comma: [a.jpg, b.jpg] gives
        // "a.jpg,b.jpg" and a single path gives itself. When Util.isEmpty holds, img stays an
        // empty string.
        String imgs = "";
        if (!Util.isEmpty(paths)) {
            for (int i = 0; i < paths.size(); i++) {
                imgs += paths.get(i);
                if (i < paths.size() - 1)
                    imgs += ",";
            }
        }

        // Keys and values pair by position, so des goes to desc and reportSbType to reportsType.
        // The response is typed as a reason list, but only its code and message are read.
        NetController.post("home/report").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"img", "type", "reportsType", "desc", "teacherid", "videoid"}, new String[]{imgs, reportType, reportSbType, des, teacherId, videoId}))
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<ReportReasonBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<ArrayList<ReportReasonBean>> response) {

                        ViewUtils.dismissLoadingDialog(context);
                        // The message is shown before the branch, so it appears on success and on
                        // rejection alike.
                        SToast.showToast(response.getMsg());
                        if (response.getCode() == 0) {
                            impl.onCommitReportSuc();
                        } else {
                            impl.onCommitReportFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onCommitReportFail();
                    }
                });

    }
}
