/*
 * Supplies a fixed string array as wheel items, giving null text for any index outside the array
 * and using the array length as the item count.
 */
package com.ixdator.beelink.base.widget.wheel;

import android.content.Context;

public class ArrayWheelAdapter extends AbstractWheelTextAdapter {

	private String[] items;

	public ArrayWheelAdapter(Context context, String[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public String getItemText(int index) {
		if (index >= 0 && index < items.length) {
			return items[index];
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
