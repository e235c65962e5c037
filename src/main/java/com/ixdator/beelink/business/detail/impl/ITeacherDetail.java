/*
 * Callbacks for a teacher detail screen: profile, the teacher's comments, a page of videos and
 * comment deletion. The comment list success carries no more-pages flag, while the video success
 * does. Deletion reports the list position of the removed item.
 */
package com.ixdator.beelink.business.detail.impl;

import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;

import java.util.ArrayList;

public interface ITeacherDetail {
    void onLoadTeacherDetailSuc(TeacherDetailBean data);
    void onLoadTeacherDetailFail();

    void onLoadTeacherCommentListSuc(ArrayList<CommentBean> data);
    void onLoadTeacherCommentListFail();

    void onLoadVideoSuc(ArrayList<HomeVideoBean> data, boolean isMore);
    void onLoadVideoFail();

    void onDelCommentSuc(int position);
    void onDelCommentFail();
}
