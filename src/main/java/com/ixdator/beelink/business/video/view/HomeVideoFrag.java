/*
 * Home screen that shows videos in a two-column pull-to-refresh grid, with a status-bar spacer,
 * the user's avatar, and search and calendar buttons that require a login. Pulls go to
 * HomeVideoFragPresenter, whose callbacks land back here. page holds the next page to fetch: a
 * pull down resets it to 1, and each successful page that reports more advances it. Page 1
 * replaces the adapter's list, and later pages are appended. The fragment listens on the default
 * EventBus for login changes so it can reload the avatar.
 */
package com.ixdator.beelink.business.video.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.view.CalendarAct;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.event.ChangeNavEvent;
import com.ixdator.beelink.business.home.view.SearchAct;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.business.video.adapter.HomeVideoAdapter;
import com.ixdator.beelink.business.video.impl.IHomeVideoFrag;
import com.ixdator.beelink.business.video.presenter.HomeVideoFragPresenter;
import com.ixdator.beelink.databinding.FragHomeBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoFrag extends BaseFragment implements IHomeVideoFrag, PullToRefreshBase.OnRefreshListener2 {

    private FragHomeBinding binding;

    private HomeVideoAdapter adapter;

    private HomeVideoFragPresenter presenter;

    /**
     * Moves only on success, so a pull-up after a failure asks for the same page again.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginEvent loginEvent) {
        if (loginEvent != null)
            loadAvatar();
    }

    private void loadAvatar() {
        if (PreferenceUtils.isLogin())
            GlideUtil.loadImg(PreferenceUtils.getPersonalInfo().img, binding.avatarIv);
        else binding.avatarIv.setImageResource(R.mipmap.avatar_icon);
        // Posts a ChangeNavEvent with PROFILE instead of starting an activity itself.
        binding.avatarIv.setOnClickListener(view -> {
            EventBus.getDefault().post(new ChangeNavEvent(ChangeNavEvent.PROFILE));
        });
    }

    @Override
    protected View getContentView() {
        binding = FragHomeBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        ViewGroup.LayoutParams statusLayoutParams = binding.statusBarView.getLayoutParams();
        // The spacer takes the status bar's height, so the content below starts under it.
        statusLayoutParams.height = Util.getStatusBarHeight();
        binding.statusBarView.setLayoutParams(statusLayoutParams);
        loadAvatar();
        // The fragment serves both as the request tag and as the callback target.
        this.presenter = new HomeVideoFragPresenter(this, this);
        initRefreshView();
        // Comes after initRefreshView, which sets the adapter and the listener that this refresh
        // relies on.
        binding.refreshView.onRefreshing(false);
        binding.searchTv.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(getBaseActivity(), SearchAct.class);
            intent.putExtra("key_position", 1);
            startActivity(intent);
        });
        binding.calendarBtn.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            startActivity(CalendarAct.class);
        });
    }

    private void initRefreshView() {
        // Two columns, with no span lookup set, so every row takes one cell; the adapter's ad row
        // sits in the left cell of the first line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.refreshView.getRefreshableView().setLayoutManager(gridLayoutManager);
        binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(getContext()));
        adapter = new HomeVideoAdapter(getContext());
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void onLoadVideoSuc(ArrayList<HomeVideoBean> videoList, boolean hasNext) {
        // The refresh state ends before the data changes, just as it does in onLoadVideoFail.
        binding.refreshView.onRefreshComplete();
        // page is still the page just fetched: 1 replaces the list, and anything higher appends to
        // it.
        if (page == 1)
            adapter.refresh(videoList);
        else adapter.loadMore(videoList);
        // With a total of 45, page 1 moves on to 2 and page 2 moves on to 3, both with pull-up
        // enabled; page 3 reports no more, so only pull-down remains and no page 4 is ever
        // requested.
        if (hasNext) {
            page++;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onLoadVideoFail() {
        // Only ends the refresh; the list and page stay as they were.
        binding.refreshView.onRefreshComplete();
    }

    /**
     * Spaces the grid: the left column gets three margins on its left and one on its right, and
     * the right column none on its left and three on its right. The outer edges therefore get
     * three margins, and the gap between the columns gets one.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            margin = Util.dip2px(context, 5);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Even positions fall in the left column and odd ones in the right, because every item
            // spans one cell; positions 0 and 1 form the first line, and only they get the top
            // margin.
            int pos = parent.getChildLayoutPosition(view);
            if (pos == 0)
                outRect.set(margin * 3, margin, margin, 0);
            else if (pos == 1)
                outRect.set(0, margin, margin * 3, 0);
            else if (pos % 2 == 0)
                outRect.set(margin * 3, 0, margin, 0);
            else outRect.set(0, 0, margin * 3, 0);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset before the request so onLoadVideoSuc treats the result as page 1 and replaces the
        // list.
        page = 1;
        presenter.requestHotVideo(String.valueOf(1));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Asks for page as the last successful load left it.
        presenter.requestHotVideo(String.valueOf(page));
    }
}
