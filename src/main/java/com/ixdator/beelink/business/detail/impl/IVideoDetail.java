/*
 * Callbacks for a video detail screen: the video itself, its teacher's profile, a paged comment
 * list, posting a comment and deleting one by list position. Each success method carries that
 * request's data, and each fail method takes no arguments.
 */
package com.ixdator.beelink.business.detail.impl;

import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;

import java.util.ArrayList;

public interface IVideoDetail {
    void onLoadVideoDetailSuc(HomeVideoBean data);
    void onLoadVideoDetailFail();

    void onLoadTeacherDetailSuc(TeacherDetailBean data);
    void onLoadTeacherDetailFail();

    void onLoadCommentListSuc(ArrayList<CommentBean> data, boolean isMore);
    void onLoadCommentListFail();

    void onCommitCommentSuc(CommentBean data);
    void onCommitCommentFail();

    void onDelCommentSuc(int position);
    void onDelCommentFail();
}
