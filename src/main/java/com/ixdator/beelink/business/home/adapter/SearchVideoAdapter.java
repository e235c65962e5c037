/*
 * Shows video search results in a RecyclerView, with a native ad at position 0 and position n (n ≥
 * 1) showing videoList element n - 1. All rows share one layout, and handleVideo switches between
 * the ad view and the video container by position. The ad loader is built lazily on the first ad
 * bind and asks for a new ad on each bind of position 0. refresh replaces the list and loadMore
 * appends to it, and both redraw every row.
 */
package com.ixdator.beelink.business.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixdator.beelink.business.detail.view.VideoDetailAct;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.databinding.HomeVideoItemBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class SearchVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until refresh is called; while it is null or empty there are no rows, not even the ad.
     */
    private ArrayList<HomeVideoBean> videoList;
    private AdLoader adLoader;
    // The ad row bound last, which a loaded ad goes into, and the ad shown there.
    private HomeVideoItemBinding adBinding;
    private UnifiedNativeAd nativeAd;

    public SearchVideoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so a holder can move between the ad position and video
        // positions. Each bind therefore sets the visibility of both parts.
        HomeVideoItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.home_video_item, parent, false);
        return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeVideoItemBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        handleVideo(itemBinding, position);
    }

    private void handleVideo(HomeVideoItemBinding binding, int position) {
        // Position 0 always shows the ad view and hides the video content.
        if (position == 0) {
            binding.adView.setVisibility(View.VISIBLE);
            binding.itemContainer.setVisibility(View.GONE);
            // Built once and reused; the listener puts each ad into the ad row bound last. Each
            // bind of position 0 requests a new ad.
            adBinding = binding;
            if (adLoader == null) {
                MobileAds.initialize(binding.getRoot().getContext());

                adLoader = new AdLoader.Builder(binding.getRoot().getContext(), "ca-app-pub-0000000000000000/0000000000")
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
            // Every bind of position 0 sends a new request; the loaded ad replaces and destroys
            // the old one.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            binding.adView.setVisibility(View.GONE);
            binding.itemContainer.setVisibility(View.VISIBLE);
            // The ad row takes position 0, so the list is shifted by one: position 1 shows
            // videoList[0].
            HomeVideoBean bean = videoList.get(position - 1);
            GlideUtil.loadImg(bean.cover, binding.coverIv);
            GlideUtil.loadImg(bean.img, binding.avatarIv);
            binding.titleTv.setText(bean.title);

            // The more button shares the video id with the fixed argument "2" and the row's
            // memberid.
            binding.moreBtn.setOnClickListener(view -> ShareUtils.getShareInfo(view.getContext(), bean.videoid, "2", bean.memberid));

            // These are reset on every video bind, so a holder that last showed the ad keeps none
            // of its state.
            binding.adTag.setVisibility(View.GONE);
            binding.avatarIv.setVisibility(View.VISIBLE);
            binding.scoreTv.setText(bean.score);
            // The watch count is converted with String.valueOf, while score is set on the view as
            // it is.
            binding.watchTv.setText(String.valueOf(bean.watch));

            binding.scoreTv.setVisibility(View.VISIBLE);
            binding.watchTv.setVisibility(View.VISIBLE);
            // Tapping anywhere on the row opens the video detail screen with this row's member and
            // video ids.
            binding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), VideoDetailAct.class);
                intent.putExtra("key_member_id", bean.memberid);
                intent.putExtra("key_video_id", bean.videoid);
                v.getContext().startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        // The extra item is the ad row; for example, 5 videos give 6 items.
        return Util.isEmpty(videoList) ? 0 : videoList.size() + 1;
    }

    /**
     * An empty or null appendList only redraws. Otherwise the items are appended to videoList,
     * which refresh must already have set.
     */
    public void loadMore(ArrayList<HomeVideoBean> appendList) {
        if (Util.isEmpty(appendList)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(appendList)) {
            videoList.addAll(appendList);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later loadMore calls append to that same list.
     */
    public void refresh(ArrayList<HomeVideoBean> latestVideos) {
        videoList = latestVideos;
        notifyDataSetChanged();
    }
}
