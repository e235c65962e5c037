/*
 * Final registration step: it checks and stores the two password fields on the RegistBean received
 * from RegistDetailActivity and asks the presenter to register. On success it saves the returned
 * token as a Bearer value and the member id, then loads the personal profile. It then caches the
 * profile, marks the user as logged in, posts a LoginEvent and closes.
 */
package com.ixdator.beelink.business.profile.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.impl.IRegistPassword;
import com.ixdator.beelink.business.profile.presenter.RegistPasswordPresenter;
import com.ixdator.beelink.databinding.ActRegistPasswordBinding;

import org.greenrobot.eventbus.EventBus;

public class RegistPasswordActivity extends BaseActivity implements IRegistPassword {
    private ActRegistPasswordBinding binding;
    private RegistBean registBean;
    private RegistPasswordPresenter presenter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_regist_password);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void init() {
        presenter = new RegistPasswordPresenter(this, this);
        registBean = (RegistBean) getIntent().getSerializableExtra("key_value");
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.registBtn.setOnClickListener(this::registMethod);
    }

    private void registMethod(View v) {
        // Both fields must be non-empty before anything is copied into the bean.
        if (Util.isEmpty(binding.pwdEt.getText().toString())) {
            SToast.showToast(binding.pwdEt.getHint().toString());
            return;
        } else if (Util.isEmpty(binding.pwd2Et.getText().toString())) {
            SToast.showToast(binding.pwd2Et.getHint().toString());
            return;
        }

        registBean.password = binding.pwdEt.getText().toString();
        registBean.topassword = binding.pwd2Et.getText().toString();

        // Copying happens before this check, so the bean keeps the typed values even when they are
        // rejected; each password needs at least 6 characters.
        if (registBean.password.length() < 6 || registBean.topassword.length() < 6) {
            SToast.showToast(R.string.password_length_at_least_6);
            return;
        }

        presenter.regist(registBean);
    }

    @Override
    public void onRegistSuc(LoginResultBean data) {
        // The token is stored with a "Bearer " prefix, and both the token and the user id are
        // saved before the profile is requested.
        PreferenceUtils.setUserToken("Bearer " + data.api_token);
        PreferenceUtils.setUserID(data.memberid);
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onRegistFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean data) {
        PreferenceUtils.setPersonalInfo(data);
        PreferenceUtils.setLoginStatus(true);
        // Besides closing this screen, the event also closes RegistDetailActivity through its
        // onLogin subscriber.
        EventBus.getDefault().post(new LoginEvent(true, true));
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }
}
