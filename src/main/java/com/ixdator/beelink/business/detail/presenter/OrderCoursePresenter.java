/*
 * Drives the live-course detail screen: each public method sends one request through NetController
 * and reports the parsed result to the IOrderCourse callbacks that the screen implements. Every
 * handler treats response code 0 as success and sends any other code, or a transport failure, to
 * the matching fail callback. Several requests raise a loading dialog on the activity before
 * enqueueing and dismiss it in both callbacks, so each show is paired with one dismiss. The
 * presenter keeps only the activity and callback it was built with, so all results travel back
 * through the callbacks.
 */
package com.ixdator.beelink.business.detail.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.LiveDetailBean;
import com.ixdator.beelink.business.detail.bean.OrderResultBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.impl.IOrderCourse;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;

import java.util.ArrayList;

public class OrderCoursePresenter {
    /**
     * Activity used as the host for loading dialogs and as the request tag; it is set once in the
     * constructor.
     */
    private OrderCourseAct context;
    /**
     * Receives every result; no other state is kept, so each callback carries all the data the
     * screen needs.
     */
    private IOrderCourse impl;

    public OrderCoursePresenter(OrderCourseAct context, IOrderCourse impl) {
        this.context = context;
        this.impl = impl;

    }

    /**
     * 请求评论列表（type 为 4 时按教师 id 查询，否则按直播 id 查询）
     */
    public void requestTeacherCommentList(String page, String memberId, String type, String liveId) {
        // Type "4" selects comments by teacher and sends memberId as id; any other type sends
        // liveId instead. Pages hold 10 items; more pages are reported while the total is beyond
        // the pages loaded so far.
        NetController.get("home/comments").tag(context).param("id", type.equals("4") ? memberId : liveId).param("type", type).param("page", page).param("limit", "10").enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CommentBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CommentBean>> response) {

                if (response.getCode() == 0) {
                    // The second argument is the has-more flag. With a total of 25, page 2 gives
                    // 25 > 20, true, and page 3 gives 25 > 30, false. The page must parse as a
                    // decimal int, or parseInt throws here inside the success callback.
                    impl.onLoadCommentListSuc(response.getData(), response.getTotal() > Integer.parseInt(page) * 10);
                } else {
                    impl.onLoadCommentListFail();
                }
            }

            @Override
            public void onFailure() {
                // Base failure handling runs first, then the screen is told the list load failed,
                // with no data.
                super.onFailure();
                impl.onLoadCommentListFail();
            }
        });
    }

    /**
     * 请求直播课程详情
     */
    public void requestLiveDetail(String id) {
        // The dialog is shown before enqueueing so that it stays up while the request runs; both
        // callbacks below dismiss it.
        ViewUtils.showLoadingDialog(context, true);
        // The id is sent both in the path and as a query parameter.
        NetController.get(String.format("home/live/%s", id)).tag(context).param("id", id).enqueue(new GsonResponseHandler<BaseResponse<LiveDetailBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LiveDetailBean> response) {

                ViewUtils.dismissLoadingDialog(context);
                if (response.getCode() == 0) {
                    impl.onLoadLiveDetailSuc(response.getData());
                } else {
                    impl.onLoadLiveDetailFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onLoadLiveDetailFail();
            }
        });
    }

    /**
     * 请求教师详情
     */
    public void requestTeacherDetail(String memberId) {
        // Unlike requestLiveDetail, this method shows no dialog, yet both of its callbacks still
        // call dismissLoadingDialog.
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
     * 预约直播
     */
    public void order(String id) {
        ViewUtils.showLoadingDialog(context, true);
        // The JSON body is built from the single key liveid paired with the given id.
        NetController.post("home/participateLive").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"liveid"}, new String[]{id})).enqueue(new GsonResponseHandler<BaseResponse<OrderResultBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<OrderResultBean> response) {
                ViewUtils.dismissLoadingDialog(context);
                if (response.getCode() == 0) {
                    impl.onOrderSuc(response.getData());
                } else {
                    // Only a rejection by the server shows the server's message; a transport
                    // failure goes straight to onOrderFail with no toast from this code.
                    SToast.showToast(response.getMsg());
                    impl.onOrderFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                ViewUtils.dismissLoadingDialog(context);
                impl.onOrderFail();
            }
        });
    }

    /**
     * 发布评论
     */
    public void commitComment(String liveId, String memberId, String score, String content) {
        ViewUtils.showLoadingDialog(context, true);
        // Type "1" marks a comment on a live course: cid carries liveId and teacherid carries
        // memberId. The key and value arrays match by position, so their order must stay aligned.
        NetController.post("home/comments").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"type", "cid", "teacherid", "score", "content"}, new String[]{"1", liveId, memberId, score, content}))
                .enqueue(new GsonResponseHandler<BaseResponse<CommentBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<CommentBean> response) {

                        ViewUtils.dismissLoadingDialog(context);
                        // The toast comes before the code check, so the server message shows both
                        // on success and on rejection.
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
     * 删除评论
     */
    public void deleteComment(String commentId, final int position) {
        ViewUtils.showLoadingDialog(context, true);
        // The position is not sent to the server; it is handed back unchanged so the caller can
        // drop that row after a successful delete. It is final because the anonymous handler
        // captures it.
        NetController.delete(String.format("home/comments/%s", commentId)).param("id", commentId).enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse response) {

                ViewUtils.dismissLoadingDialog(context);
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

    /**
     * 提交直播时长
     *
     * @param length 计时时间
     * @param id     直播id
     */
    public void submitLiveDuration(String length, String id) {
        // Reports time spent in the room: type "0", the stored user id from PreferenceUtils, the
        // live id and the length exactly as passed. The result is ignored: onSuccess is empty and
        // onFailure is not overridden, so only the base handler reacts to errors.
        NetController.post("home/onExitRoom").tag(context).jsonParams(NetController.mergeJsonParam(new String[]{"type", "memberid", "liveid", "length"}, new String[]{"0", PreferenceUtils.getUserID(), id, length}))
                .enqueue(new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse response) {
                    }
                });
    }
}
