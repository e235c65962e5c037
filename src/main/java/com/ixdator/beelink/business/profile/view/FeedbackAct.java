/*
 * Collects free-text feedback and sends it through FeedbackPresenter, and the screen closes once
 * the presenter reports success. The title-bar "complete" button and the keyboard send or Enter
 * key both run the same empty check and then commit().
 */
package com.ixdator.beelink.business.profile.view;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.impl.IFeedback;
import com.ixdator.beelink.business.profile.presenter.FeedbackPresenter;
import com.ixdator.beelink.databinding.ActFeedbackBinding;

/**
 * 意见反馈
 */
public class FeedbackAct extends BaseActivity implements IFeedback {

    private ActFeedbackBinding binding;

    private FeedbackPresenter presenter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this,R.layout.act_feedback);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void init() {
        presenter = new FeedbackPresenter(this,this);
        initTitle(R.string.feedback);
        // The right-hand title button from BaseActivity acts as the submit button.
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        rightTvBtn.setOnClickListener(view -> done(view));

        // Clear only empties the field and sends nothing.
        binding.clearBtn.setOnClickListener(view -> binding.inputEt.setText(""));

        binding.inputEt.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to either the IME send action or a hardware Enter key.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                // the IME send action comes without a key event
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    // When the field is empty, its hint is shown as the toast and false is
                    // returned, leaving the event unconsumed.
                    if(Util.isEmpty(binding.inputEt.getText().toString())){
                        SToast.showToast(binding.inputEt.getHint().toString());
                        return false;
                    }
                    commit();
                }
                // Returning true also consumes the Enter key-down, so one key press submits only
                // once, on key-up.
                return true;
            }
            return false;
        });
    }

    private void done(View view) {
        if(Util.isEmpty(binding.inputEt.getText().toString())){
            SToast.showToast(binding.inputEt.getHint().toString());
            return;
        }
        commit();
    }

    private void commit() {
        // The keyboard is hidden before sending; if no view has focus there is no window token,
        // and nothing is hidden.
        hideSoftKeyboard();
        presenter.commitFeedback(binding.inputEt.getText().toString());
    }

    @Override
    protected  String getStatusBarColor(){
        return "#f7f7f7";
    }

    public void hideSoftKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Success closes the screen; on failure it stays open with the text kept.
     */
    @Override
    public void onFeedbackSuc() {
        finish();
    }

    @Override
    public void onFeedbackFail() {

    }

}
