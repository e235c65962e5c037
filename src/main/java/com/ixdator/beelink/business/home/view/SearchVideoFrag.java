/*
 * Shows a two-column grid of video search results that loads in pages with pull-to-refresh, and
 * reloads it when a video-type keyword event arrives over the event bus. Pulling down asks the
 * presenter for page 1 with the held keyword, and pulling up asks for the page held in `page`.
 * Results come back through onLoadVideoSuc or onLoadVideoFail. A success replaces the rows on page
 * 1 and appends them otherwise, and it only advances `page` and allows pull-up while the response
 * reports more pages. A nested decoration spaces the two columns.
 */
package com.ixdator.beelink.business.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.home.adapter.SearchVideoAdapter;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.event.KeywordEvent;
import com.ixdator.beelink.business.home.impl.ISearchVideoFrag;
import com.ixdator.beelink.business.home.presenter.SearchVideoFragPresenter;
import com.ixdator.beelink.databinding.FragSearchBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFrag extends BaseFragment implements ISearchVideoFrag, PullToRefreshBase.OnRefreshListener2{

    private FragSearchBinding binding;
    private SearchVideoFragPresenter presenter;
    private SearchVideoAdapter adapter;
    /**
     * Next page for pull-up. Pull-down resets it to 1, and each success that reports more pages
     * adds one.
     */
    private int page = 1;
    /**
     * Empty until a keyword event arrives, so the load started by init searches with an empty
     * keyword.
     */
    private String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events only reach a live fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(KeywordEvent event){
        if (event == null){
            return;
        }
        // Events of any other type belong to other lists and are ignored here.
        if (event.type == KeywordEvent.VIDEO){
            keyword = event.keyword;
            // Pull-up stays off until the first page of the new search reports that more pages
            // exist.
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            binding.refreshView.onRefreshing(false);
        }
    }

    @Override
    protected View getContentView() {
        binding = FragSearchBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        presenter = new SearchVideoFragPresenter(this, this);
        initRefreshView();
        // First load, using whatever keyword is held at this point.
        binding.refreshView.onRefreshing(false);
    }

    @Override
    protected void findView() {

    }

    private void initRefreshView() {
        // Two columns. The margin decoration below relies on this, treating even positions as the
        // left column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                2);
        binding.refreshView.getRefreshableView().setLayoutManager(gridLayoutManager);
        binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(getContext()));
        adapter = new SearchVideoAdapter(getContext());
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void onLoadVideoSuc(ArrayList<HomeVideoBean> beanList, boolean hasMore) {
        binding.refreshView.onRefreshComplete();
        // Page is 1 only when answering a pull-down, so the rows are replaced; any later page is
        // appended.
        if (page == 1) {
            adapter.refresh(beanList);
        } else {
            adapter.loadMore(beanList);
        }
        if (hasMore) {
            page++;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onLoadVideoFail() {
        // Page and mode are left unchanged, so retrying pull-up asks for the same page.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before requesting so the answer replaces the grid rather than extending it.
        page = 1;
        presenter.requestHotVideo(String.valueOf(1), keyword);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The success handler advances the page, so a failed request is retried with the same
        // number.
        presenter.requestHotVideo(String.valueOf(page), keyword);
    }

    /**
     * Sets horizontal insets so the two columns sit apart with wider outer edges. Margin is 5dp in
     * pixels. With a margin of 10px, a left item gets 30px left and 10px right, and a right item
     * gets 0 left and 30px right, which leaves a 10px gap between the columns and 30px at each
     * edge.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            margin = Util.dip2px(context, 5);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // An even layout position is the left column in a two-span grid.
            if (parent.getChildLayoutPosition(view) % 2 == 0){
                outRect.set(3 * margin, 0, margin, 0);
            }
            else{
                outRect.set(0, 0, 3 * margin, 0);
            }
        }
    }
}
