/*
 * Base for the app's full-screen, portrait-only activities. onCreate runs a fixed sequence: it
 * drops saved fragment state, sets the transition and orientation, registers the activity with
 * ExitAppUtils, lets the subclass inflate its layout, styles the status and navigation bars from
 * overridable hooks, and then calls getContentView, findView and init in that order. Helpers cover
 * the login check, the countdown receiver, the shared title bar and back navigation. ExitAppUtils'
 * activity list is the state shared with back() and the slide-back subclass.
 */
package com.ixdator.beelink.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.listener.IOnCoundownListener;
import com.ixdator.beelink.base.receiver.ExecuteTimeCountDownReceiver;
import com.ixdator.beelink.base.reporterror.ExitAppUtils;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.statusbar.StatusBarUtil;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.view.LoginActivity;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {
	protected TextView titleTv;
	protected TextView rightTvBtn;
	protected View bottomLine;
	protected View rootView;
    protected boolean isDefaultAnim = false;

	protected boolean isDefaultAnim() {
		return isDefaultAnim;
	}

	/**
	 * 快速检查是否登录，如果没有登录自动打开登录Activity<br/>
	 *
	 * @return 登录状态：true，已登录；false，未登录
	 */
	protected boolean checkLogin() {
		if (PreferenceUtils.isLogin()) {
			return true;
		}
		// Opens the login screen but leaves this activity running, so the caller must stop its own
		// flow when this returns false.
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		return false;
	}

	private ExecuteTimeCountDownReceiver timeCountDownReceiver;

	protected void registTimeCountDownReiver(IOnCoundownListener onCoundownListener){
		// Only the first call since the last unregistration creates and registers a receiver; a
		// listener passed on later calls is ignored.
		if(timeCountDownReceiver==null) {
			timeCountDownReceiver = new ExecuteTimeCountDownReceiver();
			timeCountDownReceiver.registReceiver();
			timeCountDownReceiver.setIOnCoundownListener(onCoundownListener);
		}
	}

	/**
	 * Nulling the field lets a later registTimeCountDownReiver call create and register a fresh
	 * receiver.
	 */
	protected void unregistTimeCountDownReiver(){
		if(timeCountDownReceiver!=null){
			timeCountDownReceiver.unregistReceiver();
			timeCountDownReceiver = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Keeps ExitAppUtils' list in step with live activities; back() and BaseTouchBackActivity
		// read its size.
		ExitAppUtils.getInstance().delActivity(this);
	}

	protected LayoutInflater mInflater;
	/**
	 * Lazily creates the inflater once; subclasses must call this before using mInflater, which
	 * stays null until then.
	 */
	protected void initLayoutInflater(){
		if (mInflater==null) {
			mInflater = LayoutInflater.from(this);
		}
	}
	/**
	 * Writes portrait straight into Activity's private mActivityInfo instead of calling
	 * setRequestedOrientation. Any reflection failure, such as a missing field, is printed and
	 * yields false, and the orientation is left unchanged.
	 */
	private boolean fixOrientation() {
		try {
			Field field = Activity.class.getDeclaredField("mActivityInfo");
			field.setAccessible(true);
			ActivityInfo activityInfo = (ActivityInfo) field.get(this);
			activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			field.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	protected static final int FLAG_PULL_DOWN = 0x0098;
	protected static final int FLAG_PULL_UP = 0x0099;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Removing the support library's saved fragment state before super.onCreate stops the
			// FragmentManager from recreating fragments after process recreation.
			savedInstanceState.remove("android:support:fragments");
		}
		super.onCreate(savedInstanceState);
		if (!isDefaultAnim()) {
			overridePendingTransition(R.anim.activity_start_in_anim, R.anim.activity_start_out_anim);
		}
		// Android 8.0 上通过反射强制竖屏
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			fixOrientation();
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Must precede setContentView(), because window features can't be requested once content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ExitAppUtils.getInstance().addActivity(BaseActivity.this);
		// The subclass sets its layout here, before the status-bar code below, which adjusts the
		// root view and window that this layout creates.
		setContentView();
		//状态栏字体颜色是否为深色
		boolean isBlackStatusBar = isStatusBlackColor();
		//页面根布局是否适应系统窗口
		boolean isFitsSystemWindows = isFitSystemWindows();
		StatusBarUtil.setRootViewFitsSystemWindows(BaseActivity.this, isFitsSystemWindows);
		//设置透明色，并不滚动内容到状态栏下
		StatusBarUtil.setTranslucentStatus(this, !isFitsSystemWindows, getStatusBarColor());
		//判断手机是否支持设置状态栏字体颜色
		if (!StatusBarUtil.setStatusBarDarkTheme(this, isBlackStatusBar)) {
			//如果不支持设置深色风格，则设置状态栏颜色为白色
			StatusBarUtil.setStatusBarColor(this, 0xffffffff, !isFitSystemWindows(), getStatusBarColor());
		}
		boolean fitsSystemWindows = isFitSystemWindows();
		StatusBarUtil.setRootViewFitsSystemWindows(BaseActivity.this, fitsSystemWindows);
		//设置导航栏透明
		if (fitsSystemWindows) {
			BaseActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		// Defaults to null, so a subclass that calls initTitle must override getContentView, or
		// findViewById fails on a null rootView.
		rootView = getContentView();
		findView();
		init();
	}

	/**
	 * 是否设置状态栏适应系统窗口服务
	 */
	protected boolean isFitSystemWindows() {
		return true;
	}

	/*
	设置状态栏深色浅色切换
	* */
	protected boolean isStatusBlackColor() {
		return true;
	}

	/*
	获取状态栏填充色
	*/
	protected String getStatusBarColor(){
		return null;
	}

	/**
	 * 设置根View
	 */
	protected View getContentView() {
		return null;
	}

	abstract protected void setContentView();

	protected void back(){
		// Treats this as the last page when MainActivity has no instance and fewer than two
		// activities are tracked. For example, a list holding only this activity gives size 1, so
		// the activity removes itself, opens SplashActivity and finishes. Otherwise it only
		// finishes.
		if (MainActivity.INSTANCE == null && ExitAppUtils.getInstance().getList().size() < 2) {
			ExitAppUtils.getInstance().delActivity(this);
			startActivity(new Intent(this, SplashActivity.class));
			overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
			finish();
		} else {
			finish();
			overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
		}
	}

	protected void initTitle(String title) {
		// Needs a layout containing title_tv, right_tv_btn, bottom_line and back_btn; back_btn is
		// wired to onBackPressed.
		titleTv = rootView.findViewById(R.id.title_tv);
		titleTv.setText(title);
		initOtherView();
	}

	private void initOtherView() {
		rightTvBtn = rootView.findViewById(R.id.right_tv_btn);
		bottomLine = rootView.findViewById(R.id.bottom_line);
		rootView.findViewById(R.id.back_btn).setOnClickListener((v) -> onBackPressed());
	}

	protected void initTitle(int id) {
		titleTv = rootView.findViewById(R.id.title_tv);
		titleTv.setText(getResources().getString(id));
		initOtherView();
	}

	abstract protected void findView();

	abstract protected void init();

}
