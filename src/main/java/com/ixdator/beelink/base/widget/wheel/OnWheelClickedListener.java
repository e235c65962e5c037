/*
 * Callback interface that receives a wheel and the index of an item clicked on it.
 */
package com.ixdator.beelink.base.widget.wheel;

public interface OnWheelClickedListener {

	void onItemClicked(WheelView wheel, int itemIndex);
}
