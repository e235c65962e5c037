/*
 * Builds a home feed in a RecyclerView from two lists. The top has three fixed rows: the live
 * title, one row holding every live card, and the video title. An ad row follows at position 3,
 * then one video row per video from position 4 on. refresh stores both lists and redraws the feed,
 * loadMore appends videos, and changeLikeStatus and resetLikeStatus edit like flags on the live
 * entries and redraw. getItemViewType maps a position to a row kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it through handleLiveList and handleVideo. Taps
 * that open detail screens, order or like first send users who are not logged in to the login
 * screen.
 */
package com.ixdator.beelink.business.home.adapter;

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
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.ShareUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.detail.view.VideoDetailAct;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.event.ChangeNavEvent;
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

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. The two title kinds share one layout and differ only
     * in their text and in the nav event their arrow posts.
     */
    private final int LIVE_TITTLE = 0X00;
    private final int LIVE_LIST = 0X01;
    private final int VIDEO_TITTLE = 0X02;
    private final int VIDEO_LIST = 0X03;

    /**
     * Built once, on the first bind of the ad row, and reused for every later ad request.
     */
    private AdLoader adLoader;
    // The ad row bound last, which a loaded ad goes into, and the ad shown there.
    private HomeVideoItemBinding adBinding;
    private UnifiedNativeAd nativeAd;

    /**
     * Stored as given by refresh, not copied, so loadMore appends into the caller's video list
     * object. Both fields are null until the first refresh.
     */
    private ArrayList<HomeLiveBean> liveList;
    private ArrayList<HomeVideoBean> videoList;

    private LayoutInflater inflater;

    /**
     * Only the inflater is kept from the context; click handlers take their context from the
     * tapped view.
     */
    public HomeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIDEO_LIST falls into default, so the ad row and every video row share the
        // home_video_item layout, and handleVideo switches between its ad view and its item
        // container. ViewHolder is abstract, which is why the empty anonymous subclasses are
        // needed.
        switch (viewType) {
            case LIVE_TITTLE:
            case VIDEO_TITTLE:
                HomeItemTitleBinding homeItemTitleBinding = DataBindingUtil.inflate(inflater, R.layout.home_item_title, parent, false);
                return new RecyclerView.ViewHolder(homeItemTitleBinding.getRoot()) {
                };
            case LIVE_LIST:
                HomeLiveItemBinding homeLiveItemBinding = DataBindingUtil.inflate(inflater, R.layout.home_live_item, parent, false);
                return new RecyclerView.ViewHolder(homeLiveItemBinding.getRoot()) {
                };
            default:
                HomeVideoItemBinding homeVideoItemBinding = DataBindingUtil.inflate(inflater, R.layout.home_video_item, parent, false);
                return new RecyclerView.ViewHolder(homeVideoItemBinding.getRoot()) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bindings are fetched again from itemView on each bind rather than being kept in the
        // holder.
        switch (getItemViewType(position)) {
            case LIVE_TITTLE:
                HomeItemTitleBinding binding = DataBindingUtil.bind(holder.itemView);
                binding.titleTv.setText(Util.getString(R.string.hot_live));
                // The arrow posts a ChangeNavEvent on EventBus asking to switch to the live
                // section; the adapter does no navigation itself.
                binding.arrowIv.setOnClickListener(v -> EventBus.getDefault().post(new ChangeNavEvent(ChangeNavEvent.LIVE)));
                break;
            case LIVE_LIST:
                handleLiveList(DataBindingUtil.bind(holder.itemView));
                break;
            case VIDEO_TITTLE:
                HomeItemTitleBinding videoBinding = DataBindingUtil.bind(holder.itemView);
                videoBinding.titleTv.setText(Util.getString(R.string.hot_video));
                videoBinding.arrowIv.setOnClickListener(v -> EventBus.getDefault().post(new ChangeNavEvent(ChangeNavEvent.VIDEO)));
                break;
            case VIDEO_LIST:
                handleVideo(DataBindingUtil.bind(holder.itemView), position);
                break;
        }
    }

    private void handleLiveList(HomeLiveItemBinding binding) {
        // All live cards sit in one row, so the container is cleared first; without this, each
        // rebind would add the cards again beside the old ones. A null or empty list leaves the
        // row empty.
        binding.containerLayout.removeAllViews();
        if (Util.isEmpty(liveList)) {
            return;
        }
        for (HomeLiveBean liveBean : liveList) {
            // A fresh card is inflated for each entry on every bind, so no styling carries over
            // between entries. A status not handled below keeps the layout's defaults, apart from
            // the hidden reject row.
            HomeLiveCardItemBinding cardItemBinding = HomeLiveCardItemBinding.inflate(inflater, null, false);
            // The intent is built now with this entry's member id and is fired later by the avatar
            // tap.
            Intent intent = new Intent(cardItemBinding.getRoot().getContext(), TeacherDetailAct.class);
            intent.putExtra("key_id", liveBean.memberid);
            cardItemBinding.avatarIv.setOnClickListener(v -> {
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }
                cardItemBinding.getRoot().getContext().startActivity(intent);
            });

            GlideUtil.loadImg(liveBean.avatar, cardItemBinding.avatarIv);
            GlideUtil.loadImg(liveBean.img, cardItemBinding.coverIv);
            cardItemBinding.titleTv.setText(liveBean.title);
//            设置拒接理由
            cardItemBinding.rejectReasonRow.setVisibility(View.GONE);
            // buttonStatus picks the badge and button styling. Statuses 1, 3, 4, 5 and 8 show the
            // badge with livenumber, 2 shows buttonName as the badge and hides the button, and 6
            // hides the badge. Status 5 gets a light button with dark text, and 8 also shows the
            // reject row with rejectReason.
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
            } else if (liveBean.buttonStatus == 4) {//play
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
                cardItemBinding.orderBtn.setTextColor(Color.parseColor("#111111"));
            } else if (liveBean.buttonStatus == 6) {//over
                cardItemBinding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
                cardItemBinding.orderBtn.setVisibility(View.VISIBLE);
                cardItemBinding.orderBtn.setText(liveBean.buttonName);
                cardItemBinding.orderBtn.setTextColor(Color.WHITE);

                cardItemBinding.topRightStatusTv.setVisibility(View.GONE);
            } else if (liveBean.buttonStatus == 8) {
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

            // The play button opens the order screen for this member id and live id.
            cardItemBinding.playBtn.setOnClickListener(v -> {
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }
                Intent orderIntent = new Intent(v.getContext(), OrderCourseAct.class);
                orderIntent.putExtra("key_member_id", liveBean.memberid);
                orderIntent.putExtra("key_live_id", liveBean.liveid);
                v.getContext().startActivity(orderIntent);
            });
            cardItemBinding.teacherNameTv.setText(liveBean.name);
            cardItemBinding.fromTv.setText(String.format(Util.getString(R.string.from), liveBean.country));
            cardItemBinding.scoreTv.setText(String.format(Util.getString(R.string.score), liveBean.score));
            cardItemBinding.languageTv.setText(String.format(Util.getString(R.string.teach_language), liveBean.tlanguage));
            // Status 4 shows the live text, 6 shows the finished text, and any other status shows
            // starttime formatted into start_play.
            if (liveBean.buttonStatus == 4) {//play
                cardItemBinding.timeTv.setText(Util.getString(R.string.living));
            } else if (liveBean.buttonStatus == 6) {//over
                cardItemBinding.timeTv.setText(Util.getString(R.string.finished));
            } else {
                cardItemBinding.timeTv.setText(String.format(Util.getString(R.string.start_play), liveBean.starttime));
            }

            // Only likestatus 1 shows the highlighted icon; any other value shows the normal one.
            cardItemBinding.favorBtn.setImageResource(liveBean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
            cardItemBinding.favorBtn.setOnClickListener(v -> {
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }
                // The loading dialog opened here is closed by SaveLikesHandler on success or
                // failure. On success the handler also flips likestatus and redraws this card's
                // icon. The request is tagged with the tapped view.
                ViewUtils.showLoadingDialog(v.getContext(), true);
                NetController.post("home/savelikes")
                        .tag(v)
                        .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{liveBean.memberid}))
                        .enqueue(new SaveLikesHandler(this, v, liveBean, cardItemBinding));
            });
            // Live cards share with type "1" and no member id, while video rows pass "2" together
            // with the member id.
            cardItemBinding.shareBtn.setOnClickListener(v -> ShareUtils.getShareInfo(v.getContext(), liveBean.liveid, "1", null));
            // Cards are added in loop order, so they appear in liveList order.
            binding.containerLayout.addView(cardItemBinding.getRoot());
        }
    }

    /**
     * Position 3 is the ad slot, and any position p of 4 or more shows videoList[p - 4]; for
     * example, position 6 binds index 2.
     */
    private void handleVideo(HomeVideoItemBinding binding, int position) {

        // the first slot after the video title shows a native ad
        if ((position - 3) == 0) {
            binding.adView.setVisibility(View.VISIBLE);
            binding.itemContainer.setVisibility(View.GONE);
            // Kept so the later ad callback knows which row to fill. If the ad position is rebound
            // to another holder before the ad arrives, the newer binding receives it.
            adBinding = binding;
            if (adLoader == null) {
                // Initialization runs only alongside the loader's creation, so once per adapter.
                MobileAds.initialize(binding.getRoot().getContext());
                adLoader = new AdLoader.Builder(binding.getRoot().getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                        .forUnifiedNativeAd(unifiedNativeAd -> {
                            // The ad is delivered later, into the ad row bound last; the ad it
                            // replaces is destroyed.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            adBinding.adView.setNativeAd(unifiedNativeAd);
                        }).withAdListener(new AdListener() {
                            // A failed load leaves the row as it is; nothing is retried here.
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build();
            }

            // Every bind of the ad row sends a new request, so scrolling it back into view fetches
            // a new ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Video rows can reuse a holder that last showed the ad, so visibility is set both
            // ways here, and the ad tag is hidden.
            binding.adView.setVisibility(View.GONE);
            binding.itemContainer.setVisibility(View.VISIBLE);

            // The offset of 4 skips the three header rows and the ad row.
            HomeVideoBean bean = videoList.get(position - 4);
            GlideUtil.loadImg(bean.cover, binding.coverIv);
            GlideUtil.loadImg(bean.img, binding.avatarIv);
            binding.titleTv.setText(bean.title);
            binding.moreBtn.setOnClickListener(v -> ShareUtils.getShareInfo(v.getContext(), bean.videoid, "2", bean.memberid));
            binding.adTag.setVisibility(View.GONE);
            binding.avatarIv.setVisibility(View.VISIBLE);
            binding.scoreTv.setText(bean.score);
            binding.watchTv.setText(String.valueOf(bean.watch));
            binding.scoreTv.setVisibility(View.VISIBLE);
            binding.watchTv.setVisibility(View.VISIBLE);
            // The whole row opens the video detail screen with this member id and video id once
            // the user is logged in.
            binding.getRoot().setOnClickListener(v -> {
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(v.getContext(), VideoDetailAct.class);
                intent.putExtra("key_member_id", bean.memberid);
                intent.putExtra("key_video_id", bean.videoid);
                v.getContext().startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // With no videos, only the three header rows show and there is no ad row. Otherwise the
        // count is three header rows, one ad row and the videos, so 5 videos give 9 rows.
        return Util.isEmpty(videoList) ?
                3 : (3 + 1/*Ad*/ + videoList.size());
    }

    /**
     * A null or empty page only triggers a redraw. Otherwise the page is appended to the list last
     * passed to refresh and the whole feed is redrawn.
     */
    public void loadMore(ArrayList<HomeVideoBean> videoBeans) {
        if (Util.isEmpty(videoBeans)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(videoBeans)) {
            videoList.addAll(videoBeans);
        }
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<HomeLiveBean> liveBeans, ArrayList<HomeVideoBean> videoBeans) {
        // Both lists are replaced together and the whole feed redraws. The ad loader and the
        // current ad are kept.
        liveList = liveBeans;
        videoList = videoBeans;
        notifyDataSetChanged();
    }

    /**
     * Applies a like change from a LikeEvent, such as the one SaveLikesHandler posts. Every live
     * entry whose member id equals the teacher id gets the new status, and the feed redraws only
     * if at least one entry matched.
     */
    public void changeLikeStatus(LikeEvent likeEvent) {
        if (!Util.isEmpty(liveList)) {
            boolean hasTeacher = false;
            for (int i = 0; i < liveList.size(); i++) {
                if (liveList.get(i).memberid.equals(likeEvent.teacherId)) {
                    liveList.get(i).likestatus = likeEvent.likeStatus;
                    hasTeacher = true;
                }
            }
            if (hasTeacher) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets every live entry's like flag to 0 and redraws; does nothing when the list is null or
     * empty.
     */
    public void resetLikeStatus() {
        if (!Util.isEmpty(liveList)) {
            for (int i = 0; i < liveList.size(); i++) {
                liveList.get(i).likestatus = 0;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first three positions are fixed. Every later position, including ad slot 3, is
        // VIDEO_LIST.
        if (position == 0) {
            return LIVE_TITTLE;
        } else if (position == 1) {
            return LIVE_LIST;
        } else if (position == 2) {
            return VIDEO_TITTLE;
        } else {
            return VIDEO_LIST;
        }
    }
}
