/*
 * Feeds a RecyclerView with one native ad row at position 0 followed by one card per HomeLiveBean,
 * so adapter positions run one ahead of list indices. refresh swaps in a new list and loadMore
 * appends to it, and both redraw every row. Binding the ad row builds a single AdLoader the first
 * time and requests a new ad on every bind; each ad lands in whichever ad row was bound last.
 * Signed-out users who tap the avatar, play or favourite controls are sent to LoginActivity;
 * otherwise these open teacher details, open the course order screen, or post to home/savelikes. A
 * successful like request flips the entry's likestatus, posts a LikeEvent on EventBus and redraws,
 * while changeLikeStatus applies LikeEvents received from elsewhere.
 */
package com.ixdator.beelink.business.profile.adapter;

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
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.SearchLiveCardAdItemBinding;
import com.ixdator.beelink.databinding.SearchLiveCardItemBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes from getItemViewType; only AD_TYPE is compared by name, and any other type
     * inflates a live card.
     */
    private final int AD_TYPE = 0;
    private final int LIVE_TYPE = 1;
    /**
     * Entries behind the live cards, where position p shows liveList.get(p - 1). It stays null
     * until refresh, which stores the caller's list itself.
     */
    private ArrayList<HomeLiveBean> liveList;
    private LayoutInflater inflater;
    /**
     * Built on the first ad bind and kept afterwards, so MobileAds.initialize runs only once per
     * adapter instance.
     */
    private AdLoader adLoader;
    // The ad row bound last, which a loaded ad goes into, and the ad shown there.
    private SearchLiveCardAdItemBinding adBinding;
    private UnifiedNativeAd nativeAd;

    /**
     * Keeps only an inflater, and the list stays null until refresh is called.
     */
    public MyOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the ad. With three entries, getItemCount is 4 and positions 1 to 3
        // show entries 0 to 2.
        if (position == 0) {
            return AD_TYPE;
        } else {
            return LIVE_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder is an anonymous ViewHolder holding only the root view, and onBindViewHolder
        // fetches the binding again from that view.
        if (viewType != AD_TYPE) {
            SearchLiveCardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_live_card_item, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        } else {
            SearchLiveCardAdItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_live_card_ad_item, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != AD_TYPE) {
            // bind returns the binding already attached to the view inflated in
            // onCreateViewHolder. The minus one removes the ad row's shift, so position 1 reads
            // entry 0.
            SearchLiveCardItemBinding binding = DataBindingUtil.bind(holder.itemView);
            handleLive(binding, liveList.get(position - 1));
        } else {
            SearchLiveCardAdItemBinding binding = DataBindingUtil.bind(holder.itemView);
            handleAd(binding);
        }
    }

    /**
     * Runs on every ad row bind, so each rebind, including those from notifyDataSetChanged, sends
     * a new ad request.
     */
    private void handleAd(SearchLiveCardAdItemBinding binding) {
        // Set before the loader is checked, so the callback of a loader built on an earlier bind
        // still writes to the row bound now.
        adBinding = binding;
        if (adLoader == null) {
            MobileAds.initialize(binding.getRoot().getContext());
            // Each loaded ad goes into the ad row bound last.
            adLoader = new AdLoader.Builder(binding.getRoot().getContext(), "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx")
                    .forUnifiedNativeAd(ad -> {
                        // The ad it replaces is destroyed.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        adBinding.adView.setNativeAd(ad);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
        }
        // Runs on every call, not only when the loader was just built.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void handleLive(SearchLiveCardItemBinding binding, HomeLiveBean bean) {
        // Built once per bind and captured by the avatar listener, so it carries this entry's
        // memberid as key_id.
        Intent intent = new Intent(binding.getRoot().getContext(), TeacherDetailAct.class);
        intent.putExtra("key_id", bean.memberid);
        binding.avatarIv.setOnClickListener(v -> {
            // The same login check guards the play and favourite buttons, and it is read at click
            // time rather than at bind time.
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }

            binding.getRoot().getContext().startActivity(intent);
        });
        GlideUtil.loadImg(bean.avatar, binding.avatarIv);
        GlideUtil.loadImg(bean.img, binding.coverIv);
        binding.titleTv.setText(bean.title);

        //reject reason
        binding.rejectReasonRow.setVisibility(View.GONE);

        // Each status sets both the badge and the order button; statuses 4 and 6 leave some
        // properties from a previous bind, and status 7 or any unlisted value hides both.
        if(bean.buttonStatus==1) {
            // Status 1 draws a green badge reading "1 ON " plus livenumber (livenumber 3 gives "1
            // ON 3") and a green order button with buttonName in white.
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            binding.orderBtn.setBackgroundResource(R.drawable.green_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);
        } else if(bean.buttonStatus==2) {
            // Status 2 puts buttonName in a yellow badge instead of showing the order button.
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_yellow_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText(bean.buttonName);
            binding.orderBtn.setVisibility(View.GONE);
        } else if(bean.buttonStatus==3) {
            // Statuses 3 and 8 look the same here, with a green badge and a grey button. Status 8
            // also shows the reject reason.
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            binding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);
        } else if(bean.buttonStatus==4) {
            // Status 4 pairs the green badge with its own button background, and timeTv below
            // shows the living text.
            binding.orderBtn.setBackgroundResource(R.drawable.c_70df74_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);

            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
        } else if(bean.buttonStatus==5) {
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            // Status 5 is the only status that sets a button text colour other than white.
            binding.orderBtn.setBackgroundResource(R.drawable.c_e0e0e0_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.parseColor("#111111"));
        } else if(bean.buttonStatus==6) {
            // Status 6 shows only the button, and timeTv below shows the finished text.
            binding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);

            binding.topRightStatusTv.setVisibility(View.GONE);
        } else if(bean.buttonStatus==8) {
            binding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            binding.topRightStatusTv.setVisibility(View.VISIBLE);
            binding.topRightStatusTv.setText("1 ON " + bean.livenumber);
            binding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setText(bean.buttonName);
            binding.orderBtn.setTextColor(Color.WHITE);

            // Only status 8 reaches here and shows bean.rejectReason.
            binding.rejectReasonRow.setVisibility(View.VISIBLE);
            binding.rejectReasonTv.setText(bean.rejectReason);
        } else {
            // Any other status shows neither, so a recycled row keeps nothing of its last one.
            binding.topRightStatusTv.setVisibility(View.GONE);
            binding.orderBtn.setVisibility(View.GONE);
        }

        // Every listener captures bean, so a tap acts on the entry last bound to this row. The
        // play button sends both the member id and the live id.
        binding.playBtn.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }

            Intent orderCourseAct=new Intent(v.getContext(), OrderCourseAct.class);
            orderCourseAct.putExtra("key_member_id", bean.memberid);
            orderCourseAct.putExtra("key_live_id", bean.liveid);
            v.getContext().startActivity(orderCourseAct);
        });

        binding.shareBtn.setOnClickListener(v -> {
            // Sharing is the only control on the card without a login check.
            ShareUtils.getShareInfo(v.getContext(), bean.liveid, "1", null);
        });

        binding.teacherNameTv.setText(bean.name);
        // Each format string takes one value from the entry. For example, R.string.from is filled
        // with bean.country.
        binding.fromTv.setText(String.format(Util.getString(R.string.from), bean.country));
        binding.scoreTv.setText(String.format(Util.getString(R.string.score), bean.score));
        binding.languageTv.setText(String.format(Util.getString(R.string.teach_language), bean.tlanguage));

        // The time line also depends on buttonStatus. Statuses 4 and 6 show fixed texts, and every
        // other status formats starttime into start_play.
        if(bean.buttonStatus==4)
            binding.timeTv.setText(Util.getString(R.string.living));
        else if(bean.buttonStatus==6)
            binding.timeTv.setText(Util.getString(R.string.finished));
        else
            binding.timeTv.setText(String.format(Util.getString(R.string.start_play), bean.starttime));

        // Only likestatus 1 shows the highlighted icon, and any other value shows the normal one.
        binding.favorBtn.setImageResource(bean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
        binding.favorBtn.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }

            // The dialog opened here is closed in both onSuccess and onFailure.
            ViewUtils.showLoadingDialog(v.getContext(), true);
            // The same endpoint is used whether the entry is liked or not; the request tags the
            // clicked view and sends memberid as teacherid.
            NetController.post("home/savelikes")
                    .tag(v)
                    .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{bean.memberid}))
                    .enqueue(new GsonResponseHandler<BaseResponse>() {
                        @Override
                        public void onSuccess(int statusCode, BaseResponse response) {
                            ViewUtils.dismissLoadingDialog(v.getContext());
                            // Only code 0 flips the status. Other codes leave the entry unchanged
                            // but still show the server message below.
                            if (response.getCode() == 0) {
                                if (bean.likestatus == 1) {
                                    bean.likestatus = 0;
                                } else {
                                    bean.likestatus = 1;
                                }
                                // Posted after the flip, so subscribers receive the new status.
                                // For example, an entry at 0 goes out as 1.
                                EventBus.getDefault().post(new LikeEvent(bean.memberid, bean.likestatus));
                                // Rows are rebound from their entries: the view bound here may
                                // show another entry by now.
                                notifyDataSetChanged();
                            }

                            // Shown for success and failure codes alike.
                            SToast.showToast(response.getMsg());
                        }

                        @Override
                        public void onFailure() {
                            // A failed request only closes the dialog, with no toast and no change
                            // to the entry.
                            super.onFailure();
                            ViewUtils.dismissLoadingDialog(v.getContext());
                        }
                    });
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, which also hides the ad row. Otherwise the ad adds
        // one, so five entries give six rows.
        if (!Util.isEmpty(liveList)) {
            return liveList.size() + 1;
        }
        return 0;
    }

    public void loadMore(ArrayList<HomeLiveBean> dataList) {
        // An empty page still redraws but changes no data.
        if (Util.isEmpty(dataList)) {
            notifyDataSetChanged();
            return;
        }

        // Appends in place to the list stored by refresh, so the caller's list grows as well.
        if (!Util.isEmpty(dataList)) {
            liveList.addAll(dataList);
        }

        notifyDataSetChanged();
    }

    public void refresh(ArrayList<HomeLiveBean> dataList) {
        // Stores the caller's list itself rather than a copy. A null or empty list shows no rows
        // at all.
        this.liveList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Sets the event's status on every entry with that memberid, not just the first, and redraws
     * only when at least one entry matched.
     */
    public void changeLikeStatus(LikeEvent event) {
        if (Util.isEmpty(liveList)) {
            return;
        }

        boolean isHandle = false;
        for (int i = 0; i < liveList.size(); i++) {
            if (liveList.get(i).memberid.equals(event.teacherId)) {
                liveList.get(i).likestatus = event.likeStatus;
                isHandle = true;
            }
        }

        if(isHandle)
            notifyDataSetChanged();
    }
}
