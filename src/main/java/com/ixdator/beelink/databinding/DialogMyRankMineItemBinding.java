package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;

/**
 * Holds typed references to the six ID'd views of the dialog_my_rank_mine_item layout: a
 * FrameLayout, two CircleImageViews and three TextViews. The inflate overloads create the view
 * tree from that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * tree already inflated from it. The overloads that take no component pass DataBindingUtil's
 * default component and defer to the deprecated overloads.
 */
public abstract class DialogMyRankMineItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final CircleImageView rankAvatarBgIv;

  @NonNull
  public final CircleImageView rankAvatarIv;

  @NonNull
  public final TextView rankClickTv;

  @NonNull
  public final TextView rankNameTv;

  @NonNull
  public final TextView rankTv;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass supplies its
   * slots in that order. A new view must be added at the matching place in both.
   */
  protected DialogMyRankMineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout avatarLayout, CircleImageView rankAvatarBgIv,
      CircleImageView rankAvatarIv, TextView rankClickTv, TextView rankNameTv, TextView rankTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.rankAvatarBgIv = rankAvatarBgIv;
    this.rankAvatarIv = rankAvatarIv;
    this.rankClickTv = rankClickTv;
    this.rankNameTv = rankNameTv;
    this.rankTv = rankTv;
  }

  @NonNull
  public static DialogMyRankMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root, and otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyRankMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyRankMineItemBinding>inflateInternal(inflater, R.layout.dialog_my_rank_mine_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMyRankMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyRankMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the layout root's attributes unresolved against a parent, so the
    // caller must attach the returned root.
    return ViewDataBinding.<DialogMyRankMineItemBinding>inflateInternal(inflater, R.layout.dialog_my_rank_mine_item, null, false, component);
  }

  public static DialogMyRankMineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyRankMineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for view before the cast to this type.
    return (DialogMyRankMineItemBinding)bind(component, view, R.layout.dialog_my_rank_mine_item);
  }
}
