/*
 * Feeds a RecyclerView whose layout is fixed by position: a live title at 0, one row at 1 that
 * holds a card for every live entry, a video title at 2, a native ad row at 3, and one row per
 * video from 4 on. setLiveData, refresh and loadMore install or extend the two lists and redraw
 * everything, while changeLikeStatus and resetLikeStatus edit the live entries' like flags in
 * place. Live cards start the teacher, order, share and like actions, and a successful like toggle
 * posts a LikeEvent on the EventBus. The ad row builds one AdLoader lazily and routes each loaded
 * ad into the ad row bound most recently.
 */
package com.ixdator.beelink.business.subscribe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.ShareUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.detail.view.VideoDetailAct;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.HomeItemTitleBinding;
import com.ixdator.beelink.databinding.HomeLiveCardItemBinding;
import com.ixdator.beelink.databinding.HomeLiveItemBinding;
import com.ixdator.beelink.databinding.HomeVideoItemBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeSubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type ids. getItemViewType maps positions 0, 1 and 2 to the first three and every
     * position from 3 onward to VIDEO_LIST, which covers both the ad row and the video rows.
     */
    private final int LIVE_TITTLE = 0;
    private final int LIVE_LIST = 1;
    private final int VIDEO_TITTLE = 2;
    private final int VIDEO_LIST = 3;

    private LayoutInflater inflater;
    /**
     * Both lists stay null until setLiveData or refresh runs. refresh stores the caller's list
     * itself, so loadMore appends into that same list object.
     */
    private ArrayList<HomeLiveBean> liveList;
    private ArrayList<HomeVideoBean> videoList;
    /**
     * Built on the first bind of the ad row and reused for every later ad request.
     */
    private AdLoader adLoader;
    // The ad row bound last, which a loaded ad goes into, and the ad shown there.
    private HomeVideoItemBinding adBinding;
    private UnifiedNativeAd nativeAd;

    /**
     * Copies the event's like status onto every live entry whose memberid equals its teacherId,
     * which may be more than one card. The list redraws only if at least one entry matched, and
     * nothing happens while the live list is null or empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void changeLikeStatus(LikeEvent event) {
        if (Util.isEmpty(liveList)) {
            return;
        }
        boolean isChanged = false;
        for (int i = 0; i < liveList.size(); i++) {
            if (liveList.get(i).memberid.equals(event.teacherId)) {
                liveList.get(i).likestatus = event.likeStatus;
                isChanged = true;
            }
        }
        if (isChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Sets every live entry's like flag to 0 and redraws, so all favor icons show the normal
     * image. With no live data it returns without notifying.
     */
    public void resetLikeStatus() {
        if (Util.isEmpty(liveList)) {
            return;
        }
        for (int i = 0; i < liveList.size(); i++) {
            liveList.get(i).likestatus = 0;
        }
        notifyDataSetChanged();
    }

    public HomeSubscribeAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * The type depends only on position, never on the data. For example, with 5 videos the
     * positions are 0 live title, 1 live row, 2 video title, 3 ad and 4 to 8 videos.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == 0) {
            viewType = LIVE_TITTLE;
        } else if (position == 1) {
            viewType = LIVE_LIST;
        } else if (position == 2) {
            viewType = VIDEO_TITTLE;
        } else {
            viewType = VIDEO_LIST;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case LIVE_TITTLE:
            case VIDEO_TITTLE:
                // Both title types share one layout; onBindViewHolder sets their text.
                HomeItemTitleBinding titleBinding = DataBindingUtil.inflate(inflater, R.layout.home_item_title, parent, false);
                view = titleBinding.getRoot();
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses. The
                // holders keep no state of their own, and their bindings are fetched again from
                // itemView in onBindViewHolder.
                return new RecyclerView.ViewHolder(view) {
                };
            case LIVE_LIST:
                HomeLiveItemBinding listBinding = DataBindingUtil.inflate(inflater, R.layout.home_live_item, parent, false);
                view = listBinding.getRoot();
                return new RecyclerView.ViewHolder(view) {
                };
            default:
                HomeVideoItemBinding videoItemBinding = DataBindingUtil.inflate(inflater, R.layout.home_video_item, parent, false);
                view = videoItemBinding.getRoot();
                return new RecyclerView.ViewHolder(view) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same position rules as getItemViewType. DataBindingUtil.bind returns
        // the binding of the row's root view, creating one if the view has none.
        int type = getItemViewType(position);
        switch (type) {
            case LIVE_TITTLE:
                HomeItemTitleBinding titleBinding = DataBindingUtil.bind(holder.itemView);
                // INVISIBLE rather than GONE, so the hidden arrow still takes up its space in the
                // title row.
                titleBinding.arrowIv.setVisibility(View.INVISIBLE);
                titleBinding.titleTv.setText(Util.getString(R.string.ta_live));
                break;
            case LIVE_LIST:
                handleLiveList(DataBindingUtil.bind(holder.itemView));
                break;

            case VIDEO_TITTLE:
                HomeItemTitleBinding videoTitleBinding = DataBindingUtil.bind(holder.itemView);
                videoTitleBinding.arrowIv.setVisibility(View.INVISIBLE);
                videoTitleBinding.titleTv.setText(Util.getString(R.string.ta_video));
                break;

            default:
                handleVideo(DataBindingUtil.bind(holder.itemView), position);
                break;
        }

    }

    /**
     * Rebuilds the single live row from scratch on every bind. Old cards are removed first so that
     * a rebind does not stack a second set, then a fresh card is inflated and appended for each
     * live entry in list order. A null or empty list leaves the container empty.
     */
    private void handleLiveList(HomeLiveItemBinding listBinding) {
        listBinding.containerLayout.removeAllViews();
        if (Util.isEmpty(liveList)) {
            return;
        }
        for (HomeLiveBean liveBean : liveList) {
            // Inflated without a parent; addView at the end of the loop attaches it. Because each
            // card is new, any view that the status branches below leave untouched keeps its
            // layout default.
            HomeLiveCardItemBinding cardItemBinding = HomeLiveCardItemBinding.inflate(inflater, null, false);
            Intent intent = new Intent(cardItemBinding.getRoot().getContext(), TeacherDetailAct.class);
            intent.putExtra("key_id", liveBean.memberid);
            // The intent is built once per card and reused on every avatar tap; it opens the
            // teacher detail screen for this entry's memberid.
            cardItemBinding.avatarIv.setOnClickListener(view -> cardItemBinding.getRoot().getContext().startActivity(intent));
            GlideUtil.loadImg(liveBean.avatar, cardItemBinding.avatarIv);
            GlideUtil.loadImg(liveBean.img, cardItemBinding.coverIv);
            cardItemBinding.titleTv.setText(liveBean.title);
            // Hidden first; only buttonStatus 8 shows the reject reason row again.
            cardItemBinding.rejectReasonRow.setVisibility(View.GONE);
            // buttonStatus picks the badge and order button styling. Statuses 1, 3, 4, 5 and 8
            // show the badge with "1 ON " plus livenumber and a visible order button, each with
            // its own background. Status 2 puts buttonName in the badge and hides the button,
            // status 6 hides the badge, and any other value applies no styling here.
            if (liveBean.buttonStatus == 1) {
                cardItemBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
                cardItemBinding.topRightStatusTv.setVisibility(View.VISIBLE);
                cardItemBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
                cardItemBinding.orderBtn.setBackgroundResource(R.drawable.green_left_round_bg);
                cardItemBinding.orderBtn.setVisibility(View.VISIBLE);
                cardItemBinding.orderBtn.setText(liveBean.buttonName);
                cardItemBinding.orderBtn.setTextColor(Color.WHITE);

            } else if (liveBean.buttonStatus == 2) {
                cardItemBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_yellow_gradient);
                cardItemBinding.topRightStatusTv.setVisibility(View.VISIBLE);
                cardItemBinding.topRightStatusTv.setText(liveBean.buttonName);
                cardItemBinding.orderBtn.setVisibility(View.GONE);

            } else if (liveBean.buttonStatus == 3) {
                cardItemBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
                cardItemBinding.topRightStatusTv.setVisibility(View.VISIBLE);
                cardItemBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
                cardItemBinding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
                cardItemBinding.orderBtn.setVisibility(View.VISIBLE);
                cardItemBinding.orderBtn.setText(liveBean.buttonName);
                cardItemBinding.orderBtn.setTextColor(Color.WHITE);

            } else if (liveBean.buttonStatus == 4) {  //LIVING
                cardItemBinding.orderBtn.setBackgroundResource(R.drawable.c_70df74_left_round_bg);
                cardItemBinding.orderBtn.setVisibility(View.VISIBLE);
                cardItemBinding.orderBtn.setText(liveBean.buttonName);
                cardItemBinding.orderBtn.setTextColor(Color.WHITE);
                cardItemBinding.topRightStatusTv.setVisibility(View.VISIBLE);
                cardItemBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
                cardItemBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);

            } else if (liveBean.buttonStatus == 5) {
                cardItemBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
                cardItemBinding.topRightStatusTv.setVisibility(View.VISIBLE);
                cardItemBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
                cardItemBinding.orderBtn.setBackgroundResource(R.drawable.c_e0e0e0_left_round_bg);
                cardItemBinding.orderBtn.setVisibility(View.VISIBLE);
                cardItemBinding.orderBtn.setText(liveBean.buttonName);
                // Status 5 is the only one whose order button text is dark instead of white.
                cardItemBinding.orderBtn.setTextColor(Color.parseColor("#111111"));

            } else if (liveBean.buttonStatus == 6) {  //FINISH
                cardItemBinding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
                cardItemBinding.orderBtn.setVisibility(View.VISIBLE);
                cardItemBinding.orderBtn.setText(liveBean.buttonName);
                cardItemBinding.orderBtn.setTextColor(Color.WHITE);
                cardItemBinding.topRightStatusTv.setVisibility(View.GONE);

            } else if (liveBean.buttonStatus == 8) {  //显示拒绝原因

                cardItemBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
                cardItemBinding.topRightStatusTv.setVisibility(View.VISIBLE);
                cardItemBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
                cardItemBinding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
                cardItemBinding.orderBtn.setVisibility(View.VISIBLE);
                cardItemBinding.orderBtn.setText(liveBean.buttonName);
                cardItemBinding.orderBtn.setTextColor(Color.WHITE);
                cardItemBinding.rejectReasonRow.setVisibility(View.VISIBLE);
                cardItemBinding.rejectReasonTv.setText(liveBean.rejectReason);

            }
            // The play button's listener is set whatever the buttonStatus; it opens the order
            // screen with this entry's member and live ids.
            cardItemBinding.playBtn.setOnClickListener(view -> {
                Intent orderIntent = new Intent(view.getContext(), OrderCourseAct.class);
                orderIntent.putExtra("key_member_id", liveBean.memberid);
                orderIntent.putExtra("key_live_id", liveBean.liveid);
                view.getContext().startActivity(orderIntent);
            });
            cardItemBinding.teacherNameTv.setText(liveBean.name);
            cardItemBinding.fromTv.setText(String.format(Util.getString(R.string.from), liveBean.country));
            cardItemBinding.scoreTv.setText(String.format(Util.getString(R.string.score), liveBean.score));
            cardItemBinding.languageTv.setText(String.format(Util.getString(R.string.teach_language), liveBean.tlanguage));
            // Statuses 4 and 6 replace the start time with fixed living or finished text; every
            // other status formats starttime into the start_play string.
            if (liveBean.buttonStatus == 4) {
                cardItemBinding.timeTv.setText(Util.getString(R.string.living));
            } else if (liveBean.buttonStatus == 6) {
                cardItemBinding.timeTv.setText(Util.getString(R.string.finished));
            } else {
                cardItemBinding.timeTv.setText(String.format(Util.getString(R.string.start_play), liveBean.starttime));
            }


            // Live cards share with type "1" and a null member id, while video rows pass "2"
            // together with the member id.
            cardItemBinding.shareBtn.setOnClickListener(view -> ShareUtils.getShareInfo(view.getContext(), liveBean.liveid, "1", null));
            // The icon reflects likestatus at bind time: 1 shows the highlighted image, and any
            // other value shows the normal one.
            cardItemBinding.favorBtn.setImageResource(liveBean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);

            cardItemBinding.favorBtn.setOnClickListener(view -> {
                // Users who are not logged in are sent to the login screen, and no request is
                // made.
                if (!PreferenceUtils.isLogin()) {
                    view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                }
                ViewUtils.showLoadingDialog(view.getContext(), true);
                // The request carries only the teacher id and is tagged with the tapped view. The
                // new like state is not sent; it is computed locally once the reply arrives.
                NetController.post("home/savelikes")
                        .tag(view)
                        .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{liveBean.memberid}))
                        .enqueue(new GsonResponseHandler<BaseResponse>() {
                            @Override
                            public void onSuccess(int statusCode, BaseResponse response) {
                                ViewUtils.dismissLoadingDialog(view.getContext());
                                // Only code 0 flips the flag: 1 becomes 0, and 0 or any other
                                // value becomes 1. The LikeEvent with the new value is then posted
                                // and this card's icon updated directly, without a full redraw.
                                // The server message is toasted whatever the code.
                                if (response.getCode() == 0) {
                                    if (liveBean.likestatus == 1) {
                                        liveBean.likestatus = 0;
                                    } else {
                                        liveBean.likestatus = 1;
                                    }
                                    EventBus.getDefault().post(new LikeEvent(liveBean.memberid, liveBean.likestatus));
                                    cardItemBinding.favorBtn.setImageResource(liveBean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
                                }
                                SToast.showToast(response.getMsg());
                            }

                            @Override
                            public void onFailure() {
                                // A failed call only closes the loading dialog, so likestatus and
                                // the icon stay as they were.
                                super.onFailure();
                                ViewUtils.dismissLoadingDialog(view.getContext());
                            }
                        });

            });
            listBinding.containerLayout.addView(cardItemBinding.getRoot());
        }


    }

    /**
     * Position 3 becomes the ad row, and positions from 4 map to videoList index position minus 4.
     * Both share one view type and layout, so each branch sets the adView and itemContainer
     * visibility to undo whatever a recycled row showed before.
     */
    private void handleVideo(HomeVideoItemBinding videoItemBinding, int position) {
        if ((position - 3) == 0) {  //视频列表第一项为广告
            videoItemBinding.adView.setVisibility(View.VISIBLE);
            videoItemBinding.itemContainer.setVisibility(View.GONE);
            // Kept in a field so that the ad callback, which can fire after later binds, writes
            // into whichever view held this row last.
            adBinding = videoItemBinding;
            // MobileAds is initialized and the loader built only on the first bind of the ad row;
            // later binds reuse the loader.
            if (adLoader == null) {
                MobileAds.initialize(videoItemBinding.getRoot().getContext());
                adLoader = new AdLoader.Builder(videoItemBinding.getRoot().getContext(), "ca-app-pub-0000000000000000/0000000000")
                        .forUnifiedNativeAd(ad -> {
                            // The ad lands on the view the slot was bound to last; the ad it
                            // replaces is destroyed.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = ad;
                            adBinding.adView.setNativeAd(ad);
                        }).withAdListener(new AdListener() {
                            // Load failures are ignored, leaving the ad view visible with whatever
                            // ad it held before, if any.
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                            }
                        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            }
            // Every bind of this row issues a new request, so scrolling the ad back into view
            // loads another ad, and the callback swaps it in.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            videoItemBinding.adView.setVisibility(View.GONE);
            videoItemBinding.itemContainer.setVisibility(View.VISIBLE);
            // Example: with 5 videos, position 4 reads index 0 and position 8 reads index 4, the
            // last row that getItemCount allows.
            HomeVideoBean videoBean = videoList.get(position - 4);
            videoItemBinding.moreBtn.setOnClickListener(view -> ShareUtils.getShareInfo(view.getContext(), videoBean.videoid, "2", videoBean.memberid));
            GlideUtil.loadImg(videoBean.cover, videoItemBinding.coverIv);
            GlideUtil.loadImg(videoBean.img, videoItemBinding.avatarIv);
            videoItemBinding.titleTv.setText(videoBean.title);
            videoItemBinding.adTag.setVisibility(View.GONE);
            videoItemBinding.avatarIv.setVisibility(View.VISIBLE);
            videoItemBinding.scoreTv.setText(videoBean.score);
            videoItemBinding.watchTv.setText(String.valueOf(videoBean.watch));
            videoItemBinding.scoreTv.setVisibility(View.VISIBLE);
            videoItemBinding.watchTv.setVisibility(View.VISIBLE);
            // Tapping the row opens the video detail screen with this video's member and video
            // ids.
            videoItemBinding.getRoot().setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), VideoDetailAct.class);
                intent.putExtra("key_member_id", videoBean.memberid);
                intent.putExtra("key_video_id", videoBean.videoid);
                view.getContext().startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // There are always at least the three header rows. When videos exist, one ad row is added
        // on top of the video count, e.g. 5 videos give 3 + 5 + 1 = 9.
        int size = 3;
        if (!Util.isEmpty(videoList)) {
            size += videoList.size();
            size += 1;  //广告
        }
        return size;
    }

    /**
     * Appends a page into the list installed by refresh, so refresh must have run first. An empty
     * or null page still triggers a redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void loadMore(ArrayList<HomeVideoBean> dataList) {
        if (Util.isEmpty(dataList)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(dataList)) {
            videoList.addAll(dataList);

        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the video list reference without copying it. A null or empty list leaves only the
     * three header rows and drops the ad row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refresh(ArrayList<HomeVideoBean> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the live entries. The live title still shows when they are null or empty, but the
     * live row then holds no cards.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setLiveData(ArrayList<HomeLiveBean> liveData) {
        this.liveList = liveData;
        notifyDataSetChanged();
    }
}
