/*
 * Declares the typed view handles of the home_live_card_item layout and the static ways to obtain
 * them. The inflate variants build a new tree through ViewDataBinding.inflateInternal, and bind
 * wraps a view that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one, so
 * every path ends in a library call with this layout id. A subclass that has already located each
 * view calls the protected constructor, which stores the views in public final fields.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;
import com.ixdator.beelink.base.widget.CustomRoundAngleImageView;

/**
 * Binding for home_live_card_item: one live-class card of the horizontal strip on the home and
 * subscribe tabs.
 */
public abstract class HomeLiveCardItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final CustomRoundAngleImageView coverIv;

  @NonNull
  public final ImageView favorBtn;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TableRow rejectReasonRow;

  @NonNull
  public final TextView rejectReasonTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topRightStatusTv;

  /**
   * Parameters arrive in alphabetical order of field name, not in slot order. A subclass must pass
   * the views in exactly this sequence: several neighbours share a type, so a swap would still
   * compile and quietly mix up the fields.
   */
  protected HomeLiveCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, CustomRoundAngleImageView coverIv, ImageView favorBtn,
      TextView fromTv, TextView languageTv, TextView orderBtn, ImageView playBtn,
      TableRow rejectReasonRow, TextView rejectReasonTv, TextView scoreTv, ImageView shareBtn,
      TextView teacherNameTv, TextView timeTv, TextView titleTv, TextView topRightStatusTv) {
    // _localFieldCount tells the library how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.coverIv = coverIv;
    this.favorBtn = favorBtn;
    this.fromTv = fromTv;
    this.languageTv = languageTv;
    this.orderBtn = orderBtn;
    this.playBtn = playBtn;
    this.rejectReasonRow = rejectReasonRow;
    this.rejectReasonTv = rejectReasonTv;
    this.scoreTv = scoreTv;
    this.shareBtn = shareBtn;
    this.teacherNameTv = teacherNameTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topRightStatusTv = topRightStatusTv;
  }

  @NonNull
  public static HomeLiveCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; with false, root only supplies layout
    // parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLiveCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLiveCardItemBinding>inflateInternal(inflater, R.layout.home_live_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLiveCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLiveCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from its XML attributes, and
    // the caller that attaches it must supply them.
    return ViewDataBinding.<HomeLiveCardItemBinding>inflateInternal(inflater, R.layout.home_live_card_item, null, false, component);
  }

  public static HomeLiveCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLiveCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a home_live_card_item tree.
    return (HomeLiveCardItemBinding)bind(component, view, R.layout.home_live_card_item);
  }
}
