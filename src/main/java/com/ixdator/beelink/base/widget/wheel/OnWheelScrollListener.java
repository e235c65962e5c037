/*
 * Callback pair that receives a wheel when scrolling starts and again when it finishes.
 */
package com.ixdator.beelink.base.widget.wheel;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
