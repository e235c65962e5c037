/*
 * Generic one-field profile editor configured entirely by intent extras: the title, the starting
 * text and the key of the field to update. Tapping the title bar's complete button validates the
 * text and sends the key and value to the presenter. After a successful update it reloads the
 * personal profile, caches it, posts an UpdatePersonalInfoEvent and closes.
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
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.IPersonalInfoUpdate;
import com.ixdator.beelink.business.profile.presenter.PersonalInfoUpdatePresenter;
import com.ixdator.beelink.databinding.ActSetNameBinding;

import org.greenrobot.eventbus.EventBus;

public class SetNickNameAct extends BaseActivity implements IPersonalInfoUpdate {

    private ActSetNameBinding binding;
    private String titleStr;
    /**
     * Sent unchanged to the presenter as the name of the field being updated.
     */
    private String updateKey;
    private String defaultName;
    private PersonalInfoUpdatePresenter presenter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_set_name);
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        presenter = new PersonalInfoUpdatePresenter(this, this);
        // The title doubles as the input hint and decides whether the email format check applies.
        titleStr = getIntent().getStringExtra("key_title");
        defaultName = getIntent().getStringExtra("key_value");
        updateKey = getIntent().getStringExtra("key_key");

        initTitle(titleStr);
        binding.clearBtn.setOnClickListener(v -> binding.inputEt.setText(""));
        // append rather than setText places the cursor after the starting value.
        binding.inputEt.append(defaultName);
        binding.inputEt.setHint(titleStr);
        // rightTvBtn and initTitle belong to BaseActivity's title bar, which is reused here as the
        // complete button.
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        rightTvBtn.setOnClickListener(this::done);
    }

    private void done(View v) {
        // An empty input is rejected whatever the field is.
        if (Util.isEmpty(binding.inputEt.getText().toString())) {
            SToast.showToast(Util.getString(R.string.commit_content_empty));
        } else if(titleStr.equals(Util.getString(R.string.set_email))
                && !binding.inputEt.getText().toString().matches("[a-zA-Z0-9_.+-]+@[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)+")) {
            SToast.showToast(R.string.correct_email);
        } else {
            presenter.updatePersonalInfo(updateKey, binding.inputEt.getText().toString());
        }
    }

    @Override
    protected String getStatusBarColor() {
        return "#f7f7f7";
    }

    @Override
    public void onUpdateSuc() {
        // The updated value is not applied locally; the full profile is fetched again and replaces
        // the cached one.
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean data) {
        PreferenceUtils.setPersonalInfo(data);
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }
}
