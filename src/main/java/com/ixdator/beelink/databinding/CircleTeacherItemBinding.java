/*
 * Exposes the four views with ids in the circle_teacher_item layout as typed final fields, and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Every factory ends in a ViewDataBinding helper keyed by R.layout.circle_teacher_item. That
 * helper builds the concrete subclass, and the subclass fills these fields through the protected
 * constructor, so a caller gets a binding whose fields are set on return.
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
 * Binding for circle_teacher_item: one round teacher avatar with its name in the
 * subscribed-teacher strip.
 */
public abstract class CircleTeacherItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarBgIv;

  @NonNull
  public final ImageView avatarCoverIv;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Only a subclass calls this, passing views it has already found. The view arguments follow the
   * alphabetical order of the field names, not the order of the layout, so a caller must match
   * them by name.
   */
  protected CircleTeacherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarBgIv, ImageView avatarCoverIv, CircleImageView avatarIv,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBgIv = avatarBgIv;
    this.avatarCoverIv = avatarCoverIv;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static CircleTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default data binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters. With true, the new
    // views are also added to it.
    return ViewDataBinding.<CircleTeacherItemBinding>inflateInternal(inflater, R.layout.circle_teacher_item, root, attachToRoot, component);
  }

  @NonNull
  public static CircleTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached root that has no layout parameters from a
    // parent.
    return ViewDataBinding.<CircleTeacherItemBinding>inflateInternal(inflater, R.layout.circle_teacher_item, null, false, component);
  }

  public static CircleTeacherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleTeacherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general binding type. The
    // layout id tells it which layout's binding to build for the view.
    return (CircleTeacherItemBinding)bind(component, view, R.layout.circle_teacher_item);
  }
}
