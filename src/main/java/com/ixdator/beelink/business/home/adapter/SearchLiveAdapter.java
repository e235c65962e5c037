/*
 * Shows live-session search results in a RecyclerView, with one native ad row in front of them.
 * Position 0 is always the ad row, and position n (n ≥ 1) shows liveList element n - 1. refresh
 * replaces the list and loadMore appends to it, and both redraw every row. Binding the ad row
 * stores its binding, builds a single AdLoader the first time, and asks for a new ad. A live row
 * gets its texts, images and click targets, plus a badge and order-button combination chosen by
 * buttonStatus.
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
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.ShareUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.databinding.SearchLiveCardAdItemBinding;
import com.ixdator.beelink.databinding.SearchLiveCardItemBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class SearchLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Stays null until refresh is called. While it is null or empty, getItemCount returns 0, so
     * the ad row is hidden too. loadMore appends to this same list object.
     */
    private ArrayList<HomeLiveBean> liveList;
    /**
     * Created on the first ad-row bind and reused for every later request, so MobileAds.initialize
     * and the builder run only once.
     */
    private AdLoader adLoader;
    // The ad row bound last, which a loaded ad goes into, and the ad shown there.
    private SearchLiveCardAdItemBinding adBinding;
    private UnifiedNativeAd nativeAd;
    /**
     * These are the values getItemViewType returns; onCreateViewHolder uses them to pick the
     * layout to inflate.
     */
    private final int AD_TYPE = 0;
    private final int LIVE_TYPE = 1;

    public SearchLiveAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two layouts are inflated separately. The holder is an empty anonymous subclass, and
        // onBindViewHolder gets the binding back from itemView.
        if (viewType == AD_TYPE) {
            SearchLiveCardAdItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.search_live_card_ad_item, parent, false);
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
            };
        } else {
            SearchLiveCardItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.search_live_card_item, parent, false);
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == AD_TYPE) {
            // Looks up the data binding of the holder's view, so no binding object has to be kept
            // in the holder.
            SearchLiveCardAdItemBinding itemBinding = DataBindingUtil.bind(holder.itemView);
            handleAd(itemBinding);
        } else {
            SearchLiveCardItemBinding cardItemBinding = DataBindingUtil.bind(holder.itemView);
            // The ad row takes position 0, so the list index is shifted by one. Position 1 shows
            // liveList[0], and with 10 lives the last position, 10, shows liveList[9].
            handleLive(cardItemBinding, liveList.get(position - 1));
        }
    }

    /**
     * Each bind makes this row the target of the next loaded ad and sends a new request. Scrolling
     * the ad row back into view therefore swaps in a fresh ad once it arrives.
     */
    private void handleAd(SearchLiveCardAdItemBinding itemBinding) {
        adBinding = itemBinding;
        if (adLoader == null) {
            MobileAds.initialize(itemBinding.getRoot().getContext());
            // The loaded-ad callback sets each ad on the ad view bound last.
            adLoader = new AdLoader.Builder(itemBinding.getRoot().getContext(), "ca-app-pub-0000000000000000/0000000000")
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Show the ad; the ad it replaces is destroyed.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            adBinding.adView.setNativeAd(unifiedNativeAd);
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }
                    }).withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
        }
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Every view this method touches is set on every bind, because holders are recycled and would
     * otherwise show the previous bean's state.
     */
    private void handleLive(SearchLiveCardItemBinding binding, HomeLiveBean bean) {
        // The intent is built at bind time and holds this bean's memberid, so tapping the avatar
        // opens the detail screen for the row's current bean.
        Intent intent = new Intent(binding.getRoot().getContext(), TeacherDetailAct.class);
        intent.putExtra("key_id", bean.memberid);
        binding.avatarIv.setOnClickListener(v -> {
            binding.getRoot().getContext().startActivity(intent);
        });

        // The share button passes the live id with the fixed argument "1" and no fourth value.
        binding.shareBtn.setOnClickListener(view -> ShareUtils.getShareInfo(view.getContext(), bean.liveid, "1", null));

        GlideUtil.loadImg(bean.avatar, binding.avatarIv);
        GlideUtil.loadImg(bean.img, binding.coverIv);
        binding.titleTv.setText(bean.title);

        // The reject row is hidden first. Only status 8 shows it again, so a recycled row that was
        // status 8 does not keep it.
        binding.rejectReasonRow.setVisibility(View.GONE);
        // Statuses 1, 3, 4, 5 and 8 show the green badge "1 ON " + livenumber plus the order
        // button labelled buttonName, with a different button background for each. Status 5 also
        // uses dark text. Status 2 shows a yellow badge holding buttonName and no button. Status 6
        // shows only the button. For example, status 3 with livenumber 2 gives the badge "1 ON 2".
        if (bean.buttonStatus == 1) {
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            binding.orderBtn.setBackgroundResource(R.drawable.green_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);
        } else if (bean.buttonStatus == 2) {
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_yellow_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText(bean.buttonName);
            binding.orderBtn.setVisibility(View.GONE);
        } else if (bean.buttonStatus == 3) {
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            binding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);
        } else if (bean.buttonStatus == 4) {
            binding.orderBtn.setBackgroundResource(R.drawable.c_70df74_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
        } else if (bean.buttonStatus == 5) {
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            binding.orderBtn.setBackgroundResource(R.drawable.c_e0e0e0_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.parseColor("#111111"));
        } else if (bean.buttonStatus == 6) {
            binding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);
            binding.topRightStatusTv.setVisibility(View.GONE);
        } else if (bean.buttonStatus == 8) {
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            binding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);
            // Status 8 is the only case that fills and shows the reject reason.
            binding.rejectReasonRow.setVisibility(View.VISIBLE);
            binding.rejectReasonTv.setText(bean.rejectReason);
        } else {
            // Any other status shows neither, so a recycled row keeps nothing of its last one.
            binding.topRightStatusTv.setVisibility(View.GONE);
            binding.orderBtn.setVisibility(View.GONE);
        }

        // The play button opens the course screen with this row's member and live ids, whatever
        // the status.
        binding.playBtn.setOnClickListener(v -> {
            Intent orderCourseIntent = new Intent(v.getContext(), OrderCourseAct.class);
            orderCourseIntent.putExtra("key_member_id", bean.memberid);
            orderCourseIntent.putExtra("key_live_id", bean.liveid);
            v.getContext().startActivity(orderCourseIntent);
        });

        binding.teacherNameTv.setText(bean.name);
        binding.fromTv.setText(String.format(Util.getString(R.string.from), bean.country));
        binding.scoreTv.setText(String.format(Util.getString(R.string.score), bean.score));
        binding.languageTv.setText(String.format(Util.getString(R.string.teach_language), bean.tlanguage));
        // The time line follows the status: status 4 gets the "living" text, status 6 the
        // "finished" text, and every other status has starttime formatted into the start_play
        // string.
        if (bean.buttonStatus == 4) {
            binding.timeTv.setText(Util.getString(R.string.living));
        } else if (bean.buttonStatus == 6) {
            binding.timeTv.setText(Util.getString(R.string.finished));
        } else {
            binding.timeTv.setText(String.format(Util.getString(R.string.start_play), bean.starttime));
        }
        // The highlighted icon appears only when likestatus is exactly 1.
        binding.favorBtn.setImageResource(bean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
    }

    @Override
    public int getItemCount() {
        // The extra item is the ad row; for example, 10 lives give 11 items.
        return Util.isEmpty(liveList) ? 0 : liveList.size() + 1;
    }

    /**
     * An empty or null appendList only redraws. Otherwise the items are appended to liveList,
     * which refresh must already have set.
     */
    public void loadMore(ArrayList<HomeLiveBean> appendList) {
        if (Util.isEmpty(appendList)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(appendList)) {
            liveList.addAll(appendList);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later loadMore calls grow that same list.
     */
    public void refresh(ArrayList<HomeLiveBean> liveList) {
        this.liveList = liveList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the ad row; all others are live cards.
        return position == 0 ? AD_TYPE : LIVE_TYPE;
    }
}
