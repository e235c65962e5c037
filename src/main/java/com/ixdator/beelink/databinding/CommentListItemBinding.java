/*
 * Exposes the six views with ids in comment_list_item (avatar, name, comment text, time, and reply
 * and delete texts) as typed final fields. The static inflate and bind factories pass
 * R.layout.comment_list_item to ViewDataBinding helpers, which create the concrete subclass. That
 * subclass finds the views and passes them to the protected constructor, so every field is set
 * before the binding is returned.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

/**
 * Binding for comment_list_item: one reply in a comment thread.
 */
public abstract class CommentListItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView commentContentTv;

  /**
   * delBtn and replyBtn are TextViews, so click listeners go on these fields.
   */
  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView replyBtn;

  @NonNull
  public final TextView timeTv;

  /**
   * The views arrive in alphabetical order of field name, not layout order, so avatarIv comes
   * first and timeTv last.
   */
  protected CommentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, TextView commentContentTv, TextView delBtn, TextView nameTv,
      TextView replyBtn, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.commentContentTv = commentContentTv;
    this.delBtn = delBtn;
    this.nameTv = nameTv;
    this.replyBtn = replyBtn;
    this.timeTv = timeTv;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CommentListItemBinding>inflateInternal(inflater, R.layout.comment_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root has no parent layout parameters until it is added to a container.
    return ViewDataBinding.<CommentListItemBinding>inflateInternal(inflater, R.layout.comment_list_item, null, false, component);
  }

  public static CommentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the shared helper's general result. The layout id must be the layout the
    // view was built from.
    return (CommentListItemBinding)bind(component, view, R.layout.comment_list_item);
  }
}
