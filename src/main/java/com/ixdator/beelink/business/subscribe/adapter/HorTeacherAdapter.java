/*
 * Shows subscribed teachers as a horizontal row of avatars, with the one whose teacher id matches
 * the stored selection drawn as selected. refresh installs the list and the selection together,
 * and loadMore appends to that list. Tapping an avatar moves the selection, posts a
 * ChangeTeacherEvent on the EventBus and redraws every item, so the old and new highlights swap.
 */
package com.ixdator.beelink.business.subscribe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.subscribe.ChangeTeacherEvent;
import com.ixdator.beelink.business.subscribe.bean.SubscribeBean;
import com.ixdator.beelink.databinding.CircleTeacherItemBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HorTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;

    /**
     * Selection is stored as the teacher's id, the one whose lives and videos are shown.
     */
    private String curTeacherId;

    private ArrayList<SubscribeBean> dataList;

    public HorTeacherAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CircleTeacherItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.circle_teacher_item, parent, false);
        View view = itemBinding.getRoot();
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleData(DataBindingUtil.bind(holder.itemView), dataList.get(position), position);
    }

    /**
     * The item whose teacherid equals curTeacherId gets the c_0dbba4 background, no cover overlay
     * and a matching name color; all others get a white background, the overlay and a grey name.
     * If no teacher matches, for example after refresh with an id absent from the list, nothing is
     * highlighted.
     */
    private void handleData(CircleTeacherItemBinding circleTeacherItemBinding, SubscribeBean subscribeBean, int position) {
        GlideUtil.loadImg(subscribeBean.img, circleTeacherItemBinding.avatarIv);
        circleTeacherItemBinding.nameTv.setText(subscribeBean.name);
        if (subscribeBean.teacherid.equals(curTeacherId)) {
            circleTeacherItemBinding.avatarBgIv.setImageResource(R.color.c_0dbba4);
            circleTeacherItemBinding.avatarCoverIv.setVisibility(View.GONE);
            circleTeacherItemBinding.nameTv.setTextColor(Color.parseColor("#0dbba4"));
        } else {
            circleTeacherItemBinding.avatarBgIv.setImageResource(R.color.white);
            circleTeacherItemBinding.avatarCoverIv.setVisibility(View.VISIBLE);
            circleTeacherItemBinding.nameTv.setTextColor(Color.parseColor("#999999"));

        }
        // The selection is set before the event is posted. A tap on the already selected teacher
        // still posts the event again and redraws.
        circleTeacherItemBinding.avatarIv.setOnClickListener(view -> {
            curTeacherId = subscribeBean.teacherid;
            EventBus.getDefault().post(new ChangeTeacherEvent(subscribeBean.teacherid));
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no items.
        if (!Util.isEmpty(dataList)) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Unlike the other methods, an empty page returns without notifying. Otherwise it appends into
     * the list given to refresh, which must have run first.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void loadMore(ArrayList<SubscribeBean> dataList) {
        if (Util.isEmpty(dataList)) {
            return;
        }
        if (!Util.isEmpty(dataList)) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so later loadMore calls append to it; the selection is
     * replaced in the same step.
     */
    public void refresh(ArrayList<SubscribeBean> dataList, String teacherId) {
        this.dataList = dataList;
        this.curTeacherId = teacherId;
        notifyDataSetChanged();
    }
}
