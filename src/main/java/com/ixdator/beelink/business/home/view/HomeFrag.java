/*
 * Shows the home feed: a pull-to-refresh grid whose first three rows span the full width and whose
 * later items sit two to a row, filled from a live list and a paged video list. A pull-down asks
 * the presenter for both lists at once, and each success callback stores its list; the callback
 * that completes the pair hands both lists to the adapter, while later pull-ups only append video
 * pages. EventBus events keep the like marks and the avatar in step with login state. The avatar
 * and header buttons lead to the profile tab, search, calendar or login.
 */
package com.ixdator.beelink.business.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.view.CalendarAct;
import com.ixdator.beelink.business.home.adapter.HomeAdapter;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.event.ChangeNavEvent;
import com.ixdator.beelink.business.home.impl.IHomeFrag;
import com.ixdator.beelink.business.home.presenter.HomeFragPresenter;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.FragHomeBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFrag extends BaseFragment implements IHomeFrag, PullToRefreshBase.OnRefreshListener2 {

  private FragHomeBinding binding;
  private HomeFragPresenter presenter;
  private HomeAdapter adapter;

  /**
   * Both stay null until their first response; videoList is set back to null on each pull-down, so
   * a non-null value means the video half of the current load has arrived.
   */
  private ArrayList<HomeLiveBean> liveList;
  private ArrayList<HomeVideoBean> videoList;
  /**
   * True from a pull-down until the combined refresh is delivered; while false, a video result is
   * appended instead of replacing the grid.
   */
  private boolean isRefresh = true;
  /**
   * Next video page to request; reset to 1 on pull-down and advanced after each video success.
   */
  private int page = 1;

  @Override
  protected void findView() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy; the subscriber methods below receive their events
    // on the main thread.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeLikeStatus(LikeEvent event) {
    // adapter is created only in init, so a like event before the view exists is dropped.
    if (event != null && adapter != null) {
      adapter.changeLikeStatus(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginStatus(LoginEvent event) {
    if (event != null) {
      loadAvatar();
      // After login the feed is reloaded from the start; pull-up is off until the reloaded video
      // response sets the mode again.
      if (event.isLogin) {
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        binding.refreshView.onRefreshing(false);
      } else {
        // On logout only the like marks are cleared; the loaded lists stay.
        if (adapter != null) {
          adapter.resetLikeStatus();
        }
      }
    }
  }

  /**
   * Shows the stored avatar image when logged in, else the default icon; it runs from init and on
   * each login change, setting the same click listener each time.
   */
  private void loadAvatar() {
    if (PreferenceUtils.isLogin()) {
      GlideUtil.loadImg(PreferenceUtils.getPersonalInfo().img, binding.avatarIv);
    } else {
      binding.avatarIv.setImageResource(R.mipmap.avatar_icon);
    }
    // Tapping the avatar switches to the profile tab
    binding.avatarIv.setOnClickListener(v -> {
      EventBus.getDefault().post(new ChangeNavEvent(ChangeNavEvent.PROFILE));
    });
  }

  @Override
  protected View getContentView() {
    binding = FragHomeBinding.inflate(inflater, null, false);
    return binding.getRoot();
  }

  @Override
  protected void init() {
    // Sizes the spacer view to the status bar height so the header content starts below it.
    ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
    layoutParams.height = Util.getStatusBarHeight();
    binding.statusBarView.setLayoutParams(layoutParams);

    loadAvatar();
    presenter = new HomeFragPresenter(this, this);
    initRefreshView();

    // Starts the first load; the refresh listener was already set in initRefreshView, and pull-up
    // stays off until a video response reports more pages.
    binding.refreshView.onRefreshing(false);
    binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

    // Search and calendar both need a login; without one the tap opens LoginActivity instead.
    binding.searchTv.setOnClickListener(v -> {
      if (PreferenceUtils.isLogin()) {
        startActivity(SearchAct.class);
      } else {
        v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
      }
    });

    binding.calendarBtn.setOnClickListener(v -> {
      if (PreferenceUtils.isLogin()) {
        startActivity(CalendarAct.class);
      } else {
        v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
      }
    });
  }

  private void initRefreshView() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Positions 0 to 2 take both spans and so fill a row each; every later item takes one
        // span, giving two columns.
        if (position == 0 || position == 1 || position == 2) {
          return 2;
        } else {
          return 1;
        }
      }
    });
    binding.refreshView.getRefreshableView().setLayoutManager(gridLayoutManager);
    binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(getContext()));
    // The adapter is kept in a field because the load callbacks and event handlers feed it.
    binding.refreshView.setAdapter(adapter = new HomeAdapter(getContext()));
    binding.refreshView.setOnRefreshListener(this);
  }

  @Override
  public void onLoadLiveSuc(ArrayList<HomeLiveBean> list) {
    this.liveList = list;
    // The grid is refreshed only when both lists are in hand; if video has not answered yet,
    // onLoadVideoSuc does it.
    if (videoList != null) {
      binding.refreshView.onRefreshComplete();
      isRefresh = false;
      adapter.refresh(liveList, videoList);
    }
  }

  @Override
  public void onLoadLiveFail() {
    // Only stops the refresh indicator; the stored lists and page are left as they were.
    binding.refreshView.onRefreshComplete();
  }

  @Override
  public void onLoadVideoSuc(ArrayList<HomeVideoBean> list, boolean isHasMore) {
    this.videoList = list;
    // Advanced on every success, so a pull-up after page 1 asks for page 2.
    ++page;
    // Pull-up is enabled only while the server reports more videos.
    if (isHasMore) {
      binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
    } else {
      binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }
    // If live data has not arrived yet, onLoadLiveSuc performs the full refresh later.
    if (liveList != null) {
      binding.refreshView.onRefreshComplete();
      if (isRefresh) {
        isRefresh = false;
        adapter.refresh(liveList, videoList);
      } else {
        // With isRefresh false this result comes from a pull-up, so it is appended.
        adapter.loadMore(videoList);
      }

    }
  }

  @Override
  public void onLoadVideoFail() {
    binding.refreshView.onRefreshComplete();
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    page = 1;
    isRefresh = true;
    // Clearing videoList makes a live response that arrives first wait for the new video page
    // instead of pairing with the old videos.
    videoList = null;
    // Live always requests page 1; only the video list is paged.
    presenter.requestHotLive(String.valueOf(1));
    presenter.requestHotVideo(String.valueOf(page));
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    presenter.requestHotVideo(String.valueOf(page));
  }

  /**
   * Spaces the two-column items; the full-width rows at positions 0 to 2 get no offsets. With
   * margin 5 dp, odd positions (the left column, since position 3 starts the first two-item row)
   * get 15 dp left and 5 dp right, and even positions get 15 dp right.
   */
  class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public MarginDecoration(Context context) {
      margin = Util.dip2px(context, 5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      if (parent.getChildLayoutPosition(view) >= 3) {
        if (parent.getChildLayoutPosition(view) % 2 != 0) {
          outRect.set(margin * 3, 0, margin, 0);
        } else {
          outRect.set(0, 0, margin * 3, 0);
        }
      }
    }
  }

}
