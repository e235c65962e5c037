/*
 * Lets a logged-in user pick their country from a pull-to-refresh list and save it to their
 * profile. The caller's current value under "key_value" goes to CountryAdapter so it can be
 * preselected, with the adapter's flag set to false. Pulling down, or pressing search or Enter in
 * the input, asks the presenter for countries matching the input text, and the result replaces the
 * adapter contents. Complete sends the selected country's id as the "country" field. On success
 * the screen reloads the profile, caches it, posts UpdatePersonalInfoEvent and finishes.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.profile.adapter.CountryAdapter;
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.ICountry;
import com.ixdator.beelink.business.profile.presenter.CountryPresenter;
import com.ixdator.beelink.databinding.ActChooseCountryBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

//描述：选择国家
public class ChooseCountryAct extends BaseActivity implements ICountry, PullToRefreshBase.OnRefreshListener {
    private ActChooseCountryBinding binding;
    private CountryAdapter adapter;
    private CountryPresenter presenter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_choose_country);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void init() {
        initTitle(R.string.nation);
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        presenter = new CountryPresenter(this, this);
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The intent's "key_value" may be null when the caller passes none. The false flag is what
        // separates this adapter from the one in the area-code picker.
        adapter = new CountryAdapter(this, getIntent().getStringExtra("key_value"), false);
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        binding.refreshView.setRefreshing(false);
        rightTvBtn.setOnClickListener(this::done);

        binding.inputEt.setOnEditorActionListener((v, actionId, event) -> {
            // Handles either the keyboard's search action or a hardware Enter key event. Returning
            // true consumes the event so the editor does not also process it.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The raw input text is sent as the filter, and it may be empty.
                presenter.requestCountryList(binding.inputEt.getText().toString());
                hideSoftKeyboard();
                return true;
            }
            return false;
        });
    }


    private void done(View view) {
        if (adapter.getSelCountry() != null) {
            // Only the selected country's id is sent. The update result arrives later through
            // onUpdateSuc or onUpdateFail.
            presenter.updatePersonalInfo("country", adapter.getSelCountry().id);
        } else {
            SToast.showToast(R.string.please_choose_country);
        }

    }

    @Override
    public void onLoadCountrySuc(ArrayList<CountryBean> countries) {
        // Ends the refresh indicator before replacing the list. On failure only the indicator is
        // stopped and the previous rows stay.
        binding.refreshView.onRefreshComplete();
        adapter.refresh(countries);
    }

    @Override
    public void onLoadCountryFail() {
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull-down reuses the current search text, so the list stays filtered.
        presenter.requestCountryList(binding.inputEt.getText().toString());
    }

    @Override
    public void onUpdateSuc() {
        // The same chain as the birthday screen: a successful update reloads the profile, and the
        // screen finishes only after that reload succeeds.
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfoBean) {
        PreferenceUtils.setPersonalInfo(personalInfoBean);
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

    public void hideSoftKeyboard() {
        // The keyboard is hidden through the focused view's window token. With no focused view
        // nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
