/*
 * Callbacks for a course ordering screen that brings together several requests. It covers teacher
 * detail, live detail, a comment list with a more-pages flag, posting and deleting comments, and
 * the order result. Each request has a success method carrying its data and a fail method with no
 * arguments.
 */
package com.ixdator.beelink.business.detail.impl;

import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.LiveDetailBean;
import com.ixdator.beelink.business.detail.bean.OrderResultBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;

import java.util.ArrayList;

public interface IOrderCourse {
    void onLoadTeacherDetailSuc(TeacherDetailBean data);
    void onLoadTeacherDetailFail();

    void onLoadLiveDetailSuc(LiveDetailBean data);
    void onLoadLiveDetailFail();

    void onLoadCommentListSuc(ArrayList<CommentBean> data, boolean isMore);
    void onLoadCommentListFail();

    void onCommitCommentSuc(CommentBean data);
    void onCommitCommentFail();

    void onDelCommentSuc(int position);
    void onDelCommentFail();

    /**
     * Success delivers the whole OrderResultBean, including its rank list and sign-up status.
     */
    void onOrderSuc(OrderResultBean data);
    void onOrderFail();
}
