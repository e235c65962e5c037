/*
 * Gives the report screen typed, non-null access to twelve views with ids, plus static inflate and
 * bind entry points that all resolve to R.layout.act_report. Each picture slot is a pair of
 * ImageViews, uploadIvN and delIvN, with N running from 1 to 4. A subclass fills every field once
 * through the protected constructor, since this class is abstract.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;

/**
 * Binding for act_report: reason, description with its counter, four picture slots and the submit
 * button.
 */
public abstract class ActReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseReasonTv;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final TextView countTv;

  /**
   * delIv1 to delIv4 pair with uploadIv1 to uploadIv4 by their number suffix.
   */
  @NonNull
  public final ImageView delIv1;

  @NonNull
  public final ImageView delIv2;

  @NonNull
  public final ImageView delIv3;

  @NonNull
  public final ImageView delIv4;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView uploadIv1;

  @NonNull
  public final ImageView uploadIv2;

  @NonNull
  public final ImageView uploadIv3;

  @NonNull
  public final ImageView uploadIv4;

  /**
   * Alphabetical parameter order groups the four delIv views ahead of inputEt and the four
   * uploadIv views. A subclass must follow this order and not the slot order, where each upload
   * view is directly followed by its del view.
   */
  protected ActReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseReasonTv, TextView commitBtn, TextView countTv, ImageView delIv1,
      ImageView delIv2, ImageView delIv3, ImageView delIv4, EditText inputEt, ImageView uploadIv1,
      ImageView uploadIv2, ImageView uploadIv3, ImageView uploadIv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseReasonTv = chooseReasonTv;
    this.commitBtn = commitBtn;
    this.countTv = countTv;
    this.delIv1 = delIv1;
    this.delIv2 = delIv2;
    this.delIv3 = delIv3;
    this.delIv4 = delIv4;
    this.inputEt = inputEt;
    this.uploadIv1 = uploadIv1;
    this.uploadIv2 = uploadIv2;
    this.uploadIv3 = uploadIv3;
    this.uploadIv4 = uploadIv4;
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last given to DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActReportBinding>inflateInternal(inflater, R.layout.act_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return ViewDataBinding.<ActReportBinding>inflateInternal(inflater, R.layout.act_report, null, false, component);
  }

  public static ActReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an act_report layout; the result is cast to this
    // type.
    return (ActReportBinding)bind(component, view, R.layout.act_report);
  }
}
