/*
 * Shows one video together with its uploader's details and a paged comment list. init fires three
 * presenter requests, for the teacher details, the video details and the first comment page, and
 * their ITeacherDetail-style callbacks fill the headers and rows of VideoDetailAdapter. An
 * interstitial ad is loaded at start and shown on the first play tap, and later taps start
 * playback. Comments load page by page through pull-to-refresh, with pull-up enabled only while
 * the server reports more. Like changes arrive on EventBus between setContentView and onDestroy.
 */
package com.ixdator.beelink.business.detail.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.adapter.VideoDetailAdapter;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.impl.IVideoDetail;
import com.ixdator.beelink.business.detail.presenter.VideoDetailPresenter;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.databinding.ActVideoDetailBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailAct extends BaseActivity implements IVideoDetail, PullToRefreshBase.OnRefreshListener2 {

    private ActVideoDetailBinding binding;
    private String videoId;
    private VideoDetailPresenter presenter;
    private VideoDetailAdapter adapter;
    /**
     * Next comment page to request. It advances only when a load reports more pages, and a
     * pull-down resets it to 1.
     */
    private int page = 1;
    /**
     * Used only for the teacher details request.
     */
    private String memberId;
    private InterstitialAd mInterstitialAd;
    /**
     * Set once the ad has been shown and never cleared, so the ad appears at most once per screen.
     */
    private boolean isShow = false;


    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_video_detail);
        EventBus.getDefault().register(this);
    }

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
        // Goes through onBackPressed so the player can take the back press first.
        binding.backBtn.setOnClickListener(view -> VideoDetailAct.this.onBackPressed());

        memberId = getIntent().getStringExtra("key_member_id");
        videoId = getIntent().getStringExtra("key_video_id");
        presenter = new VideoDetailPresenter(this, this);
        initRefreshView();

        presenter.requestTeacherDetail(memberId);
        presenter.requestVideoDetail(videoId);
        // The first page is requested directly, which matches the initial page value of 1.
        presenter.requestCommentList("" + page, videoId);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The ad starts loading at once so it may be ready by the first play tap.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void initRefreshView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.refreshView.getRefreshableView().setLayoutManager(layoutManager);
        adapter = new VideoDetailAdapter(VideoDetailAct.this,  presenter);
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        // Pull-up stays off until a loaded page reports that more exist.
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        presenter.requestCommentList("" + page, videoId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        presenter.requestCommentList("" + page, videoId);
    }

    @Override
    public void onLoadTeacherDetailSuc(TeacherDetailBean bean) {
        adapter.setTeacherHeaderData(bean);
    }

    @Override
    public void onLoadTeacherDetailFail() {
    }

    @Override
    public void onLoadVideoDetailSuc(HomeVideoBean bean) {
        adapter.setVideoHeaderData(bean);

        // Without a file URL, the cover and play button are shown, but the cleared listener makes
        // a tap do nothing. With a URL, the player is prepared but not started, and the play
        // button sits over it. A view is recorded through addVideoClick only in this second case.
        if (Util.isEmpty(bean.fileurl)) {
            GlideUtil.loadImg(bean.img, binding.coverIv);
            binding.coverIv.setVisibility(View.VISIBLE);
            binding.playBtn.setVisibility(View.VISIBLE);
            binding.jzVideo.setVisibility(View.GONE);
            binding.playBtn.setOnClickListener(null);
        } else {
            binding.jzVideo.setUp(bean.fileurl, "");
            GlideUtil.loadImg(bean.img, binding.jzVideo.thumbImageView);
            binding.coverIv.setVisibility(View.GONE);
            binding.playBtn.setVisibility(View.GONE);
            binding.jzVideo.setVisibility(View.VISIBLE);
            binding.playBtn.setVisibility(View.VISIBLE);
            // the first tap shows the interstitial ad once, later taps start playback
            binding.playBtn.setOnClickListener(view -> {
                // If the ad is not loaded yet, the tap plays the video and hides the button, so
                // the ad is not shown on this screen.
                if (mInterstitialAd.isLoaded() && !isShow) {
                    mInterstitialAd.show();
                    isShow = true;
                } else {
                    binding.jzVideo.startVideo();
                    binding.playBtn.setVisibility(View.GONE);
                }
            });
            presenter.addVideoClick(videoId);
        }

        // The footer is shown only when isComment is 0; onCommitCommentSuc hides it again.
        if (bean.isComment == 0) {
            adapter.setShowFooter(true);
        }

    }

    @Override
    public void onLoadVideoDetailFail() {
    }

    @Override
    public void onLoadCommentListSuc(ArrayList<CommentBean> list, boolean hasMore) {
        binding.refreshView.onRefreshComplete();
        if (page == 1) {
            adapter.refresh(list);
        } else {
            adapter.loadMore(list);
        }

        // Example: page 1 reports more, so page becomes 2 and the next pull-up requests page 2.
        // Without more pages, page stays the same and only pull-down remains.
        if (hasMore) {
            page += 1;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onLoadCommentListFail() {
        // Only the indicator stops; page is unchanged, so a retry asks for the same page.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onCommitCommentSuc(CommentBean bean) {
        // After a comment is posted, the footer is hidden and the new comment is handed to the
        // adapter.
        adapter.setShowFooter(false);
        adapter.refreshItem(bean);
    }

    @Override
    public void onCommitCommentFail() {

    }

    @Override
    public void onDelCommentSuc(int position) {
        // The position comes back from the presenter's delete request.
        adapter.removeCommentItem(position);
    }

    @Override
    public void onDelCommentFail() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players and stops like events once the screen is destroyed.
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
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void findView() {
    }
}
