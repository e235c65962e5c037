/*
 * Callback interface that receives a wheel together with an old value and a new value.
 */
package com.ixdator.beelink.base.widget.wheel;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
