/*
 * First step of password recovery: the user enters a phone number, the presenter checks it, and on
 * success the account's mobile, code and member id are passed to VerifyCodeActivity. The screen
 * stays open behind the later steps and finishes itself when a ResetPasswordEvent arrives.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.event.ResetPasswordEvent;
import com.ixdator.beelink.business.profile.impl.IForgetPassword;
import com.ixdator.beelink.business.profile.presenter.ForgetPasswordPresenter;
import com.ixdator.beelink.databinding.ActForgetPasswordBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity implements IForgetPassword {

    private ActForgetPasswordBinding binding;

    private ForgetPasswordPresenter presenter;

    private RegistBean registBean;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this,R.layout.act_forget_password);
        // Registered here and unregistered in onDestroy, so the finish signal can reach this
        // screen while later steps are on top of it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPassword(ResetPasswordEvent event){
        // Any ResetPasswordEvent closes this screen.
        if(event != null)
            finish();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        presenter = new ForgetPasswordPresenter(this,this);
        binding.backBtn.setOnClickListener(view -> onBackPressed());
        binding.nextBtn.setOnClickListener(view -> next(view));
    }

    private void next(View view) {

        // Only emptiness is checked here, and the hint text doubles as the error toast.
        if(Util.isEmpty(binding.phoneNumberEt.getText().toString())){
            SToast.showToast(binding.phoneNumberEt.getHint().toString());
            return;
        }
        presenter.checkUser(binding.phoneNumberEt.getText().toString());
    }

    @Override
    public void onCheckUserSuc(PersonalInfoBean data) {
        // The bean travels as an Intent extra, so RegistBean must be Serializable or Parcelable;
        // only these three fields are filled from the check result.
        registBean = new RegistBean();
        registBean.mobile = data.mobile;
        registBean.code = data.code;
        registBean.memberid = data.memberid;
        Intent intent = new Intent(this,VerifyCodeActivity.class);
        intent.putExtra("key_value",registBean);
        startActivity(intent);
    }

    @Override
    public void onCheckUserFail() {

    }
}
