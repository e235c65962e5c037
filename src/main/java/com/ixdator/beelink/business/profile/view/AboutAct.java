/*
 * Shows the about screen: three rows for terms of service, privacy policy and feedback, plus a
 * version label, with taps that open other screens. The binding is created in setContentView and
 * then read by getContentView and init, so it must exist before either of them runs. init styles
 * each row the same way: a bold black 13sp title from a string resource and an empty description.
 * A tap on the service or privacy row opens WebViewAct with a "key_id" extra. A tap on the
 * feedback row opens FeedbackAct.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.databinding.ActAboutBinding;

public class AboutAct extends BaseActivity {
    private ActAboutBinding binding;

    @Override
    protected void setContentView() {
        // Inflates act_about and keeps the generated binding so later methods can reach the
        // included row layouts.
        binding = DataBindingUtil.setContentView(this, R.layout.act_about);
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
        initTitle("");
        // bottomLine is inherited from BaseActivity and is shown here under the empty title.
        bottomLine.setVisibility(View.VISIBLE);
        binding.serviceLayout.titleTv.setText(Util.getString(R.string.service_item));
        // The description is cleared so that each row shows only its title.
        binding.serviceLayout.descTv.setText("");
        binding.serviceLayout.titleTv.setTextSize(13f);
        binding.serviceLayout.titleTv.setTextColor(Color.BLACK);
        binding.serviceLayout.titleTv.getPaint().setFakeBoldText(true);
        binding.policyLayout.titleTv.setText(Util.getString(R.string.privacy_policy));
        binding.policyLayout.descTv.setText("");
        binding.policyLayout.titleTv.setTextSize(13f);
        binding.policyLayout.titleTv.setTextColor(Color.BLACK);
        binding.policyLayout.titleTv.getPaint().setFakeBoldText(true);

        binding.feedbackLayout.titleTv.setText(Util.getString(R.string.feedback));
        binding.feedbackLayout.descTv.setText("");
        binding.feedbackLayout.titleTv.setTextSize(13f);
        binding.feedbackLayout.titleTv.setTextColor(Color.BLACK);
        binding.feedbackLayout.titleTv.getPaint().setFakeBoldText(true);
        // The label reads "Version " followed by whatever Util.getVersionName returns.
        binding.versionTv.setText("Version " + Util.getVersionName());

        binding.serviceLayout.getRoot().setOnClickListener(this::goService);
        binding.policyLayout.getRoot().setOnClickListener(this::goPrivacy);
        binding.feedbackLayout.getRoot().setOnClickListener(this::goFeedback);
    }

    private void goService(View view) {
        // WebViewAct receives "1" under "key_id" for the service page, and goPrivacy passes "2"
        // for the privacy page.
        startActivity(new Intent(this, WebViewAct.class).putExtra("key_id", "1"));
    }

    private void goPrivacy(View view) {
        startActivity(new Intent(this, WebViewAct.class).putExtra("key_id", "2"));
    }

    private void goFeedback(View view) {
        startActivity(new Intent(this, FeedbackAct.class));
    }

}
