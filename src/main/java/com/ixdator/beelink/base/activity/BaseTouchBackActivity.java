/*
 * Lets an activity close with a swipe by using a sliding menu whose behind view is a bare
 * transparent view. Once the menu is fully opened, onOpened finishes the activity. onResume turns
 * the swipe off when ExitAppUtils tracks fewer than two activities.
 */
package com.ixdator.beelink.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.lib.SlidingMenu;
import com.ixdator.beelink.base.lib.app.SlidingActivityHelper;
import com.ixdator.beelink.base.lib.app.SlidingFragmentActivity;
import com.ixdator.beelink.base.reporterror.ExitAppUtils;

public abstract class BaseTouchBackActivity extends SlidingFragmentActivity implements SlidingMenu.OnOpenedListener {

	protected  SlidingMenu mSlidingMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The helper is created and its onCreate run before super.onCreate, so that getSlidingMenu
		// below has a menu to configure.
		mHelper = new SlidingActivityHelper(this);
		mHelper.onCreate(savedInstanceState);

		View v = new View(this);
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		v.setBackgroundColor(getResources().getColor(R.color.transparent));
		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setShadowWidth(10);
		mSlidingMenu.setShadowDrawable(R.drawable.slide_shadow);
		// SlidingMenu划出时主页面显示的剩余宽度
		mSlidingMenu.setBehindOffset(0);
		// SlidingMenu滑动时的渐变程度
		mSlidingMenu.setFadeDegree(0.35f);
		mSlidingMenu.setMode(0);
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		mSlidingMenu.setOnOpenedListener(this);
		// 设置SlidingMenu菜单的视图
		setBehindContentView(v);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onOpened() {
		// 菜单完全划出即关闭当前页面
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 只剩一个页面时禁止滑动返回
		if (ExitAppUtils.getInstance().getList() == null || ExitAppUtils.getInstance().getList().size() < 2) {
			mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		} else {
			mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		}
	}
}
