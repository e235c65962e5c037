/*
 * Shows a teacher's profile: an intro video, or a cover image when there is none, above a
 * two-column grid. The grid's first item is a full-width header with the teacher's details and
 * comments, followed by the teacher's videos loaded page by page through pull-to-refresh.
 * TeacherDetailPresenter makes the requests and answers through the ITeacherDetail callbacks,
 * which feed TeacherDetailAdapter. Like changes posted on EventBus update the adapter while the
 * activity is registered, from setContentView until onDestroy. The Jzvd player's pause, resume,
 * back handling and release follow the activity lifecycle.
 */
package com.ixdator.beelink.business.detail.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.adapter.TeacherDetailAdapter;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.impl.ITeacherDetail;
import com.ixdator.beelink.business.detail.presenter.TeacherDetailPresenter;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.databinding.ActTeacherDetailBinding;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherDetailAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
    ITeacherDetail {

    private ActTeacherDetailBinding binding;
    /**
     * Next video page to request. It starts at 1 and is reset to 1 by a pull-down.
     */
    private int page = 1;
    private String teacherId;
    private TeacherDetailPresenter presenter;
    private TeacherDetailAdapter adapter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_teacher_detail);
        // Registered here and unregistered in onDestroy, so like events reach only a live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player so none keeps playing after the screen is gone.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Delivered on the main thread, so the adapter is changed only from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLikeStatus(LikeEvent event) {
        if (event != null && adapter != null) {
            adapter.changeLikeStatus(event);
        }
    }

    @Override
    protected void init() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        teacherId = getIntent().getStringExtra("key_id");

        binding.backBtn.setOnClickListener(view -> TeacherDetailAct.this.finish());

        presenter = new TeacherDetailPresenter(this, this);
        initRefreshView();
        // No video page is requested directly in init; the grid is filled from onPullDownToRefresh
        // and onPullUpToRefresh.
        binding.refreshView.onRefreshing(false);

        // The details and the comments are separate requests that can finish in either order, and
        // each fills its own part of the header.
        presenter.requestTeacherDetail(teacherId);

        presenter.requestTeacherCommentList(teacherId);
    }


    private void initRefreshView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // the header item spans both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and spans both columns, so positions 1 and 2 share the
                // first grid row.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.refreshView.getRefreshableView().setLayoutManager(gridLayoutManager);

        binding.refreshView.getRefreshableView().addItemDecoration(new MarginDecoration(this));

        adapter = new TeacherDetailAdapter(TeacherDetailAct.this,
            presenter);
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        presenter.requestVideo("" + page, teacherId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        presenter.requestVideo("" + page, teacherId);
    }

    @Override
    public void onLoadVideoSuc(ArrayList<HomeVideoBean> list, boolean isMore) {
        binding.refreshView.onRefreshComplete();
        // Page 1 replaces the list and a later page is appended; page then advances, so the next
        // pull-up asks for the following page, and a pull-down resets it to 1.
        if (page == 1) {
            adapter.refresh(list);
        } else {
            adapter.loadMore(list);
        }
        page++;
        // Pull-up stays on only while the server reports more pages.
        binding.refreshView.setMode(isMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void onLoadVideoFail() {
        // Only the indicator stops; page is unchanged, so the next pull asks for the same page
        // again.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onLoadTeacherDetailSuc(TeacherDetailBean bean) {
        // The header gets the details whether or not there is an intro video.
        adapter.setHeaderData(bean);

        // Without a video URL the cover image is shown. With one, the player is set up with the
        // cover as its thumbnail and starts at once. The play button is hidden in both cases.
        if (Util.isEmpty(bean.video)) {
            GlideUtil.loadImg(bean.cover, binding.coverIv);
            binding.coverIv.setVisibility(View.VISIBLE);
            binding.playBtn.setVisibility(View.GONE);
            binding.jzVideo.setVisibility(View.GONE);
        } else {
            binding.jzVideo.setUp(bean.video, "");
            GlideUtil.loadImg(bean.cover, binding.jzVideo.thumbImageView);
            binding.coverIv.setVisibility(View.GONE);
            binding.playBtn.setVisibility(View.GONE);
            binding.jzVideo.setVisibility(View.VISIBLE);
            binding.jzVideo.startVideo();
        }
    }

    @Override
    public void onLoadTeacherDetailFail() {
    }

    @Override
    public void onLoadTeacherCommentListSuc(ArrayList<CommentBean> list) {
        adapter.setHeaderCommentData(list);
    }

    @Override
    public void onLoadTeacherCommentListFail() {
    }

    @Override
    public void onDelCommentSuc(int position) {
        // The position comes back from the presenter's delete request and is passed through
        // unchanged.
        adapter.removeCommentItem(position);
    }

    @Override
    public void onDelCommentFail() {
    }

    @Override
    protected void findView() {
    }

    /**
     * Spaces the video cells; the header at position 0 gets no offset. Odd positions are the left
     * column and get the margin on both sides, while even positions get only a right margin. With
     * a 15dp margin, a row reads 15 | left | 15 | right | 15, so the outer and middle gaps are
     * equal.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {

        private int margin;

        public MarginDecoration(Context context) {
            margin = Util.dip2px(context, 15);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) < 1) {
                return;
            }

            if (parent.getChildLayoutPosition(view) % 2 != 0) {
                outRect.set(margin, 0, margin, 0);
            } else {
                outRect.set(0, 0, margin, 0);
            }
        }
    }
}
