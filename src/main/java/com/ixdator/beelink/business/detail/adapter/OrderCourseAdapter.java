/*
 * RecyclerView adapter for a course detail screen. Position 0 is always a header that shows
 * live-course details, teacher details and an ad. Comment cards follow it, and an optional footer
 * row at the end lets the user rate and write a comment. Callers push data in through the setters
 * and through refresh, loadMore, refreshItem and removeCommentItem, and each of these ends with
 * notifyDataSetChanged. Deleting and submitting comments go to the presenter, while the header's
 * like button posts its own request and broadcasts a LikeEvent.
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
import androidx.databinding.ViewDataBinding;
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
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.LiveDetailBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.presenter.OrderCoursePresenter;
import com.ixdator.beelink.business.detail.view.AllCommentListAct;
import com.ixdator.beelink.business.detail.view.CommentListAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.home.bean.WillsayBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.CommentCardItemBinding;
import com.ixdator.beelink.databinding.CommentFooterItemBinding;
import com.ixdator.beelink.databinding.OrderCourseHeaderBinding;
import com.ixdator.beelink.databinding.WillsayItemBinding;
import com.google.android.gms.ads.AdRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class OrderCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int HEADER = 0;
    private final int COMMENT_LIST = 1;
    private final int FOOTER = 2;
    private LayoutInflater inflater;
    /**
     * When true, one extra row is added after the last comment for the comment-entry footer.
     */
    private boolean isShowFooter;
    /**
     * May be null until refresh or refreshItem sets it; getItemCount treats null or empty as
     * header only.
     */
    private ArrayList<CommentBean> commentList;
    private LiveDetailBean liveHeaderData;
    TeacherDetailBean teacherHeaderData;
    /**
     * Read once at construction and compared with each comment's memberid to decide whether its
     * delete button shows.
     */
    private String memberId;
    private OrderCoursePresenter presenter;
    /**
     * Non-null once the header's ad has been loaded, so later rebinds of the header do not load it
     * again.
     */
    private AdRequest adRequest;

    public OrderCourseAdapter(Context context, OrderCoursePresenter presenter) {
        inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        memberId = PreferenceUtils.getUserID();
    }

    @Override
    public int getItemViewType(int position) {
        // The header occupies position 0 even when there are no comments.
        if (position == 0) {
            return HEADER;
        }
        // With 3 comments and the footer shown, the count is 5, so position 4 is the footer and
        // positions 1 to 3 are comments.
        if (isShowFooter && position == getItemCount() - 1) {
            return FOOTER;
        }
        return COMMENT_LIST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        switch (viewType) {
            case HEADER:
                binding = DataBindingUtil.inflate(inflater, R.layout.order_course_header, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; it
                // keeps only the root view, and onBindViewHolder gets the binding back with
                // DataBindingUtil.bind.
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            case FOOTER:
                binding = DataBindingUtil.inflate(inflater, R.layout.comment_footer_item, parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.comment_card_item, parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case HEADER:
                OrderCourseHeaderBinding binding = DataBindingUtil.bind(holder.itemView);
                handleHeader(binding);
                break;
            case FOOTER:
                CommentFooterItemBinding footerBinding = DataBindingUtil.bind(holder.itemView);
                handleFooter(footerBinding);
                break;
            default:
                CommentCardItemBinding commentBinding = DataBindingUtil.bind(holder.itemView);
                // Subtracting one skips the header, so position 1 maps to commentList index 0;
                // that index is also handed on for deletion.
                handleComment(commentBinding, commentList.get(position - 1), position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // One for the header plus one per comment, e.g. 3 comments give 4, or 5 with the footer.
        int count = Util.isEmpty(commentList) ? 1 : commentList.size() + 1;
        return isShowFooter ? count + 1 : count;
    }

    /**
     * Appends a page of comments to the existing list, so refresh or refreshItem must have set
     * commentList first; an empty page only triggers a redraw.
     */
    public void loadMore(ArrayList<CommentBean> list) {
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
        // Keeps the caller's list object instead of copying it, so later loadMore, refreshItem and
        // removeCommentItem calls change that same list.
        commentList = list;

        notifyDataSetChanged();
    }

    private void handleComment(CommentCardItemBinding binding, CommentBean item, int index) {
        binding.timeTv.setText(item.created_at);
        GlideUtil.loadImg(item.img, binding.avatarIv);
        binding.nameTv.setText(item.name);
        binding.commentContentTv.setText(item.content);
        ImageView[] starViews = {binding.starIv1, binding.starIv2, binding.starIv3, binding.starIv4, binding.starIv5};
        // Stars with index below the score are highlighted, e.g. score 3 lights stars 0 to 2; a
        // score above 5 lights all five and zero or less lights none.
        int score = item.score;
        int length = starViews.length;
        // Every star is set so a recycled view keeps no stars from its previous item
        for (int i = 0; i < length; i++) {
            starViews[i].setImageResource(i < score ? R.mipmap.star_highlight_icon : R.mipmap.star_normal_icon);
        }

        binding.scoreTv.setText(String.valueOf(item.score));

        binding.replyBtn.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), CommentListAct.class);
            // The whole comment bean is passed to the reply screen under "key_value".
            intent.putExtra("key_value", item);
            view.getContext().startActivity(intent);
        });

        // Only the author's own comments show a delete button; item.memberid must not be null
        // here.
        if (item.memberid.equals(memberId)) {
            binding.delBtn.setVisibility(View.VISIBLE);
        } else {
            binding.delBtn.setVisibility(View.GONE);
        }

        // index is the commentList index captured at bind time, the same index that
        // removeCommentItem takes.
        binding.delBtn.setOnClickListener(v -> presenter.deleteComment(item.commentid, index));
    }

    private void handleHeader(OrderCourseHeaderBinding binding) {
        // The ad is requested only on the first header bind.
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        }

        if (liveHeaderData != null) {
            // An empty description hides the text view so it takes no space.
            if (Util.isEmpty(liveHeaderData.desc)) {
                binding.courseDescTv.setVisibility(View.GONE);
            } else {
                binding.courseDescTv.setText(liveHeaderData.desc);
                binding.courseDescTv.setVisibility(View.VISIBLE);
            }

            binding.liveTimeTv.setText(liveHeaderData.dateline);
            binding.liveDurationTv.setText(String.format(Util.getString(R.string.duration), liveHeaderData.livetime));
            // Share info is fetched for this live course id when the button is tapped.
            binding.shareBtn.setOnClickListener(v -> ShareUtils.getShareInfo(v.getContext(), liveHeaderData.liveid, "1", null));
        } else {
            binding.courseDescTv.setVisibility(View.GONE);
        }

        // The teacher section is filled only after setTeacherHeaderData; the listeners below read
        // teacherHeaderData when tapped, not when bound.
        if (teacherHeaderData != null) {
            binding.goAllCommentIv.setOnClickListener(v -> {
                // Logged-out users are sent to the login screen instead of the comment list.
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(v.getContext(), AllCommentListAct.class);
                intent.putExtra("key_type", "4");
                intent.putExtra("key_id", teacherHeaderData.memberid);
                v.getContext().startActivity(intent);
            });

            GlideUtil.loadImg(teacherHeaderData.img, binding.avatarIv);
            binding.teacherNameTv.setText(teacherHeaderData.name);
            binding.teacherJobTv.setText(Util.getString(teacherHeaderData.type == 2 ? R.string.student : R.string.teacher));
            binding.fromTv.setText(String.format(Util.getString(R.string.from), teacherHeaderData.country));
            binding.languageTv.setText(teacherHeaderData.language);

            // Rows are cleared first so that rebinding the header does not stack duplicate willsay
            // rows.
            binding.willsayLayout.removeAllViews();

            if (!Util.isEmpty(teacherHeaderData.willsay)) {
                binding.willsayRow.setVisibility(View.VISIBLE);
                for (WillsayBean item : teacherHeaderData.willsay) {
                    // Inflated with no parent; addView below attaches each row to willsayLayout.
                    WillsayItemBinding childBinding = WillsayItemBinding.inflate(inflater, null, false);
                    View willSayView = ViewUtils.handleWillSay(item, childBinding);
                    binding.willsayLayout.addView(willSayView);
                }
            } else {
                binding.willsayRow.setVisibility(View.GONE);
            }

            binding.avatarIv.setOnClickListener(v -> {
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(v.getContext(), TeacherDetailAct.class);
                intent.putExtra("key_id", teacherHeaderData.memberid);
                v.getContext().startActivity(intent);
            });

            // The favor icon reflects likestatus, where 1 shows the highlighted icon and any other
            // value the normal one.
            binding.scoreTv.setText(String.format(Util.getString(R.string.score), teacherHeaderData.score));
            binding.favorBtn.setImageResource(teacherHeaderData.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);

            binding.favorBtn.setOnClickListener(v -> {
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }

                // The loading dialog is shown before the request and dismissed in both onSuccess
                // and onFailure.
                ViewUtils.showLoadingDialog(v.getContext(), true);
                GsonResponseHandler<BaseResponse> handler = new GsonResponseHandler<BaseResponse>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResponse response) {
                        ViewUtils.dismissLoadingDialog(v.getContext());
                        // Only code 0 flips the local like status, broadcasts it and redraws the
                        // icon on this binding; the server message is toasted whatever the code.
                        if (response.getCode() == 0) { //更新喜欢功能
                            if (teacherHeaderData.likestatus == 1) {
                                teacherHeaderData.likestatus = 0;
                            } else {
                                teacherHeaderData.likestatus = 1;
                            }
                            // Other screens holding the same teacher can pick up the new status
                            // from this event, as changeLikeStatus does here.
                            EventBus.getDefault().post(new LikeEvent(teacherHeaderData.memberid, teacherHeaderData.likestatus));

                            binding.favorBtn.setImageResource(teacherHeaderData.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
                        }

                        SToast.showToast(response.getMsg());
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ViewUtils.dismissLoadingDialog(v.getContext());
                    }
                };
                // The request body carries the teacher's memberid under "teacherid" and is tagged
                // with the tapped view.
                NetController.post("home/savelikes").tag(v).jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{teacherHeaderData.memberid}))
                        .enqueue(handler);
            });
        }

        // The label needs both beans: livestatus below 2 shows the teacher score, and any other
        // value shows the comment-area title.
        if ((liveHeaderData != null) && (teacherHeaderData != null)) {
            if (liveHeaderData.livestatus < 2) {
                binding.teacherScoreTv.setText(String.format(Util.getString(R.string.teacher_score), teacherHeaderData.score));
            } else {
                binding.teacherScoreTv.setText(Util.getString(R.string.comment_area));
            }
        }
    }

    private void handleFooter(CommentFooterItemBinding binding) {
        // FOOTER is only returned while isShowFooter is true, but the flag is checked again so the
        // row is hidden if bound otherwise.
        if (isShowFooter) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.commentLayout.setVisibility(View.VISIBLE);
            ImageView[] starViews = {binding.starIv1, binding.starIv2, binding.starIv3, binding.starIv4, binding.starIv5};
            // The loop index is copied into an effectively final local so each listener keeps its
            // own star index; tapping star index 2 lights stars 0 to 2 and shows "3.0".
            for (int i = 0; i < 5; i++) {
                int index = i;
                starViews[i].setOnClickListener(v -> {
                    for (int j = 0; j < starViews.length; j++) {
                        if (j <= index) {
                            starViews[j].setImageResource(R.mipmap.star_highlight_icon);
                        } else {
                            starViews[j].setImageResource(R.mipmap.star_normal_icon);
                        }
                    }
                    binding.scoreTv.setText((index + 1) + ".0");
                });
            }

            binding.commitCommentBtn.setOnClickListener(v -> {
                // Blank comments are rejected with a toast before anything reaches the presenter.
                if (Util.isEmpty(binding.commentEt.getText().toString())) {
                    SToast.showToast(R.string.please_input_comment_content);
                    return;
                }

                // The score is read back from scoreTv, which star taps set to text such as "3.0";
                // parseFloat then the int cast gives 3. Until a star is tapped, the text comes
                // from the footer layout.
                int score = (int) Float.parseFloat(binding.scoreTv.getText().toString());
                // Both liveHeaderData and teacherHeaderData must be set before the comment is
                // submitted.
                presenter.commitComment(liveHeaderData.liveid, teacherHeaderData.memberid, String.valueOf(score), binding.commentEt.getText().toString());
            });
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    public void setShowFooter(boolean isShowFooter) {
        // Toggling the footer adds or removes one row at the end, so the whole list is redrawn.
        this.isShowFooter = isShowFooter;

        notifyDataSetChanged();
    }

    public void setLiveHeaderData(LiveDetailBean liveHeaderData) {
        this.liveHeaderData = liveHeaderData;
        notifyDataSetChanged();
    }

    public void setTeacherHeaderData(TeacherDetailBean teacherHeaderData) {
        this.teacherHeaderData = teacherHeaderData;
        notifyDataSetChanged();
    }

    public void changeLikeStatus(LikeEvent event) {
        // Applies a like change broadcast elsewhere, but only when it concerns the teacher shown
        // in this header.
        if ((teacherHeaderData != null) && (teacherHeaderData.memberid.equals(event.teacherId))) {
            teacherHeaderData.likestatus = event.likeStatus;
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts a newly posted comment at index 0, position 1 just under the header, and creates the
     * list if none exists yet.
     */
    public void refreshItem(CommentBean item) {
        if (commentList == null) {
            commentList = new ArrayList<>();
        }

        if (commentList.size() > 0) {
            commentList.add(0, item);
        } else {
            commentList.add(item);
        }

        notifyDataSetChanged();
    }

    public void removeCommentItem(int index) {
        // index is a commentList index, i.e. adapter position minus one; an out-of-range index
        // makes ArrayList throw IndexOutOfBoundsException.
        commentList.remove(index);
        notifyDataSetChanged();
    }
}
