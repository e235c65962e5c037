/*
 * Callbacks for a comment screen. They report a page of comments with a more-pages flag and the
 * total count, the comment returned after posting, and delete outcomes keyed by list position.
 */
package com.ixdator.beelink.business.detail.impl;

import com.ixdator.beelink.business.detail.bean.CommentBean;

import java.util.ArrayList;

public interface ICommentList {
    void onLoadCommentListSuc(ArrayList<CommentBean> data, boolean isMore,int total);
    void onLoadCommentListFail();

    void onCommitCommentSuc(CommentBean data);
    void onCommitCommentFail();

    void onDelCommentSuc(int position);
    void onDelCommentFail();
}
