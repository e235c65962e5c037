/*
 * Overlays a target view with one of three states: a centered loading indicator, an error message
 * that retries on tap, or an empty-data hint. On success the overlay hides itself. attach puts the
 * overlay above the target in its parent, and wraps the target in a new FrameLayout when the
 * parent is a LinearLayout. Each show method creates its own child view on first use, hides the
 * other two and makes the layout visible. isLoading records whether the latest state shown was a
 * loading one.
 */
package com.ixdator.beelink.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.avi.AVLoadingIndicatorView;

/**
 * 页面等待状态layout
 */

public class StatusLayout extends FrameLayout implements View.OnClickListener{

    /**
     * Called from onClick after the layout has already switched to full-screen loading, so the
     * callback only has to start the reload.
     */
    public interface OnRetryListener {
        void onClickRetry();
    }

    /**
     * The three child views are created on first use and stay null until then, which is why every
     * show method null-checks the other two before hiding them.
     */
    private AVLoadingIndicatorView ivLoading;
    private DrawableCenterTextView tvError;
    private DrawableCenterTextView tvEmpty;

    /**
     * Replaced on every showError call; while it is null, taps on the error view do nothing.
     */
    private OnRetryListener listener;

    /**
     * Set to true by showLoading and back to false by showError, showEmpty and showSuccess.
     */
    private boolean isLoading;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The target's parent must be a FrameLayout, RelativeLayout or LinearLayout; any other parent
     * type throws IllegalArgumentException.
     */
    public static StatusLayout attach(View target) {
        ViewParent parent = target.getParent();
        StatusLayout statusLayout = new StatusLayout(target.getContext());
        // Being clickable makes the overlay consume taps so they do not reach the target
        // underneath.
        statusLayout.setClickable(true);

        ViewGroup.LayoutParams param = target.getLayoutParams();
        // The overlay is added last with the target's own params, so it takes the same position as
        // the target and is drawn above it.
        if (parent instanceof FrameLayout || parent instanceof RelativeLayout) {
            ((ViewGroup) parent).addView(statusLayout, param);
        } else if (parent instanceof LinearLayout){
            // The index is read before removal so that the wrapper goes back into the target's
            // original slot.
            int index = ((LinearLayout) parent).indexOfChild(target);
            ((LinearLayout) parent).removeView(target);

            // The target is wrapped with the overlay in a new FrameLayout that takes over the
            // target's params and its place in the LinearLayout.
            FrameLayout frameLayout = new FrameLayout(target.getContext());
            // -1 is MATCH_PARENT for both sizes; adding the overlay second draws it on top of the
            // target.
            frameLayout.addView(target, -1, -1);
            frameLayout.addView(statusLayout, -1, -1);
            ((ViewGroup) parent).addView(frameLayout, index, param);
        } else {
            throw new IllegalArgumentException("暂不支持的父控件类型: " + parent.getClass().getName());
        }

        return statusLayout;
    }

    /**
     * 加载中
     */
    public void showSmallLoading() {
        showLoading(false);
    }

    public void showFullLoading() {
        showLoading(true);
    }

    /**
     * With full set, an opaque page-colored background hides the content; otherwise the background
     * is transparent and the content stays visible behind the spinner.
     */
    private void showLoading(boolean full) {
        isLoading = true;
        setVisibility(VISIBLE);

        // The indicator is created once at wrap_content size and centered, then only its
        // visibility is toggled.
        if (ivLoading == null) {
            ivLoading = new AVLoadingIndicatorView(getContext());

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(ivLoading, params);
        }

        if (full) {
            setBackgroundColor(Util.getColor(R.color.c_f4f4f4));
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }


        if (tvEmpty != null) {
            tvEmpty.setVisibility(GONE);
        }

        if (tvError != null) {
            tvError.setVisibility(GONE);
        }

        ivLoading.setVisibility(VISIBLE);
    }

    public void showError(OnRetryListener listener) {
        // Falls back to the app's default error string resource.
        String error = getResources().getString(R.string.no_wlan_text);
        showError(error, listener);
    }

    /**
     * 加载失败
     */
    public void showError(String error, OnRetryListener listener) {
        isLoading = false;
        // The listener is stored before the view exists so that onClick uses the latest one.
        this.listener = listener;
        setVisibility(VISIBLE);

        if (tvError == null) {

            tvError = new DrawableCenterTextView(getContext());
            tvError.setText(error);
            tvError.setTextColor(Util.getColor(R.color.c_999999));
            tvError.setBackgroundColor(Util.getColor(R.color.c_f4f4f4));
            tvError.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_no_wlan, 0, 0);
            tvError.setCompoundDrawablePadding(Util.dip2px(10));
            tvError.setGravity(Gravity.CENTER);
            tvError.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            addView(tvError, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Only the error view is wired to onClick; the empty view has no tap handling.
            tvError.setOnClickListener(this);
        }

        if (ivLoading != null) {
            ivLoading.setVisibility(GONE);
        }

        if (tvEmpty != null) {
            tvEmpty.setVisibility(GONE);
        }

        tvError.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        // Uses the default no-data string and icon resources.
        showEmpty(Util.getString(R.string.no_data), R.mipmap.delete);
    }

    /**
     * resId is drawn above the hint text as its top compound drawable.
     */
    public void showEmpty(String hint, int resId) {
        isLoading = false;
        setVisibility(VISIBLE);

        if (tvEmpty == null) {
            tvEmpty = new DrawableCenterTextView(getContext());
            tvEmpty.setText(hint);
            tvEmpty.setTextColor(Util.getColor(R.color.c_999999));
            tvEmpty.setBackgroundColor(Util.getColor(R.color.c_f4f4f4));
            tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            tvEmpty.setCompoundDrawablePadding(Util.dip2px(10));
            tvEmpty.setGravity(Gravity.CENTER);
            tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            addView(tvEmpty, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        if (ivLoading != null) {
            ivLoading.setVisibility(GONE);
        }

        if (tvError != null) {
            tvError.setVisibility(GONE);
        }

        tvEmpty.setVisibility(VISIBLE);
    }

    /**
     * 加载成功
     */
    public void showSuccess() {
        isLoading = false;
        // Only the overlay is hidden; its child views keep their visibility until the next show
        // call resets them.
        setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Loading is shown before the callback, so a callback that calls showSuccess or
            // showError right away still ends in that final state.
            showLoading(true);
            listener.onClickRetry();
        }
    }

    public boolean isLoading() {
        return isLoading;
    }
}
