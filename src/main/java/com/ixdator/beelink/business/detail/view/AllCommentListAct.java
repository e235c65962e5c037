/*
 * Shows the full paged list of comments for the item named by the "key_id" and "key_type" intent
 * extras. init reads those extras, creates the presenter and adapter, and starts the refresh
 * widget. Both pull gestures ask the presenter for page `page`, and the presenter answers through
 * onLoadCommentListSuc or onLoadCommentListFail. The page counter is shared state: a pull-down
 * resets it to 1, and a successful load that reports more data advances it and turns on pull-up.
 * Deletions reported by the presenter remove the adapter row at the given position.
 */
package com.ixdator.beelink.business.detail.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.adapter.AllCommentListAdapter;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.impl.IAllCommentList;
import com.ixdator.beelink.business.detail.presenter.AllCommentListPresenter;
import com.ixdator.beelink.databinding.ActAllCommentListBinding;

import java.util.ArrayList;

/** 全部评论列表*/
public class AllCommentListAct extends BaseActivity implements IAllCommentList, PullToRefreshBase.OnRefreshListener2 {

    private ActAllCommentListBinding binding;
    private AllCommentListPresenter presenter;
    private AllCommentListAdapter adapter;
    /**
     * Number of the next page to request. It starts at 1 and only moves forward after a successful
     * load reports isMore.
     */
    private int page = 1;

    private String id;
    private String type;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_all_comment_list);
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void init() {
        initTitle(Util.getString(R.string.all_comment_no_symbol));

        id = getIntent().getStringExtra("key_id");
        type = getIntent().getStringExtra("key_type");

        // Must come before initRefreshView, because the adapter is built with this presenter
        // reference and would otherwise receive null.
        presenter = new AllCommentListPresenter(this, this);

        initRefreshView();
        binding.refreshView.onRefreshing(false);
    }

    private void initRefreshView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.refreshView.getRefreshableView().setLayoutManager(mLayoutManager);
        adapter = new AllCommentListAdapter(this, presenter);

        binding.refreshView.setAdapter(adapter);

        binding.refreshView.setOnRefreshListener(this);
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes onLoadCommentListSuc replace the list rather than append to it.
        page = 1;
        presenter.requestCommentList(String.valueOf(page), id, type);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page was already advanced by the previous successful load, so this asks for the
        // following page.
        presenter.requestCommentList(String.valueOf(page), id, type);
    }

    @Override
    public void onLoadCommentListSuc(ArrayList<CommentBean> list, boolean isMore) {
        binding.refreshView.onRefreshComplete();
        // page is still the number just loaded, because the increment below happens only
        // afterwards.
        if (page == 1) {
            adapter.refresh(list);
        } else {
            adapter.loadMore(list);
        }
        // Example: page 1 returns with isMore true, so page becomes 2 and pull-up is enabled. If
        // page 2 then returns with isMore false, only pull-down remains and page stays 2.
        if (isMore) {
            page++;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onLoadCommentListFail() {
        // page is left unchanged, so the next pull-up asks for the same page again.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onDelCommentSuc(int position) {
        adapter.removeCommentItem(position);
    }

    @Override
    public void onDelCommentFail() {
    }
}
