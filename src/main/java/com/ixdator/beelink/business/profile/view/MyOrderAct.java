/*
 * Shows the user's order list in a pull-to-refresh RecyclerView, paged and optionally filtered by
 * a title typed in the search box. Pull-down and search reset page to 1, while pull-up asks for
 * the current page. MyOrderPresenter answers through the ILiveFrag callbacks, which fill or extend
 * the adapter, switch between the list and an empty-state view, and decide whether pull-up stays
 * enabled. LikeEvent posts from EventBus go to the adapter while the activity is registered.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.live.impl.ILiveFrag;
import com.ixdator.beelink.business.profile.adapter.MyOrderAdapter;
import com.ixdator.beelink.business.profile.presenter.MyOrderPresenter;
import com.ixdator.beelink.databinding.ActMyOrderBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class MyOrderAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, ILiveFrag {
    private ActMyOrderBinding binding;
    private MyOrderAdapter adapter;
    private MyOrderPresenter presenter;

    /**
     * Search filter sent with every page request; empty until a search is submitted, then kept for
     * later pulls.
     */
    private String title = "";
    /**
     * Next page to request; advanced in onLoadLiveSuc only when the server reports more.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_my_order);
    }

    @Override
    protected void init() {
        presenter = new MyOrderPresenter(this, this);

        binding.inputEt.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to the keyboard's search action or an Enter key event; returning true
            // consumes it.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                title = binding.inputEt.getText().toString();
                hideSoftKeyboard();

                page = 1;
                // Pull-up stays off until the first page of the new search reports more results.
                binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                binding.refreshView.onRefreshing(false);
                return true;
            }
            return false;
        });

        binding.backBtn.setOnClickListener((v) -> onBackPressed());

        initRefreshView();
        binding.refreshView.onRefreshing(false);
        // Registered after initRefreshView has created the adapter, so onChangeLikeStatus always
        // finds an adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLikeStatus(LikeEvent event) {
        adapter.changeLikeStatus(event);
    }

    @Override
    protected void findView() {

    }

    private void initRefreshView() {
        binding.refreshView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(this));
        binding.refreshView.setAdapter(adapter = new MyOrderAdapter(this));
        binding.refreshView.setOnRefreshListener(this);
        // Only pull-down at first; onLoadLiveSuc switches to BOTH when more pages exist.
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        presenter.requestOrderList(String.valueOf(page), title);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests page as already advanced by the last successful load.
        presenter.requestOrderList(String.valueOf(page), title);
    }

    @Override
    public void onLoadLiveSuc(ArrayList<HomeLiveBean> allList, boolean hasMore) {
        binding.refreshView.onRefreshComplete();

        // An empty result counts as "no orders" only on page 1; an empty later page goes through
        // loadMore instead.
        if (Util.isEmpty(allList) && page == 1) {
            binding.refreshView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);

            binding.emptyTv.setOnClickListener(v -> {
                Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                intent.putExtra("key_position", 0);
                // The start uses the application context, not an activity, hence the new-task
                // flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            });
        } else {
            binding.refreshView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);

            if (page == 1) {
                adapter.refresh(allList);
            } else {
                adapter.loadMore(allList);
            }

            // Example: page 1 with hasMore gives page 2 and pull-up on, so the next pull-up asks
            // for "2"; without more, pull-up is turned off and page stays.
            if (hasMore) {
                page += 1;
                binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            }
        }
    }

    @Override
    public void onLoadLiveFail() {
        // Only stops the indicator; page and list are unchanged, so a retry asks for the same
        // page.
        binding.refreshView.onRefreshComplete();
    }

    public void hideSoftKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            margin = Util.dip2px(context, 20);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets the full margin below; the first also gets half of it above.
            // Example: if dip2px turns 20 dp into 60 px, the first item has 30 above and 60 below.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.set(0, margin / 2, 0, margin);
            } else {
                outRect.set(0, 0, 0, margin);
            }
        }
    }
}
