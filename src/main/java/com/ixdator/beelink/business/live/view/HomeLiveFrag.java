/*
 * Shows the paged live list in a pull-to-refresh RecyclerView, along with a status-bar spacer, an
 * avatar that depends on login, and search and calendar entries that send logged-out users to
 * login first. Pulls start LiveFragPresenter requests. Results come back through the ILiveFrag
 * callbacks, which replace or append rows and move the shared page counter forward. Pull-down
 * always restarts at page 1; pull-up is enabled only while the last response said more rows exist.
 * EventBus events keep like states and the avatar in step with other screens, and a login event
 * starts a fresh reload.
 */
package com.ixdator.beelink.business.live.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.ixdator.beelink.business.home.event.ChangeNavEvent;
import com.ixdator.beelink.business.home.view.SearchAct;
import com.ixdator.beelink.business.live.adapter.HomeLiveAdapter;
import com.ixdator.beelink.business.live.impl.ILiveFrag;
import com.ixdator.beelink.business.live.presenter.LiveFragPresenter;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.FragLiveBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLiveFrag extends BaseFragment implements ILiveFrag, PullToRefreshBase.OnRefreshListener2 {
    private FragLiveBinding binding;
    private HomeLiveAdapter adapter;
    private LiveFragPresenter presenter;
    /**
     * When a response arrives this holds the page that was just requested: 1 means the rows
     * replace the list, anything higher means they are appended. It is reset to 1 on pull-down and
     * incremented only after a successful load that reports more rows.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscriptions last for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLikeStatus(LikeEvent event) {
        // The adapter null check covers a like event that arrives before init() has created the
        // adapter.
        if (event != null && adapter != null) {
            adapter.changeLikeStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginEvent event) {
        if(event != null) {
            loadAvatar();
            // Login switches to pull-down-only mode and reloads, which makes the list start again
            // at page 1; logout only clears likes in the adapter, with no reload.
            if(event.isLogin) {
                binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                binding.refreshView.onRefreshing(false);
            } else {
                if (adapter != null) {
                    adapter.resetLikeStatus();
                }
            }
        }
    }

    /**
     * Logged in, the profile image is loaded with Glide; otherwise the default icon is shown. In
     * both cases a tap posts ChangeNavEvent.PROFILE, and each call replaces the earlier click
     * listener.
     */
    private void loadAvatar() {
        if(PreferenceUtils.isLogin()){
            GlideUtil.loadImg(PreferenceUtils.getPersonalInfo().img, binding.avatarIv);
        } else {
            binding.avatarIv.setImageResource(R.mipmap.avatar_icon);
        }
        binding.avatarIv.setOnClickListener(v -> {
            EventBus.getDefault().post(new ChangeNavEvent(ChangeNavEvent.PROFILE));
        });
    }

    @Override
    protected void findView() {

    }

    @Override
    protected View getContentView() {
        binding = FragLiveBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    protected void init() {
        // The spacer view is set to the status bar height so the content starts below the status
        // bar.
        ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
        params.height = Util.getStatusBarHeight();
        binding.statusBarView.setLayoutParams(params);

        loadAvatar();

        // The fragment is passed twice: once as the request tag and once as the callback for
        // results.
        presenter = new LiveFragPresenter(this, this);

        initRefreshView();
        // This call follows initRefreshView, which has already attached the adapter and this
        // refresh listener.
        binding.refreshView.onRefreshing(false);
        binding.searchTv.setOnClickListener(v -> {
            if(!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            Intent mIntent = new Intent(getBaseActivity(), SearchAct.class);
            mIntent.putExtra("key_position", 2);
            startActivity(mIntent);
        });
        binding.calendarBtn.setOnClickListener(v -> {
            if(!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            startActivity(CalendarAct.class);
        });
    }

    private void initRefreshView() {
        binding.refreshView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(getContext()));
        adapter = new HomeLiveAdapter(getContext());
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void onLoadLiveSuc(ArrayList<HomeLiveBean> hotLiveBeanList, boolean canLoadMore) {
        binding.refreshView.onRefreshComplete();
        if(page == 1) {
            adapter.refresh(hotLiveBeanList);
        } else {
            adapter.loadMore(hotLiveBeanList);
        }
        if(canLoadMore) {
            page++;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onLoadLiveFail() {
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // page is reset before the request so the response is treated as a replacement and not an
        // append.
        page = 1;
        presenter.requestHotLive(String.valueOf(1));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests the page that onLoadLiveSuc already moved forward after the previous load.
        presenter.requestHotLive(String.valueOf(page));
    }

    /**
     * Puts a bottom margin of 20dp under every row, and half that margin above the first row only.
     * For example, if 20dp is 60px, row 0 gets 30px on top and 60px below, and every other row
     * gets 60px below.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context){
            margin = Util.dip2px(context, 20);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if(parent.getChildLayoutPosition(view) == 0){
                outRect.set(0, margin/2, 0, margin);
            }else{
                outRect.set(0, 0, 0, margin);
            }
        }
    }
}
