package com.ixdator.beelink.base.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.ixdator.beelink.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows a few items of its adapter around the current one, which sits in
 * the middle between two lines. Dragging and flinging scroll the items; when the wheel stops it
 * settles on the item nearest the middle, which becomes the current item.
 */
public class WheelView extends View {

	/**
	 * The wheel is this many items high; drawItems draws one more item on each side of these for
	 * the part that scrolls in.
	 */
	private static final int VISIBLE_ITEMS = 5;
	/** Item height used while no item can be measured (no adapter or no items). */
	private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
	/**
	 * Length of the settling move in milliseconds, as Scroller.startScroll takes it.
	 */
	private static final int JUSTIFY_DURATION = 300;

	private WheelViewAdapter viewAdapter;
	private int currentItem;

	/**
	 * Set only in onMeasure. While it is 0, touch is ignored and nothing is drawn.
	 */
	private int itemHeight;
	/** Pixels the items are moved from their rest place; positive is downwards. */
	private int scrollingOffset;
	/**
	 * Makes the started and finished scroll listeners fire once per scroll, not once per move.
	 */
	private boolean scrollingPerformed;
	/** True while the scroller runs the settling move rather than a fling. */
	private boolean justifying;

	/** Parent handed to the adapter for its layout params; never shown. */
	private final LinearLayout itemsParent;
	/** Item views by visible slot, given back to the adapter for reuse. */
	private final List<View> itemViews = new ArrayList<>();

	private final Scroller scroller;
	private int lastScrollY;
	private VelocityTracker velocityTracker;
	private float lastTouchY;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;

	private final Paint linePaint = new Paint();
	private final GradientDrawable topShadow;
	private final GradientDrawable bottomShadow;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			onDataChanged();
		}

		@Override
		public void onInvalidated() {
			onDataChanged();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		itemsParent = new LinearLayout(context);
		itemsParent.setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

		linePaint.setColor(ContextCompat.getColor(context, R.color.wheel_divider));
		// At least one pixel, and one dp on denser screens.
		linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
		int[] shadowColors = {ContextCompat.getColor(context, R.color.wheel_shadow), Color.TRANSPARENT};
		topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
		bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
	}

	/**
	 * Replaces the adapter; the current item is kept, limited to the new item count.
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (this.viewAdapter != null) {
			this.viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		this.viewAdapter = viewAdapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		onDataChanged();
	}

	/**
	 * Adds a listener told of every change of the current item; null, or a listener already added,
	 * is ignored.
	 */
	public void addChangingListener(OnWheelChangedListener listener) {
		if (listener != null && !changingListeners.contains(listener)) {
			changingListeners.add(listener);
		}
	}

	/**
	 * Adds a listener told when a drag or fling starts and when the wheel has settled; null is
	 * ignored.
	 */
	public void addScrollingListener(OnWheelScrollListener listener) {
		if (listener != null) {
			scrollingListeners.add(listener);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Shows the item at index (limited to the items there are) in the middle at once; a running
	 * scroll stops. The changing listeners are told if the current item changes.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// With 10 items, 12 becomes 9 and -3 becomes 0.
		index = Math.max(0, Math.min(index, count - 1));
		// The scroller must stop before the offset is reset; otherwise its next step would move
		// the wheel again.
		scroller.forceFinished(true);
		justifying = false;
		scrollingOffset = 0;
		changeCurrentItem(index);
		finishScrolling();
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void changeCurrentItem(int index) {
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		// Listeners are called on a copy, so one may add listeners while being told without
		// breaking the loop.
		for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
			listener.onChanged(this, old, currentItem);
		}
	}

	private void onDataChanged() {
		int count = getItemsCount();
		// With no items the current item falls back to 0.
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
		// The kept views may come from the old adapter, so none of them is offered for reuse
		// again.
		itemViews.clear();
		requestLayout();
		invalidate();
	}

	// ---- measuring and drawing ----

	private int getContentWidth() {
		return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
	}

	/**
	 * Measures the current item's view (the first slot's view is reused) with the given width, or
	 * its natural width when widthSpec is UNSPECIFIED. Returns null when there is no item.
	 */
	private View measureCurrentItem(int widthSpec) {
		if (getItemsCount() == 0) {
			return null;
		}
		View view = viewAdapter.getItem(currentItem, itemViews.isEmpty() ? null : itemViews.get(0), itemsParent);
		if (view == null) {
			return null;
		}
		if (itemViews.isEmpty()) {
			itemViews.add(view);
		} else {
			itemViews.set(0, view);
		}
		// A fixed height in the item's layout is its height; otherwise its content decides.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// MATCH_PARENT and WRAP_CONTENT are negative, so they fall to UNSPECIFIED here.
		int heightSpec = params != null && params.height >= 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, heightSpec);
		return view;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int horizontalPadding = getPaddingLeft() + getPaddingRight();
		int itemWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding), MeasureSpec.EXACTLY);
		View item = measureCurrentItem(itemWidthSpec);
		if (item != null && item.getMeasuredHeight() > 0) {
			itemHeight = item.getMeasuredHeight();
		} else {
			// 40 dp at density 2.625 gives 105 px.
			itemHeight = Math.round(DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
		}
		int desiredWidth = (item == null ? 0 : item.getMeasuredWidth()) + horizontalPadding;
		// An item 105 px high wants 525 px plus padding.
		int desiredHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
				resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int top = getPaddingTop();
		int bottom = getHeight() - getPaddingBottom();
		int left = getPaddingLeft();
		int right = getWidth() - getPaddingRight();
		int centerY = (top + bottom) / 2;
		int count = getItemsCount();
		if (count > 0 && itemHeight > 0) {
			canvas.save();
			canvas.clipRect(left, top, right, bottom);
			drawItems(canvas, left, centerY, count);
			canvas.restore();
		}

		// The lines and shadows are drawn even when there are no items.
		int selectedTop = centerY - itemHeight / 2;
		int selectedBottom = selectedTop + itemHeight;
		topShadow.setBounds(left, top, right, selectedTop);
		topShadow.draw(canvas);
		bottomShadow.setBounds(left, selectedBottom, right, bottom);
		bottomShadow.draw(canvas);
		canvas.drawLine(left, selectedTop, right, selectedTop, linePaint);
		canvas.drawLine(left, selectedBottom, right, selectedBottom, linePaint);
	}

	/**
	 * Draws the items that can show: the current one in the middle, moved by the scrolling
	 * offset, and those on either side (one more each way, for the part that scrolls in).
	 */
	private void drawItems(Canvas canvas, int left, int centerY, int count) {
		int contentWidth = getContentWidth();
		// With 5 visible items this is 3, so up to 7 items are drawn.
		int half = VISIBLE_ITEMS / 2 + 1;
		int widthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
		int slot = 0;
		// Indices outside the items take no slot, so slots stay packed from 0.
		for (int index = currentItem - half; index <= currentItem + half; index++) {
			if (index < 0 || index >= count) {
				continue;
			}
			View convertView = slot < itemViews.size() ? itemViews.get(slot) : null;
			View view = viewAdapter.getItem(index, convertView, itemsParent);
			if (slot < itemViews.size()) {
				itemViews.set(slot, view);
			} else {
				itemViews.add(view);
			}
			slot++;
			if (view == null) {
				continue;
			}
			view.measure(widthSpec, heightSpec);
			view.layout(0, 0, contentWidth, itemHeight);
			// For example, centerY 262, itemHeight 105, the item after the current one and offset
			// 20 give 262 - 52 + 105 + 20 = 335.
			int itemTop = centerY - itemHeight / 2 + (index - currentItem) * itemHeight + scrollingOffset;
			canvas.save();
			canvas.translate(left, itemTop);
			view.draw(canvas);
			canvas.restore();
		}
	}

	// ---- touch and scrolling ----

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false on ACTION_DOWN means no further events of that gesture arrive.
		if (!isEnabled() || getItemsCount() == 0 || itemHeight == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				scroller.forceFinished(true);
				justifying = false;
				lastTouchY = event.getY();
				if (getParent() != null) {
					// Keeps a scrolling parent from taking the drag away from the wheel.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// The cast drops the fraction. Since lastTouchY moves only by the whole pixels
				// used, the fraction counts toward the next move.
				int delta = (int) (event.getY() - lastTouchY);
				if (delta != 0) {
					startScrolling();
					doScroll(delta);
					lastTouchY += delta;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// 1000 gives pixels per second, capped at the system maximum.
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				float velocity = velocityTracker.getYVelocity();
				// The tracker lasts one gesture; the next event obtains a new one.
				velocityTracker.recycle();
				velocityTracker = null;
				// A cancelled gesture never flings; it only settles.
				if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
					startScrolling();
					fling((int) velocity);
				} else {
					justify();
				}
				break;
		}
		return true;
	}

	/**
	 * Moves the items by delta pixels; every whole item moved past the middle changes the current
	 * item. At the first and last item the wheel moves at most half an item further.
	 */
	private void doScroll(int delta) {
		int count = getItemsCount();
		if (count == 0 || itemHeight == 0) {
			return;
		}
		scrollingOffset += delta;
		// Division truncates toward zero: offset 250 with height 105 moves 2 items and leaves 40,
		// and -250 moves -2 items and leaves -40.
		int itemsMoved = scrollingOffset / itemHeight;
		int position = currentItem - itemsMoved;
		// Past either end, the wheel stops at the first or last item and the rest stays in the
		// offset. The clamp below limits that rest.
		if (position < 0) {
			itemsMoved = currentItem;
			position = 0;
		} else if (position >= count) {
			itemsMoved = currentItem - count + 1;
			position = count - 1;
		}
		// Saved before the listeners run inside changeCurrentItem; anything they do to the offset
		// is replaced by the line below.
		int offset = scrollingOffset;
		changeCurrentItem(position);
		scrollingOffset = offset - itemsMoved * itemHeight;
		// Beyond the first or last item the wheel gives at most half an item.
		int limit = itemHeight / 2;
		if (currentItem == 0 && scrollingOffset > limit) {
			scrollingOffset = limit;
		} else if (currentItem == count - 1 && scrollingOffset < -limit) {
			scrollingOffset = -limit;
		}
		invalidate();
	}

	private void fling(int velocity) {
		justifying = false;
		lastScrollY = 0;
		// The bounds are far beyond any real fling, so only friction slows it. stepScroll stops it
		// at the first or last item.
		scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
		scheduleScrollStep();
	}

	/**
	 * Settles the wheel so that the item nearest the middle sits exactly there.
	 */
	private void justify() {
		int count = getItemsCount();
		int distance;
		// Past half an item it settles on the neighbour: offset 60 with height 105 gives distance
		// 45. doScroll then brings the offset to 105, which moves the current item by one and
		// leaves 0.
		if (scrollingOffset > itemHeight / 2 && currentItem > 0) {
			distance = itemHeight - scrollingOffset;
		} else if (scrollingOffset < -itemHeight / 2 && currentItem < count - 1) {
			distance = -(itemHeight + scrollingOffset);
		} else {
			distance = -scrollingOffset;
		}
		// Already in place, so the wheel is finished at once.
		if (distance == 0) {
			finishScrolling();
			return;
		}
		justifying = true;
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
		scheduleScrollStep();
	}

	/** Moves the wheel along with the scroller, once a frame, while it runs. */
	private final Runnable scrollStep = this::stepScroll;

	private void scheduleScrollStep() {
		// Removing first keeps at most one step pending.
		removeCallbacks(scrollStep);
		postOnAnimation(scrollStep);
	}

	private void stepScroll() {
		// This is false once the scroller is finished, including a forced stop from touch or
		// setCurrentItem. The chain of steps then ends without settling.
		if (!scroller.computeScrollOffset()) {
			return;
		}
		int y = scroller.getCurrY();
		// The scroller counts from 0 at its start, so only the change since the last step is
		// applied.
		int delta = y - lastScrollY;
		lastScrollY = y;
		if (delta != 0) {
			doScroll(delta);
		}
		if (!justifying && isStoppedAtEnd()) {
			// A fling that has reached the first or last item goes no further.
			scroller.forceFinished(true);
		}
		if (!scroller.isFinished()) {
			scheduleScrollStep();
		} else if (justifying) {
			justifying = false;
			finishScrolling();
		} else {
			justify();
		}
	}

	private boolean isStoppedAtEnd() {
		int limit = itemHeight / 2;
		// doScroll holds the offset at exactly half an item at the ends, so equality means the end
		// is reached.
		return (currentItem == 0 && scrollingOffset >= limit)
				|| (currentItem == getItemsCount() - 1 && scrollingOffset <= -limit);
	}

	private void startScrolling() {
		// Only the first move of a scroll tells the listeners.
		if (!scrollingPerformed) {
			scrollingPerformed = true;
			for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrollingPerformed) {
			scrollingPerformed = false;
			for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}
}
