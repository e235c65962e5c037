/*
 * Adapter for a video detail screen that lays out one list: a header row with the video and its
 * teacher, then one row per comment, then an optional footer where the user rates with stars and
 * writes a comment. Every row type is chosen from its position, so comment i sits at adapter
 * position i + 1 and the footer, when shown, is last. The setters store the data and redraw the
 * whole list; click handlers read the video and teacher fields at click time rather than at bind
 * time. Submitting and deleting comments are handed to the presenter, while liking a teacher posts
 * to the network directly and broadcasts a LikeEvent.
 */
package com.ixdator.beelink.business.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.presenter.VideoDetailPresenter;
import com.ixdator.beelink.business.detail.view.AllCommentListAct;
import com.ixdator.beelink.business.detail.view.CommentListAct;
import com.ixdator.beelink.business.detail.view.ReportAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.CommentCardItemBinding;
import com.ixdator.beelink.databinding.CommentFooterItemBinding;
import com.ixdator.beelink.databinding.VideoDetailHeaderBinding;
import com.google.android.gms.ads.AdRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Holds no per-row binding; each bind fetches the binding from the row's view again.
 */
public class VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the three must stay distinct.
     */
    private final int HEADER = 0;
    private final int COMMENT_LIST = 1;
    private final int FOOTER = 2;

    private LayoutInflater inflater;
    private ArrayList<CommentBean> commentList;
    TeacherDetailBean teacherHeaderData;
    private HomeVideoBean videoHeaderData;
    private AdRequest adRequest;
    /**
     * When true, one extra row is counted and served as the footer after the last comment.
     */
    private boolean isShowFooter;
    private VideoDetailPresenter presenter;

    public VideoDetailAdapter(Context context, VideoDetailPresenter presenter) {
        this.inflater = LayoutInflater.from(context);
        this.presenter = presenter;
    }

    /**
     * Changes the row count, so the whole list is redrawn.
     */
    public void setShowFooter(boolean isShowFooter) {
        this.isShowFooter = isShowFooter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 comments and the footer shown, getItemCount is 5, so position 0 is the
        // header, 1 to 3 are comments and 4 is the footer.
        if (position == 0) {
            return HEADER;
        } else if (isShowFooter && position == getItemCount() - 1) {
            return FOOTER;
        } else {
            return COMMENT_LIST;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HEADER:
                // RecyclerView.ViewHolder is abstract, so each holder is an empty anonymous
                // subclass wrapping the inflated root.
                VideoDetailHeaderBinding headerView = DataBindingUtil.inflate(inflater, R.layout.video_detail_header,
                        parent, false);
                holder = new RecyclerView.ViewHolder(headerView.getRoot()) {
                };
                break;
            case FOOTER:
                CommentFooterItemBinding footerView = DataBindingUtil.inflate(inflater, R.layout.comment_footer_item,
                        parent, false);
                holder = new RecyclerView.ViewHolder(footerView.getRoot()) {
                };
                break;
            default:
                CommentCardItemBinding commentView = DataBindingUtil.inflate(inflater, R.layout.comment_card_item,
                        parent, false);
                holder = new RecyclerView.ViewHolder(commentView.getRoot()) {
                };
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position rather than read from the holder, so both
        // must agree with getItemViewType.
        switch (getItemViewType(position)) {
            case HEADER:
                // DataBindingUtil.bind returns the binding for a view that already has one, so a
                // recycled row reuses its binding.
                VideoDetailHeaderBinding headerView = DataBindingUtil.bind(holder.itemView);
                handleHeader(headerView);
                break;
            case FOOTER:
                CommentFooterItemBinding footerView = DataBindingUtil.bind(holder.itemView);
                handleFooter(footerView);
                break;
            default:
                CommentCardItemBinding commentView = DataBindingUtil.bind(holder.itemView);
                // Subtracting 1 skips the header: adapter position 1 maps to commentList index 0,
                // and that index is also what delete uses.
                handleComment(commentView, commentList.get(position - 1), (position - 1));
                break;
        }
    }

    private void handleFooter(final CommentFooterItemBinding footerView) {
        // The footer only becomes visible while isShowFooter is true; otherwise it is hidden and
        // no listeners are set.
        if (isShowFooter) {
            footerView.getRoot().setVisibility(View.VISIBLE);
            footerView.commentLayout.setVisibility(View.VISIBLE);
        } else {
            footerView.getRoot().setVisibility(View.GONE);
            return;
        }
        // The five star views in order, used as a tap-to-rate picker.
        final ImageView[] starViewList = {footerView.starIv1, footerView.starIv2, footerView.starIv3, footerView.starIv4, footerView.starIv5};

        for (int i = 0, length = starViewList.length; i < length; i++) {
            final int index = i;
            // Tapping star i highlights stars 0 to i and writes i + 1 with ".0"; tapping the third
            // star shows "3.0" with three stars lit.
            starViewList[i].setOnClickListener((View view) -> {
                for (int j = 0; j < starViewList.length; j++) {
                    starViewList[j].setImageResource(j <= index ? R.mipmap.star_highlight_icon : R.mipmap.star_normal_icon);
                }
                footerView.scoreTv.setText((index + 1) + ".0");
            });
        }

        footerView.commitCommentBtn.setOnClickListener((view -> {
            if (Util.isEmpty(footerView.commentEt.getText().toString())) {
                SToast.showToast(R.string.please_input_comment_content);
                return;
            }

            // The score is read back from the score text, so "3.0" becomes 3; the text has to stay
            // a number for parseFloat.
            int score = (int) Float.parseFloat(footerView.scoreTv.getText().toString());

            // Both header objects are read here at click time, so the video and teacher data must
            // have been set before the user submits.
            presenter.commitComment(videoHeaderData.videoid, teacherHeaderData.memberid, String.valueOf(score), footerView.commentEt.getText().toString());

        }));
    }


    /**
     * Binds the video and teacher info shown above the comments.
     */
    private void handleHeader(VideoDetailHeaderBinding headView) {
        // An ad is requested only while adRequest is still null; once it is set, later header
        // binds skip loadAd.
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
            headView.adView.loadAd(adRequest);
        }

        // Nothing in the header is filled until the video is set, and the teacher part below also
        // needs the teacher, so a missing video also leaves the teacher part empty.
        if (videoHeaderData != null) {
            headView.titleTv.setText(videoHeaderData.title);
            headView.timeTv.setText(videoHeaderData.created_at);
            headView.watchTv.setText(videoHeaderData.watch + "");
            headView.videoScoreTv.setText(String.format(Util.getString(R.string.score), videoHeaderData.score));
            if (Util.isEmpty(videoHeaderData.desc)) {
                headView.teacherDescTv.setVisibility(View.GONE);
            } else {
                headView.teacherDescTv.setVisibility(View.VISIBLE);
                headView.teacherDescTv.setText(videoHeaderData.desc);
            }

            // Signed-out users go to the login screen; otherwise the full comment list opens with
            // type "2" and this video's id.
            headView.goAllCommentIv.setOnClickListener((view) -> {
                if (!PreferenceUtils.isLogin()) {
                    view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(view.getContext(), AllCommentListAct.class);
                intent.putExtra("key_type", "2");
                intent.putExtra("key_id", videoHeaderData.videoid);
                view.getContext().startActivity(intent);
            });

            if (teacherHeaderData != null) {
                // Opening the teacher's profile also needs a signed-in user.
                headView.avatarIv.setOnClickListener((view) -> {
                    if (!PreferenceUtils.isLogin()) {
                        view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), TeacherDetailAct.class);
                    intent.putExtra("key_id", teacherHeaderData.memberid);
                    view.getContext().startActivity(intent);
                });

                //分享
                headView.shareBtn.setOnClickListener((view) ->
                        ShareUtils.getShareInfo(view.getContext(), videoHeaderData.videoid, "2", teacherHeaderData.memberid)
                );

                //举报
                headView.reportBtn.setOnClickListener((view) -> {
                    Intent intent = new Intent(view.getContext(), ReportAct.class);
                    intent.putExtra("key_title", Util.getString(R.string.report_video));
                    intent.putExtra("key_type", "2");
                    intent.putExtra("key_member_id", teacherHeaderData.memberid);
                    intent.putExtra("key_video_id", videoHeaderData.videoid);
                    view.getContext().startActivity(intent);
                });

                // Teacher fields shown in the header; the favor icon follows likestatus, where 1
                // means liked.
                GlideUtil.loadImg(teacherHeaderData.img, headView.avatarIv);
                headView.teacherNameTv.setText(teacherHeaderData.name);
                // A type of 2 shows the student label; any other value shows the teacher label.
                headView.teacherJobTv.setText(Util.getString(teacherHeaderData.type == 2 ? R.string.student : R.string.teacher));
                //from text
                headView.fromTv.setText(String.format(Util.getString(R.string.from), teacherHeaderData.country));
                headView.favorBtn.setImageResource(teacherHeaderData.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
                headView.teacherScoreTv.setText(String.format(Util.getString(R.string.score), teacherHeaderData.score));

                headView.favorBtn.setOnClickListener(view -> {

                    if (!PreferenceUtils.isLogin()) {
                        view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                        return;
                    }

                    // The loading dialog opened here is closed in both onSuccess and onFailure.
                    ViewUtils.showLoadingDialog(view.getContext(), true);
                    NetController.post("home/savelikes")
                            .tag(view)
                            .jsonParams(NetController.mergeJsonParam(
                                    new String[]{"teacherid"},
                                    new String[]{teacherHeaderData.memberid}))
                            .enqueue(new GsonResponseHandler<BaseResponse>() {
                                @Override
                                public void onSuccess(int statusCode, BaseResponse response) {
                                    ViewUtils.dismissLoadingDialog(view.getContext());
                                    // Only a code of 0 flips likestatus, so 1 becomes 0 and any
                                    // other value becomes 1; the server message is shown as a
                                    // toast whatever the code.
                                    if (response.getCode() == 0) {
                                        if (teacherHeaderData.likestatus == 1) {
                                            teacherHeaderData.likestatus = 0;
                                        } else {
                                            teacherHeaderData.likestatus = 1;
                                        }

                                        // Broadcasts the new status with the teacher id;
                                        // changeLikeStatus applies such an event to this adapter
                                        // when the ids match.
                                        EventBus.getDefault().post(new LikeEvent(teacherHeaderData.memberid, teacherHeaderData.likestatus));

                                        // Only the icon is updated here instead of redrawing the
                                        // list, because the change is already in
                                        // teacherHeaderData.
                                        headView.favorBtn.setImageResource(teacherHeaderData.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
                                    }
                                    SToast.showToast(response.getMsg());
                                }

                                @Override
                                public void onFailure() {
                                    // On failure the dialog is closed and likestatus stays as it
                                    // was.
                                    super.onFailure();
                                    ViewUtils.dismissLoadingDialog(view.getContext());
                                }

                            });
                });
            }
        }
    }

    /**
     * Fills one comment row; position is the commentList index, not the adapter position.
     */
    private void handleComment(CommentCardItemBinding commentView, final CommentBean comment, final int position) {
        commentView.timeTv.setText(comment.created_at);
        GlideUtil.loadImg(comment.img, commentView.avatarIv);
        commentView.nameTv.setText(comment.name);
        commentView.commentContentTv.setText(comment.content);
        ImageView[] starViewList = {commentView.starIv1, commentView.starIv2, commentView.starIv3, commentView.starIv4, commentView.starIv5};

        // reset every star so a recycled row doesn't keep the previous score
        for (int j = 0; j < starViewList.length; j++) {
            // A star is lit when its index is below the score: a score of 3 lights stars 0, 1 and
            // 2.
            starViewList[j].setImageResource(j < comment.score ? R.mipmap.star_highlight_icon : R.mipmap.star_normal_icon);
        }

        commentView.scoreTv.setText(String.valueOf(comment.score));

        //reply
        commentView.replyBtn.setOnClickListener((view -> {
            // The reply screen receives the whole comment object as an extra.
            Intent intent = new Intent(view.getContext(), CommentListAct.class);
            intent.putExtra("key_value", comment);
            view.getContext().startActivity(intent);
        }));

        // Only the signed-in user's own comments get a delete button, as signed in at this bind.
        if (comment.memberid.equals(PreferenceUtils.getUserID())) {
            commentView.delBtn.setVisibility(View.VISIBLE);
        } else {
            commentView.delBtn.setVisibility(View.GONE);
        }

        // The listener is set even when the button is hidden; it passes the list index captured at
        // this bind, which the full redraw after each list change keeps current.
        commentView.delBtn.setOnClickListener(view -> {
            presenter.deleteComment(comment.commentid, position);
        });
    }

    @Override
    public int getItemCount() {
        // One header row plus the comments, where a list that Util.isEmpty reports as empty counts
        // as zero, plus one more when the footer is shown.
        int count = 1 + (Util.isEmpty(commentList) ? 0 : commentList.size());
        return isShowFooter ? count + 1 : count;
    }

    /**
     * Appends a further page of comments; an empty page still redraws the list.
     */
    public void loadMore(ArrayList<CommentBean> commentList) {
        if (Util.isEmpty(commentList)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(commentList)) this.commentList.addAll(commentList);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<CommentBean> commentList) {
        // Keeps the caller's list object itself, so later appends and removals change that same
        // list.
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    public void setVideoHeaderData(HomeVideoBean videoHeaderData) {
        this.videoHeaderData = videoHeaderData;
        notifyDataSetChanged();
    }

    public void setTeacherHeaderData(TeacherDetailBean teacherHeaderData) {
        this.teacherHeaderData = teacherHeaderData;
        notifyDataSetChanged();
    }

    public void changeLikeStatus(LikeEvent event) {
        // Applies a LikeEvent only when it concerns the teacher shown in the header.
        if (teacherHeaderData != null && teacherHeaderData.memberid.equals(event.teacherId)) {
            teacherHeaderData.likestatus = event.likeStatus;
            notifyDataSetChanged();
        }
    }

    public void refreshItem(final CommentBean comment) {
        // Creates the list if none has been set, so a first comment can be added before any
        // refresh.
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        // A new comment goes to the top of the list, which is adapter position 1, just under the
        // header.
        if (commentList.size() > 0) {
            commentList.add(0, comment);
        } else {
            commentList.add(comment);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the commentList index passed to deleteComment, and redraws the list so the rows below
     * get new indexes.
     */
    public void removeCommentItem(final int position) {
        commentList.remove(position);
        notifyDataSetChanged();
    }

}
