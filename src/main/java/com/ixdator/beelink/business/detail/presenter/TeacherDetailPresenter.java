/*
 * Loads data for the teacher profile screen: the teacher's details, a short preview of their
 * comments and a paged list of their videos, and it also deletes a comment. Each method sends one
 * request and reports to the ITeacherDetail callbacks, with code 0 as success and any other code
 * or a transport failure as the fail callback. Only the detail load and the delete raise a loading
 * dialog, which both of their callbacks dismiss. The comment and video lists load without one.
 */
package com.ixdator.beelink.business.detail.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.impl.ITeacherDetail;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;

import java.util.ArrayList;

public class TeacherDetailPresenter {
    /**
     * Host for loading dialogs and the tag on most requests; it is fixed at construction.
     */
    private TeacherDetailAct context;
    private ITeacherDetail impl;

    public TeacherDetailPresenter(TeacherDetailAct context, ITeacherDetail impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * The member id goes in the path and again as the memberid query parameter.
     */
    public void requestTeacherDetail(String memberId) {
        ViewUtils.showLoadingDialog(context, true);
        NetController.get(String.format("home/member/%s", memberId)).tag(context).param("memberid", memberId).enqueue(new GsonResponseHandler<BaseResponse<TeacherDetailBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TeacherDetailBean> response) {

                ViewUtils.dismissLoadingDialog(context);
                if (response.getCode() == 0) {
                    impl.onLoadTeacherDetailSuc(response.getData());
                } else {
                    impl.onLoadTeacherDetailFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onLoadTeacherDetailFail();
            }
        });
    }

    /**
     * 请求教师评论列表
     */
    public void requestTeacherCommentList(String id) {
        // Fetches a fixed preview: type "4" by teacher id, first page only, five items. No
        // has-more flag is computed, so the callback gets the list alone.
        NetController.get("home/comments").tag(context).param("id", id).param("type", "4").param("page", "1").param("limit", "5").enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CommentBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CommentBean>> response) {
                if (response.getCode() == 0) {
                    impl.onLoadTeacherCommentListSuc(response.getData());
                } else {
                    impl.onLoadTeacherCommentListFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                impl.onLoadTeacherCommentListFail();
            }
        });
    }

    /**
     * Pages hold 20 videos filtered by memberid. The page must parse as a decimal int, or the
     * success handler throws.
     */
    public void requestVideo(String page, String memberId) {
        NetController.get("home/videoslist").tag(context).param("page", page).param("limit", "20").param("memberid", memberId).enqueue(new GsonResponseHandler<BaseResponse<ArrayList<HomeVideoBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<HomeVideoBean>> response) {
                if (response.getCode() == 0) {
                    // More pages are reported while the total is beyond the pages loaded so far;
                    // for example, a total of 20 means none after page 1.
                    impl.onLoadVideoSuc(response.getData(), response.getTotal() > Integer.parseInt(page) * 20);
                } else {
                    impl.onLoadVideoFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // Base failure handling runs first, then the screen is told the video load failed.
                impl.onLoadVideoFail();
            }
        });
    }

    /**
     * 删除评论
     */
    public void deleteComment(String commentId, final int position) {
        ViewUtils.showLoadingDialog(context, true);
        // The comment id goes in the path and as id. The position is only echoed back after
        // success so the caller can remove that row.
        NetController.delete(String.format("home/comments/%s", commentId)).param("id", commentId).enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse response) {

                ViewUtils.dismissLoadingDialog(context);
                // The toast runs before the code check, so it shows for both outcomes.
                SToast.showToast(response.getMsg());
                if (response.getCode() == 0) {
                    impl.onDelCommentSuc(position);
                } else {
                    impl.onDelCommentFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onDelCommentFail();
            }
        });
    }
}
