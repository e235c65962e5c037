/*
 * Changes the logged-in user's password from three fields: the original password, the new password
 * and its confirmation. The title comes from an extra, and the title bar's complete button
 * triggers validation. After a successful change it reloads the profile, caches it, posts an
 * UpdatePersonalInfoEvent and closes.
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
import com.ixdator.beelink.business.profile.impl.IUpdatePassword;
import com.ixdator.beelink.business.profile.presenter.UpdatePasswordPresenter;
import com.ixdator.beelink.databinding.ActUpdatePasswordBinding;

import org.greenrobot.eventbus.EventBus;

public class UpdatePasswordAct extends BaseActivity implements IUpdatePassword {

    private ActUpdatePasswordBinding binding;
    private UpdatePasswordPresenter presenter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_update_password);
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
        presenter = new UpdatePasswordPresenter(this, this);
        // Only the title is read from the intent; no user data is passed in.
        String titleStr = getIntent().getStringExtra("key_title");
        initTitle(titleStr);
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        rightTvBtn.setOnClickListener(this::done);
    }

    private void done(View v) {
        // Checks run in order (original, new and confirm present, then length), and each empty
        // field shows its own hint.
        if (Util.isEmpty(binding.orignalPasswordEt.getText().toString())) {
            SToast.showToast(binding.orignalPasswordEt.getHint().toString());
        } else if (Util.isEmpty(binding.newPasswordEt.getText().toString())) {
            SToast.showToast(binding.newPasswordEt.getHint().toString());
        } else if (Util.isEmpty(binding.confirmPasswordEt.getText().toString())) {
            SToast.showToast(binding.confirmPasswordEt.getHint().toString());
        } else if (binding.confirmPasswordEt.getText().toString().length() < 6
                || binding.newPasswordEt.getText().toString().length() < 6) {
            SToast.showToast(R.string.password_length_at_least_6);
        } else {
            // All three values go to the presenter unchanged, and the screen does not compare the
            // new value with the confirmation.
            presenter.updatePassword(binding.orignalPasswordEt.getText().toString(),
                    binding.newPasswordEt.getText().toString(),
                    binding.confirmPasswordEt.getText().toString());
        }
    }

    @Override
    protected String getStatusBarColor() {
        return "#f7f7f7";
    }

    @Override
    public void onUpdateSuc() {
        // A successful change is followed by a profile reload; the screen closes only when that
        // reload succeeds.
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
