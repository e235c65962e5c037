/*
 * Holds typed references to the views of one comment card in the teacher detail header: an avatar,
 * a name, five star icons, the comment text, a time, plus replyBtn and delBtn. Each static factory
 * inflates or binds R.layout.teacher_detail_header_comment_card_item through ViewDataBinding,
 * whose concrete subclass fills these fields once from the constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

public abstract class TeacherDetailHeaderCommentCardItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView replyBtn;

  /**
   * starIv1 to starIv5 are separate fields rather than an array, so code that shows a rating must
   * address each one by name.
   */
  @NonNull
  public final ImageView starIv1;

  @NonNull
  public final ImageView starIv2;

  @NonNull
  public final ImageView starIv3;

  @NonNull
  public final ImageView starIv4;

  @NonNull
  public final ImageView starIv5;

  @NonNull
  public final TextView timeTv;

  /**
   * Subclasses pass the eleven views in exactly this parameter order; several share the type
   * TextView or ImageView, so a swapped argument still compiles but binds the wrong view.
   */
  protected TeacherDetailHeaderCommentCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarIv, TextView commentContentTv, TextView delBtn,
      TextView nameTv, TextView replyBtn, ImageView starIv1, ImageView starIv2, ImageView starIv3,
      ImageView starIv4, ImageView starIv5, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.commentContentTv = commentContentTv;
    this.delBtn = delBtn;
    this.nameTv = nameTv;
    this.replyBtn = replyBtn;
    this.starIv1 = starIv1;
    this.starIv2 = starIv2;
    this.starIv3 = starIv3;
    this.starIv4 = starIv4;
    this.starIv5 = starIv5;
    this.timeTv = timeTv;
  }

  @NonNull
  public static TeacherDetailHeaderCommentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherDetailHeaderCommentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the card is not added
    // to it.
    return ViewDataBinding.<TeacherDetailHeaderCommentCardItemBinding>inflateInternal(inflater, R.layout.teacher_detail_header_comment_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static TeacherDetailHeaderCommentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherDetailHeaderCommentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the card gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<TeacherDetailHeaderCommentCardItemBinding>inflateInternal(inflater, R.layout.teacher_detail_header_comment_card_item, null, false, component);
  }

  public static TeacherDetailHeaderCommentCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherDetailHeaderCommentCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated card view and casts the library's result to this type.
    return (TeacherDetailHeaderCommentCardItemBinding)bind(component, view, R.layout.teacher_detail_header_comment_card_item);
  }
}
