package com.ixdator.beelink.base.widget.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdator.beelink.R;

/**
 * Container that hosts a scrollable view between a header (start) and a footer (end) indicator.
 * Both indicators sit just outside the visible area (negative padding); dragging past the start
 * of the content scrolls the header into view and, when released far enough, refreshes. Dragging
 * past the end does the same with the footer for loading more.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * "Pull down" means the start edge and "pull up" the end edge, in either orientation.
     */
    public enum Mode {
        /** no pulling at all */
        DISABLED,
        /** pull at the start (top, or left when horizontal) only */
        PULL_DOWN_TO_REFRESH,
        /** pull at the start and at the end */
        BOTH;

        boolean permitsPullDown() {
            return this != DISABLED;
        }

        boolean permitsPullUp() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The content moves by 1/FRICTION of the finger's travel.
     */
    private static final float FRICTION = 2.0f;
    private static final int INDICATOR_SIZE_DP = 60;
    private static final int SCROLL_DURATION = 200;

    private static final int STATE_RESET = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final T refreshableView;
    private final Indicator header;
    private final Indicator footer;
    private final int indicatorSize;
    private final int touchSlop;

    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private int state = STATE_RESET;
    /** true while pulling (or refreshing) at the start, false for the end */
    private boolean fromStart = true;

    private boolean beingDragged;
    private float initialMotion;
    private float lastMotion;
    private float lastMotionCross;

    private ValueAnimator scrollAnimator;

    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(getPullOrientation());
        // Example: 60 dp at density 3 is 180 px. This is both the indicator size and the release
        // threshold.
        indicatorSize = Math.round(INDICATOR_SIZE_DP * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        boolean vertical = isVertical();
        header = new Indicator(context, R.string.ptr_pull_down_label, vertical);
        footer = new Indicator(context, R.string.ptr_pull_up_label, vertical);
        // Called during this constructor, before any subclass field is initialised;
        // implementations must not depend on their own fields.
        refreshableView = createRefreshableView(context);

        LayoutParams indicatorParams = vertical
                ? new LayoutParams(LayoutParams.MATCH_PARENT, indicatorSize)
                : new LayoutParams(indicatorSize, LayoutParams.MATCH_PARENT);
        LayoutParams contentParams = vertical
                ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        // Header, content, footer: this order is what the negative start and end padding relies on
        // to hide both indicators.
        super.addView(header, -1, indicatorParams);
        super.addView(refreshableView, -1, contentParams);
        super.addView(footer, -1, new LayoutParams(indicatorParams));
        // The indicators lie outside the padding box, so only a scroll reveals them. Padding set
        // in the layout across the pull direction is kept.
        if (vertical) {
            setPaddingRelative(getPaddingStart(), -indicatorSize, getPaddingEnd(), -indicatorSize);
        } else {
            setPadding(-indicatorSize, getPaddingTop(), -indicatorSize, getPaddingBottom());
        }
    }

    protected abstract T createRefreshableView(Context context);

    /**
     * LinearLayout.VERTICAL pulls at the top and bottom, HORIZONTAL at the left and right.
     */
    protected int getPullOrientation() {
        return VERTICAL;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Only one listener is kept. Setting either kind clears the other.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * Starts a refresh at the start unless one is running; the listener is called at once.
     * doScroll shows the header while it runs.
     */
    public void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            onRefreshing(doScroll);
        }
    }

    /**
     * Enters the refreshing state at the start and calls the refresh listener at once.
     */
    public void onRefreshing(boolean doScroll) {
        // Unlike setRefreshing, this does not check whether a refresh is already running.
        fromStart = true;
        enterRefreshing(doScroll);
    }

    /**
     * Ends a refresh or load-more: the indicator returns and hides.
     */
    public void onRefreshComplete() {
        // A call with no refresh running does nothing.
        if (isRefreshing()) {
            reset();
        }
    }

    private void enterRefreshing(boolean doScroll) {
        // The state is set before the listener runs, so isRefreshing() is true inside the
        // callback, and onRefreshComplete called there resets at once.
        state = STATE_REFRESHING;
        Indicator indicator = fromStart ? header : footer;
        indicator.showRefreshing();
        if (doScroll) {
            // A scroll of exactly -indicatorSize or +indicatorSize shows the whole header or
            // footer.
            smoothScrollTo(fromStart ? -indicatorSize : indicatorSize);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void reset() {
        state = STATE_RESET;
        beingDragged = false;
        header.showPull();
        footer.showPull();
        // Both indicators are reset because either one may have been used.
        smoothScrollTo(0);
    }

    private boolean isVertical() {
        return getPullOrientation() == VERTICAL;
    }

    /**
     * True when the content shows its first item, so a pull at the start may begin.
     */
    protected boolean isReadyForPullStart() {
        // An empty or non-scrollable content view also counts as ready.
        return isVertical() ? !refreshableView.canScrollVertically(-1) : !refreshableView.canScrollHorizontally(-1);
    }

    /**
     * True when the content shows its last item, so a pull at the end may begin.
     */
    protected boolean isReadyForPullEnd() {
        return isVertical() ? !refreshableView.canScrollVertically(1) : !refreshableView.canScrollHorizontally(1);
    }

    private float along(MotionEvent event) {
        return isVertical() ? event.getY() : event.getX();
    }

    private float across(MotionEvent event) {
        return isVertical() ? event.getX() : event.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, or with pulling disabled, all touches go to the content.
        if (!mode.permitsPullDown() || isRefreshing()) {
            return false;
        }
        int action = event.getActionMasked();
        // Up or cancel ends any drag, so the next gesture starts undecided.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            beingDragged = false;
            return false;
        }
        // Once a drag has started, every later event of the gesture comes to onTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && beingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = lastMotion = along(event);
                lastMotionCross = across(event);
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastMotion changes only at the press and at startDrag, so before a drag this is
                // the total travel since the press.
                float diff = along(event) - lastMotion;
                float crossDiff = Math.abs(across(event) - lastMotionCross);
                // The travel must pass the touch slop and exceed the sideways travel, so ordinary
                // cross-axis swipes stay with the content.
                if (Math.abs(diff) > touchSlop && Math.abs(diff) > crossDiff) {
                    // A positive difference is a move down, or right when horizontal.
                    if (diff > 0 && isReadyForPullStart()) {
                        startDrag(event, true);
                    } else if (diff < 0 && mode.permitsPullUp() && isReadyForPullEnd()) {
                        startDrag(event, false);
                    }
                }
                break;
        }
        return beingDragged;
    }

    private void startDrag(MotionEvent event, boolean start) {
        // initialMotion stays at the press point, so the slop distance already counts toward the
        // pull.
        lastMotion = along(event);
        beingDragged = true;
        fromStart = start;
        state = STATE_PULLING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mode.permitsPullDown() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the press, e.g. an empty list.
                if (isReadyForPullStart() || (mode.permitsPullUp() && isReadyForPullEnd())) {
                    initialMotion = lastMotion = along(event);
                    lastMotionCross = across(event);
                    beingDragged = false;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    // Pressed on this view itself: decide the direction as the interception does.
                    onInterceptTouchEvent(event);
                }
                if (beingDragged) {
                    lastMotion = along(event);
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Only a release past the threshold refreshes; any other release returns the
                    // content to 0.
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        enterRefreshing(true);
                    } else {
                        reset();
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Moves the content by half the finger's travel from the press, limited to the pull's side.
     */
    private void pullEvent() {
        int value;
        if (fromStart) {
            // The clamp keeps a start pull from going past 0 toward the footer. Example: 300 px of
            // finger travel gives a scroll of -150.
            value = Math.round(Math.min(initialMotion - lastMotion, 0) / FRICTION);
        } else {
            value = Math.round(Math.max(initialMotion - lastMotion, 0) / FRICTION);
        }
        // The finger takes over from any running settle animation.
        cancelScrollAnimation();
        scrollAlong(value);
        Indicator indicator = fromStart ? header : footer;
        // The threshold is reached when the indicator is fully in view. At 180 px that takes 360
        // px of finger travel.
        if (Math.abs(value) >= indicatorSize) {
            state = STATE_RELEASE_TO_REFRESH;
            indicator.showRelease();
        } else {
            state = STATE_PULLING;
            indicator.showPull();
        }
    }

    private void scrollAlong(int value) {
        if (isVertical()) {
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    private void cancelScrollAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running scroll jumps to its end, so the view comes back in its settled place.
        if (scrollAnimator != null) {
            // end() applies the final value through the update listener; cancel() would leave the
            // scroll part way.
            scrollAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    private void smoothScrollTo(int value) {
        cancelScrollAnimation();
        int from = isVertical() ? getScrollY() : getScrollX();
        // Already in place: no animator is created and scrollAnimator stays null.
        if (from == value) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(from, value);
        scrollAnimator.setDuration(SCROLL_DURATION);
        scrollAnimator.addUpdateListener(animation -> scrollAlong((Integer) animation.getAnimatedValue()));
        scrollAnimator.start();
    }

    /**
     * Pull indicator: a spinner shown while refreshing and a label telling what a release does.
     */
    private static class Indicator extends LinearLayout {
        private final ProgressBar progressBar;
        private final TextView label;
        private final int pullText;

        Indicator(Context context, int pullText, boolean vertical) {
            super(context);
            this.pullText = pullText;
            // Beside a horizontal pull the indicator is a narrow column: spinner above the label.
            setOrientation(vertical ? HORIZONTAL : VERTICAL);
            setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            label = new TextView(context);
            label.setTextColor(ContextCompat.getColor(context, R.color.ptr_text));
            label.setTextSize(13);
            label.setGravity(Gravity.CENTER);
            if (vertical) {
                // The left padding separates the label from the spinner beside it.
                label.setPadding(Math.round(8 * getResources().getDisplayMetrics().density), 0, 0, 0);
            }
            addView(progressBar);
            addView(label);
            showPull();
        }

        void showPull() {
            // The spinner is hidden again when a refresh ends or a pull drops below the threshold.
            progressBar.setVisibility(GONE);
            label.setText(pullText);
        }

        void showRelease() {
            // The spinner's visibility is left as it is.
            label.setText(R.string.ptr_release_label);
        }

        void showRefreshing() {
            progressBar.setVisibility(VISIBLE);
            label.setText(R.string.ptr_refreshing_label);
        }
    }
}
