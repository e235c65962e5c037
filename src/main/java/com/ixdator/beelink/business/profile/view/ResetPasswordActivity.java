/*
 * Sets a new password for the member whose id arrives in the RegistBean extra. The screen checks
 * that both password fields are filled and sends both values with the member id to the presenter.
 * On success it posts a ResetPasswordEvent so subscribers can react, then closes. Failure leaves
 * the screen open unchanged.
 */
package com.ixdator.beelink.business.profile.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.event.ResetPasswordEvent;
import com.ixdator.beelink.business.profile.impl.IResetPassword;
import com.ixdator.beelink.business.profile.presenter.ResetPasswordPresenter;
import com.ixdator.beelink.databinding.ActResetPasswordBinding;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends BaseActivity implements IResetPassword {
    private ActResetPasswordBinding binding;
    private ResetPasswordPresenter presenter;
    private RegistBean registBean;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_reset_password);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        // Only memberid is read from this bean, when confirming.
        registBean = (RegistBean) getIntent().getSerializableExtra("key_value");
        presenter = new ResetPasswordPresenter(this, this);
        binding.confirmBtn.setOnClickListener(this::confirmCommit);
    }

    private void confirmCommit(View v) {
        // Each empty field shows its own hint as the toast text; no length or equality check is
        // done here.
        if (Util.isEmpty(binding.pwdEt.getText().toString())) {
            SToast.showToast(binding.pwdEt.getHint().toString());
            return;
        } else if (Util.isEmpty(binding.pwdEt2.getText().toString())) {
            SToast.showToast(binding.pwdEt2.getHint().toString());
            return;
        }
        presenter.resetPassword(registBean.memberid, binding.pwdEt.getText().toString(), binding.pwdEt2.getText().toString());
    }

    @Override
    public void onResetSuc() {
        EventBus.getDefault().post(new ResetPasswordEvent());
        finish();
    }

    @Override
    public void onResetFail() {

    }
}
