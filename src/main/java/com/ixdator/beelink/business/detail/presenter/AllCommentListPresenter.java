/*
 * Fetches pages of comments for an item and deletes single comments, passing each outcome to the
 * IAllCommentList given at construction. Both calls are asynchronous, and their results arrive
 * later in the response handler. A response code of 0 counts as success. Any other code, or a call
 * to the handler's onFailure, leads to the matching fail callback. The activity is the tag for the
 * listing request and hosts the loading dialog shown only while deleting.
 */
package com.ixdator.beelink.business.detail.presenter;

import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.impl.IAllCommentList;
import com.ixdator.beelink.business.detail.view.AllCommentListAct;

import java.util.ArrayList;

public class AllCommentListPresenter {
    private AllCommentListAct context;
    private IAllCommentList impl;

    public AllCommentListPresenter(AllCommentListAct context, IAllCommentList impl) {
        this.context = context;
        this.impl = impl;
    }

    /**
     * Requests one page of ten comments for the given id and type. The page string is parsed as an
     * integer only when the response arrives, so a non-numeric page throws inside the success
     * callback. For example, page "2" with a total of 25 gives 25 > 20, so more pages are
     * reported.
     */
    public void requestCommentList(String page, String id, String type) {
        NetController.get("home/comments")
                .tag(context)
                .param("id", id)
                .param("type", type)
                .param("page", page)
                .param("limit", "10")
                .enqueue(new GsonResponseHandler<BaseResponse<ArrayList<CommentBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ArrayList<CommentBean>> response) {
                // Any code other than 0 shows the server message as a toast before reporting
                // failure. Listing shows no loading dialog, so neither path has one to dismiss.
                if (response.getCode() == 0) {
                    // More pages are reported while the total is beyond the pages loaded so far,
                    // so a total of exactly 10 reports none after page 1.
                    impl.onLoadCommentListSuc(response.getData(), response.getTotal() > Integer.parseInt(page) * 10);
                } else {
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
     * Deletes one comment by id. The position is never sent to the server; it is only passed back
     * to onDelCommentSuc.
     */
    public void deleteComment(String id, final int position) {
        ViewUtils.showLoadingDialog(context, true);
        // The id appears both in the path and as a parameter. Unlike the listing, this request is
        // not tagged with the activity.
        NetController.delete(String.format("home/comments/%s", id))
                .param("id", id)
                .enqueue(new GsonResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse response) {
                ViewUtils.dismissLoadingDialog(context);
                // The server message is shown on both outcomes, before the code is checked.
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
                // The dialog is dismissed here too, so it does not stay up after a failed request.
                ViewUtils.dismissLoadingDialog(context);
                impl.onDelCommentFail();
            }
        });
    }

}
