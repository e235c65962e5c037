package com.ixdator.beelink.base.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are text views: either inflated from the item resource, whose root
 * must be a TextView, or, without one, a plain centred TextView. Subclasses supply the texts.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	/** No item resource: items are plain TextViews made in code. */
	private static final int NO_RESOURCE = 0;
	/**
	 * Sizes used only for items made in code, not for inflated ones.
	 */
	private static final int DEFAULT_TEXT_SIZE_SP = 18;
	private static final int DEFAULT_PADDING_DP = 8;

	protected final Context context;
	protected final LayoutInflater inflater;

	private int itemResourceId = NO_RESOURCE;
	private final List<DataSetObserver> dataSetObservers = new ArrayList<>();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Sets the layout of one item; its root view must be a TextView.
	 */
	public void setItemResource(int itemResourceId) {
		this.itemResourceId = itemResourceId;
	}

	/**
	 * Text of the item at index, for 0 <= index < getItemsCount().
	 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Out of range gives null rather than an exception; callers must allow for it.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// A recycled view is reused only if it is a TextView; otherwise a new one is made.
		TextView textView = convertView instanceof TextView ? (TextView) convertView : createItemView(parent);
		textView.setText(getItemText(index));
		return textView;
	}

	/**
	 * Slots without an item stay blank: there is no view for them.
	 */
	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Duplicates are kept: the same observer registered twice is stored twice. Each unregister
		// removes one entry.
		dataSetObservers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		dataSetObservers.remove(observer);
	}

	private TextView createItemView(ViewGroup parent) {
		if (itemResourceId != NO_RESOURCE) {
			// Passing the parent applies its layout params without attaching the view. The cast
			// throws ClassCastException if the layout's root is not a TextView.
			return (TextView) inflater.inflate(itemResourceId, parent, false);
		}
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		// Sp follows the user's font scale.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
		// Example: 8 dp at density 2 is 16 px, above and below.
		int padding = Math.round(DEFAULT_PADDING_DP * context.getResources().getDisplayMetrics().density);
		textView.setPadding(0, padding, 0, padding);
		// A fixed single line keeps every item the same height.
		textView.setLines(1);
		return textView;
	}
}
