/*
 * Hosts five bottom tabs (home, live, video, subscribe, profile), each a fragment in one
 * container. Tab changes arrive as radio button clicks from the user, from a ChangeNavEvent or
 * from a new intent's key_position extra, and all of them pass through onClick, which maps the
 * button to a fragment index and hides the current fragment while showing or adding the target.
 * curPosition ties the fragments list, navBtns and logoIvs together, so all three must keep the
 * same index order. The activity also applies a stored language before inflating its layout, saves
 * a coarse location once permission is granted, and needs two quick back presses to exit.
 */
package com.ixdator.beelink.business.home.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.reporterror.ExitAppUtils;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.home.event.ChangeNavEvent;
import com.ixdator.beelink.business.live.view.HomeLiveFrag;
import com.ixdator.beelink.business.profile.view.ProfileFrag;
import com.ixdator.beelink.business.subscribe.view.HomeSubscribeFrag;
import com.ixdator.beelink.business.video.view.HomeVideoFrag;
import com.ixdator.beelink.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Static reference to the activity, set while it exists.
   */
  public static MainActivity INSTANCE;

  private ActivityMainBinding binding;

  private FragmentManager fManager;
  /**
   * Rebuilt for every switch, since a committed transaction cannot be committed again.
   */
  private FragmentTransaction fTransaction;

  private List<BaseFragment> fragments;
  /**
   * Index of the shown tab in fragments, navBtns and logoIvs; it starts at 0, so home is shown
   * first.
   */
  private int curPosition = 0;
  private RadioButton[] navBtns;
  /**
   * Indicator image per tab; only the current tab's image is visible.
   */
  private ImageView[] logoIvs = new ImageView[5];
  /**
   * Time of the last back press that showed the exit hint; it starts at 0, so the first press
   * never exits.
   */
  private long firstClickTime = 0;
  /**
   * Window in milliseconds within which a second back press exits.
   */
  private static final int CLICK_SPACE_TIME = 2000;

  @Override
  protected void setContentView() {
    // A stored value of -1 keeps the system locale; any other value is mapped to a locale and
    // applied before the layout is inflated, so its strings load in the chosen language.
    if (PreferenceUtils.getLanguage() != -1) {
      Resources resources = getResources();
      Configuration configuration = resources.getConfiguration();
      configuration.locale = LanguageUtil.getLanguage(PreferenceUtils.getLanguage());
      DisplayMetrics displayMetrics = resources.getDisplayMetrics();
      resources.updateConfiguration(configuration, displayMetrics);
    }
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    // Set only after the layout exists and cleared in onDestroy, so readers must handle null.
    INSTANCE = this;
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    INSTANCE = null;
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeNav(ChangeNavEvent event) {
    if (event != null) {
      // performClick reuses onClick, including its login check for the subscribe tab; event.tab
      // must be an index from 0 to 4.
      navBtns[event.tab].performClick();
    }
  }

  @Override
  protected void findView() {
    // Array order matches the fragments list built in init, because onClick and curPosition use
    // one index for both.
    logoIvs[0] = binding.homeIv;
    logoIvs[1] = binding.liveIv;
    logoIvs[2] = binding.videoIv;
    logoIvs[3] = binding.subscribeIv;
    logoIvs[4] = binding.profileIv;
    navBtns = new RadioButton[5];
    navBtns[0] = binding.homeBtn;
    navBtns[1] = binding.liveBtn;
    navBtns[2] = binding.videoBtn;
    navBtns[3] = binding.subscribeBtn;
    navBtns[4] = binding.profileBtn;
  }

  @Override
  protected void init() {
    fManager = getSupportFragmentManager();
    fragments = new ArrayList<>();
    fragments.add(new HomeFrag());
    fragments.add(new HomeLiveFrag());
    fragments.add(new HomeVideoFrag());
    fragments.add(new HomeSubscribeFrag());
    fragments.add(new ProfileFrag());

    binding.homeBtn.setOnClickListener(this);
    binding.liveBtn.setOnClickListener(this);
    binding.videoBtn.setOnClickListener(this);
    binding.subscribeBtn.setOnClickListener(this);
    binding.profileBtn.setOnClickListener(this);

    // The first fragment is put in with replace; later switches use hide and show, so each
    // fragment added after it keeps its state while hidden.
    switchFragment(fragments.get(curPosition));

    // The dial code and the registration are sent the device's location, asked for here.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      saveLastLocation();
    } else {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked, which matches the single permission asked for in init; any
    // request code is accepted.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      saveLastLocation();
    }
  }

  /**
   * Stores the device's last known coarse location, if any, for the requests that send it.
   */
  private void saveLastLocation() {
    // Reads the network provider's cached fix, which can be null; nothing is stored in that case.
    Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    if (location != null) {
      PreferenceUtils.setLat(String.valueOf(location.getLatitude()));
      PreferenceUtils.setLng(String.valueOf(location.getLongitude()));
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // Without the extra, the current tab is clicked again, and switchFragment ignores that
      // because the fragment is the same.
      int position = intent.getIntExtra("key_position", curPosition);
      navBtns[position].performClick();
    }
  }

  @Override
  protected boolean isStatusBlackColor() {
    return true;
  }

  @Override
  protected boolean isFitSystemWindows() {
    return false;
  }

  /**
   * 切换Fragment 未添加的 添加并隐藏当前
   */
  public void switchFragment(BaseFragment nowFrag, BaseFragment toShowFrag) {
    // Nothing happens for a null fragment or a tap on the tab already shown, so curPosition and
    // the indicators stay unchanged.
    if (nowFrag == null || toShowFrag == null || nowFrag == toShowFrag) {
      return;
    }

    fTransaction = fManager.beginTransaction();
    // A fragment is added to the container the first time it is shown and only shown on later
    // visits, so it is not recreated.
    if (!toShowFrag.isAdded()) {
      // commitAllowingStateLoss lets the switch go through even after the activity has saved its
      // state, at the cost that it may be lost on restore.
      fTransaction.hide(nowFrag)
              .add(R.id.container_layout, toShowFrag)
              .show(toShowFrag).commitAllowingStateLoss();
    } else if (toShowFrag.isAdded()) {
      fTransaction.hide(nowFrag);
      fTransaction.show(toShowFrag);
      fTransaction.commitAllowingStateLoss();
    }

    // curPosition follows the fragment, not the button: showing fragments.get(2) sets it to 2 and
    // makes only logoIvs[2] visible. INVISIBLE keeps the other icons' layout space.
    curPosition = fragments.indexOf(toShowFrag);
    for (int i = 0, len = logoIvs.length; i < len; i++) {
      if (i == curPosition) {
        logoIvs[i].setVisibility(View.VISIBLE);
      } else {
        logoIvs[i].setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * 替换显示某个Fragment
   */
  public void switchFragment(BaseFragment fragment) {
    // Replaces whatever the container holds and leaves curPosition and the indicators as they are.
    if (fragment == null) {
      return;
    }
    fTransaction = fManager.beginTransaction();
    fTransaction.replace(R.id.container_layout, fragment).commitAllowingStateLoss();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.home_btn:
        switchFragment(fragments.get(curPosition), fragments.get(0));
        break;
      case R.id.live_btn:
        switchFragment(fragments.get(curPosition), fragments.get(1));
        break;
      case R.id.video_btn:
        switchFragment(fragments.get(curPosition), fragments.get(2));
        break;
      case R.id.subscribe_btn:
        // If checkLogin fails, the previous tab's button is checked again so the radio selection
        // does not stay on subscribe.
        if (checkLogin()) {
          switchFragment(fragments.get(curPosition), fragments.get(3));
        } else {
          navBtns[curPosition].setChecked(true);
        }
        break;
      case R.id.profile_btn:
        switchFragment(fragments.get(curPosition), fragments.get(4));
        break;
    }
  }

  @Override
  public void onBackPressed() {
    long time = System.currentTimeMillis();
    // Example: a press at time t shows the hint and stores t; a second press before t + 2000 ms
    // calls ExitAppUtils.destroyAll, while one after that shows the hint again and restarts the
    // window.
    if ((time - firstClickTime) < CLICK_SPACE_TIME) {
      ExitAppUtils.getInstance().destroyAll();
    } else {
      SToast.showToast(getString(R.string.tap_back_again));
      firstClickTime = System.currentTimeMillis();
    }
  }

}
