/*
 * Feeds a list of live class cards to a RecyclerView, with a native ad always in row 0. Live
 * entries fill rows 1 to n, and row p reads liveList at index p - 1. A null or empty list gives no
 * rows at all, so the ad never shows alone. Each live card is bound from its entry: a status
 * badge, an order button, the time text, and click actions for the avatar, play, share and like.
 * Every action except share sends users who are not logged in to the login screen first. A like
 * toggle goes to the server, flips the entry and is broadcast as a LikeEvent. changeLikeStatus
 * applies LikeEvents and resetLikeStatus clears every like.
 */
package com.ixdator.beelink.business.live.adapter;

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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns AD_TYPE only for position 0 and LIVE_TYPE for every other position.
     */
    private final int AD_TYPE = 0;//广告type
    private final int LIVE_TYPE = 1;//直播type
    private LayoutInflater inflater;
    /**
     * Holds the very list passed to refresh, not a copy, so loadMore appends to the caller's list
     * too. It stays null until refresh is called, so refresh must come before any loadMore with
     * data.
     */
    private ArrayList<HomeLiveBean> liveList;

    /**
     * Created lazily by the first bind of the ad row and reused for every later ad request.
     */
    private AdLoader adLoader;
    // The ad row bound last, which a loaded ad goes into, and the ad shown there.
    private SearchLiveCardAdItemBinding adBinding;
    private UnifiedNativeAd nativeAd;

    public HomeLiveAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than AD_TYPE gets the live card layout.
        if (viewType != AD_TYPE){
            SearchLiveCardItemBinding liveBinding = DataBindingUtil.inflate(inflater, R.layout.search_live_card_item, parent, false);
            return new RecyclerView.ViewHolder(liveBinding.getRoot()){};
        }
        else{
            SearchLiveCardAdItemBinding adBinding = DataBindingUtil.inflate(inflater, R.layout.search_live_card_ad_item, parent, false);
            return new RecyclerView.ViewHolder(adBinding.getRoot()){};
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != AD_TYPE){
            SearchLiveCardItemBinding liveBinding = DataBindingUtil.bind(holder.itemView);
            // Minus one because position 0 is the ad row.
            HomeLiveBean liveBean = liveList.get(position - 1);
            handleLive(liveBinding, liveBean);
        }
        else{
            SearchLiveCardAdItemBinding adBinding = DataBindingUtil.bind(holder.itemView);
            handleAd(adBinding);
        }
    }

    private void handleAd(SearchLiveCardAdItemBinding adBinding) {
        // The loader is built once, on the first bind of the ad row. Its callback writes into the
        // ad row bound last.
        this.adBinding = adBinding;
        if (adLoader == null){
            // Called only together with the first loader creation, so initialization happens once
            // per adapter.
            MobileAds.initialize(adBinding.getRoot().getContext());
            adLoader = new AdLoader
                    .Builder(adBinding.getRoot().getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                    .forUnifiedNativeAd(ad -> {
                        // The ad it replaces is destroyed.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        this.adBinding.adView.setNativeAd(ad);
                    })
                    .withAdListener(new AdListener() {
                        // Failures are ignored, and the ad row keeps whatever ad it showed before,
                        // or stays empty.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build())
                    .build();
        }
        // Every bind of the ad row requests a new ad. Any notifyDataSetChanged that rebinds row 0
        // therefore starts another load, and that includes a like toggle.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void handleLive(SearchLiveCardItemBinding liveBinding, HomeLiveBean liveBean) {
        // Built once per bind and captured by the avatar listener, so a click opens the entry
        // bound at that time.
        Intent liveIntent = new Intent(liveBinding.getRoot().getContext(), TeacherDetailAct.class);
        liveIntent.putExtra("key_id", liveBean.memberid);

        liveBinding.avatarIv.setOnClickListener(v -> {
            // Users who are not logged in go to the login screen instead of the teacher page.
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
            } else {
                liveBinding.getRoot().getContext().startActivity(liveIntent);
            }
        });//头像

        GlideUtil.loadImg(liveBean.avatar, liveBinding.avatarIv);
        GlideUtil.loadImg(liveBean.img, liveBinding.coverIv);
        liveBinding.titleTv.setText(liveBean.title);
        //reject reason row
        liveBinding.rejectReasonRow.setVisibility(View.GONE);
        // Each status sets the badge and the order button. Statuses outside 1-6 and 8 hide both.
        if (liveBean.buttonStatus == 1) {
            liveBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            liveBinding.topRightStatusTv.setVisibility(View.VISIBLE);
            // Statuses 1, 3, 4, 5 and 8 show this "1 ON n" badge. Status 2 shows the button name
            // in the badge instead, and status 6 hides the badge.
            liveBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
            liveBinding.orderBtn.setBackgroundResource(R.drawable.green_left_round_bg);
            liveBinding.orderBtn.setVisibility(View.VISIBLE);
            liveBinding.orderBtn.setText(liveBean.buttonName);
            liveBinding.orderBtn.setTextColor(Color.WHITE);
        } else if (liveBean.buttonStatus == 2) {
            liveBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_yellow_gradient);
            liveBinding.topRightStatusTv.setVisibility(View.VISIBLE);
            liveBinding.topRightStatusTv.setText(liveBean.buttonName);
            // Status 2 is the only status in 1 to 8 that hides the order button.
            liveBinding.orderBtn.setVisibility(View.GONE);
        } else if (liveBean.buttonStatus == 3) {
            liveBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            liveBinding.topRightStatusTv.setVisibility(View.VISIBLE);
            liveBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
            liveBinding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            liveBinding.orderBtn.setVisibility(View.VISIBLE);
            liveBinding.orderBtn.setText(liveBean.buttonName);
            liveBinding.orderBtn.setTextColor(Color.WHITE);
        } else if (liveBean.buttonStatus == 4) {//4-直播中
            liveBinding.orderBtn.setBackgroundResource(R.drawable.c_70df74_left_round_bg);
            liveBinding.orderBtn.setVisibility(View.VISIBLE);
            liveBinding.orderBtn.setText(liveBean.buttonName);
            liveBinding.orderBtn.setTextColor(Color.WHITE);
            liveBinding.topRightStatusTv.setVisibility(View.VISIBLE);
            liveBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            liveBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
        } else if (liveBean.buttonStatus == 5) {
            liveBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            liveBinding.topRightStatusTv.setVisibility(View.VISIBLE);
            liveBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
            liveBinding.orderBtn.setBackgroundResource(R.drawable.c_e0e0e0_left_round_bg);
            liveBinding.orderBtn.setVisibility(View.VISIBLE);
            liveBinding.orderBtn.setText(liveBean.buttonName);
            liveBinding.orderBtn.setTextColor(Color.parseColor("#111111"));
        } else if (liveBean.buttonStatus == 6) {//6-直播结束 右边隐藏
            liveBinding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            liveBinding.orderBtn.setVisibility(View.VISIBLE);
            liveBinding.orderBtn.setText(liveBean.buttonName);
            liveBinding.orderBtn.setTextColor(Color.WHITE);
            // Status 6 hides only the badge; the order button stays visible.
            liveBinding.topRightStatusTv.setVisibility(View.GONE);
        } else if (liveBean.buttonStatus == 8) {//8-显示驳回原因
            liveBinding.topRightStatusTv.setBackgroundResource(R.drawable.leaf_green_gradient);
            liveBinding.topRightStatusTv.setVisibility(View.VISIBLE);
            liveBinding.topRightStatusTv.setText("1 ON " + liveBean.livenumber);
            liveBinding.orderBtn.setBackgroundResource(R.drawable.c_666666_left_round_bg);
            liveBinding.orderBtn.setVisibility(View.VISIBLE);
            liveBinding.orderBtn.setText(liveBean.buttonName);
            liveBinding.orderBtn.setTextColor(Color.WHITE);
            liveBinding.rejectReasonRow.setVisibility(View.VISIBLE);
            liveBinding.rejectReasonTv.setText(liveBean.rejectReason);
        } else {
            // Any other status shows neither, so a recycled row keeps nothing of its last one.
            liveBinding.topRightStatusTv.setVisibility(View.GONE);
            liveBinding.orderBtn.setVisibility(View.GONE);
        }

        // The order screen needs both the teacher's member id and the live id.
        liveBinding.playBtn.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(v.getContext(), OrderCourseAct.class);
            intent.putExtra("key_member_id", liveBean.memberid);
            intent.putExtra("key_live_id", liveBean.liveid);
            v.getContext().startActivity(intent);
        });
        liveBinding.shareBtn.setOnClickListener(v -> {//分享点击事件
            ShareUtils.getShareInfo(v.getContext(), liveBean.liveid, "1", null);
        });
        liveBinding.teacherNameTv.setText(liveBean.name);
        // Each text is filled into a string resource pattern, so the label wording comes from
        // resources.
        liveBinding.fromTv.setText(String.format(Util.getString(R.string.from), liveBean.country));
        liveBinding.scoreTv.setText(String.format(Util.getString(R.string.score), liveBean.score));
        liveBinding.languageTv.setText(String.format(Util.getString(R.string.teach_language), liveBean.tlanguage));
        // The time text follows the same status codes: 4 shows the living text, 6 shows the
        // finished text, and any other status shows the start time.
        if (liveBean.buttonStatus == 4) {
            liveBinding.timeTv.setText(Util.getString(R.string.living));
        } else if (liveBean.buttonStatus == 6) {
            liveBinding.timeTv.setText(Util.getString(R.string.finished));
        } else {
            liveBinding.timeTv.setText(String.format(Util.getString(R.string.start_play), liveBean.starttime));
        }
        // Only likestatus 1 shows the highlighted icon; any other value shows the normal one.
        liveBinding.favorBtn.setImageResource(liveBean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
        liveBinding.favorBtn.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            // Shown before the request and dismissed in both the success and failure callbacks.
            ViewUtils.showLoadingDialog(v.getContext(), true);
            NetController.post("home/savelikes")
                    .tag(v)
                    .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{liveBean.memberid}))
                    .enqueue(new GsonResponseHandler<BaseResponse>() {
                        @Override
                        public void onSuccess(int statusCode, BaseResponse response) {
                            ViewUtils.dismissLoadingDialog(v.getContext());
                            // Only code 0 flips the status. The server message is shown as a toast
                            // whatever the code.
                            if (response.getCode() == 0) {
                                // Flips 1 to 0 and anything else to 1. For example 0 becomes 1,
                                // and 1 becomes 0.
                                liveBean.likestatus = (liveBean.likestatus == 1) ? 0 : 1;//改变status
                                // Subscribers such as SearchTeacherFrag pass this to their own
                                // adapters, so other lists showing the same teacher update too.
                                EventBus.getDefault().post(new LikeEvent(liveBean.memberid, liveBean.likestatus));
                                // Rows are rebound from their entries: the view bound here may
                                // show another entry by now.
                                notifyDataSetChanged();
                            }
                            SToast.showToast(response.getMsg());
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            ViewUtils.dismissLoadingDialog(v.getContext());
                        }
                    });
        });
    }

    @Override
    public int getItemCount() {
        // first position holds the ad
        return !Util.isEmpty(liveList) ? liveList.size() + 1 : 0;
    }

    public void loadMore(final ArrayList<HomeLiveBean> dataList) {
        // A null or empty page leaves the list unchanged but still rebinds the rows.
        if (Util.isEmpty(dataList)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(dataList)){
            liveList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<HomeLiveBean> dataList) {
        // Null is accepted here and results in zero rows.
        this.liveList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Updates every entry whose member id matches, since one teacher can appear in several rows.
     * Rows are only rebound when at least one entry matched.
     */
    public void changeLikeStatus(LikeEvent event) {
        if (!Util.isEmpty(liveList)){
            boolean needChange = false;
            for (int i = 0; i < liveList.size(); i++) {
                if (liveList.get(i).memberid.equals(event.teacherId)){
                    liveList.get(i).likestatus = event.likeStatus;
                    needChange = true;
                }
            }
            if (needChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets every entry to 0, which shows the normal icon. Nothing happens when the list is null or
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
        // Position 0 is the ad whatever the list holds. getItemCount keeps this position from
        // existing when there are no entries.
        if (position == 0) {
            return AD_TYPE;
        }
        return LIVE_TYPE;
    }
}
