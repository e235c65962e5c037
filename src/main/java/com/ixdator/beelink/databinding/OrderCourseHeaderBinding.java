/*
 * Gives typed access to twenty-one named views of the order_course_header layout. These include
 * the ad banner, avatar, course description, favor and share buttons, and the teacher name, job
 * and score text. They also include the language, live time and duration rows, plus the rows and
 * containers around them. Callers get an instance through inflate, which builds the view tree from
 * the layout, or through bind, which attaches to a tree already built from it. Both paths delegate
 * to ViewDataBinding so that the concrete binding for this layout is chosen.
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

public abstract class OrderCourseHeaderBinding extends ViewDataBinding {
  /**
   * Banner view from the Google Mobile Ads library. This binding only holds the reference, and
   * nothing here loads an ad into it.
   */
  @NonNull
  public final AdView adView;

  /**
   * Avatar shown through the app's own CircleImageView widget, so anything assigned here must be
   * that type, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView courseDescTv;

  @NonNull
  public final ImageView favorBtn;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageView goAllCommentIv;

  @NonNull
  public final LinearLayout headerTopLayout;

  /**
   * Several rows are exposed as whole TableRow objects. Changing a row's visibility hides or shows
   * its label and value together.
   */
  @NonNull
  public final TableRow languageLayout;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView liveDurationTv;

  @NonNull
  public final TableRow liveTimeLayout;

  @NonNull
  public final TextView liveTimeTv;

  @NonNull
  public final TableRow scoreTitleRow;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView teacherJobTv;

  @NonNull
  public final TableRow teacherNameLayout;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TextView teacherScoreTv;

  @NonNull
  public final LinearLayout willsayLayout;

  @NonNull
  public final TableRow willsayRow;

  /**
   * Parameters follow alphabetical field order, not layout order. Many of them share a type;
   * languageTv, liveDurationTv and liveTimeTv are all TextView. Passing two of them in swapped
   * positions would still compile and would silently bind the wrong views, so each argument must
   * match its named parameter.
   */
  protected OrderCourseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, CircleImageView avatarIv, TextView courseDescTv, ImageView favorBtn,
      TextView fromTv, ImageView goAllCommentIv, LinearLayout headerTopLayout,
      TableRow languageLayout, TextView languageTv, TextView liveDurationTv,
      TableRow liveTimeLayout, TextView liveTimeTv, TableRow scoreTitleRow, TextView scoreTv,
      ImageView shareBtn, TextView teacherJobTv, TableRow teacherNameLayout, TextView teacherNameTv,
      TextView teacherScoreTv, LinearLayout willsayLayout, TableRow willsayRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.avatarIv = avatarIv;
    this.courseDescTv = courseDescTv;
    this.favorBtn = favorBtn;
    this.fromTv = fromTv;
    this.goAllCommentIv = goAllCommentIv;
    this.headerTopLayout = headerTopLayout;
    this.languageLayout = languageLayout;
    this.languageTv = languageTv;
    this.liveDurationTv = liveDurationTv;
    this.liveTimeLayout = liveTimeLayout;
    this.liveTimeTv = liveTimeTv;
    this.scoreTitleRow = scoreTitleRow;
    this.scoreTv = scoreTv;
    this.shareBtn = shareBtn;
    this.teacherJobTv = teacherJobTv;
    this.teacherNameLayout = teacherNameLayout;
    this.teacherNameTv = teacherNameTv;
    this.teacherScoreTv = teacherScoreTv;
    this.willsayLayout = willsayLayout;
    this.willsayRow = willsayRow;
  }

  @NonNull
  public static OrderCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and lets the three-argument caller decide whether the new tree
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with R.layout.order_course_header. Changing the
    // resource here without changing bind below would make the two paths disagree.
    return ViewDataBinding.<OrderCourseHeaderBinding>inflateInternal(inflater, R.layout.order_course_header, root, attachToRoot, component);
  }

  @NonNull
  public static OrderCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given, so the header is returned unattached for the caller
    // to place, for example as a list header.
    return ViewDataBinding.<OrderCourseHeaderBinding>inflateInternal(inflater, R.layout.order_course_header, null, false, component);
  }

  public static OrderCourseHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderCourseHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of a tree inflated from order_course_header, because the lookup is
    // keyed by that layout resource.
    return (OrderCourseHeaderBinding)bind(component, view, R.layout.order_course_header);
  }
}
