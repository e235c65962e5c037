/*
 * Lets the user pick the app language from a pull-to-refresh list and saves it to the profile,
 * reusing the currency screen's layout and the ICurrency callbacks with CurrencyBean items.
 * LanguagePresenter loads the list on each refresh, and the title bar button sends the chosen
 * value under the "language" field. A successful update reloads the profile. The reloaded profile
 * is cached, applied as the system language and announced with UpdatePersonalInfoEvent before the
 * screen closes.
 */
package com.ixdator.beelink.business.profile.view;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.profile.adapter.LanguageAdapter;
import com.ixdator.beelink.business.profile.bean.CurrencyBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.ICurrency;
import com.ixdator.beelink.business.profile.presenter.LanguagePresenter;
import com.ixdator.beelink.databinding.ActChooseCurrencyBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 语言
 */
public class ChooseLanguageAct extends BaseActivity implements ICurrency, PullToRefreshBase.OnRefreshListener {

    private ActChooseCurrencyBinding binding;
    private LanguageAdapter adapter;
    private LanguagePresenter presenter;

    @Override
    protected void setContentView() {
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
        initTitle(R.string.more_language);

        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));

        presenter = new LanguagePresenter(this, this);

        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The "key_value" extra is passed to the adapter unchanged and is null when the caller
        // does not supply it.
        adapter = new LanguageAdapter(this, getIntent().getStringExtra("key_value"));
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        // Starts the first load at once through onRefresh; false only keeps the header from
        // scrolling into view.
        binding.refreshView.setRefreshing(false);

        rightTvBtn.setOnClickListener(this::done);
    }

    private void done(View view) {
        // Nothing is sent until a language is selected.
        if (adapter.getSelLanguage() != null)
            presenter.updatePersonalInfo("language", adapter.getSelLanguage().value);
        else
            SToast.showToast(R.string.please_choose_language);
    }

    @Override
    public void onLoadCurrencySuc(ArrayList<CurrencyBean> currencyList) {
        // Although the callback is named for currencies, it carries the language list, which the
        // adapter displays.
        binding.refreshView.onRefreshComplete();
        adapter.refresh(currencyList);
    }

    @Override
    public void onLoadCurrencyFail() {
        // Failure only ends the pull-down state; the rows already shown stay.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        presenter.requestLanguageList();
    }

    @Override
    public void onUpdateSuc() {
        // Second step of saving: the reloaded profile is handled in onLoadPersonalInfoSuc.
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfo) {
        PreferenceUtils.setPersonalInfo(personalInfo);
        // languageValue must be non-null here; exactly "zh" selects code 1 and every other value
        // selects code 3, applied after the profile is stored and before the event is posted.
        if (personalInfo.languageValue.equals("zh"))
            LanguageUtil.changeSystemLanguage(1, this);
        else
            LanguageUtil.changeSystemLanguage(3, this);
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

}
