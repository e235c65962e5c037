/*
 * Fills a RecyclerView with live-class cards, one per HomeLiveBean entry, each drawn through the
 * SearchLiveCardItemBinding layout. The list is set by refresh and extended by loadMore. Its
 * entries are changed in place by the favorite toggle, changeLikeStatus and resetLikeStatus, each
 * of which then calls notifyDataSetChanged so that onBindViewHolder redraws rows from the entries.
 * Avatar, play and favorite taps first send a logged-out user to LoginActivity, and a successful
 * favorite toggle is posted on the default EventBus as a LikeEvent. refresh has to run before
 * loadMore is given a non-empty list, since loadMore appends to the list that refresh stored.
 */
package com.ixdator.beelink.business.detail.adapter;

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
import com.ixdator.beelink.databinding.SearchLiveCardItemBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class LiveScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater inflater;

    /**
     * Null until refresh is called. The adapter keeps the caller's list object itself, so
     * loadMore's additions and the like changes act on that same list.
     */
    private ArrayList<HomeLiveBean> liveList;

    public LiveScheduleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchLiveCardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_live_card_item, parent, false);
        // The holder is an anonymous subclass with no fields; the binding is recovered from
        // itemView on each bind instead of being stored.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row was inflated through DataBindingUtil in onCreateViewHolder, so this retrieves
        // the binding for that root view.
        SearchLiveCardItemBinding binding = DataBindingUtil.bind(holder.itemView);
        handleLive(binding, liveList.get(position));
    }

    /**
     * Sets every view state and listener on the row, because a recycled row may still show another
     * entry's badge, button, reject reason or handlers. The reject-reason row is hidden first, and
     * only status 8 shows it again.
     */
    private void handleLive(SearchLiveCardItemBinding binding, HomeLiveBean bean) {
        // Built once per bind with the entry's memberid under "key_id" and captured by the avatar
        // listener below.
        Intent intent = new Intent(binding.getRoot().getContext(), TeacherDetailAct.class);
        intent.putExtra("key_id", bean.memberid);
        binding.avatarIv.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            binding.getRoot().getContext().startActivity(intent);
        });
        GlideUtil.loadImg(bean.avatar, binding.avatarIv);
        GlideUtil.loadImg(bean.img, binding.coverIv);
        binding.titleTv.setText(bean.title);
        binding.rejectReasonRow.setVisibility(View.GONE);
        // Each buttonStatus picks its own badge and button style. Statuses 2 and 6 hide one of the
        // two views. Any other value hides both.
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
            binding.rejectReasonRow.setVisibility(View.VISIBLE);
            binding.rejectReasonTv.setText(bean.rejectReason);
        } else {
            // Any other status shows neither, so a recycled row keeps nothing of its last one.
            binding.topRightStatusTv.setVisibility(View.GONE);
            binding.orderBtn.setVisibility(View.GONE);
        }
        // After the login check, opens OrderCourseAct with this entry's memberid and liveid; the
        // lambda captures the bean bound at this time.
        binding.playBtn.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            Intent orderIntent = new Intent(view.getContext(), OrderCourseAct.class);
            orderIntent.putExtra("key_member_id", bean.memberid);
            orderIntent.putExtra("key_live_id", bean.liveid);
            view.getContext().startActivity(orderIntent);
        });
        // Sharing passes the entry's liveid together with the fixed "1" argument, and it needs no
        // login check.
        binding.shareBtn.setOnClickListener(view -> {
            ShareUtils.getShareInfo(view.getContext(), bean.liveid, "1", null);
        });
        binding.teacherNameTv.setText(bean.name);
        // The from, score and teach_language resources are format strings, filled with country,
        // score and tlanguage.
        binding.fromTv.setText(String.format(Util.getString(R.string.from), bean.country));
        binding.scoreTv.setText(String.format(Util.getString(R.string.score), bean.score));
        binding.languageTv.setText(String.format(Util.getString(R.string.teach_language), bean.tlanguage));
        // Status 4 shows the living text and status 6 the finished text; every other status
        // formats starttime into start_play, including statuses whose badge and button are hidden.
        if (bean.buttonStatus == 4) {
            binding.timeTv.setText(Util.getString(R.string.living));
        } else if (bean.buttonStatus == 6) {
            binding.timeTv.setText(Util.getString(R.string.finished));
        } else {
            binding.timeTv.setText(String.format(Util.getString(R.string.start_play), bean.starttime));
        }
        // Only likestatus 1 gets the highlighted icon; 0 or any other value shows the normal one.
        binding.favorBtn.setImageResource(bean.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
        binding.favorBtn.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            // The loading dialog is dismissed on both the success and the failure path below.
            ViewUtils.showLoadingDialog(view.getContext(), true);
            // The request is tagged with the clicked view, and its JSON body carries teacherid set
            // to the entry's memberid.
            NetController.post("home/savelikes").tag(view)
                    .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"},
                            new String[]{bean.memberid}))
                    .enqueue(new GsonResponseHandler<BaseResponse>() {
                        @Override
                        public void onSuccess(int statusCode, BaseResponse response) {
                            ViewUtils.dismissLoadingDialog(view.getContext());
                            // Only code 0 changes state. For example, likestatus 1 becomes 0,
                            // while 0 or any other value becomes 1, and the new value is posted
                            // with the memberid.
                            if (response.getCode() == 0) {
                                if (bean.likestatus == 1) {
                                    bean.likestatus = 0;
                                } else {
                                    bean.likestatus = 1;
                                }
                                EventBus.getDefault().post(new LikeEvent(bean.memberid, bean.likestatus));
                                // Rows are rebound from their entries: the view bound here may
                                // show another entry by now.
                                notifyDataSetChanged();
                            }
                            // The server's message is toasted whatever the response code.
                            SToast.showToast(response.getMsg());
                        }

                        @Override
                        public void onFailure() {
                            // A failure leaves likestatus and the icon as they were and only
                            // closes the dialog.
                            super.onFailure();
                            ViewUtils.dismissLoadingDialog(view.getContext());
                        }
                    });
        });
    }

    @Override
    public int getItemCount() {
        // Gives the list size when Util.isEmpty reports the list as non-empty, and 0 otherwise.
        if (!Util.isEmpty(liveList)) {
            return liveList.size();
        }
        return 0;
    }

    public void loadMore(ArrayList<HomeLiveBean> list) {
        // An empty page still triggers a redraw, so callers can pass an empty page without
        // checking it first.
        if (Util.isEmpty(list)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(list)) {
            liveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference instead of copying the entries, and redraws every row.
     */
    public void refresh(ArrayList<HomeLiveBean> liveList) {
        this.liveList = liveList;
        notifyDataSetChanged();
    }

    /**
     * Matches by memberid and updates every card of that teacher, not just the first one. For
     * example, with two cards for teacher "A", an event for "A" with likeStatus 1 sets both cards
     * to 1 and causes one redraw.
     */
    public void changeLikeStatus(LikeEvent event) {
        if (!Util.isEmpty(liveList)) {
            boolean hasFound = false;
            for (int i = 0; i < liveList.size(); ++i) {
                if (liveList.get(i).memberid.equals(event.teacherId)) {
                    liveList.get(i).likestatus = event.likeStatus;
                    hasFound = true;
                }
            }
            // No redraw happens when no entry matched.
            if (hasFound) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets every entry to 0 (the not-liked value the icon logic checks) and redraws; an empty or
     * null list is left alone without a redraw.
     */
    public void resetLikeStatus() {
        if (!Util.isEmpty(liveList)) {
            for (int i = 0; i < liveList.size(); ++i) {
                liveList.get(i).likestatus = 0;
            }
            notifyDataSetChanged();
        }
    }
}
