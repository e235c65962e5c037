/*
 * Shows person search results in a RecyclerView with a single card layout, where position n shows
 * dataList element n. A card shows the profile fields, one inflated chip per "will say" entry, and
 * a follow button. When logged in, tapping follow posts to home/savelikes. On success it flips
 * likestatus, restyles the button and posts a LikeEvent on EventBus. changeLikeStatus applies such
 * an event to every matching entry in this list. refresh replaces the list and loadMore appends to
 * it.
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
import com.ixdator.beelink.base.bean.BaseResponse;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.home.bean.SearchTeacherBean;
import com.ixdator.beelink.business.home.bean.WillsayBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.SearchTeacherItemBinding;
import com.ixdator.beelink.databinding.WillsayItemBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SearchTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until refresh is called; getItemCount treats null or empty as zero rows.
     */
    private ArrayList<SearchTeacherBean> dataList;

    public SearchTeacherAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchTeacherItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.search_teacher_item, parent, false);
        return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchTeacherItemBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        SearchTeacherBean dataBean = dataList.get(position);
        handleTeacherCard(itemBinding, dataBean);
    }

    private void handleTeacherCard(SearchTeacherItemBinding itemBinding, SearchTeacherBean dataBean) {
        GlideUtil.loadImg(dataBean.img, itemBinding.avatarIv);
        itemBinding.scoreTv.setText(String.format(Util.getString(R.string.score), dataBean.score));
        itemBinding.teacherNameTv.setText(dataBean.name);
        // Type 2 is labelled student, and any other type is labelled teacher.
        itemBinding.teacherJobTv.setText(dataBean.type == 2 ? Util.getString(R.string.student) : Util.getString(R.string.teacher));
        itemBinding.fromTv.setText(String.format(Util.getString(R.string.from), dataBean.country));
        itemBinding.languageTv.setText(dataBean.tlanguage);

        // Old chips are cleared first, because a recycled card would otherwise pile up chips from
        // earlier beans.
        itemBinding.willsayLayout.removeAllViews();
        if (!Util.isEmpty(dataBean.willsay)) {
            itemBinding.willsayRow.setVisibility(View.VISIBLE);
            for (WillsayBean willsayBean : dataBean.willsay) {
                // Each entry gets its own inflated item, built with no parent; ViewUtils fills it
                // and returns the view to add.
                WillsayItemBinding willsayItemBinding = WillsayItemBinding.inflate(inflater, null, false);
                View itemView = ViewUtils.handleWillSay(willsayBean, willsayItemBinding);
                itemBinding.willsayLayout.addView(itemView);
            }
        } else {
            itemBinding.willsayRow.setVisibility(View.GONE);
        }
        // At bind time the button style follows the stored likestatus, where 1 means already
        // followed.
        if (dataBean.likestatus == 1) {
            itemBinding.focusBtn.setText(Util.getString(R.string.focused));
            itemBinding.focusBtn.setBackgroundResource(R.drawable.cccccc_round_bg);
        } else {
            itemBinding.focusBtn.setText(Util.getString(R.string.focus));
            itemBinding.focusBtn.setBackgroundResource(R.drawable.green_round_bg);
        }

        // A user who is not logged in is sent to the login screen, and no request is made.
        itemBinding.focusBtn.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }

            ViewUtils.showLoadingDialog(v.getContext(), true);
            // The request is tagged with the clicked view and sends this card's memberid as
            // "teacherid" in the JSON body.
            NetController.post("home/savelikes")
                    .tag(v)
                    .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{dataBean.memberid}))
                    .enqueue(new GsonResponseHandler<BaseResponse>() {
                        @Override
                        public void onSuccess(int statusCode, BaseResponse response) {
                            ViewUtils.dismissLoadingDialog(v.getContext());
                            // likestatus is toggled only when the response code is 0: 1 becomes 0,
                            // and any other value becomes 1. The server message is shown as a
                            // toast for every response code.
                            if (response.getCode() == 0) {
                                if (dataBean.likestatus == 1) {
                                    dataBean.likestatus = 0;
                                } else {
                                    dataBean.likestatus = 1;
                                }
                                // The event carries the new status, so any list holding the same
                                // memberid can update itself through changeLikeStatus.
                                EventBus.getDefault().post(new LikeEvent(dataBean.memberid, dataBean.likestatus));

                                // The button on the captured binding is restyled right away,
                                // without a full adapter refresh.
                                if (dataBean.likestatus == 1) {
                                    itemBinding.focusBtn.setText(Util.getString(R.string.focused));
                                    itemBinding.focusBtn.setBackgroundResource(R.drawable.cccccc_round_bg);
                                } else {
                                    itemBinding.focusBtn.setText(Util.getString(R.string.focus));
                                    itemBinding.focusBtn.setBackgroundResource(R.drawable.green_round_bg);
                                }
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

        // Opening the detail screen from the avatar is also gated on login.
        Intent intent = new Intent(itemBinding.getRoot().getContext(), TeacherDetailAct.class);
        intent.putExtra("key_id", dataBean.memberid);
        itemBinding.avatarIv.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            itemBinding.getRoot().getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        if (Util.isEmpty(dataList)) {
            return 0;
        }
        return dataList.size();
    }

    /**
     * An empty or null appendList only redraws. Otherwise the items are appended to dataList,
     * which refresh must already have set.
     */
    public void loadMore(ArrayList<SearchTeacherBean> appendList) {
        if (Util.isEmpty(appendList)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(appendList)) {
            this.dataList.addAll(appendList);
        }
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<SearchTeacherBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Every entry whose memberid equals the event's teacherId is updated, duplicates included. The
     * adapter redraws only when at least one entry matched.
     */
    public void changeLikeStatus(LikeEvent event) {
        if (Util.isEmpty(dataList)) {
            return;
        }
        boolean isChanged = false;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).memberid.equals(event.teacherId)) {
                dataList.get(i).likestatus = event.likeStatus;
                isChanged = true;
            }
        }
        if (isChanged) {
            notifyDataSetChanged();
        }
    }
}
