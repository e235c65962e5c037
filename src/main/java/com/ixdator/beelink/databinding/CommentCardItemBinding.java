/*
 * Holds typed references to the twelve views with ids in comment_card_item: an avatar, name,
 * comment, time and score text, two action texts, and five separate star images. The static
 * inflate and bind factories all go through ViewDataBinding helpers keyed by
 * R.layout.comment_card_item. Those helpers create the concrete subclass, which looks up each view
 * and passes it to the protected constructor before the binding is returned.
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

/**
 * Binding for comment_card_item: one comment with avatar, name, five stars and score, the text,
 * the date and the reply and delete buttons.
 */
public abstract class CommentCardItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView commentContentTv;

  /**
   * delBtn and replyBtn are TextViews, not Buttons, so any click handling must be set on these
   * TextView fields.
   */
  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView replyBtn;

  @NonNull
  public final TextView scoreTv;

  /**
   * The five stars are separate fields rather than an array, so code that changes the stars must
   * name all of starIv1 to starIv5.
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
   * The views are passed in alphabetical order of field name, so commentContentTv comes before
   * delBtn, and the star views come after scoreTv.
   */
  protected CommentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, TextView commentContentTv, TextView delBtn, TextView nameTv,
      TextView replyBtn, TextView scoreTv, ImageView starIv1, ImageView starIv2, ImageView starIv3,
      ImageView starIv4, ImageView starIv5, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.commentContentTv = commentContentTv;
    this.delBtn = delBtn;
    this.nameTv = nameTv;
    this.replyBtn = replyBtn;
    this.scoreTv = scoreTv;
    this.starIv1 = starIv1;
    this.starIv2 = starIv2;
    this.starIv3 = starIv3;
    this.starIv4 = starIv4;
    this.starIv5 = starIv5;
    this.timeTv = timeTv;
  }

  @NonNull
  public static CommentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, or only takes its layout
    // parameters from it.
    return ViewDataBinding.<CommentCardItemBinding>inflateInternal(inflater, R.layout.comment_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a root that has no parent layout parameters yet. A list
    // adapter that wants them should use the three-argument overload.
    return ViewDataBinding.<CommentCardItemBinding>inflateInternal(inflater, R.layout.comment_card_item, null, false, component);
  }

  public static CommentCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type that the shared helper returns. The layout id must
    // match the view's layout.
    return (CommentCardItemBinding)bind(component, view, R.layout.comment_card_item);
  }
}
