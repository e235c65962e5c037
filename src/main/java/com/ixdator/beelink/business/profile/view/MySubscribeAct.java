/*
 * Shows the user's subscribed items in a pull-to-refresh list and swaps to an empty layout when a
 * load returns nothing. A pull calls presenter.requestLikeList, and the IMySubscribe callbacks
 * onLoadSubscribeSuc and onLoadSubscribeFail then fill the adapter or just end the refresh.
 * LikeEvents from EventBus arrive on the main thread between register in setContentView and
 * unregister in onDestroy, and they patch the adapter's rows in place without a reload.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.adapter.MySubscribeAdapter;
import com.ixdator.beelink.business.profile.impl.IMySubscribe;
import com.ixdator.beelink.business.profile.presenter.MySubscribePresenter;
import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;
import com.ixdator.beelink.databinding.ActMySubscribeBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySubscribeAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener, IMySubscribe {

  private ActMySubscribeBinding binding;
  private MySubscribePresenter presenter;
  private MySubscribeAdapter adapter;

  @Override
  protected void setContentView() {
    binding = DataBindingUtil.setContentView(this, R.layout.act_my_subscribe);
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeLikeStatus(LikeEvent event) {
    // adapter is null until initRefreshView runs, so an event that arrives earlier is dropped.
    // Only events whose likeStatus is 0 reach the adapter; any other value is ignored.
    if (event != null && adapter != null) {
      if (event.likeStatus == 0)
        adapter.changeLikeStatus(event);
    }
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
    initTitle(R.string.my_subscribe);
    bottomLine.setVisibility(View.VISIBLE);
    // The presenter must exist before initRefreshView attaches this activity as the refresh
    // listener, since onRefresh calls it without a null check.
    presenter = new MySubscribePresenter(this, this);
    initRefreshView();
    // Placed after initRefreshView, so the adapter and the refresh listener are already attached
    // when it runs.
    binding.refreshView.onRefreshing(false);
  }

  private void initRefreshView() {
    binding.refreshView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
    binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(this));
    adapter = new MySubscribeAdapter(this);
    binding.refreshView.setAdapter(adapter);
    binding.refreshView.setOnRefreshListener(this);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    presenter.requestLikeList();
  }

  @Override
  public void onLoadSubscribeSuc(ArrayList<SubscribeBean> subscribeBeanArrayList) {
    if (Util.isEmpty(subscribeBeanArrayList)) {
      binding.refreshView.setVisibility(View.GONE);
      binding.emptyLayout.setVisibility(View.VISIBLE);
      binding.emptyTv.setOnClickListener(view -> {
        // Started from the application context rather than the activity, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK; key_position 0 is passed to MainActivity.
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.putExtra("key_position", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
      });
    } else {
      binding.refreshView.setVisibility(View.VISIBLE);
      binding.emptyLayout.setVisibility(View.GONE);
      adapter.refresh(subscribeBeanArrayList);
      binding.refreshView.onRefreshComplete();
    }
  }

  @Override
  public void onLoadSubscribeFail() {
    binding.refreshView.onRefreshComplete();
  }

  /**
   * Gives every item a bottom gap of 15dp, converted to pixels by Util.dip2px, and gives the first
   * item a top gap as well. With three items the list gets one margin above item 0 and one after
   * each item, so neighbours are never separated by two margins.
   */
  class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
      margin = Util.dip2px(context, 15);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

      if (parent.getChildLayoutPosition(view) == 0)
        outRect.set(0, margin, 0, margin);
      else
        outRect.set(0, 0, 0, margin);
    }
  }
}
