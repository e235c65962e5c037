/*
 * Shows a paged, pull-to-refresh list of teacher search results and reloads it whenever a
 * teacher-type keyword event arrives over the event bus. Pulling down asks the presenter for page
 * 1 with the held keyword, and pulling up asks for the page held in `page`. Results come back
 * through onLoadTeacherSuc or onLoadTeacherFail. A success replaces the adapter's rows on page 1
 * and appends them otherwise, and it only enables pull-up when the response reports more pages.
 * Like events posted elsewhere are passed to the adapter so its rows show the new like status.
 */
package com.ixdator.beelink.business.home.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.home.adapter.SearchTeacherAdapter;
import com.ixdator.beelink.business.home.bean.SearchTeacherBean;
import com.ixdator.beelink.business.home.event.KeywordEvent;
import com.ixdator.beelink.business.home.impl.ISearchTeacherFrag;
import com.ixdator.beelink.business.home.presenter.SearchTeacherFragPresenter;
import com.ixdator.beelink.databinding.FragSearchBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTeacherFrag extends BaseFragment implements ISearchTeacherFrag, PullToRefreshBase.OnRefreshListener2{

    private FragSearchBinding binding;
    private SearchTeacherFragPresenter presenter;
    private SearchTeacherAdapter adapter;
    /**
     * Next page that pull-up will request. Pull-down resets it to 1, and each success with more
     * pages adds one: page 1 loads with more, page becomes 2, and pull-up then requests "2".
     */
    private int page = 1;
    /**
     * Empty until a keyword event arrives, so the first load from init searches with an empty
     * keyword.
     */
    private String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties both event subscriptions to the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLikeStatus(LikeEvent event){
        if (event == null){
            return;
        }
        if (adapter != null){
            adapter.changeLikeStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(KeywordEvent event){
        if (event == null){
            return;
        }
        // Only teacher-type events change this list; events of any other type are ignored.
        if (event.type == KeywordEvent.TEACHER){
            keyword = event.keyword;
            // Pull-up is switched off before reloading, so a new search cannot append to old
            // results until its own first page reports more.
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            // Starts a refresh of the list so that it reloads with the new keyword.
            binding.refreshView.onRefreshing(false);
        }
    }

    @Override
    protected View getContentView() {
        // Every later method that touches the views reads this binding.
        binding = FragSearchBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        presenter = new SearchTeacherFragPresenter(this, this);
        initRefreshView();
        // First load, using whatever keyword is held at this point.
        binding.refreshView.onRefreshing(false);
    }

    private void initRefreshView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.refreshView.getRefreshableView().setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable mDivider = getResources().getDrawable(
                R.drawable.divider_f7f7f7,null);
        dividerItemDecoration.setDrawable(mDivider);
        binding.refreshView.getRefreshableView().addItemDecoration(dividerItemDecoration);
        adapter = new SearchTeacherAdapter(getContext());
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    protected void findView() {

    }

    @Override
    public void onLoadTeacherSuc(ArrayList<SearchTeacherBean> beanList, boolean hasMore) {
        binding.refreshView.onRefreshComplete();
        // Page is still 1 only for the answer to a pull-down, so that answer replaces the rows;
        // later pages are appended.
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
    public void onLoadTeacherFail() {
        // Only the spinner stops; page and mode are left as they were, so the next pull-up asks
        // for the same page again.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before the request so the success handler replaces the rows instead of appending
        // them.
        page = 1;
        presenter.requestTeacherList(String.valueOf(1), keyword);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is not advanced here. The success handler advances it, so a failed pull-up is
        // retried with the same number.
        presenter.requestTeacherList(String.valueOf(page), keyword);
    }
}
