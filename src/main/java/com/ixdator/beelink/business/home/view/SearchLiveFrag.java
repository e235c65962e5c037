/*
 * Shows live search results in a paged, pull-to-refresh vertical list. A KeywordEvent of the live
 * type stores the keyword and restarts the search from the first page; pull-down reloads page 1
 * and pull-up asks for the next page with the same keyword. The success callback replaces or
 * appends the adapter's content depending on page, and turns pull-up on only while the server
 * reports more results.
 */
package com.ixdator.beelink.business.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.home.adapter.SearchLiveAdapter;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.event.KeywordEvent;
import com.ixdator.beelink.business.home.impl.ISearchLiveFrag;
import com.ixdator.beelink.business.home.presenter.SearchLiveFragPresenter;
import com.ixdator.beelink.databinding.FragSearchBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchLiveFrag extends BaseFragment implements ISearchLiveFrag, PullToRefreshBase.OnRefreshListener2 {

  private FragSearchBinding binding;
  private SearchLiveFragPresenter presenter;
  private SearchLiveAdapter adapter;

  /**
   * Page the next pull-up will request; it moves only when a result says more exist.
   */
  private int page = 1;
  /**
   * Empty until the first search, so the load started in init runs with an empty keyword.
   */
  private String keyword = "";

  @Override
  protected void findView() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSearch(KeywordEvent event) {
    // Events for the other search tabs are ignored; the stored keyword is reused by later pulls.
    if (event != null && event.type == KeywordEvent.LIVE) {
      keyword = event.keyword;
      // Pull-up stays off until the new search's first result reports more pages.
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
    presenter = new SearchLiveFragPresenter(this, this);
    initRefreshView();
    binding.refreshView.onRefreshing(false);
  }

  private void initRefreshView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    binding.refreshView.getRefreshableView().setLayoutManager(linearLayoutManager);
    binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(getContext()));
    binding.refreshView.setAdapter(adapter = new SearchLiveAdapter(getContext()));
    binding.refreshView.setOnRefreshListener(this);
    binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
  }

  @Override
  public void onLoadLiveSuc(ArrayList<HomeLiveBean> list, boolean isHasMore) {
    binding.refreshView.onRefreshComplete();
    // page is still 1 for the first result after a pull-down, so that result replaces the list;
    // any later page is appended.
    if (page == 1) {
      adapter.refresh(list);
    } else {
      adapter.loadMore(list);
    }

    // Example: page 1 returns with more results, so page becomes 2 and pull-up is enabled, and the
    // next pull-up requests page 2. A last page leaves page unchanged and turns pull-up off.
    if (isHasMore) {
      ++page;
      binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
    } else {
      binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }
  }

  @Override
  public void onLoadLiveFail() {
    // page is not changed on failure, so the next pull asks for the same page again.
    binding.refreshView.onRefreshComplete();
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    page = 1;
    // A pull-down always requests page 1 with the current keyword.
    presenter.requestHotLive(String.valueOf(1), keyword);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    presenter.requestHotLive(String.valueOf(page), keyword);
  }

  /**
   * With margin 20 dp, the first item gets 20 dp above and below and every other item 20 dp below,
   * so items sit 20 dp apart with a 20 dp gap at the top.
   */
  class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public MarginDecoration(Context context) {
      margin = Util.dip2px(context, 20);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      if (parent.getChildLayoutPosition(view) == 0) {
        outRect.set(0, margin, 0, margin);
      } else {
        outRect.set(0, 0, 0, margin);
      }
    }
  }

}
