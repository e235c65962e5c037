/*
 * Lets the user pick a currency from a pull-to-refresh list and saves it to the profile.
 * CurrencyPresenter loads the list each time onRefresh fires, and the result comes back through
 * onLoadCurrencySuc or onLoadCurrencyFail. The title bar button sends the chosen value. A
 * successful update then starts a profile reload, whose result is cached in PreferenceUtils and
 * announced with UpdatePersonalInfoEvent before the screen closes.
 */
package com.ixdator.beelink.business.profile.view;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.profile.adapter.CurrencyAdapter;
import com.ixdator.beelink.business.profile.bean.CurrencyBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.ICurrency;
import com.ixdator.beelink.business.profile.presenter.CurrencyPresenter;
import com.ixdator.beelink.databinding.ActChooseCurrencyBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择货币币种
 */
public class ChooseCurrencyAct extends BaseActivity implements ICurrency, PullToRefreshBase.OnRefreshListener {

    private ActChooseCurrencyBinding binding;
    private CurrencyAdapter adapter;
    private CurrencyPresenter presenter;

    @Override
    protected void setContentView() {
        // binding stays null until this runs, so getContentView and init depend on it having been
        // called first.
        binding = DataBindingUtil.setContentView(this, R.layout.act_choose_currency);
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected String getStatusBarColor() {
        return "#f7f7f7";
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void init() {
        initTitle(R.string.currency);

        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));

        presenter = new CurrencyPresenter(this, this);

        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The "key_value" extra is passed to the adapter unchanged; getStringExtra returns null
        // when the caller did not supply it.
        adapter = new CurrencyAdapter(this, getIntent().getStringExtra("key_value"));
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        // Starts the first load at once through onRefresh; false only keeps the header from
        // scrolling into view.
        binding.refreshView.setRefreshing(false);

        rightTvBtn.setOnClickListener(this::done);
    }

    private void done(View view) {
        // Nothing is sent until a row is selected; the "currency" field takes the selected bean's
        // value.
        if (adapter.getSelCurrency() != null)
            presenter.updatePersonalInfo("currency", adapter.getSelCurrency().value);
        else
            SToast.showToast(R.string.please_choose_currency);
    }

    @Override
    public void onLoadCurrencySuc(ArrayList<CurrencyBean> currencyList) {
        binding.refreshView.onRefreshComplete();
        adapter.refresh(currencyList);
    }

    @Override
    public void onLoadCurrencyFail() {
        // On failure only the pull-down state ends; the adapter keeps whatever rows it already
        // showed.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        presenter.requestCurrencyList();
    }

    @Override
    public void onUpdateSuc() {
        // Second step of saving: reload the profile, whose result replaces the cached copy in
        // onLoadPersonalInfoSuc.
        presenter.requestPersonalInfo(false);
    }

    /**
     * This callback and onLoadPersonalInfoFail do nothing, so a failed save or reload leaves the
     * screen open and the user can tap the button again.
     */
    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfo) {
        PreferenceUtils.setPersonalInfo(personalInfo);
        // The event is posted only after the new profile is stored, so any subscriber that reads
        // PreferenceUtils finds the updated currency.
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

}
