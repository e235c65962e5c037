/*
 * A RecyclerView adapter that shows one teacher's profile as a single header row at position 0,
 * followed by that teacher's videos. The header is built from headerData and headerCommentData,
 * and each later position maps to videoList at index position - 1. Callers push data in through
 * setHeaderData, setHeaderCommentData, refresh and loadMore, and each of these redraws the whole
 * list. refresh must run before loadMore, since loadMore appends to the list refresh stored.
 * Header taps open activities, send a favourite toggle over the network and broadcast a LikeEvent,
 * and delete taps go to the presenter with an index that removeCommentItem later takes.
 */
package com.ixdator.beelink.business.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.presenter.TeacherDetailPresenter;
import com.ixdator.beelink.business.detail.view.AllCommentListAct;
import com.ixdator.beelink.business.detail.view.CommentListAct;
import com.ixdator.beelink.business.detail.view.LiveScheduleAct;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.ixdator.beelink.business.detail.view.ReportAct;
import com.ixdator.beelink.business.detail.view.VideoDetailAct;
import com.ixdator.beelink.business.home.bean.HomeVideoBean;
import com.ixdator.beelink.business.home.bean.WillsayBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.HomeVideoItemBinding;
import com.ixdator.beelink.databinding.TeacherDetailHeaderBinding;
import com.ixdator.beelink.databinding.TeacherDetailHeaderCommentCardItemBinding;
import com.ixdator.beelink.databinding.TeacherDetailHeaderLiveCardItemBinding;
import com.ixdator.beelink.databinding.WillsayItemBinding;
import com.google.android.gms.ads.AdRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The adapter holds two view types, and the header's contents are rebuilt from scratch each time
 * it is bound.
 */
public class TeacherDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for position 0; getItemViewType returns it only there.
     */
    private final int HEADER = 0;

    /**
     * View type returned for every position after the header.
     */
    private final int VIDEO_LIST = 1;

    private LayoutInflater inflater;  //加载布局

    /**
     * Null until setHeaderData runs; while null, the header's top layout is hidden and nothing
     * else in the header is filled.
     */
    TeacherDetailBean headerData;

    /**
     * Comments shown in the header; a null or empty list shows the placeholder text instead.
     */
    private ArrayList<CommentBean> headerCommentData;

    private TeacherDetailPresenter presenter;

    /**
     * Built on the first header bind that has data, and kept so the banner ad is requested only
     * once for the life of this adapter.
     */
    private AdRequest adRequest;

    /**
     * Stored by refresh and appended to by loadMore, so loadMore needs refresh to have set it
     * first.
     */
    private ArrayList<HomeVideoBean> videoList;

    public TeacherDetailAdapter(Context context, TeacherDetailPresenter mPresennter) {
        this.inflater = LayoutInflater.from(context);
        this.presenter = mPresennter;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than HEADER gets the video layout.
        if (viewType != HEADER) {
            HomeVideoItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_video_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // binding root.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        } else {
            TeacherDetailHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.teacher_detail_header, parent, false);
            return new RecyclerView.ViewHolder(headerBinding.getRoot()) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != HEADER) {
            // The binding is looked up again from the item view rather than stored in the holder.
            HomeVideoItemBinding binding = DataBindingUtil.bind(holder.itemView);
            // The header takes position 0, so position 3 reads videoList index 2.
            handleVideo(binding, videoList.get(position - 1));
        } else {
            TeacherDetailHeaderBinding headerBinding = DataBindingUtil.bind(holder.itemView);
            handleHeader(headerBinding);
        }
    }

    private void handleHeader(TeacherDetailHeaderBinding binding) {
        // The early return also leaves the comments, live card and listeners from any earlier bind
        // untouched.
        if (headerData == null) {
            binding.headerTopLayout.setVisibility(View.GONE);
            return;
        }
        // Later binds skip this, so a rebind after notifyDataSetChanged does not request another
        // ad.
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        }

        //查看更多直播课
        binding.moreLiveBtn.setOnClickListener(v -> {
            // Without a login the tap only opens the login screen; the same gate guards the
            // comment, favourite and live-course buttons.
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(v.getContext(), LiveScheduleAct.class);
            intent.putExtra("key_id", headerData.memberid);
            v.getContext().startActivity(intent);
        });
        //查看全部老师评论
        binding.goAllCommentIv.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(v.getContext(), AllCommentListAct.class);
            intent.putExtra("key_type", "4");
            intent.putExtra("key_id", headerData.memberid);
            v.getContext().startActivity(intent);
        });
        //举报
        binding.reportBtn.setOnClickListener(v -> {
            // Reporting is not login-gated, unlike the other header buttons.
            Intent intent = new Intent(v.getContext(), ReportAct.class);
            intent.putExtra("key_title", Util.getString(R.string.report_teacher));
            intent.putExtra("key_type", "1");
            intent.putExtra("key_member_id", headerData.memberid);
            v.getContext().startActivity(intent);
        });
        binding.headerTopLayout.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(headerData.img, binding.avatarIv);
        binding.teacherNameTv.setText(headerData.name);
        // A type of 2 shows the student label; any other value shows the teacher label.
        binding.teacherJobTv.setText(Util.getString(headerData.type == 2 ? R.string.student : R.string.teacher));
        binding.fromTv.setText(String.format(Util.getString(R.string.from), headerData.country));
        binding.languageTv.setText(headerData.language);
        //允许说
        binding.willsayLayout.removeAllViews();
        // The container was cleared just above because the header is rebound on every data change;
        // without that, the chips from each bind would pile up.
        if (!Util.isEmpty(headerData.willsay)) {
            binding.willsayRow.setVisibility(View.VISIBLE);
            for (WillsayBean bean : headerData.willsay) {
                // Each chip is inflated without a parent and then added to the container below.
                WillsayItemBinding childBinding = WillsayItemBinding.inflate(inflater, null, false);
                View willsayChildView = ViewUtils.handleWillSay(bean, childBinding);
                binding.willsayLayout.addView(willsayChildView);
            }
        } else {
            binding.willsayRow.setVisibility(View.GONE);
        }
        //收藏
        binding.favorBtn.setImageResource(headerData.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
        // The shown icon changes only after the server answers, not on the tap itself.
        binding.favorBtn.setOnClickListener(v -> {
            if (!PreferenceUtils.isLogin()) {
                v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                return;
            }
            ViewUtils.showLoadingDialog(v.getContext(), true);
            NetController.post("home/savelikes")
                    .tag(v)
                    .jsonParams(NetController.mergeJsonParam(new String[]{"teacherid"}, new String[]{headerData.memberid}))
                    .enqueue(new GsonResponseHandler<BaseResponse>() {
                        @Override
                        public void onSuccess(int statusCode, BaseResponse response) {
                            ViewUtils.dismissLoadingDialog(v.getContext());
                            // Only code 0 flips the state, but the server message is toasted
                            // whether or not it succeeded.
                            if (response.getCode() == 0) {
                                // Any status other than 1 becomes 1, so an unexpected value counts
                                // as not favourited.
                                if (headerData.likestatus == 1) {
                                    headerData.likestatus = 0;
                                } else {
                                    headerData.likestatus = 1;
                                }
                                // Other screens showing the same teacher receive this event;
                                // changeLikeStatus is this adapter's handler for it and matches on
                                // memberid.
                                EventBus.getDefault().post(new LikeEvent(headerData.memberid, headerData.likestatus));
                                binding.favorBtn.setImageResource(headerData.likestatus == 1 ? R.mipmap.favor_highlight_icon : R.mipmap.favor_normal_icon);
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
        binding.teacherIntroduceTv.setText(headerData.desc);
        binding.scoreTv.setText(String.format(Util.getString(R.string.teacher_score), headerData.score));
        // Cleared for the same reason as the willsay row, so cards are not duplicated on rebind.
        binding.commentContainerLayout.removeAllViews();
        if (headerCommentData != null && headerCommentData.size() > 0) {
            for (int i = 0; i < headerCommentData.size(); i++) {
                CommentBean commentBean = headerCommentData.get(i);
                TeacherDetailHeaderCommentCardItemBinding commentBinding = TeacherDetailHeaderCommentCardItemBinding.inflate(inflater, null, false);
                GlideUtil.loadImg(commentBean.img, commentBinding.avatarIv);
                commentBinding.nameTv.setText(commentBean.name);
                commentBinding.commentContentTv.setText(commentBean.content);
                ImageView[] starIvs = new ImageView[]{commentBinding.starIv1, commentBinding.starIv2, commentBinding.starIv3, commentBinding.starIv4, commentBinding.starIv5};
                // A score of 3 lights stars 0 to 2; the j < 5 check stops a score above 5 from
                // indexing past the five stars.
                for (int j = 0; j < commentBean.score; j++) {
                    if (j < 5) {
                        starIvs[j].setImageResource(R.mipmap.star_highlight_icon);
                    }
                }
                commentBinding.replyBtn.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), CommentListAct.class);
                    intent.putExtra("key_value", commentBean);
                    v.getContext().startActivity(intent);
                });
                // The delete button is shown only on comments written by the logged-in user, as
                // logged in at this bind.
                if (commentBean.memberid.equals(PreferenceUtils.getUserID())) {
                    commentBinding.delBtn.setVisibility(View.VISIBLE);
                } else {
                    commentBinding.delBtn.setVisibility(View.GONE);
                }
                // The list index at bind time is captured for the delete call, and
                // removeCommentItem later uses it as a position in headerCommentData.
                int commentPosition = i;
                commentBinding.delBtn.setOnClickListener(v -> presenter.deleteComment(commentBean.commentid, commentPosition));
                commentBinding.timeTv.setText(commentBean.created_at);
                binding.commentContainerLayout.addView(commentBinding.getRoot());
            }
        } else {
            // The placeholder is a 140dp-high centred text view built in code, added where the
            // comment cards would go.
            TextView tv = new TextView(binding.getRoot().getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(140)));
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setTextSize(15);
            tv.setText(Util.getString(R.string.empty_comment));
            tv.setGravity(Gravity.CENTER);
            binding.commentContainerLayout.addView(tv);
        }
        //课程
        if (headerData.live != null) {
            binding.liveRow.setVisibility(View.VISIBLE);
            binding.liveContainerLayout.setVisibility(View.VISIBLE);
            // The container is cleared before the single live card is added, so rebinds still show
            // exactly one.
            binding.liveContainerLayout.removeAllViews();
            TeacherDetailHeaderLiveCardItemBinding liveBinding = TeacherDetailHeaderLiveCardItemBinding.inflate(inflater, null, false);
            GlideUtil.loadImg(headerData.live.liveCover, liveBinding.thumbIv);
            liveBinding.liveTitleTv.setText(headerData.live.liveTitle);
            liveBinding.liveDescTv.setText(headerData.live.liveDesc);
            liveBinding.liveTimeTv.setText(headerData.live.dateline);
            liveBinding.goBtn.setOnClickListener(v -> {
                if (!PreferenceUtils.isLogin()) {
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(v.getContext(), OrderCourseAct.class);
                intent.putExtra("key_member_id", headerData.memberid);
                // The live id is read from headerData when the tap happens, not when the card is
                // bound.
                intent.putExtra("key_live_id", headerData.live.liveid);
                v.getContext().startActivity(intent);
            });
            binding.liveContainerLayout.addView(liveBinding.getRoot());
        } else {
            binding.liveRow.setVisibility(View.GONE);
            binding.liveContainerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one video card and sets its tap targets: the card opens the video detail screen and
     * the more button asks ShareUtils for share info.
     */
    private void handleVideo(HomeVideoItemBinding binding, HomeVideoBean homeVideoBean) {
        GlideUtil.loadImg(homeVideoBean.cover, binding.coverIv);
        GlideUtil.loadImg(homeVideoBean.img, binding.avatarIv);
        binding.titleTv.setText(homeVideoBean.title);
        binding.scoreTv.setText(homeVideoBean.score);
        binding.watchTv.setText(String.valueOf(homeVideoBean.watch));
        binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), VideoDetailAct.class);
            intent.putExtra("key_member_id", homeVideoBean.memberid);
            intent.putExtra("key_video_id", homeVideoBean.videoid);
            v.getContext().startActivity(intent);
        });
        binding.moreBtn.setOnClickListener(v -> {
            // The video id, the type "2" and the owner's member id are passed as given.
            ShareUtils.getShareInfo(v.getContext(), homeVideoBean.videoid, "2", homeVideoBean.memberid);
        });
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so with no videos the count is 1 and only the header
        // shows.
        return !Util.isEmpty(videoList) ? videoList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every later position is a video.
        if (position == 0) {
            return HEADER;
        }
        return VIDEO_LIST;
    }

    /**
     * An empty or null batch still triggers a redraw, so any loading state tied to the list can
     * settle.
     */
    public void loadMore(ArrayList<HomeVideoBean> list) {
        if (Util.isEmpty(list)) {
            notifyDataSetChanged();
            return;
        }
        if (!Util.isEmpty(list)) {
            // New videos go after the existing ones, so with 10 already loaded the first new one
            // sits at position 11.
            videoList.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void refresh(ArrayList<HomeVideoBean> videoList) {
        // The caller's list is stored as given, so loadMore's addAll also grows that same list
        // object.
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    public void setHeaderData(TeacherDetailBean detailBean) {
        // Replacing the header data redraws every row, videos included.
        this.headerData = detailBean;
        notifyDataSetChanged();
    }

    public void setHeaderCommentData(ArrayList<CommentBean> commentBeans) {
        // The comment list is stored as given and later changed in place by removeCommentItem.
        this.headerCommentData = commentBeans;
        notifyDataSetChanged();
    }

    public void changeLikeStatus(LikeEvent myEvent) {
        // The event is applied only when it refers to the teacher on screen; headerData.memberid
        // is expected to be non-null here.
        if (headerData != null && headerData.memberid.equals(myEvent.teacherId)) {
            this.headerData.likestatus = myEvent.likeStatus;
            notifyDataSetChanged();
        }
    }

    public void removeCommentItem(int position) {
        // The position is the comment's index from the last bind; the full redraw rebinds the
        // header, so the remaining comments get fresh indexes.
        headerCommentData.remove(position);
        notifyDataSetChanged();
    }
}
