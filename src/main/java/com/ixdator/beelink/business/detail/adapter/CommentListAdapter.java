/*
 * Shows a comment thread in a RecyclerView. Adapter position 0 is a header built from one fixed
 * CommentBean, and the rows below it come from commentList, shifted by one. The header shows the
 * main comment and the total count, and its reply button calls clickListener without a comment id.
 * Each reply row shows its text, with the replied-to content appended after "//" and a blue name
 * when replyid is nonzero. Its reply button passes that row's commentid. Delete appears only on
 * the user's own rows and hands the list index to the presenter. refresh sets the list and total,
 * loadMore appends, refreshSingleItem inserts at the front, and removeCommentItem removes by list
 * index.
 */
package com.ixdator.beelink.business.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.presenter.CommentListPresenter;
import com.ixdator.beelink.databinding.CommentListHeaderItemBinding;
import com.ixdator.beelink.databinding.CommentListItemBinding;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Given once in the constructor. If it is null, the header row is still counted and created
     * but its views are left unfilled.
     */
    private CommentBean headerData;
    private ArrayList<CommentBean> commentList;
    /**
     * Set only through refresh and shown only in the header's all-comments text.
     */
    private int total;
    private String memberId;

    private IOnClickListener clickListener;
    private CommentListPresenter presenter;

    public CommentListAdapter(Context context, CommentBean headerData, IOnClickListener clickListener, CommentListPresenter presenter) {
        inflater = LayoutInflater.from(context);
        this.headerData = headerData;
        this.clickListener = clickListener;
        this.presenter = presenter;
        this.memberId = PreferenceUtils.getUserID();
    }

    /**
     * View type codes. getItemViewType returns HEADER for position 0 and COMMENT_LIST for every
     * other position.
     */
    private final int HEADER = 0;
    private final int COMMENT_LIST = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            CommentListHeaderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.comment_list_header_item, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        } else {
            CommentListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.comment_list_item, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != HEADER) {
            // Position 0 is the header, so comments are shifted by one
            CommentListItemBinding binding = DataBindingUtil.bind(holder.itemView);
            // Adapter position 3 reads commentList index 2. That list index, not the adapter
            // position, is what the delete button later passes back.
            handleComment(binding, commentList.get(position - 1), position - 1);
        } else {
            CommentListHeaderItemBinding binding = DataBindingUtil.bind(holder.itemView);
            handleHeader(binding);
        }
    }

    private void handleHeader(CommentListHeaderItemBinding binding) {
        if (headerData != null) {
            // The header never offers delete, whoever wrote the main comment.
            binding.delBtn.setVisibility(View.GONE);
            GlideUtil.loadImg(headerData.img, binding.avatarIv);
            binding.nameTv.setText(headerData.name);
            binding.commentContentTv.setText(headerData.content);
            binding.scoreTv.setText(String.valueOf(headerData.score));
            binding.timeTv.setText(headerData.created_at);
            // The all_comment string is formatted with total, so refresh(list, 12) fills in 12.
            binding.allCommentTv.setText(String.format(Util.getString(R.string.all_comment), total));
            ImageView[] starArrayView = {binding.starIv1, binding.starIv2, binding.starIv3, binding.starIv4, binding.starIv5};
            // Highlights stars 0 through score-1, capped by the five views: a score of 7 lights
            // all five, and 0 or less lights none.
            for (int i = 0; i < headerData.score && i < 5; i++) {
                starArrayView[i].setImageResource(R.mipmap.star_highlight_icon);
            }
            // Replying to the header passes no comment id, whereas a row's reply button passes its
            // commentid as the second argument.
            binding.replyBtn.setOnClickListener(view -> clickListener.onClick(null, null, -1));
        }
    }

    private void handleComment(CommentListItemBinding binding, CommentBean data, int position) {
        GlideUtil.loadImg(data.img, binding.avatarIv);
        binding.nameTv.setText(data.name);
        // With content A, with B and replyContent C, the row reads "A//BC", with only B coloured
        // blue.
        if (data.replyid != 0) {
            SpannableStringBuilder withValue = setColor(data.with);
            // The text is set and then appended to, so the coloured span from setColor stays
            // intact. Concatenating it into one String would lose the span.
            binding.commentContentTv.setText(data.content + "//");
            binding.commentContentTv.append(withValue);
            binding.commentContentTv.append(data.replyContent);
        } else {
            binding.commentContentTv.setText(data.content);
        }
        binding.timeTv.setText(data.created_at);
        binding.replyBtn.setOnClickListener(view -> {
            clickListener.onClick(null, data.commentid, -1);
        });
        if (data.memberid.equals(memberId)) {
            binding.delBtn.setVisibility(View.VISIBLE);
        } else {
            binding.delBtn.setVisibility(View.GONE);
        }
        binding.delBtn.setOnClickListener(view -> {
            presenter.deleteComment(data.commentid, position);
        });
    }

    /**
     * The span covers the whole name and is exclusive at both ends, so text appended after it,
     * such as replyContent, is not coloured.
     */
    public SpannableStringBuilder setColor(String name) {
        SpannableStringBuilder style = new SpannableStringBuilder(name);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#2581d0")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the header, so the count is 1 even before any comments are loaded.
        int itemCount = 1;
        if (!Util.isEmpty(commentList)) {
            itemCount += commentList.size();
        }
        return itemCount;
    }

    public void loadMore(ArrayList<CommentBean> list) {
        // An empty or null batch appends nothing but still redraws. A non-empty batch needs
        // commentList to already exist from refresh or refreshSingleItem.
        if (Util.isEmpty(list)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(list)) {
            commentList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<CommentBean> list, int total) {
        this.commentList = list;
        this.total = total;
        notifyDataSetChanged();
    }

    /**
     * Unlike loadMore, this works before any refresh because it creates the list on demand.
     */
    public void refreshSingleItem(CommentBean data) {
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        // Both branches leave data at list index 0, which displays at adapter position 1, directly
        // under the header.
        if (commentList.size() > 0) {
            commentList.add(0, data);
        } else {
            commentList.add(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return HEADER;
        return COMMENT_LIST;
    }

    public void removeCommentItem(int position) {
        // Expects a list index, as passed from handleComment, not an adapter position that
        // includes the header.
        commentList.remove(position);
        notifyDataSetChanged();
    }
}
