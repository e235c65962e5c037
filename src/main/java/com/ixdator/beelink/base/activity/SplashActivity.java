package com.ixdator.beelink.base.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.dialog.PrivacyDialog;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.databinding.ActivitySplashBinding;

/**
 * Launcher. Until the privacy terms are accepted it asks for consent (declining leaves the app),
 * then shows the guide on the first start and the main page after that.
 */
public class SplashActivity extends BaseActivity {
	private ActivitySplashBinding binding;
	private PrivacyDialog privacyDialog;

	@Override
	protected void setContentView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
	}

	@Override
	protected void findView() {

	}

	@Override
	protected void init() {
		// Only status 1 counts as accepted; any other stored value asks again.
		if (PreferenceUtils.getPrivacyStatus() == 1) {
			goNext();
		} else {
			showPrivacyDialog();
		}
	}

	private void showPrivacyDialog() {
		privacyDialog = new PrivacyDialog(this, v -> {
			// Declining finishes the launcher without starting another page.
			PreferenceUtils.setPrivacyStatus(false);
			privacyDialog.dismiss();
			finish();
		}, v -> {
			PreferenceUtils.setPrivacyStatus(true);
			privacyDialog.dismiss();
			goNext();
		});
		privacyDialog.show();
	}

	private void goNext() {
		if (PreferenceUtils.isFirstStart()) {
			startActivity(new Intent(this, GuideAct.class));
		} else {
			startActivity(new Intent(this, MainActivity.class));
		}
		// Finished so that Back from the next page does not return here.
		finish();
	}
}
