/*
 * Callbacks for reporting: the loaded list of report reasons, and whether submitting a report
 * succeeded, with no data passed either way.
 */
package com.ixdator.beelink.business.detail.impl;

import com.ixdator.beelink.business.detail.bean.ReportReasonBean;

import java.util.ArrayList;

public interface IReport {
    void onLoadReasonSuc(ArrayList<ReportReasonBean> data);
    void onLoadReasonFail();

    void onCommitReportSuc();
    void onCommitReportFail();
}
