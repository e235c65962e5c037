package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

/**
 * Holds typed references to the seven ID'd views of the dialog_my_rank_item layout: a FrameLayout,
 * two CircleImageViews, an ImageView and three TextViews. Callers obtain an instance either by
 * inflating that layout, which goes through ViewDataBinding.inflateInternal, or by binding a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component and then behave like the deprecated overloads.
 */
public abstract class DialogMyRankItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final CircleImageView rankAvatarBgIv;

  @NonNull
  public final CircleImageView rankAvatarIv;

  @NonNull
  public final TextView rankClickTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankNameTv;

  @NonNull
  public final TextView rankTv;

  /**
   * Parameters run in alphabetical order of the field names, and the subclass passes its slots in
   * exactly this order. Adding or renaming a view means keeping both sides in step.
   */
  protected DialogMyRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarLayout, CircleImageView rankAvatarBgIv, CircleImageView rankAvatarIv,
      TextView rankClickTv, ImageView rankIv, TextView rankNameTv, TextView rankTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.rankAvatarBgIv = rankAvatarBgIv;
    this.rankAvatarIv = rankAvatarIv;
    this.rankClickTv = rankClickTv;
    this.rankIv = rankIv;
    this.rankNameTv = rankNameTv;
    this.rankTv = rankTv;
  }

  @NonNull
  public static DialogMyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyRankItemBinding>inflateInternal(inflater, R.layout.dialog_my_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root element's layout attributes are not resolved against one, and the
    // caller adds the returned root itself.
    return ViewDataBinding.<DialogMyRankItemBinding>inflateInternal(inflater, R.layout.dialog_my_rank_item, null, false, component);
  }

  public static DialogMyRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for view, and the cast assumes view came from
    // dialog_my_rank_item.
    return (DialogMyRankItemBinding)bind(component, view, R.layout.dialog_my_rank_item);
  }
}
