/*
 * Search screen with three tabbed result pages (teacher, video and live) in a ViewPager.
 * Submitting the input posts a KeywordEvent on EventBus carrying the current page index and the
 * typed text, and each result fragment picks out the events meant for it. The keyboard is hidden
 * after a search and whenever the screen pauses.
 */
package com.ixdator.beelink.business.home.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.adapter.MyFragmentPagerAdapter;
import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.home.event.KeywordEvent;
import com.ixdator.beelink.databinding.ActSearchBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchAct extends BaseActivity {

  private ActSearchBinding binding;

  private ArrayList<String> mTabTitles;
  private ArrayList<BaseFragment> mFragmentArrays;

  @Override
  protected void findView() {
  }

  @Override
  protected void setContentView() {
    binding = DataBindingUtil.setContentView(this, R.layout.act_search);
  }

  @Override
  protected void onPause() {
    super.onPause();
    hideSoftKeyboard();
  }

  @Override
  protected void init() {
    binding.cancelBtn.setOnClickListener(v -> finish());
    // Accepts both the keyboard's search action and a hardware Enter key; event is null for plain
    // IME actions, hence the null check.
    binding.inputEt.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        // Pages 0 to 2 map to themselves; -1 is sent only if the pager reports some other index.
        int curPosition = -1;
        if (binding.viewpager.getCurrentItem() == 0) {
          curPosition = 0;
        } else if (binding.viewpager.getCurrentItem() == 1) {
          curPosition = 1;
        } else if (binding.viewpager.getCurrentItem() == 2) {
          curPosition = 2;
        }
        EventBus.getDefault().post(new KeywordEvent(curPosition, binding.inputEt.getText().toString()));
        hideSoftKeyboard();
        // Returning true consumes the action so the input does not handle it further.
        return true;
      }
      return false;
    });

    mTabTitles = new ArrayList<>();
    mFragmentArrays = new ArrayList<>();
    mTabTitles.add(Util.getString(R.string.teacher2));
    mTabTitles.add(Util.getString(R.string.video));
    mTabTitles.add(Util.getString(R.string.live));
    // Fragments are added in the same order as the titles, so page i shows title i.
    mFragmentArrays.add(new SearchTeacherFrag());
    mFragmentArrays.add(new SearchVideoFrag());
    mFragmentArrays.add(new SearchLiveFrag());
    MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentArrays, mTabTitles);
    binding.viewpager.setAdapter(adapter);
    // The starting page comes from the key_position extra, or page 0 (teacher) when it is absent.
    binding.viewpager.setCurrentItem(getIntent().getIntExtra("key_position", 0));
    binding.tablayout.setupWithViewPager(binding.viewpager);
  }

  public void hideSoftKeyboard() {
    View view = getCurrentFocus();
    // Nothing is hidden when no view has focus, because the window token comes from the focused
    // view.
    if (view != null) {
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
