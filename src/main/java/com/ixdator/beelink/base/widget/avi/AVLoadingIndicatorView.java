/*
 * Draws three pulsing dots. An endless, linear 0-to-1 animator lasting CYCLE_MS stores its value
 * in fraction and redraws, and onDraw sizes each dot from that fraction. Attach and visibility
 * changes go through updateAnimation, which runs the animator only while the view is attached and
 * shown; detaching cancels it directly.
 */
package com.ixdator.beelink.base.widget.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.ixdator.beelink.R;

/**
 * Loading indicator: three dots in a row that grow and shrink one after another. It animates
 * only while it is shown in a window.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOT_COUNT = 3;
    private static final int WIDTH_DP = 48;
    private static final int HEIGHT_DP = 16;
    private static final long CYCLE_MS = 750;
    /** Part of a cycle by which each dot lags behind the one before it. */
    private static final float PHASE_STEP = 0.16f;
    private static final float MIN_SCALE = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator;
    /**
     * The current position in the cycle, from 0 to 1; the animator writes it and onDraw reads it.
     */
    private float fraction;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.avi_indicator));
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this asks for 96 px plus padding; resolveSize lets the parent's spec
        // override it.
        int width = Math.round(WIDTH_DP * density) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = width / DOT_COUNT;
        // Each dot gets an equal slot, and 0.8 leaves a gap between neighbours. For example, a
        // 96x32 area gives a 32 px slot and a largest radius of 12.8.
        float maxRadius = Math.min(spacing, height) / 2f * 0.8f;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // The dots are offset by 0.48, 0.32 and 0.16 of a cycle, and % 1f keeps the phase in
            // [0, 1). At fraction 0 the first dot's scale is about 0.34 and the last dot's about
            // 0.91.
            float phase = (fraction + PHASE_STEP * (DOT_COUNT - i)) % 1f;
            // Each dot grows to full size and shrinks back once per cycle.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (float) Math.abs(Math.cos(Math.PI * phase));
            // Centre of slot i.
            float centerX = getPaddingLeft() + spacing * i + spacing / 2f;
            canvas.drawCircle(centerX, centerY, maxRadius * scale, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (animator == null) {
            // Called by the View constructor, before this class's fields exist.
            return;
        }
        // isShown also checks that every ancestor is visible.
        if (isAttachedToWindow() && isShown()) {
            // Without this check, each repeated visibility callback would restart the cycle from
            // 0.
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }
}
