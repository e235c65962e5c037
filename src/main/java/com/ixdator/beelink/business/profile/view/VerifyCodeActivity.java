/*
 * Checks an SMS code for the mobile number in a RegistBean passed in the intent. On open it
 * triggers the code button itself, so a code is sent and the 60-second countdown starts without a
 * tap. The typed code goes into a single input field, and each character is mirrored into one of
 * six boxes. Next checks the code only once six or more characters are present. On success it
 * opens ResetPasswordActivity with the same bean. It finishes when ResetPasswordEvent is posted.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.event.ResetPasswordEvent;
import com.ixdator.beelink.business.profile.impl.IVerifyCode;
import com.ixdator.beelink.business.profile.presenter.VerifyCodePresenter;
import com.ixdator.beelink.databinding.ActVerifyCodeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证验证码
 */

public class VerifyCodeActivity extends BaseActivity implements IVerifyCode {
    private ActVerifyCodeBinding binding;
    private VerifyCodePresenter presenter;
    private RegistBean registBean;//注册使用的实体
    private String number;

    /**
     * Number of code characters, which also sets the number of boxes in codeTvs and the length
     * that counts as complete.
     */
    private int CODE_COUNT_MAX = 6;//验证码个数
    private TextView[] codeTvs = new TextView[CODE_COUNT_MAX];
    private String inputContent;

    private static final int COUNT_DOWN_CONSTANT = 60;//倒计时基准时间
    private int count = COUNT_DOWN_CONSTANT;//实时倒计时时间
    /**
     * Countdown handler: message 0 ticks once a second down from 60 and shows the resend text, and
     * message 1 resets the count and the button and drops pending ticks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                count--;
                if (count <= 0) {
                    count = COUNT_DOWN_CONSTANT;
                    binding.countDownTv.setText(getString(R.string.get_verify_code));
                    binding.countDownTv.setEnabled(true);
                } else {
                    binding.countDownTv.setEnabled(false);
                    binding.countDownTv.setText(String.format(getString(R.string.send_verify_again_endwith), count));
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (msg.what == 1) {
                count = COUNT_DOWN_CONSTANT;
                binding.countDownTv.setText(getString(R.string.get_verify_code));
                binding.countDownTv.setEnabled(true);
                handler.removeMessages(0);
            }
        }
    };

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_verify_code);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPassword(ResetPasswordEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void findView() {
        // Index i of codeTvs shows the i-th typed character; the text watcher loops over all six
        // indexes, so every slot must be filled.
        codeTvs[0] = binding.code1Tv;
        codeTvs[1] = binding.code2Tv;
        codeTvs[2] = binding.code3Tv;
        codeTvs[3] = binding.code4Tv;
        codeTvs[4] = binding.code5Tv;
        codeTvs[5] = binding.code6Tv;
    }

    @Override
    protected void init() {
        registBean = (RegistBean) getIntent().getSerializableExtra("key_value");
        presenter = new VerifyCodePresenter(this, this);
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.nextBtn.setOnClickListener(v -> next(v));
        initCodeEt();

        // Shown as "+code mobile" for reading only; sendSms builds its own number without the "+"
        // and the space.
        binding.phoneNumberTv.setText("+" + registBean.code + " " + registBean.mobile);
        binding.countDownTv.setOnClickListener(v -> sendSms(v));
        // Runs sendSms through the click listener, so the first code is sent as soon as the screen
        // opens.
        binding.countDownTv.performClick();
    }

    /**
     * Kept up to date by the text watcher and read by next.
     */
    private boolean isVerify = false;//是否已输入完整验证码

    /**
     * 点击验证码
     */
    private void sendSms(View view) {
        // Code and mobile joined with no separator, e.g. "86" and "12345" give "8612345".
        number = registBean.code + registBean.mobile;
        String zone = "0";
        // The zone is "0" only for code "86" and "1" for any other code.
        if (registBean.code.equals("86")) {
            zone = "0";//国内
        } else {
            zone = "1";//国外
        }
        presenter.sendSms(zone, number);
        startCountDown();
    }

    /**
     * 验证验证码
     */
    private void next(View view) {
        if (isVerify) {
            // The whole input is sent; with seven characters isVerify is true and all seven go to
            // the check, even though only six appear in the boxes.
            presenter.checkVerifyCode(number, inputContent);
        } else {
            SToast.showToast(R.string.please_input_correct_verify_code);
        }
    }

    /**
     * 初始化验证码输入框
     */
    private void initCodeEt() {
        binding.verifyCodeEt.setFocusable(true);
        binding.verifyCodeEt.setFocusableInTouchMode(true);
        binding.verifyCodeEt.requestFocus();
        // The soft input mode is set in a posted task, so it runs after the current setup pass and
        // the focus request.
        binding.verifyCodeEt.post(() -> getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE));//启用输入框特有的软键盘模式

        binding.verifyCodeEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputContent = binding.verifyCodeEt.getText().toString();
                // Six or more characters count as complete; fewer keep next from sending anything.
                if (inputContent.length() >= CODE_COUNT_MAX) {
                    isVerify = true;
                } else {
                    isVerify = false;
                }
                // Refreshes all six boxes on every change; for input "123", boxes 0 to 2 show 1, 2
                // and 3 and boxes 3 to 5 are cleared, which also empties boxes after a deletion.
                for (int i = 0; i < CODE_COUNT_MAX; i++) {
                    if (i < inputContent.length()) {
                        codeTvs[i].setText(String.valueOf(inputContent.charAt(i)));
                    } else {
                        codeTvs[i].setText("");
                    }
                }
            }

        });
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        binding.countDownTv.setText(String.format(getString(R.string.send_verify_again_endwith), count));
        // Disabled from the start, so a second tap sends no second code and starts no second tick.
        binding.countDownTv.setEnabled(false);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 结束倒计时
     */
    private void endCountDown() {
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending ticks, then stops receiving events.
        endCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSendSmsSuc() {

    }

    @Override
    public void onSendSmsFail() {
        // Re-enables the button so the user can request another code.
        endCountDown();
    }

    @Override
    public void onCheckSmsSuc() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // The same bean is passed on, so the next screen gets the code and mobile that were
        // verified.
        intent.putExtra("key_value", registBean);
        startActivity(intent);
    }

    @Override
    public void onCheckSmsFail() {

    }
}
