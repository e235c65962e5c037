/*
 * Shows the user's subscribed teachers in a horizontal strip and, below it, the selected teacher's
 * live rooms and a paged two-column video grid. A pull-down on the main list asks the presenter
 * for the subscription list. Its success callback picks a teacher and then requests that teacher's
 * live rooms and first video page. Each video page that reports more data advances page and
 * enables pull-up. EventBus events for teacher changes, like changes and login state restart these
 * loads, and all of these paths share binding, page and teacherId.
 */
package com.ixdator.beelink.business.subscribe.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.event.ChangeNavEvent;
import com.ixdator.beelink.business.home.view.SearchAct;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.business.subscribe.ChangeTeacherEvent;
import com.ixdator.beelink.business.subscribe.adapter.HomeSubscribeAdapter;
import com.ixdator.beelink.business.subscribe.adapter.HorTeacherAdapter;
import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;
import com.ixdator.beelink.business.subscribe.impl.IHomeSubscribeFrag;
import com.ixdator.beelink.business.subscribe.presenter.HomeSubscribePresenter;
import com.ixdator.beelink.databinding.FragHomeSubscribeBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSubscribeFrag extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, IHomeSubscribeFrag {

    /**
     * Set in getContentView; every other method reads it, so they rely on the view having been
     * inflated first.
     */
    private FragHomeSubscribeBinding binding;

    /**
     * The next video page to request. It is reset to 1 before each first-page load and raised by
     * onLoadVideoSuc only when the server reports more.
     */
    private int page = 1;

    private HomeSubscribePresenter presenter;

    private HomeSubscribeAdapter homeSubscribeAdapter;
    private HorTeacherAdapter horTeacherAdapter;


    /**
     * Teacher whose content is shown; it is kept across list reloads so a chosen teacher stays
     * selected while still in the list.
     */
    private String teacherId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events can arrive while the fragment
        // is hidden; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLikeStatus(LikeEvent event) {
        if (event != null && homeSubscribeAdapter != null) {
            binding.refreshView.onRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTeacher(ChangeTeacherEvent event) {
        if (event != null && !Util.isEmpty(event.teacherId)) {
            teacherId = event.teacherId;
            page = 1;
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            presenter.requestHotLive(teacherId);
            presenter.requestHotVideo(String.valueOf(page), teacherId);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginEvent event) {
        if (event != null) {
            loadAvatar();
            if (event.isLogin) {
                binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                binding.refreshView.onRefreshing(false);
            } else {
                if (homeSubscribeAdapter != null) {
                    homeSubscribeAdapter.resetLikeStatus();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.emptyLayout.getVisibility() == View.VISIBLE) {
            binding.refreshView.onRefreshing(false);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (binding.emptyLayout.getVisibility() == View.VISIBLE) {
                binding.refreshView.onRefreshing(false);
            }
        }
    }

    /**
     * Runs from init and on each login event, so the click listener is set again each time;
     * tapping the avatar posts a navigation event for the profile tab.
     */
    private void loadAvatar() {
        if (PreferenceUtils.isLogin()) {
            GlideUtil.loadImg(PreferenceUtils.getPersonalInfo().img, binding.avatarIv);
        } else {
            binding.avatarIv.setImageResource(R.mipmap.avatar_icon);
        }
        binding.avatarIv.setOnClickListener(view ->
                EventBus.getDefault().post(new ChangeNavEvent(ChangeNavEvent.PROFILE)));

    }

    @Override
    protected View getContentView() {
        binding = FragHomeSubscribeBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        // Sizes the placeholder view to the status bar height so the content starts below it.
        ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
        params.height = Util.getStatusBarHeight();
        binding.statusBarView.setLayoutParams(params);
        loadAvatar();
        binding.subscribeLayout.titleTv.setText(Util.getString(R.string.my_subscribe));
        binding.subscribeLayout.arrowIv.setVisibility(View.INVISIBLE);
        initHorRefreshView();
        initRefreshView();

        // The fragment is both the request tag and the callback target. Only a logged-in user gets
        // the first like-list request; otherwise the screen waits for a login event or a refresh.
        presenter = new HomeSubscribePresenter(this, this);
        if (PreferenceUtils.isLogin()) {
            presenter.requestLikeList();
        }
        // Search and calendar send a logged-out user to the login screen instead.
        binding.searchTv.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            startActivity(SearchAct.class);
        });

        binding.calendarBtn.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            startActivity(CalendarAct.class);
        });
    }


    private void initHorRefreshView() {
        // A horizontal strip of subscribed teachers. Its mode is DISABLED, so pulling is off even
        // though it shares this fragment's refresh listener.
        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(getBaseActivity());
        horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.horRefreshView.getRefreshableView().setLayoutManager(horizontalLayoutManager);

        horTeacherAdapter = new HorTeacherAdapter(getContext());
        binding.horRefreshView.setAdapter(horTeacherAdapter);
        binding.horRefreshView.setOnRefreshListener(this);
        binding.horRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void initRefreshView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Two-span grid: positions 0 to 2 span both columns and the rest fill one column each,
        // which MarginDecoration relies on when it counts grid cells from position 3.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the first three items take the full row
                if (position == 0 || position == 1 || position == 2) {
                    return 2;
                }
                return 1;
            }
        });
        binding.refreshView.getRefreshableView().setLayoutManager(gridLayoutManager);
        binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(getContext()));

        homeSubscribeAdapter = new HomeSubscribeAdapter(getContext());
        binding.refreshView.setAdapter(homeSubscribeAdapter);
        binding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (refreshView == binding.refreshView) {
            presenter.requestLikeList();
        } else {
            binding.horRefreshView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests the page number already advanced by the last successful video load, for the
        // current teacher.
        if (refreshView == binding.refreshView) {
            presenter.requestHotVideo(String.valueOf(page), teacherId);
        } else {
            binding.horRefreshView.onRefreshComplete();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginState(LoginEvent event) {
        if (event != null && event.isLogin) {
            presenter.requestLikeList();
        }
    }

    /**
     * Spaces only the grid cells, skipping the three full-width items; the margin is 15dp
     * converted to pixels.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            margin = Util.dip2px(context, 15);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 3 is odd and gets a margin on both sides; position 4 is even and gets a
            // right margin only, and the pattern repeats down the grid.
            if (parent.getChildLayoutPosition(view) >= 3) {
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.set(0, 0, margin, 0);
                } else {
                    outRect.set(margin, 0, margin, 0);
                }
            }

        }
    }

    /**
     * 接口回调
     */

    @Override
    public void onLoadSubscribeListSuc(ArrayList<SubscribeBean> list) {
        // Also reached by every pull-down on the main list, since that pull starts the reload
        // chain here.
        if (!Util.isEmpty(list)) {
            // An earlier pick survives a reload while that teacher is still in the list; else the
            // first teacher is picked.
            String keptId = teacherId;
            teacherId = list.get(0).teacherid;
            for (SubscribeBean bean : list) {
                if (bean.teacherid.equals(keptId)) {
                    teacherId = keptId;
                }
            }

            // Pull-up stays off until the first video page comes back and reports more.
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            presenter.requestHotLive(teacherId);
            // page is reset so that onLoadVideoSuc replaces the grid rather than appending to it.
            page = 1;
            presenter.requestHotVideo(String.valueOf(1), teacherId);

            binding.emptyLayout.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.VISIBLE);
        } else {
            // No video load follows, so a pull-down ends here.
            binding.refreshView.onRefreshComplete();
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.GONE);
            binding.emptyTv.setOnClickListener(view -> EventBus.getDefault().post(new ChangeNavEvent(ChangeNavEvent.HOME)));
        }
        // Runs for an empty list too, with teacherId left as it was, so the strip always mirrors
        // the latest list.
        horTeacherAdapter.refresh(list, teacherId);
    }

    @Override
    public void onLoadSubscribeListFail() {
        // Only ends the refresh state; the teachers and content already shown stay as they were.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onLoadLiveSuc(ArrayList<HomeLiveBean> list) {
        homeSubscribeAdapter.setLiveData(list);
    }

    @Override
    public void onLoadLiveFail() {

    }

    @Override
    public void onLoadVideoSuc(ArrayList<HomeVideoBean> list,boolean hasMore) {
        // page still holds the number that was requested, so 1 replaces the grid and any higher
        // number appends to it.
        if(page == 1){
            homeSubscribeAdapter.refresh(list);
        }else{
            homeSubscribeAdapter.loadMore(list);
        }
        // Trace with 45 videos: page 1 loads and 45 > 20, so page becomes 2 and pull-up is
        // enabled; page 2 loads and 45 > 40, so page becomes 3; page 3 loads, 45 > 60 fails and
        // pull-up is turned off.
        if(hasMore){
            //可继续加载
            page++;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        }else{
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
        // Ends both a pull-down that started the chain and a pull-up.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onLoadVideoFail() {
        // page is not advanced on failure, so the next pull-up retries the same page.
        binding.refreshView.onRefreshComplete();
    }


}
