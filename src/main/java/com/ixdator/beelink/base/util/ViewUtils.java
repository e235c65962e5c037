/*
 * Keeps one shared loading dialog and one shared report dialog in static fields, so at most one of
 * each is tracked across the app. The show methods reuse the stored dialog only when it was built
 * for the same context and is hidden. Otherwise they dismiss it and build a new one.
 * dismissLoadingDialog closes the loader only for the screen that owns it, and only while that
 * activity is alive. The remaining helpers cache a loading animation, play a two-phase pulse that
 * signals a Handler when done, and fill a "will say" list item from its bean.
 */
package com.ixdator.beelink.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.widget.dialog.FourItemDialog;
import com.ixdator.beelink.base.widget.dialog.LoadingDialog;
import com.ixdator.beelink.business.home.bean.WillsayBean;
import com.ixdator.beelink.databinding.WillsayItemBinding;

public class ViewUtils {
    /**
     * Holds the last loading dialog, and through it the context it was built with, until the next
     * show replaces it.
     */
    private static LoadingDialog loadingDialog;
    private static FourItemDialog reportDialog;

    /**
     * The stored dialog's context is cast to ContextThemeWrapper, and its base context is compared
     * with the caller's context. A call from any other screen, or with a null context, does
     * nothing, so one screen cannot close another screen's loader.
     */
    public static void dismissLoadingDialog(Context context) {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            ContextThemeWrapper wrapper = (ContextThemeWrapper)dialog.getContext();
            if (context != null && context == wrapper.getBaseContext() && isValidContext(loadingDialog)) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Returns true only when the dialog's context, or that context's base context, is an Activity
     * that is neither finishing nor destroyed. Any other context, such as the application, gives
     * false.
     */
    public static boolean isValidContext( Dialog dialog) {
        ContextThemeWrapper context = (ContextThemeWrapper)dialog.getContext();
        if (context instanceof Activity) {
            if (((Activity)context).isDestroyed() || ((Activity)context).isFinishing()) {
                return false;
            } else {
                return true;
            }
        } else if (context.getBaseContext() instanceof Activity) {
            if (((Activity)context.getBaseContext()).isDestroyed() || ((Activity)context.getBaseContext()).isFinishing()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * context must be an Activity because of the cast below, and nothing is shown for a finishing
     * activity. Reuse needs loadingDialog.getContext() to be the very same object as context.
     * Otherwise the old dialog is dismissed and a fresh one is built.
     */
    public static void showLoadingDialog(Context context, boolean cancel) {
        if (context != null) {
            if (((Activity)context).isFinishing() == true) {
                return;
            }
            if (loadingDialog != null && loadingDialog.getContext() == context && !loadingDialog.isShowing()) {
                loadingDialog.setCancelable(cancel);
                loadingDialog.show();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                loadingDialog = new LoadingDialog(context, R.style.transparentdialog, 0);
                loadingDialog.setContentView(R.layout.dialog_loading_main);
                // The transparent window background leaves only the dialog_loading_main layout
                // visible.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Touches outside never close the loader. Only the cancel flag decides whether the
                // back key can close it.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(cancel);
                loadingDialog.show();
            }
        }
    }

    /**
     * When the old report dialog is reused, show() redisplays it with its earlier data id, type and
     * listener. The new arguments apply only when a fresh dialog is built.
     */
    public static void showReportDialog(Context context, String dataId, String dataType, IOnClickListener listener) {
        // context must be an Activity, as in showLoadingDialog. The report dialog can never be
        // cancelled by back or by an outside touch.
        if (context != null) {
            if (((Activity)context).isFinishing() == true) {
                return;
            }
            if (reportDialog != null && reportDialog.getContext() == context && !reportDialog.isShowing()) {
                reportDialog.setCancelable(false);
                reportDialog.show();
            } else {
                // A previous report dialog that is still showing is closed before it is replaced.
                if (reportDialog != null) {
                    reportDialog.dismiss();
                }
                reportDialog = new FourItemDialog(context, R.style.Theme_LoginWarmDialog);
                reportDialog.setCanceledOnTouchOutside(false);
                reportDialog.setCancelable(false);
                reportDialog.showDialog(dataId,dataType,listener);
            }
        }
    }
    /**
     * Follows the same reuse and replace rules as the overload above, but a freshly built dialog
     * gets no click listener.
     */
    public static void showReportDialog(Context context, String dataId, String dataType) {
        if (context != null) {
            if (((Activity)context).isFinishing() == true) {
                return;
            }
            if (reportDialog != null && reportDialog.getContext() == context && !reportDialog.isShowing()) {
                reportDialog.setCancelable(false);
                reportDialog.show();
            } else {
                if (reportDialog != null) {
                    reportDialog.dismiss();
                }
                reportDialog = new FourItemDialog(context, R.style.Theme_LoginWarmDialog);
                reportDialog.setCanceledOnTouchOutside(false);
                reportDialog.setCancelable(false);
                reportDialog.showDialog(dataId,dataType);
            }
        }
    }

    /**
     * A lazily loaded drawable that is shared, one instance for every caller.
     */
    private static AnimationDrawable smallAnimDrawable;

    /**
     * Loaded from application resources on the first call, then the same AnimationDrawable object
     * is returned to every caller.
     */
    public static AnimationDrawable getSmallAnimDrawable() {
        if (smallAnimDrawable == null) {
            smallAnimDrawable = (AnimationDrawable) MyApplication.getInstance().getResources()
                    .getDrawable(R.drawable.small_loading_anim);
        }
        return smallAnimDrawable;
    }

    /**
     * Grows the image to 1.3 times its size around its center while fading it to 40% over 200 ms.
     * It then shrinks and restores it over 600 ms. After about 800 ms in total, it sends an empty
     * message whose what is id.
     */
    public static void playHeartbeatAnimation(Handler handler, ImageView imageview, int id) {
        AnimationSet zoomIn = new AnimationSet(true);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0.4f);
        zoomIn.addAnimation(scaleAnimation1);
        zoomIn.addAnimation(alphaAnimation1);
        zoomIn.setDuration(200);
        zoomIn.setInterpolator(new AccelerateInterpolator());
        // fillAfter keeps the enlarged, faded state until zoomOut starts, so the view does not
        // jump back to normal between the two phases.
        zoomIn.setFillAfter(true);
        zoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet zoomOut = new AnimationSet(true);
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.3f, 1, 1.3f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.4f, 1);
                zoomOut.addAnimation(scaleAnimation2);
                zoomOut.addAnimation(alphaAnimation2);
                zoomOut.setDuration(600);
                zoomOut.setInterpolator(new DecelerateInterpolator());
                // No fill is needed here because zoomOut ends at normal size and full opacity,
                // which is the view's own state.
                zoomOut.setFillAfter(false);
                zoomOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        handler.sendEmptyMessage(id);
                    }
                });
                imageview.startAnimation(zoomOut);
            }
        });
        imageview.startAnimation(zoomIn);
    }

    /**
     * A null bean leaves the binding untouched and still returns its root.
     */
    public static View handleWillSay(WillsayBean bean, WillsayItemBinding binding) {
        if (bean != null) {
            // Names longer than two characters are cut to two characters plus "...", so "English"
            // shows as "En...". A null name would throw here.
            if (bean.name.length() > 2) {
                binding.languageTv.setText(bean.name.substring(0, 2)+"...");
            } else {
                binding.languageTv.setText(bean.name);
            }
            // The first level lines of the five are made visible, so level 3 shows line1 to line3.
            // Lines beyond level are not hidden here, and a level above 5 throws
            // ArrayIndexOutOfBoundsException.
            View[] vs = {binding.line1, binding.line2, binding.line3, binding.line4, binding.line5};
            for (int i = 0; i < bean.level; i++) {
                vs[i].setVisibility(View.VISIBLE);
            }
        }

        return binding.getRoot();
    }
}
