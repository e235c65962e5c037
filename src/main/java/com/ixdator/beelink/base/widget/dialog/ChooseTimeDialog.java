/*
 * Bottom-anchored picker dialog with up to five wheels (left, mid, right, hour, minute), each
 * filled from a string array. Callers store item arrays and change listeners, choose how many
 * wheels appear with setWheelCount, and then call showDialog. showDialog builds adapters for the
 * shown wheels, attaches the listeners, styles the window and shows it. The OK button hands the
 * stored flag to the caller's listener, and callers read the chosen items through the wheel
 * getters.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.widget.wheel.ArrayWheelAdapter;
import com.ixdator.beelink.base.widget.wheel.OnWheelChangedListener;
import com.ixdator.beelink.base.widget.wheel.WheelView;

public class ChooseTimeDialog extends Dialog implements View.OnClickListener {

	private WheelView leftWv;
	private WheelView midWv;
	private WheelView rightWv;
	private WheelView hourWv;
	private WheelView minWv;
	private Button cancelBtn;
	private Button okBtn;
	private TextView warmTv;

	private ArrayWheelAdapter leftAdapter;
	private ArrayWheelAdapter midAdapter;
	private ArrayWheelAdapter rightAdapter;
	private ArrayWheelAdapter hourAdapter;
	private ArrayWheelAdapter minAdapter;

	/**
	 * Called on OK with the clicked view, a null second argument and the current flag; nothing
	 * here dismisses the dialog afterwards.
	 */
	private IOnClickListener okBtnOnClickListener;

	public void setOkBtnOnClickListener(IOnClickListener okBtnOnClickListener) {
		this.okBtnOnClickListener = okBtnOnClickListener;
	}

	/**
	 * Only the cancel button is wired here; OK gets its handler in showDialog, so a dialog shown
	 * with plain show() ignores OK clicks.
	 */
	public ChooseTimeDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_choose_time);
		leftWv = findViewById(R.id.dialog_choose_time_leftWv);
		midWv = findViewById(R.id.dialog_choose_time_midWv);
		rightWv = findViewById(R.id.dialog_choose_time_rightWv);

		hourWv = findViewById(R.id.dialog_choose_time_hourWv);
		minWv = findViewById(R.id.dialog_choose_time_minWv);

		cancelBtn = findViewById(R.id.dialog_choose_time_cancelBtn);
		okBtn = findViewById(R.id.dialog_choose_time_okBtn);
		warmTv = findViewById(R.id.dialog_choose_item_warmTv);
		cancelBtn.setOnClickListener(this);
	}

	/**
	 * Read only by showDialog. 1 hides mid and right, 2 shows right and hides mid, 3 shows mid and
	 * right, and any other value shows all five wheels. Defaults to 2.
	 */
	public void setWheelCount(int count) {
		this.count = count;
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setWarmTvVisibility(int visibility) {
		warmTv.setVisibility(visibility);
	}

	public void setWarmTvText(String warmString) {
		warmTv.setText(warmString);
	}

	public void setLeftChangeListener(OnWheelChangedListener leftChangeListener) {
		this.leftChangeListener = leftChangeListener;
	}

	public void setMidChangeListener(OnWheelChangedListener midChangeListener) {
		this.midChangeListener = midChangeListener;
	}

	public void setRightChangeListener(
			OnWheelChangedListener rightChangeListener) {
		this.rightChangeListener = rightChangeListener;
	}

	public void setHourChangeListener(OnWheelChangedListener hourChangeListener) {
		this.hourChangeListener = hourChangeListener;
	}

	public void setMinChangeListener(OnWheelChangedListener minChangeListener) {
		this.minChangeListener = minChangeListener;
	}

	/**
	 * Each stays null until its setter runs; showDialog passes whatever is stored to
	 * addChangingListener.
	 */
	private OnWheelChangedListener leftChangeListener;
	private OnWheelChangedListener midChangeListener;
	private OnWheelChangedListener rightChangeListener;
	private OnWheelChangedListener hourChangeListener;
	private OnWheelChangedListener minChangeListener;

	private int count = 2;
	/**
	 * Read by showDialog when it rebuilds adapters. The setXAdapter methods also store into these,
	 * so a later showDialog rebuilds from the same items.
	 */
	private String[] leftTimeItems;
	private String[] midTimeItems;
	private String[] rightTimeItems;
	private String[] hourTimeItems;
	private String[] minTimeItems;

	/**
	 * Each call adds the change listeners again; a wheel keeps a listener only once, so calling it
	 * twice on one dialog does not make it fire twice.
	 */
	public void showDialog() {

		// The left wheel is never hidden here and gets a fresh adapter on every call, whatever the
		// count.
		leftAdapter = new ArrayWheelAdapter(getContext(), leftTimeItems);
		leftAdapter.setItemResource(R.layout.time_item);
		leftWv.setViewAdapter(leftAdapter);

		// Listeners go onto all five wheels, even the ones the count then hides.
		leftWv.addChangingListener(leftChangeListener);
		midWv.addChangingListener(midChangeListener);
		rightWv.addChangingListener(rightChangeListener);
		hourWv.addChangingListener(hourChangeListener);
		minWv.addChangingListener(minChangeListener);

		// Example: after setWheelCount(1), only the left wheel gets a new adapter; mid and right
		// are hidden, and hour and minute keep whatever visibility they already had.
		if (count == 1) {

			midWv.setVisibility(View.GONE);
			rightWv.setVisibility(View.GONE);
		} else if (count == 2) {

			// Count 2 fills only the right wheel besides left. Neither this branch nor the count 3
			// branch touches hour or minute visibility.
			rightWv.setVisibility(View.VISIBLE);
			rightAdapter = new ArrayWheelAdapter(getContext(), rightTimeItems);
			rightAdapter.setItemResource(R.layout.time_item);
			rightWv.setViewAdapter(rightAdapter);

			midWv.setVisibility(View.GONE);
		} else if (count == 3) {

			rightWv.setVisibility(View.VISIBLE);
			rightAdapter = new ArrayWheelAdapter(getContext(), rightTimeItems);
			rightAdapter.setItemResource(R.layout.time_item);
			rightWv.setViewAdapter(rightAdapter);

			midWv.setVisibility(View.VISIBLE);
			midAdapter = new ArrayWheelAdapter(getContext(), midTimeItems);
			midAdapter.setItemResource(R.layout.time_item);
			midWv.setViewAdapter(midAdapter);
		} else {
			// Any count outside 1 to 3, such as 0 or 5, lands here and shows and fills all four
			// remaining wheels.
			rightWv.setVisibility(View.VISIBLE);
			rightAdapter = new ArrayWheelAdapter(getContext(), rightTimeItems);
			rightAdapter.setItemResource(R.layout.time_item);
			rightWv.setViewAdapter(rightAdapter);

			midWv.setVisibility(View.VISIBLE);
			midAdapter = new ArrayWheelAdapter(getContext(), midTimeItems);
			midAdapter.setItemResource(R.layout.time_item);
			midWv.setViewAdapter(midAdapter);

			hourWv.setVisibility(View.VISIBLE);
			hourAdapter = new ArrayWheelAdapter(getContext(), hourTimeItems);
			hourAdapter.setItemResource(R.layout.time_item);
			hourWv.setViewAdapter(hourAdapter);

			minWv.setVisibility(View.VISIBLE);
			minAdapter = new ArrayWheelAdapter(getContext(), minTimeItems);
			minAdapter.setItemResource(R.layout.time_item);
			minWv.setViewAdapter(minAdapter);
		}

		// The window gets a transparent background, full width, bottom gravity and the anim_dialog
		// animation before show() is called.
		Window window = getWindow();
		window.setWindowAnimations(R.style.anim_dialog);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
		okBtn.setOnClickListener(this);
		show();
	}

	public WheelView getLeftPickerView() {
		return leftWv;
	}

	public WheelView getMidPickerView() {
		return midWv;
	}

	public WheelView getRightPickerView() {
		return rightWv;
	}

	public WheelView getHourPickerView() {
		return hourWv;
	}

	public WheelView getMinPickerView() {
		return minWv;
	}

	/**
	 * Unlike the setXTimeItemArray methods, these also replace the wheel's adapter at once. They
	 * take effect on a showing dialog without another showDialog call.
	 */
	public void setLeftAdapter(String[] items) {
		leftTimeItems = items;
		this.leftAdapter = new ArrayWheelAdapter(getContext(), items);
		leftAdapter.setItemResource(R.layout.time_item);
		leftWv.setViewAdapter(leftAdapter);
	}

	public void setMidAdapter(String[] items) {
		this.midTimeItems = items;
		this.midAdapter = new ArrayWheelAdapter(getContext(), items);
		midAdapter.setItemResource(R.layout.time_item);
		midWv.setViewAdapter(midAdapter);
	}

	public void setRightAdapter(String[] items) {
		this.rightTimeItems = items;
		this.rightAdapter = new ArrayWheelAdapter(getContext(), items);
		rightAdapter.setItemResource(R.layout.time_item);
		rightWv.setViewAdapter(rightAdapter);
	}

	public void setHourAdapter(String[] items) {
		this.hourTimeItems = items;
		this.hourAdapter = new ArrayWheelAdapter(getContext(), items);
		hourAdapter.setItemResource(R.layout.time_item);
		hourWv.setViewAdapter(hourAdapter);
	}

	public void setMinAdapter(String[] items) {
		this.minTimeItems = items;
		this.minAdapter = new ArrayWheelAdapter(getContext(), items);
		minAdapter.setItemResource(R.layout.time_item);
		minWv.setViewAdapter(minAdapter);
	}

	/**
	 * Stores the items only; the wheel changes on the next showDialog.
	 */
	public void setLeftTimeItemArray(String[] items) {
		this.leftTimeItems = items;
	}

	public void setMidTimeItemArray(String[] items) {
		this.midTimeItems = items;
	}

	public void setRightTimeItemArray(String[] items) {
		this.rightTimeItems = items;
	}

	public void setHourTimeItemArray(String[] items) {
		this.hourTimeItems = items;
	}

	public void setMinTimeItemArray(String[] items) {
		this.minTimeItems = items;
	}

	/**
	 * Passed unchanged as the third argument of the OK callback; defaults to 0.
	 */
	private int flag = 0;

	public void setFlag(int flag) {
		this.flag = flag;
	}

	@Override
	public void onClick(View v) {
		// Cancel dismisses. OK only forwards to the listener when one is set and leaves the dialog
		// open. Other ids are ignored.
		int id = v.getId();
		if (id == R.id.dialog_choose_time_cancelBtn) {
			dismiss();
		} else if (id == R.id.dialog_choose_time_okBtn) {
			if (okBtnOnClickListener != null) {
				okBtnOnClickListener.onClick(v, null, flag);
			}
		}
	}
}
