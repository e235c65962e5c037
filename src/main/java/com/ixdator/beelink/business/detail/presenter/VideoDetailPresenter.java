/*
 * Serves the video detail screen: it loads the video and its teacher, pages through the video's
 * comments, posts and deletes comments, and records a view click. Every method sends one request
 * through NetController. All of them except the click report hand the result to an IVideoDetail
 * callback, where code 0 means success and any other code or a transport failure means the fail
 * callback. Posting and deleting raise a loading dialog and dismiss it in both callbacks. The two
 * detail loads dismiss one without showing it, and the comment list never touches it. Comments are
 * posted with type "2" and the video id as cid.
 */
package com.ixdator.beelink.business.detail.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.impl.IVideoDetail;
import com.ixdator.beelink.business.detail.view.VideoDetailAct;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;

import java.util.ArrayList;

public class VideoDetailPresenter {
    private VideoDetailAct context;
    private IVideoDetail impl;

    public VideoDetailPresenter(VideoDetailAct context, IVideoDetail impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * 请求教师详情
     */
    public void requestTeacherDetail(String memberId) {
        // The member id goes in the path and as memberid; no dialog is raised in this method.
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
     * 请求视频详情
     */
    public void requestVideoDetail(String id) {
        // The id goes in both the path and the query. Both callbacks call dismissLoadingDialog,
        // though no show comes before it in this method.
        NetController.get(String.format("home/video/%s", id)).tag(context).param("id", id).enqueue(new GsonResponseHandler<BaseResponse<HomeVideoBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<HomeVideoBean> response) {

                ViewUtils.dismissLoadingDialog(context);
                if (response.getCode() == 0) {
                    impl.onLoadVideoDetailSuc(response.getData());
                } else {
                    impl.onLoadVideoDetailFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onLoadVideoDetailFail();
            }
        });
    }

    /**
     * 请求视频评论列表
     */
    public void requestCommentList(String page, String videoId) {
        // Type "2" selects comments on a video. Pages hold 10 items; more pages are reported while
        // the total is beyond the pages loaded so far.
        NetController.get("home/comments").tag(context).param("id", videoId).param("type", "2").param("page", page).param("limit", "10").enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CommentBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CommentBean>> response) {

                if (response.getCode() == 0) {
                    // Has-more example: a total of 10 on page 1 gives 10 > 10, false, so an
                    // exactly full page ends the list. A total of 11 gives true. parseInt throws
                    // if the page is not a decimal int.
                    impl.onLoadCommentListSuc(response.getData(), response.getTotal() > Integer.parseInt(page) * 10);
                } else {
                    impl.onLoadCommentListFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // Base failure handling runs first, then the screen is told the comment page
                // failed.
                impl.onLoadCommentListFail();
            }
        });
    }

    /**
     * 发布评论
     */
    public void commitComment(String videoId, String memberId, String score, String content) {
        ViewUtils.showLoadingDialog(context, true);
        // Type "2" with cid set to the video id; teacherid, score and content follow in the same
        // order in both arrays, which must stay aligned.
        NetController.post("home/comments").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"type", "cid", "teacherid", "score", "content"}, new String[]{"2", videoId, memberId, score, content}))
                .enqueue(new GsonResponseHandler<BaseResponse<CommentBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<CommentBean> response) {

                        ViewUtils.dismissLoadingDialog(context);
                        // The toast is shown before the branch, so the server message appears on
                        // success and on rejection.
                        SToast.showToast(response.getMsg());
                        if (response.getCode() == 0) {
                            impl.onCommitCommentSuc(response.getData());
                        } else {
                            impl.onCommitCommentFail();
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(context);
                        impl.onCommitCommentFail();
                    }
                });
    }

    /**
     * 记录视频点击次数
     */
    public void addVideoClick(String id) {
        // Sends only videoid to count a click. Both callbacks do nothing beyond the base failure
        // handling, so the screen is never told the outcome.
        NetController.post("home/addVideoClick").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"videoid"}, new String[]{id}))
                .enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse response) {
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteComment(String commentId, final int position) {
        ViewUtils.showLoadingDialog(context, true);
        // The position is not sent; it is returned unchanged on success so the caller can remove
        // that row, and it is final because the anonymous handler captures it.
        NetController.delete(String.format("home/comments/%s", commentId)).param("id", commentId).enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse response) {

                ViewUtils.dismissLoadingDialog(context);
                // The server message is shown whatever the code, before success or failure is
                // chosen.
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
