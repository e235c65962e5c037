/*
 * The first step of changing the phone number: it proves that the user owns the current number.
 * The saved country code and mobile are shown together; tapping the code button sends an SMS to
 * that number and starts a 60-second countdown on the handler. Next checks the typed code, and on
 * success opens UpdatePhoneNumberAct with the same title. This screen stays underneath and
 * finishes when UpdatePersonalInfoEvent is posted, so both screens close once the new number is
 * saved.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.IUpdatePhoneNumberPre;
import com.ixdator.beelink.business.profile.presenter.UpdatePhoneNumberPrePresenter;
import com.ixdator.beelink.databinding.ActUpdatePhoneNumberPreBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更新手机号码，验证界面
 */

public class UpdatePhoneNumberPreAct extends BaseActivity implements IUpdatePhoneNumberPre {
    private ActUpdatePhoneNumberPreBinding binding;
    private UpdatePhoneNumberPrePresenter presenter;
    private PersonalInfoBean personalInfoBean;
    /**
     * Set only in sendSms from the text shown on screen, so it is the exact number that was sent
     * the code and that done checks.
     */
    private String number;

    private static final int COUNT_DOWN_CONSTANT = 60;//倒计时基准时间
    private int count = COUNT_DOWN_CONSTANT;//实时倒计时时间
    /**
     * Same countdown as on the new-number screen: message 0 ticks once a second down from 60, and
     * message 1 resets the count and the button and drops pending ticks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                count--;
                if (count <= 0) {
                    count = COUNT_DOWN_CONSTANT;
                    binding.getVerifyTv.setText(getString(R.string.get_verify_code));
                    binding.getVerifyTv.setEnabled(true);
                } else {
                    binding.getVerifyTv.setEnabled(false);
                    binding.getVerifyTv.setText(String.format(getString(R.string.get_verify_code_ing), count));
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (msg.what == 1) {
                count = COUNT_DOWN_CONSTANT;
                binding.getVerifyTv.setText(getString(R.string.get_verify_code));
                binding.getVerifyTv.setEnabled(true);
                handler.removeMessages(0);
            }
        }
    };

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_update_phone_number_pre);
        // Registered here and unregistered in onDestroy, so the subscriber below is active for the
        // activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePersonalInfo(UpdatePersonalInfoEvent event){
        // Finishes when the new number has been saved on the next screen.
        if(event != null)
            finish();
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
        initTitle(getIntent().getStringExtra("key_title"));
        presenter = new UpdatePhoneNumberPrePresenter(this, this);
        // Read from preferences; init and sendSms both use its code and mobile.
        personalInfoBean = PreferenceUtils.getPersonalInfo();

        //设置下一步按钮
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.next));
        binding.getVerifyTv.setOnClickListener(v -> sendSms(v));
        rightTvBtn.setOnClickListener(v -> done(v));

        // The code and mobile are joined with no "+" or space, because sendSms reads this text
        // back as the number to send to.
        binding.phoneNumberTv.setText(personalInfoBean.code + personalInfoBean.mobile);
    }

    /**
     * 点击下一步，验证短信验证码
     */
    private void done(View view) {
        if (Util.isEmpty(binding.verifyCodeEt.getText().toString())) {
            SToast.showToast(binding.verifyCodeEt.getHint().toString());
            return;
        }
        presenter.checkVerifyCode(number, binding.verifyCodeEt.getText().toString());
    }

    /**
     * 点击验证码
     */
    private void sendSms(View view) {
        number = binding.phoneNumberTv.getText().toString();
        String zone = "0";
        // The zone is "0" only for code "86" and "1" for any other code.
        if (personalInfoBean.code.equals("86")) {
            zone = "0";//国内
        } else {
            zone = "1";//国外
        }
        presenter.sendSms(zone, number);
        // The countdown starts before the send result; onSendSmsFail cancels it.
        startCountDown();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        binding.getVerifyTv.setText(String.format(getString(R.string.get_verify_code_ing), count));
        // Disabled from the start, so a second tap sends no second code and starts no second tick.
        binding.getVerifyTv.setEnabled(false);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onSendSmsSuc() {
    }

    @Override
    public void onSendSmsFail() {
        endCountDown();
    }

    @Override
    public void onCheckSmsSuc() {
        // The title extra is passed on unchanged to the next step.
        startActivity(new Intent(this, UpdatePhoneNumberAct.class)
                .putExtra("key_title", getIntent().getStringExtra("key_title")));
    }

    @Override
    public void onCheckSmsFail() {

    }

    /**
     * 结束倒计时
     */
    private void endCountDown() {
        // Message 1 resets the button and removes the queued tick.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending tick before the activity goes away.
        endCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getStatusBarColor() {
        return "#f7f7f7";
    }
}
