/*
 * Runs phone-number sign-up and login by SMS code. The country code starts at "86" and is replaced
 * by presenter.getCountryCode or by the ChooseCountryCodeAct result. sendSms records the number
 * and either sends the code at once or checks the user first, while a Handler drives a 60-second
 * countdown on the send button. nextStep submits the code, and onCheckSmsSuc either logs an
 * existing account in or opens RegistDetailActivity for a new one. After login the profile's
 * language is matched to the system language, and a LoginEvent is posted that this activity also
 * receives and finishes on.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.business.profile.bean.CountryCodeBean;
import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.impl.IRegist;
import com.ixdator.beelink.business.profile.presenter.RegistPresenter;
import com.ixdator.beelink.databinding.ActRegistBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistActivity extends BaseActivity implements IRegist {

    private ActRegistBinding binding;
    /**
     * Request code for the country picker, checked in onActivityResult so that only that
     * activity's result changes countryBean.
     */
    private final int FLAG_COUNTRY = 291;
    private RegistPresenter presenter;
    private CountryBean countryBean;
    private static final int COUNT_DOWN_CONSTANT = 60;
    /**
     * Seconds left on the resend button; the Handler counts it down and resets it to
     * COUNT_DOWN_CONSTANT when the countdown ends or is cancelled.
     */
    private int count = COUNT_DOWN_CONSTANT;
    /**
     * Country code plus local digits with no separator, so code "86" and input "12345" give
     * "8612345". It is the value that both sendSms and checkVerifyCode send.
     */
    private String number;
    // The local number and country code that the code was sent to, which number joins.
    private String mobile;
    private String code;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_regist);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        if (loginEvent != null && loginEvent.isLogin)
            finish();
    }

    @Override
    protected void findView() {


    }

    @Override
    protected void init() {
        presenter = new RegistPresenter(this, this);
        countryBean = new CountryBean();
        countryBean.code = "86";
        binding.loginBtn.setOnClickListener(view -> login(view));
        binding.userPrivacyBtn.setOnClickListener(view -> go2Privacy(view));
        binding.nextBtn.setOnClickListener(view -> nextStep(view));
        binding.countryTv.setOnClickListener(view -> goChooseCountry(view));
        binding.getVerifyTv.setOnClickListener(view -> sendSms(view));
        binding.userPrivacyBtn.setOnClickListener(view -> readPrivacy(view));
        binding.logoIv.setOnClickListener(view -> finish());
        presenter.getCountryCode();
    }

    private void readPrivacy(View view) {
        startActivity(new Intent(this, WebViewAct.class)
                .putExtra("key_id", "3")
        );
    }

    private void sendSms(View view) {
        if (Util.isEmpty(binding.phoneNumberEt.getText().toString())) {
            SToast.showToast(binding.phoneNumberEt.getHint().toString());
            return;
        }
        // All three values are fixed at send time, so later edits to the phone field or the
        // country do not reach the code check until the code is sent again.
        number = countryBean.code + binding.phoneNumberEt.getText().toString();
        mobile = binding.phoneNumberEt.getText().toString();
        code = countryBean.code;
        String type;
        // type is "0" only for country code "86" and "1" for every other code; the same value goes
        // to sendSms or checkUser.
        if (countryBean.code.equals("86"))
            type = "0";
        else
            type = "1";
        // With a user ID already stored, the SMS goes out directly; otherwise checkUser runs first
        // and onCheckUserSuc sends it.
        if (!Util.isEmpty(PreferenceUtils.getUserID())) {
            presenter.sendSms(type, number);
            startCountDown();
        } else {
            // Disabled while the check runs; a failed check enables it again.
            binding.getVerifyTv.setEnabled(false);
            presenter.checkUser(type, binding.phoneNumberEt.getText().toString());
        }
    }

    private void goChooseCountry(View view) {
        startActivityForResult(new Intent(this, ChooseCountryCodeAct.class), FLAG_COUNTRY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLAG_COUNTRY && resultCode == RESULT_OK && data != null) {
            // The picker's CountryBean replaces the current one whole, and the label shows its
            // code with a leading "+", for example "+44".
            countryBean = (CountryBean) data.getSerializableExtra("key_value");
            binding.countryTv.setText("+" + countryBean.code);
        }
    }

    private void login(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing here keeps Back from returning to registration after LoginActivity opens.
        finish();
    }

    private void go2Privacy(View view) {
        startActivity(new Intent(this, WebView.class));
    }

    private void nextStep(View view) {
        if (Util.isEmpty(binding.phoneNumberEt.getText().toString())) {
            SToast.showToast(binding.phoneNumberEt.getHint().toString());
            return;
        }

        // number is only set by a sendSms tap with a non-empty phone field, so this rejects a code
        // entered before any was requested and uses the send button's text as the message.
        if (Util.isEmpty(number)) {
            SToast.showToast(binding.getVerifyTv.getText().toString());
            return;
        }

        if (Util.isEmpty(binding.verifyCodeEt.getText().toString())) {
            SToast.showToast(binding.verifyCodeEt.getHint().toString());
            return;
        }
        presenter.checkVerifyCode(number, binding.verifyCodeEt.getText().toString());
    }

    private void startCountDown() {
        // The first text shows the full count of 60; the first decrement happens one second later
        // in the Handler.
        binding.getVerifyTv.setText(String.format(getString(R.string.get_verify_code_ing), count));
        // Disabled from the start, so a second tap sends no second code and starts no second tick.
        binding.getVerifyTv.setEnabled(false);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void endCountDown() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Message 0 is one tick: it lowers count and, while count is above zero, updates the text and
     * schedules the next tick a second later, so 60 is followed by 59 through 1 and the button
     * resets at 0. Message 1 resets at once and removes pending ticks, which ends the chain.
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
                    binding.getVerifyTv.setText(String.format(getString(R
                            .string.get_verify_code_ing), count));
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        endCountDown();
    }

    @Override
    public void onCheckUserFail() {
        endCountDown();
    }

    @Override
    public void onCheckUserSuc(String type, PersonalInfoBean personalInfoBean) {
        // Reuses the number recorded by sendSms; the type comes back from the presenter.
        presenter.sendSms(type, number);
        startCountDown();
    }

    @Override
    public void onSendSmsFail() {
        // Resetting the countdown lets the user request a code again immediately.
        endCountDown();
    }

    @Override
    public void onSendSmsSuc() {

    }

    @Override
    public void onCheckSmsSuc(LoginResultBean loginResultBean) {
        // A token means the number already has an account: log in. No token means a new user, sent
        // to the detail form with the local number and country code that were verified.
        if (loginResultBean != null && !Util.isEmpty(loginResultBean.api_token)) {
            // The token is stored with a "Bearer " prefix, so a token "abc" is saved as "Bearer
            // abc". The member ID is stored next, and then the profile is requested.
            PreferenceUtils.setUserToken("Bearer " + loginResultBean.api_token);
            PreferenceUtils.setUserID(loginResultBean.memberid);
            presenter.requestPersonalInfo();
        } else {
            RegistBean registBean = new RegistBean();
            registBean.mobile = mobile;
            registBean.code = code;
            Intent intent = new Intent(this, RegistDetailActivity.class);
            intent.putExtra("key_value", registBean);
            startActivity(intent);
        }
    }

    @Override
    public void onCheckSmsFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfoBean) {
        PreferenceUtils.setPersonalInfo(personalInfoBean);
        PreferenceUtils.setLoginStatus(true);
        // If the profile language is "zh", the system language must match
        // LanguageUtil.getLanguage(1); otherwise it must not. On a mismatch the language is
        // changed to 1 or 3, and this method posts no event and does not call finish. On a match a
        // LoginEvent is posted, with its second value false for "zh" and true otherwise, and the
        // activity finishes.
        if (personalInfoBean.languageValue.equals("zh")) {
            if (!LanguageUtil.getSystemLanguage().startsWith(LanguageUtil.getLanguage(1).getLanguage())) {
                LanguageUtil.changeSystemLanguage(1, RegistActivity.this);
            } else {
                EventBus.getDefault().post(new LoginEvent(true, false));
                finish();
            }
        } else {
            if (LanguageUtil.getSystemLanguage().startsWith(LanguageUtil.getLanguage(1).getLanguage())) {
                LanguageUtil.changeSystemLanguage(3, RegistActivity.this);
            } else {
                EventBus.getDefault().post(new LoginEvent(true, true));
                finish();
            }
        }
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

    @Override
    public void onLoadCountryCodeSuc(CountryCodeBean countryCodeBean) {
        // Overwrites the default "86" with the presenter's country code.
        countryBean.code = countryCodeBean.code;
        binding.countryTv.setText("+" + countryCodeBean.code);
    }

    @Override
    public void onLoadCountryCodeFail() {

    }
}
