/*
 * Holds typed references to the views of the teacher detail header layout and offers static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.teacher_detail_header, and the concrete subclass that comes back fills the public final
 * fields below once, from its constructor. The overloads without a component argument read
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so callers that
 * never set a default component pass along whatever that call returns.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.CircleImageView;
import com.google.android.gms.ads.AdView;

public abstract class TeacherDetailHeaderBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned exactly once, in the constructor, and being final it keeps
   * pointing at the same view for the life of this binding; the NonNull annotation states that the
   * layout is expected to contain a view for every one of them.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final LinearLayout commentContainerLayout;

  @NonNull
  public final ImageView favorBtn;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageView goAllCommentIv;

  @NonNull
  public final LinearLayout headerTopLayout;

  @NonNull
  public final TableRow introduceTitleLayout;

  @NonNull
  public final TableRow languageLayout;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final LinearLayout liveContainerLayout;

  @NonNull
  public final TableRow liveRow;

  @NonNull
  public final ImageView moreLiveBtn;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final TableRow scoreTitleRow;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView teacherIntroduceTv;

  @NonNull
  public final TextView teacherJobTv;

  @NonNull
  public final TableRow teacherNameLayout;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final LinearLayout willsayLayout;

  @NonNull
  public final TableRow willsayRow;

  /**
   * Only subclasses call this, passing the root view, the count of observed local fields for the
   * base class, and the views already found in the inflated layout in exactly this parameter
   * order; many parameters share the type TableRow, TextView, ImageView or LinearLayout, so two
   * swapped arguments still compile but bind the wrong view.
   */
  protected TeacherDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, CircleImageView avatarIv, LinearLayout commentContainerLayout,
      ImageView favorBtn, TextView fromTv, ImageView goAllCommentIv, LinearLayout headerTopLayout,
      TableRow introduceTitleLayout, TableRow languageLayout, TextView languageTv,
      LinearLayout liveContainerLayout, TableRow liveRow, ImageView moreLiveBtn,
      ImageView reportBtn, TableRow scoreTitleRow, TextView scoreTv, TextView teacherIntroduceTv,
      TextView teacherJobTv, TableRow teacherNameLayout, TextView teacherNameTv,
      LinearLayout willsayLayout, TableRow willsayRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.avatarIv = avatarIv;
    this.commentContainerLayout = commentContainerLayout;
    this.favorBtn = favorBtn;
    this.fromTv = fromTv;
    this.goAllCommentIv = goAllCommentIv;
    this.headerTopLayout = headerTopLayout;
    this.introduceTitleLayout = introduceTitleLayout;
    this.languageLayout = languageLayout;
    this.languageTv = languageTv;
    this.liveContainerLayout = liveContainerLayout;
    this.liveRow = liveRow;
    this.moreLiveBtn = moreLiveBtn;
    this.reportBtn = reportBtn;
    this.scoreTitleRow = scoreTitleRow;
    this.scoreTv = scoreTv;
    this.teacherIntroduceTv = teacherIntroduceTv;
    this.teacherJobTv = teacherJobTv;
    this.teacherNameLayout = teacherNameLayout;
    this.teacherNameTv = teacherNameTv;
    this.willsayLayout = willsayLayout;
    this.willsayRow = willsayRow;
  }

  @NonNull
  public static TeacherDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the header through the binding library; when attachToRoot is true the new views are
   * added to root, otherwise root only supplies layout parameters for the returned root view.
   */
  @NonNull
  @Deprecated
  public static TeacherDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeacherDetailHeaderBinding>inflateInternal(inflater, R.layout.teacher_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static TeacherDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view carries no layout
   * parameters until it is added to a container.
   */
  @NonNull
  @Deprecated
  public static TeacherDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeacherDetailHeaderBinding>inflateInternal(inflater, R.layout.teacher_detail_header, null, false, component);
  }

  public static TeacherDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree inflated from teacher_detail_header and casts the library's result
   * to this type.
   */
  @Deprecated
  public static TeacherDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeacherDetailHeaderBinding)bind(component, view, R.layout.teacher_detail_header);
  }
}
