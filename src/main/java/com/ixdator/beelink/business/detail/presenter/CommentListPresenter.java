/*
 * Lists, posts, replies to and deletes comments whose type is fixed at 3, passing each outcome to
 * the ICommentList given at construction. Every request is asynchronous and treats a response code
 * of 0 as success. Other codes, and calls to the handler's onFailure, lead to the matching fail
 * callback. Posting a comment and posting a reply go to the same endpoint and both report through
 * onCommitCommentSuc, so the callback receives only the returned CommentBean and cannot tell which
 * was sent. Posts and deletes show a loading dialog on the activity and dismiss it on both success
 * and failure; listing shows none.
 */
package com.ixdator.beelink.business.detail.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.impl.ICommentList;
import com.ixdator.beelink.business.detail.view.CommentListAct;

import java.util.ArrayList;

public class CommentListPresenter {
    private CommentListAct context;
    private ICommentList impl;

    public CommentListPresenter(CommentListAct context, ICommentList impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * Fetches one page of ten type-3 comments for the given id. The page string is parsed when the
     * response arrives, so it must be numeric or the success callback throws. For example, page
     * "3" with a total of 31 gives 31 > 30, so more pages are reported and 31 is passed as the
     * total.
     */
    public void requestCommentList(String page, String id) {
        NetController.get("home/comments")
                .tag(context)
                .param("id", id)
                .param("type", "3")
                .param("page", page)
                .param("limit", "10")
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CommentBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CommentBean>> response) {
                if (response.getCode() == 0) {
                    // More pages are reported while the total is beyond the pages loaded so far;
                    // the raw total is passed along as well.
                    impl.onLoadCommentListSuc(response.getData(), response.getTotal() > Integer.parseInt(page) * 10,response.getTotal());
                } else {
                    // On the listing path the server message is shown only when the code is not 0.
                    SToast.showToast(response.getMsg());
                    impl.onLoadCommentListFail();
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                impl.onLoadCommentListFail();
            }
        });
    }

    /**
     * Posts a new comment as a JSON body with type "3", the given cid and the content, and no
     * replyid. The CommentBean in the response is passed to onCommitCommentSuc.
     */
    public void commitComment(String cid, String content) {
        ViewUtils.showLoadingDialog(context, true);
        NetController.post("home/comments")
                .tag(context)
                .jsonParams(NetController.mergeJsonParam(
                        new String[]{"type","cid","content"},
                        new String[]{"3",cid,content}))
                .enqueue(new GsonResponseHandler<BaseResponse<CommentBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<CommentBean> response) {
                ViewUtils.dismissLoadingDialog(context);
                // The server message is shown whether or not the code is 0.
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
     * Sends the same request as commitComment with replyid added to the JSON body. Both its
     * outcomes go to the same commit callbacks as a plain comment.
     */
    public void commitReply(String cid, String content, String replyid) {
        ViewUtils.showLoadingDialog(context, true);
        NetController.post("home/comments")
                .tag(context)
                .jsonParams(NetController.mergeJsonParam(
                        new String[]{"type","cid","content","replyid"},
                        new String[]{"3",cid,content,replyid}))
                .enqueue(new GsonResponseHandler<BaseResponse<CommentBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse<CommentBean> response) {
                        ViewUtils.dismissLoadingDialog(context);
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
     * Deletes one comment by id. The position is not sent and is only passed back to
     * onDelCommentSuc.
     */
    public void deleteComment(String id, final int position) {
        ViewUtils.showLoadingDialog(context, true);
        // The id goes into both the path and a parameter. Unlike the listing and the two posts,
        // this request is not tagged with the activity.
        NetController.delete(String.format("home/comments/%s", id))
                .param("id", id)
                .enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse response) {
                ViewUtils.dismissLoadingDialog(context);
                // The server message is shown on both outcomes, before the code decides which
                // callback runs.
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
