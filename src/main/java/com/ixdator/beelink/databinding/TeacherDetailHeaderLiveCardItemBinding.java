/*
 * Holds typed references to the views of one live item card in the teacher detail header: a
 * thumbnail, title, description and time text, and goBtn. The static factories inflate or bind
 * R.layout.teacher_detail_header_live_card_item through ViewDataBinding, whose concrete subclass
 * fills these fields once; the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.ixdator.beelink.base.widget.CustomRoundAngleImageView;

public abstract class TeacherDetailHeaderLiveCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goBtn;

  @NonNull
  public final TextView liveDescTv;

  @NonNull
  public final TextView liveTimeTv;

  @NonNull
  public final TextView liveTitleTv;

  /**
   * thumbIv has the app's CustomRoundAngleImageView type, so the layout's thumbnail view must be
   * of that class or the cast in the subclass throws ClassCastException.
   */
  @NonNull
  public final CustomRoundAngleImageView thumbIv;

  /**
   * Three TextView parameters sit side by side here, so a swapped argument compiles but puts text
   * in the wrong view.
   */
  protected TeacherDetailHeaderLiveCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goBtn, TextView liveDescTv, TextView liveTimeTv,
      TextView liveTitleTv, CustomRoundAngleImageView thumbIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBtn = goBtn;
    this.liveDescTv = liveDescTv;
    this.liveTimeTv = liveTimeTv;
    this.liveTitleTv = liveTitleTv;
    this.thumbIv = thumbIv;
  }

  @NonNull
  public static TeacherDetailHeaderLiveCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherDetailHeaderLiveCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is optional; with attachToRoot true the card is added to it, otherwise root only shapes
    // the layout parameters.
    return ViewDataBinding.<TeacherDetailHeaderLiveCardItemBinding>inflateInternal(inflater, R.layout.teacher_detail_header_live_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static TeacherDetailHeaderLiveCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherDetailHeaderLiveCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeacherDetailHeaderLiveCardItemBinding>inflateInternal(inflater, R.layout.teacher_detail_header_live_card_item, null, false, component);
  }

  public static TeacherDetailHeaderLiveCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherDetailHeaderLiveCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing card view and casts the library's result to this type.
    return (TeacherDetailHeaderLiveCardItemBinding)bind(component, view, R.layout.teacher_detail_header_live_card_item);
  }
}
