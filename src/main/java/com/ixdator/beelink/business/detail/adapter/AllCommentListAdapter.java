/*
 * Binds a flat list of comments into card rows of a RecyclerView, with no header row. Each card
 * shows the author, time, content and a five-star score. The reply button opens CommentListAct
 * with the bean under "key_value". The delete button appears only on the current user's own
 * comments and passes the comment id and list position to the presenter. refresh replaces the
 * list, loadMore appends to it and removeCommentItem drops one entry, and each redraws everything.
 * loadMore and removeCommentItem dereference commentList, so refresh must have supplied a list
 * first.
 */
package com.ixdator.beelink.business.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.presenter.AllCommentListPresenter;
import com.ixdator.beelink.business.detail.view.CommentListAct;
import com.ixdator.beelink.databinding.CommentCardItemBinding;

import java.util.ArrayList;

public class AllCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<CommentBean> commentList;
    /**
     * Read once in the constructor, so delete-button visibility follows the user id stored at that
     * moment.
     */
    private String memberId;
    private AllCommentListPresenter presenter;

    public AllCommentListAdapter(Context context, AllCommentListPresenter presenter) {
        inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        this.memberId = PreferenceUtils.getUserID();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentCardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.comment_card_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created just to
        // hold the inflated root.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // On a view that already has a binding, bind returns that existing binding, so recycled
        // holders reuse the one created in onCreateViewHolder.
        CommentCardItemBinding binding = DataBindingUtil.bind(holder.itemView);
        handleComment(binding, commentList.get(position), position);
    }

    private void handleComment(CommentCardItemBinding binding, CommentBean data, int position) {
        binding.timeTv.setText(data.created_at);
        GlideUtil.loadImg(data.img, binding.avatarIv);
        binding.nameTv.setText(data.name);
        binding.commentContentTv.setText(data.content);

        ImageView[] starArrayView = {binding.starIv1, binding.starIv2, binding.starIv3, binding.starIv4, binding.starIv5};
        // Each bind sets all five stars from the score, so a recycled holder shows this item's.
        for (int i = 0; i < 5; i++) {
            // A score of 3 highlights stars 0 to 2 and resets 3 and 4 to normal. A score of 5 or
            // more lights all five, and 0 lights none.
            starArrayView[i].setImageResource(i < data.score ? R.mipmap.star_highlight_icon : R.mipmap.star_normal_icon);
        }
        binding.scoreTv.setText(String.valueOf(data.score));
        binding.replyBtn.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), CommentListAct.class);
            intent.putExtra("key_value", data);
            view.getContext().startActivity(intent);
        });
        // Visibility is set in both branches because a recycled card may still show the button
        // from another user's comment.
        if (data.memberid.equals(memberId)) {
            binding.delBtn.setVisibility(View.VISIBLE);
        } else {
            binding.delBtn.setVisibility(View.GONE);
        }
        // The position is captured at bind time. The full notifyDataSetChanged after a removal
        // rebinds every card, so the captured positions match the shortened list again.
        binding.delBtn.setOnClickListener(view -> presenter.deleteComment(data.commentid, position));
    }

    @Override
    public int getItemCount() {
        // Stays 0 while no list has been set or the list is empty.
        int itemCount = 0;
        if (!Util.isEmpty(commentList)) {
            itemCount += commentList.size();
        }
        return itemCount;
    }

    public void loadMore(ArrayList<CommentBean> list) {
        // An empty or null batch appends nothing but still triggers a redraw.
        if (Util.isEmpty(list)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(list)) {
            commentList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<CommentBean> list) {
        // Keeps the caller's list object itself rather than a copy, so loadMore and
        // removeCommentItem change that same list.
        this.commentList = list;
        notifyDataSetChanged();
    }

    public void removeCommentItem(int position) {
        commentList.remove(position);
        notifyDataSetChanged();
    }
}
