/*
 * Feeds a list from one row layout: the row at position 0 shows a native ad, and every later row
 * shows one video from videoList, with the other part of the layout hidden. The fragment supplies
 * data with refresh, which replaces the list, and loadMore, which appends to it; both redraw every
 * row. One AdLoader is built on the first bind of row 0 and kept, and every bind of row 0 then
 * requests a fresh ad.
 */
package com.ixdator.beelink.business.video.adapter;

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
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.ShareUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.detail.view.VideoDetailAct;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.HomeVideoItemBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built lazily on the first bind of row 0; null until then.
     */
    private AdLoader adLoader;
    // The ad row bound last, which a loaded ad goes into, and the ad shown there.
    private HomeVideoItemBinding adBinding;
    private UnifiedNativeAd nativeAd;

    private LayoutInflater inflater;

    public HomeVideoAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * refresh stores the caller's list itself, and loadMore appends to that same list, so refresh
     * must have set a list before loadMore is called.
     */
    private ArrayList<HomeVideoBean> videoList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every row inflates the same layout; handleVideo later picks
        // which part is visible.
        HomeVideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_video_item, parent, false);
        // ViewHolder is abstract, hence the empty anonymous subclass; the binding is fetched again
        // from the item view on each bind.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeVideoItemBinding binding = DataBindingUtil.bind(holder.itemView);
        handleVideo(binding, position);
    }

    private void handleVideo(HomeVideoItemBinding binding, int position) {
        // The first slot holds a native ad; videos follow, shifted by one.
        if (position == 0) {
            binding.adView.setVisibility(View.VISIBLE);
            binding.itemContainer.setVisibility(View.GONE);

            // Stored before the load so the callback, which runs later, writes into the row most
            // recently bound as the ad slot.
            adBinding = binding;
            if (null == adLoader) {
                // Runs only together with building the loader, so it happens once per adapter.
                MobileAds.initialize(binding.getRoot().getContext());

                // The ad callback delivers into the ad view of the slot's last bind.
                adLoader = new AdLoader.Builder(binding.getRoot().getContext(), "ca-app-pub-0000000000000000/0000000000")
                        .forUnifiedNativeAd(unifiedNativeAd -> {
                            // The ad it replaces is destroyed.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            adBinding.adView.setNativeAd(unifiedNativeAd);
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();
            }
            // Runs on each bind of row 0, so bringing the ad row back into view asks for a new ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            binding.adView.setVisibility(View.GONE);
            binding.itemContainer.setVisibility(View.VISIBLE);

            // Row 1 maps to index 0, row 2 to index 1, and so on.
            HomeVideoBean videoBean = videoList.get(position - 1);
            GlideUtil.loadImg(videoBean.cover, binding.coverIv);
            GlideUtil.loadImg(videoBean.img, binding.avatarIv);
            binding.titleTv.setText(videoBean.title);
            // Rows are recycled, so each visibility is set explicitly rather than left over from
            // an earlier bind.
            binding.adTag.setVisibility(View.GONE);
            binding.avatarIv.setVisibility(View.VISIBLE);
            binding.scoreTv.setText(videoBean.score);
            binding.watchTv.setText(String.valueOf(videoBean.watch));
            binding.scoreTv.setVisibility(View.VISIBLE);
            binding.watchTv.setVisibility(View.VISIBLE);
            // The listener captures this row's videoBean; a later bind of the row replaces it.
            binding.getRoot().setOnClickListener(view -> {
                // Without a login the tap opens the login screen and returns, so a logged-out user
                // never reaches the detail screen.
                if (!PreferenceUtils.isLogin()) {
                    view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                }

                Intent intent = new Intent(view.getContext(), VideoDetailAct.class);
                intent.putExtra("key_member_id", videoBean.memberid);
                intent.putExtra("key_video_id", videoBean.videoid);
                view.getContext().startActivity(intent);
            });
            binding.moreBtn.setOnClickListener(view -> ShareUtils.getShareInfo(view.getContext(), videoBean.videoid, "2", videoBean.memberid));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the ad: 20 videos give 21 rows, while a null or empty list gives 0, so
        // the ad row is not shown either.
        return !Util.isEmpty(videoList) ? videoList.size() + 1 : 0;
    }

    public void loadMore(ArrayList<HomeVideoBean> videoList) {
        // A null or empty page adds nothing but still redraws the list.
        if (Util.isEmpty(videoList)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(videoList))
            this.videoList.addAll(videoList);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<HomeVideoBean> videoList) {
        // Used for the first page; a null or empty list empties the grid, including the ad row.
        this.videoList = videoList;
        notifyDataSetChanged();
    }
}
