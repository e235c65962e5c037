/*
 * Lets the user pick a time zone from a pull-to-refresh list and saves it to the profile.
 * TimePresenter results arrive through the ITimeZone callbacks: TimeZonePresenter loads the list
 * on each refresh, and onLoadTimeZoneSuc or onLoadTimeZoneFail ends the pull-down state. The title
 * bar button sends the selected zone. A successful update reloads the profile, which is cached,
 * announced with UpdatePersonalInfoEvent and closes the screen.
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
import com.ixdator.beelink.business.profile.adapter.TimeZoneAdapter;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.bean.TimeZoneBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.ITimeZone;
import com.ixdator.beelink.business.profile.presenter.TimeZonePresenter;
import com.ixdator.beelink.databinding.ActChooseCurrencyBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 时区
 */
public class ChooseTimeZoneAct extends BaseActivity implements ITimeZone, PullToRefreshBase.OnRefreshListener {

    private ActChooseCurrencyBinding binding;
    private TimeZoneAdapter adapter;
    private TimeZonePresenter presenter;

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
        initTitle(R.string.time_zone);

        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));

        presenter = new TimeZonePresenter(this, this);

        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The "key_value" extra is passed to the adapter unchanged and is null if the caller omits
        // it.
        adapter = new TimeZoneAdapter(this, getIntent().getStringExtra("key_value"));
        binding.refreshView.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(this);
        // Starts the first load at once through onRefresh; false only keeps the header from
        // scrolling into view.
        binding.refreshView.setRefreshing(false);

        rightTvBtn.setOnClickListener(this::done);
    }

    private void done(View view) {
        // Unlike the other pickers, the "zoneid" field takes the bean's zoneid rather than a value
        // field; nothing is sent without a selection.
        if (adapter.getSelTimeZone() != null)
            presenter.updatePersonalInfo("zoneid", adapter.getSelTimeZone().zoneid);
        else
            SToast.showToast(R.string.please_choose_time_zone);
    }

    @Override
    public void onLoadTimeZoneSuc(ArrayList<TimeZoneBean> timeZoneList) {
        binding.refreshView.onRefreshComplete();
        adapter.refresh(timeZoneList);
    }

    @Override
    public void onLoadTimeZoneFail() {
        // On failure the list keeps its earlier rows and only the refresh state ends.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        presenter.requestTimeZoneList();
    }

    @Override
    public void onUpdateSuc() {
        // Reloads the profile so onLoadPersonalInfoSuc can cache it and close the screen.
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfo) {
        PreferenceUtils.setPersonalInfo(personalInfo);
        // Posted after the profile is stored, so any subscriber reading PreferenceUtils sees the
        // new zone.
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

}
