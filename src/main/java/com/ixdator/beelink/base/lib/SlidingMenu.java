package com.ixdator.beelink.base.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A page (the above view) lying on a menu (the behind view). Dragging the page to the right
 * uncovers the menu at the left; released past half its way, or flung to the right, the page
 * slides fully open and the OnOpenedListener is called, otherwise it slides back.
 */
public class SlidingMenu extends FrameLayout {

    /** The page can be dragged from its left margin only. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** The page can be dragged from anywhere. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** The page cannot be dragged. */
    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenedListener {
        void onOpened();
    }

    /**
     * Width of the strip at the left edge where a drag may start in margin mode; 48 dp is 132 px
     * at density 2.75.
     */
    private static final int MARGIN_THRESHOLD_DP = 48;
    /**
     * Duration of a settle across the full open distance; shorter distances take proportionally
     * less.
     */
    private static final int MAX_SETTLE_DURATION = 300;

    private final FrameLayout behindContainer;
    private final FrameLayout aboveContainer;

    private Drawable shadowDrawable;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private OnOpenedListener onOpenedListener;

    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int marginThreshold;

    /** How far the page is moved to the right. */
    private int aboveOffset;
    /**
     * Set once the page has settled fully open; from then on canDrag is false and every touch
     * passes to the children.
     */
    private boolean opened;
    private boolean touchAllowed;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public SlidingMenu(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        marginThreshold = Math.round(MARGIN_THRESHOLD_DP * getResources().getDisplayMetrics().density);

        behindContainer = new FrameLayout(context);
        // Hidden while the page covers it, so that it neither draws nor takes touches;
        // setAboveOffset shows it once the page moves.
        behindContainer.setVisibility(INVISIBLE);
        aboveContainer = new FrameLayout(context);
        // Behind is added first, so the page draws on top and gets touches first.
        addView(behindContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(aboveContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts this menu in place of the activity's window content, which becomes the page above.
     * The page gets the window background so that it hides the menu.
     */
    public void attachToActivity(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // 0 when the theme has no window background, in which case the page keeps its own.
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the activity's content; it becomes the page.
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // Removed before being reused, because a view that still has a parent cannot be added
        // elsewhere.
        decor.removeView(decorChild);
        // Index 0 puts the menu beneath anything else already in the decor.
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContent(decorChild);
    }

    public void setMenu(View view) {
        behindContainer.removeAllViews();
        behindContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        aboveContainer.removeAllViews();
        aboveContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Width of the shadow drawn along the page's left edge.
     */
    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /**
     * Width of the page still showing at the right when the menu is open.
     */
    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
    }

    /**
     * How dark (0 to 1) the menu is while the page still covers it; it lightens as it opens.
     */
    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /**
     * The menu always lies on the left, the mode (0) the app sets.
     */
    public void setMode(int mode) {
    }

    /**
     * TOUCHMODE_MARGIN, TOUCHMODE_FULLSCREEN or TOUCHMODE_NONE.
     */
    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setOnOpenedListener(OnOpenedListener onOpenedListener) {
        this.onOpenedListener = onOpenedListener;
    }

    private int getOpenOffset() {
        // With a width of 1080 and a behindOffset of 200 the page opens 880 px. The result stays 0
        // before layout and when behindOffset exceeds the width.
        return Math.max(0, getWidth() - behindOffset);
    }

    private void setAboveOffset(int offset) {
        aboveOffset = offset;
        aboveContainer.setTranslationX(offset);
        // The menu is shown only while part of it is uncovered.
        behindContainer.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    private boolean canDrag() {
        // Touches are handled only while the menu is closed and dragging is not switched off.
        return touchModeAbove != TOUCHMODE_NONE && !opened;
    }

    private void onDown(MotionEvent event) {
        downX = lastX = event.getX();
        downY = event.getY();
        dragging = false;
        // A drag may start when the page is already moved, in full-screen mode, or when the press
        // lands within marginThreshold of the left edge.
        touchAllowed = aboveOffset > 0 || touchModeAbove == TOUCHMODE_FULLSCREEN || downX <= marginThreshold;
        if (settleAnimator != null && settleAnimator.isRunning()) {
            // Catch the page while it slides.
            settleAnimator.cancel();
            // Catching a sliding page resumes the drag at once, without waiting for touchSlop.
            dragging = touchAllowed;
        }
    }

    /**
     * Starts dragging when the finger has moved to the right more than it moved up or down.
     */
    private void checkStartDrag(MotionEvent event) {
        if (dragging || !touchAllowed) {
            return;
        }
        float dx = event.getX() - downX;
        float dy = Math.abs(event.getY() - downY);
        // Only a rightward move starts a drag, and it must be more horizontal than vertical;
        // moving back to the left works only once the drag has started.
        if (dx > touchSlop && dx > dy) {
            dragging = true;
            lastX = event.getX();
            if (getParent() != null) {
                // Keeps parents such as a scrolling list from taking the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the gesture from the page's children, which then receive
        // ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no view of the page took the press.
                onDown(event);
                // Further events of this gesture arrive only if true is returned here.
                return touchAllowed;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event);
                if (dragging) {
                    // The delta is cut to whole pixels, and lastX advances by that whole amount,
                    // so fractions carry over: a move of 3.7 shifts the page 3 and leaves 0.7 for
                    // the next event.
                    int delta = (int) (event.getX() - lastX);
                    lastX += delta;
                    // Clamped so the page never goes left of its closed position or past fully
                    // open.
                    setAboveOffset(Math.max(0, Math.min(aboveOffset + delta, getOpenOffset())));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    dragging = false;
                    boolean open;
                    // A cancelled gesture always closes the page.
                    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        open = false;
                    } else if (Math.abs(velocity) > minFlingVelocity) {
                        open = velocity > 0;
                    } else {
                        // With an open offset of 880 the page must be past 440 to open; exactly
                        // 440 closes.
                        open = aboveOffset > getOpenOffset() / 2;
                    }
                    settleTo(open ? getOpenOffset() : 0);
                } else if (aboveOffset > 0) {
                    settleTo(0);
                }
                return true;
        }
        return true;
    }

    private void settleTo(int target) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        int open = getOpenOffset();
        // Multiplying before dividing keeps integer precision: moving 440 of 880 takes 300 * 440 /
        // 880 = 150 ms. An open offset of 0 gives 0 ms instead of dividing by zero.
        int duration = open == 0 ? 0 : MAX_SETTLE_DURATION * Math.abs(target - aboveOffset) / open;
        settleAnimator = ValueAnimator.ofInt(aboveOffset, target);
        settleAnimator.setDuration(duration);
        settleAnimator.addUpdateListener(animation -> setAboveOffset((Integer) animation.getAnimatedValue()));
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after cancel, so this flag keeps a caught slide from
            // marking the menu opened.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Compared again with getOpenOffset, because the width may have changed during the
                // slide.
                if (!cancelled && target > 0 && target == getOpenOffset()) {
                    opened = true;
                    if (onOpenedListener != null) {
                        onOpenedListener.onOpened();
                    }
                }
            }
        });
        settleAnimator.start();
    }

    /**
     * Draws the fade over the uncovered menu and the shadow along the page's left edge, under the
     * page.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == aboveContainer && aboveOffset > 0) {
            int open = getOpenOffset();
            if (fadeDegree > 0 && open > 0) {
                // With a fadeDegree of 0.5 and the page 220 of 880 open: 255 * 0.5 * (1 - 0.25) =
                // 95.6, so alpha is 96. The fade is darkest at the start and gone when fully open.
                int alpha = Math.round(255 * fadeDegree * (1f - aboveOffset / (float) open));
                fadePaint.setColor(Color.argb(alpha, 0, 0, 0));
                // Covers only the uncovered part of the menu, left of the page.
                canvas.drawRect(0, 0, aboveOffset, getHeight(), fadePaint);
            }
            if (shadowDrawable != null && shadowWidth > 0) {
                // The shadow sits just left of the page's edge, over the menu.
                shadowDrawable.setBounds(aboveOffset - shadowWidth, 0, aboveOffset, getHeight());
                shadowDrawable.draw(canvas);
            }
        }
        // Drawn last, so the page lies over the fade and the shadow.
        return super.drawChild(canvas, child, drawingTime);
    }
}
