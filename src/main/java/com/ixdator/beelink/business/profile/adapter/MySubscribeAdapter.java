/*
 * Shows one card per SubscribeBean, each with an avatar, name, score, language, class hours and an
 * optional row of willsay items. refresh replaces the list and loadMore appends to it, and both
 * redraw every row. Every card shows the highlighted favourite icon, and a successful tap on it
 * posts to home/savelikes, removes that entry and broadcasts a LikeEvent with status 0.
 * changeLikeStatus removes the first entry matching an incoming event's teacher, whatever status
 * the event carries.
 */
package com.ixdator.beelink.business.profile.adapter;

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
import com.ixdator.beelink.business.home.bean.WillsayBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;
import com.ixdator.beelink.databinding.SubscribeCardItemBinding;
import com.ixdator.beelink.databinding.WillsayItemBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MySubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private and null until refresh, which stores the caller's list itself, so later
     * appends also change the caller's list.
     */
    ArrayList<SubscribeBean> dataList;
    private LayoutInflater inflater;

    public MySubscribeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses a single view type. The holder keeps only the root view, and the binding is fetched
        // again on bind.
        SubscribeCardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.subscribe_card_item, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubscribeCardItemBinding binding = DataBindingUtil.bind(holder.itemView);
        handleLive(binding, dataList.get(position));
    }

    private void handleLive(SubscribeCardItemBinding binding, SubscribeBean bean) {
        GlideUtil.loadImg(bean.img, binding.avatarIv);
        // The teacher string resource is appended straight after the name with no separator.
        binding.nameTv.setText(bean.name + Util.getString(R.string.teacher));

        binding.scoreTv.setText(String.format(Util.getString(R.string.score), bean.score));
        // Unlike scoreTv, these two fields are shown as they are, without a format string.
        binding.languageTv.setText(bean.tlanguage);
        binding.classHourTv.setText(bean.livetime);

        //头像，打开老师详情
        binding.avatarIv.setOnClickListener(v->{
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }

            Intent intent=new Intent(v.getContext(), TeacherDetailAct.class);
            // Details are opened by teacherid, while the like request and LikeEvents use memberid.
            intent.putExtra("key_id",bean.teacherid);
            v.getContext().startActivity(intent);
        });

        // The row is cleared first, so a recycled row keeps no views of earlier binds.
        binding.willsayLayout.removeAllViews();
        // Each willsay entry inflates its own item view, so a card with three entries adds three
        // children to willsayLayout.
        if(!Util.isEmpty(bean.willsay)){
            binding.willsayRow.setVisibility(View.VISIBLE);
            for(WillsayBean subBean: bean.willsay){
                WillsayItemBinding subBinding = WillsayItemBinding.inflate(inflater, null, false);
                binding.willsayLayout.addView(ViewUtils.handleWillSay(subBean, subBinding));
            }
        }else{
            binding.willsayRow.setVisibility(View.GONE);
        }

        // Always highlighted here, because a successful tap removes the card instead of toggling
        // the icon.
        binding.favorBtn.setImageResource(R.mipmap.favor_highlight_icon);
        binding.favorBtn.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }

            ViewUtils.showLoadingDialog(v.getContext(), true);
            NetController.post("home/savelikes")
                    .tag(v)
                    .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{bean.memberid}))
                    .enqueue(new GsonResponseHandler<BaseResponse>() {
                        @Override
                        public void onSuccess(int statusCode, BaseResponse response) {
                            ViewUtils.dismissLoadingDialog(v.getContext());
                            // A non-zero code keeps the entry and only shows the message.
                            if (response.getCode() == 0) {
                                // Removes this entry itself, wherever the list has moved it
                                // since it was bound.
                                dataList.remove(bean);
                                // Sends a fixed status of 0 for the removed teacher.
                                EventBus.getDefault().post(new LikeEvent(bean.memberid, 0));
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
        if (!Util.isEmpty(dataList)) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * An empty page only redraws. Otherwise the page is appended in place to the list given to
     * refresh.
     */
    public void loadMore(ArrayList<SubscribeBean> dataList) {
        if (Util.isEmpty(dataList)) {
            notifyDataSetChanged();
            return;
        }

        if (!Util.isEmpty(dataList)) {
            this.dataList.addAll(dataList);
        }

        notifyDataSetChanged();
    }

    public void refresh(ArrayList<SubscribeBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry whose memberid matches, ignoring event.likeStatus, then
     * redraws. If nothing matches, nothing changes.
     */
    public void changeLikeStatus(LikeEvent event) {
        if (Util.isEmpty(dataList)) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).memberid.equals(event.teacherId)) {
                dataList.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
