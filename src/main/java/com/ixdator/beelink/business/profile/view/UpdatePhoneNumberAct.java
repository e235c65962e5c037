/*
 * The second step of changing the phone number: the user picks a country code, types a new number,
 * requests an SMS code and submits it. The country code starts as 86, is then replaced by the
 * server's code, and can be replaced again by the country chooser. Tapping the code button stores
 * the number, asks the presenter to send the SMS and starts a 60-second countdown run by the
 * handler's messages. The success callbacks form a chain: code checked, then mobile updated, then
 * personal info reloaded, stored and announced by event, and the screen finishes.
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
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.business.profile.bean.CountryCodeBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.IUpdatePhoneNumber;
import com.ixdator.beelink.business.profile.presenter.UpdatePhoneNumberPresenter;
import com.ixdator.beelink.databinding.ActUpdatePhoneNumberBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新手机号码：验证码验证界面
 */

public class UpdatePhoneNumberAct extends BaseActivity implements IUpdatePhoneNumber {
    /**
     * Tags the country chooser launch so onActivityResult only takes results that came back from
     * it.
     */
    private final int FLAG_COUNTRY = 291;//选择国家的requestCode

    private ActUpdatePhoneNumberBinding binding;
    private CountryBean countryBean;
    private UpdatePhoneNumberPresenter presenter;
    /**
     * The country code and the local digits joined with no separator, e.g. code "86" and input
     * "12345" give "8612345"; sendSms is the only place that sets it, so done refuses to continue
     * until a code has been requested.
     */
    private String number;
    // The local number that the code was sent to, which number joins to the country code.
    private String mobile;

    /**
     * Length of the countdown in seconds; count is reset to it after every finished or cancelled
     * countdown.
     */
    private static final int COUNT_DOWN_CONSTANT = 60;//倒计时基准时间
    private int count = COUNT_DOWN_CONSTANT;//实时倒计时时间
    /**
     * Drives the countdown on the main thread: message 0 is one tick and message 1 cancels the
     * countdown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick lowers count and schedules the next tick one second later. Starting from
            // 60, the 59th tick shows 1 and the 60th reaches 0, so the button stays disabled for
            // about 60 seconds.
            if (msg.what == 0) {
                count--;
                // The last tick schedules nothing further and restores count, so the next tap
                // starts again from 60.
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
                // count is reset here as well; otherwise a countdown started after a cancel would
                // resume from the old value.
                count = COUNT_DOWN_CONSTANT;
                binding.getVerifyTv.setText(getString(R.string.get_verify_code));
                binding.getVerifyTv.setEnabled(true);
                // Drops the tick already queued; without this it would still fire and keep the
                // countdown running after the reset.
                handler.removeMessages(0);
            }
        }
    };

    @Override
    protected void setContentView() {
        // binding is set here, and getContentView and the handler both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.act_update_phone_number);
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
        // The presenter reports back through the IUpdatePhoneNumber callbacks this activity
        // implements.
        presenter = new UpdatePhoneNumberPresenter(this, this);
        countryBean = new CountryBean();
        // Default used until onLoadCountryCodeSuc or the chooser replaces it; sendSms reads it to
        // build the number and to choose the zone.
        countryBean.code = "86";

        //设置完成按钮
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        binding.getVerifyTv.setOnClickListener(v -> sendSms(v));
        binding.countryTv.setOnClickListener(v -> goChooseCountry(v));
        rightTvBtn.setOnClickListener(v -> done(v));

        // The answer arrives in onLoadCountryCodeSuc, which overwrites the code in the existing
        // countryBean.
        presenter.getCountryCode();
    }

    /**
     * 点击完成按钮
     */
    private void done(View view) {
        // The prompt is the input field's own hint text.
        if (Util.isEmpty(number)) {
            SToast.showToast(binding.phoneNumberEt.getHint().toString());
            return;
        }
        if (Util.isEmpty(binding.verifyCodeEt.getText().toString())) {
            SToast.showToast(binding.verifyCodeEt.getHint().toString());
            return;
        }
        // The result comes back in onCheckSmsSuc or onCheckSmsFail.
        presenter.checkVerifyCode(number, binding.verifyCodeEt.getText().toString());
    }

    /**
     * 选择国家码
     */
    private void goChooseCountry(View view) {
        startActivityForResult(new Intent(this, ChooseCountryCodeAct.class), FLAG_COUNTRY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled choice or a result without data leaves the current country code unchanged.
        if (requestCode == FLAG_COUNTRY && resultCode == RESULT_OK) {
            if (data != null) {
                // Replaces the whole bean with the one the chooser returned, not just its code.
                countryBean = (CountryBean) data.getSerializableExtra("key_value");
                binding.countryTv.setText("+" + countryBean.code);
            }
        }
    }

    /**
     * 点击验证码
     */
    private void sendSms(View view) {
        if (Util.isEmpty(binding.phoneNumberEt.getText().toString())) {
            SToast.showToast(binding.phoneNumberEt.getHint().toString());
            return;
        }
        // Both values are taken at tap time, so editing the field later does not change the number
        // that is checked or saved.
        number = countryBean.code + binding.phoneNumberEt.getText().toString();
        mobile = binding.phoneNumberEt.getText().toString();
        // The zone is "0" only for code "86" and "1" for any other code; for example, code "44"
        // sends zone "1".
        String zone = "0";
        if (countryBean.code.equals("86")) {
            zone = "0";//国内
        } else {
            zone = "1";//国外
        }
        presenter.sendSms(zone, number);
        // The countdown starts without waiting for the send result; onSendSmsFail cancels it.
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
        // Re-enables the button at once so the user can request a code again without waiting out
        // the countdown.
        endCountDown();
    }

    @Override
    public void onCheckSmsSuc() {
        // The number that was verified is saved, without the country code.
        presenter.updatePersonalInfoNoLoading("mobile", mobile);
    }

    @Override
    public void onCheckSmsFail() {

    }

    @Override
    public void onUpdateSuc() {
        //需要刷新个人信息
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfo) {
        // The info is stored before the event is posted, so listeners that read preferences see
        // the new number; UpdatePhoneNumberPreAct finishes on this event.
        PreferenceUtils.setPersonalInfo(personalInfo);
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

    /**
     * 结束倒计时
     */
    private void endCountDown() {
        // Posts message 1 rather than changing the views directly, so the reset runs in the
        // handler's order after anything already queued.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending tick once the activity is destroyed.
        endCountDown();
    }

    @Override
    protected String getStatusBarColor() {
        return "#f7f7f7";
    }

    @Override
    public void onLoadCountryCodeSuc(CountryCodeBean countryCodeBean) {
        // Changes only the code of the existing bean, so the default object is kept.
        countryBean.code = countryCodeBean.code;
        binding.countryTv.setText("+" + countryCodeBean.code);
    }

    @Override
    public void onLoadCountryCodeFail() {

    }
}
