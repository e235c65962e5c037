/*
 * Gives typed access to the nine views with ids in comment_footer_item: a container layout, five
 * star images, the score text, an editable comment field and a submit text. Each static factory
 * either inflates R.layout.comment_footer_item or binds to a view already built from it, using the
 * ViewDataBinding helpers. The concrete subclass that those helpers create fills the fields
 * through the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for comment_footer_item: the rating stars with their score, the comment input and the
 * submit button.
 */
public abstract class CommentFooterItemBinding extends ViewDataBinding {
  /**
   * An EditText, so the comment typed by the user is read from this field's text.
   */
  @NonNull
  public final EditText commentEt;

  /**
   * Typed as a LinearLayout, so callers can use group methods on it without a cast.
   */
  @NonNull
  public final LinearLayout commentLayout;

  /**
   * A TextView that acts as the submit control. Clicks must be handled on this field.
   */
  @NonNull
  public final TextView commitCommentBtn;

  @NonNull
  public final TextView scoreTv;

  /**
   * There is no star array. Code that changes the stars must name starIv1 to starIv5 one by one.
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

  /**
   * The parameter order is alphabetical by field name, not layout order, which is why commentEt
   * comes first.
   */
  protected CommentFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commentEt, LinearLayout commentLayout, TextView commitCommentBtn, TextView scoreTv,
      ImageView starIv1, ImageView starIv2, ImageView starIv3, ImageView starIv4,
      ImageView starIv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEt = commentEt;
    this.commentLayout = commentLayout;
    this.commitCommentBtn = commitCommentBtn;
    this.scoreTv = scoreTv;
    this.starIv1 = starIv1;
    this.starIv2 = starIv2;
    this.starIv3 = starIv3;
    this.starIv4 = starIv4;
    this.starIv5 = starIv5;
  }

  @NonNull
  public static CommentFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // lends layout parameters.
    return ViewDataBinding.<CommentFooterItemBinding>inflateInternal(inflater, R.layout.comment_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommentFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root has no parent layout parameters until it is added somewhere.
    return ViewDataBinding.<CommentFooterItemBinding>inflateInternal(inflater, R.layout.comment_footer_item, null, false, component);
  }

  public static CommentFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the shared helper pick this layout's binding, and the cast narrows its
    // general return type.
    return (CommentFooterItemBinding)bind(component, view, R.layout.comment_footer_item);
  }
}
