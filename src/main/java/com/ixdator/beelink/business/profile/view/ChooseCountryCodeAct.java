/*
 * Lets the user pick a country area code from a searchable pull-to-refresh list and hands the
 * choice back to the calling screen. It shares the act_choose_country layout and CountryAdapter
 * with the country picker, but passes true as the adapter flag. Loading works the same way: a
 * pull-down or a search/Enter action asks the presenter for countries matching the input text.
 * Nothing is sent to the server here. Complete returns the selected CountryBean itself under
 * "key_value" with RESULT_OK.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.profile.adapter.CountryAdapter;
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.business.profile.impl.ICountryCode;
import com.ixdator.beelink.business.profile.presenter.CountryCodePresenter;
import com.ixdator.beelink.databinding.ActChooseCountryBinding;

import java.util.ArrayList;

//描述：选择国家区号
public class ChooseCountryCodeAct extends BaseActivity implements ICountryCode, PullToRefreshBase.OnRefreshListener {
    private ActChooseCountryBinding binding;
    private CountryAdapter adapter;
    private CountryCodePresenter presenter;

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
        initTitle(R.string.area_code);
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        presenter = new CountryCodePresenter(this, this);
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The caller's current value under "key_value" is given to the adapter, and true selects
        // the area-code variant of CountryAdapter.
        adapter = new CountryAdapter(this, getIntent().getStringExtra("key_value"), true);
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        binding.refreshView.setRefreshing(false);
        rightTvBtn.setOnClickListener(this::done);

        binding.inputEt.setOnEditorActionListener((v, actionId, event) -> {
            // Either the search IME action or a hardware Enter key runs the search. Returning true
            // marks the event as handled.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                presenter.requestCountryList(binding.inputEt.getText().toString());
                hideSoftKeyboard();
                return true;
            }
            return false;
        });
    }


    private void done(View view) {
        if (adapter.getSelCountry() != null) {
            Intent intent = new Intent();
            // The whole selected CountryBean is returned, not just an id, so the caller can read
            // any of its fields.
            intent.putExtra("key_value", adapter.getSelCountry());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            SToast.showToast(R.string.please_choose_area_code);
        }

    }

    @Override
    public void onLoadCountrySuc(ArrayList<CountryBean> countries) {
        // Stops the refresh indicator and then replaces the adapter rows. A failed load only stops
        // the indicator.
        binding.refreshView.onRefreshComplete();
        adapter.refresh(countries);
    }

    @Override
    public void onLoadCountryFail() {
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull-down refresh reuses the current input text as the filter.
        presenter.requestCountryList(binding.inputEt.getText().toString());
    }

    public void hideSoftKeyboard() {
        // Does nothing when no view has focus, because the keyboard is hidden through that view's
        // window token.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
