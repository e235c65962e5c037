/*
 * Callbacks for a full comment list: one page of loaded comments with a flag for more pages, load
 * failure, and deletion outcome with the list position.
 */
package com.ixdator.beelink.business.detail.impl;

import com.ixdator.beelink.business.detail.bean.CommentBean;

import java.util.ArrayList;

public interface IAllCommentList {
    void onLoadCommentListSuc(ArrayList<CommentBean> data, boolean isMore);
    void onLoadCommentListFail();

    void onDelCommentSuc(int position);
    void onDelCommentFail();
}
