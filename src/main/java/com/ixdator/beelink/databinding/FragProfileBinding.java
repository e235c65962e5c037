/*
 * Holds typed references to the views of the frag_profile layout, the avatar, calendar button,
 * login and register texts and five table rows, and gives static entry points to inflate it or
 * bind to an existing view. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), and each twin hands R.layout.frag_profile to
 * ViewDataBinding. FragProfileBindingImpl locates the views and passes them to the protected
 * constructor, which stores them in final public fields.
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

public abstract class FragProfileBinding extends ViewDataBinding {
  /**
   * The five TableRow fields are the rows of the profile table, each exposed by its id in the
   * layout.
   */
  @NonNull
  public final TableRow aboutRow;

  @NonNull
  public final TableRow archivesRow;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView calendarBtn;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TableRow orderRow;

  @NonNull
  public final TableRow rankRow;

  @NonNull
  public final TextView registTv;

  @NonNull
  public final TableRow subscribeRow;

  /**
   * Receives views already found by the subclass; argument order must match the target fields,
   * since four are of the same TableRow type and a swap would still compile.
   */
  protected FragProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow aboutRow, TableRow archivesRow, CircleImageView avatarIv, ImageView calendarBtn,
      TextView loginTv, TableRow orderRow, TableRow rankRow, TextView registTv,
      TableRow subscribeRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRow = aboutRow;
    this.archivesRow = archivesRow;
    this.avatarIv = avatarIv;
    this.calendarBtn = calendarBtn;
    this.loginTv = loginTv;
    this.orderRow = orderRow;
    this.rankRow = rankRow;
    this.registTv = registTv;
    this.subscribeRow = subscribeRow;
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects both the layout and the binding class ViewDataBinding
    // creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_profile, null, false, component);
  }

  public static FragProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result of the shared helper to this type.
    return (FragProfileBinding)bind(component, view, R.layout.frag_profile);
  }
}
