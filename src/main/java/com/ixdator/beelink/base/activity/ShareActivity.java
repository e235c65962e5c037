/*
 * Shows a share sheet built from a ShareInfoBean and a video flag passed in through start. init
 * reads both extras and adds one row per target to the container. A WeChat row sends the bean's
 * url, title and desc as a web page to that row's scene. The report row hands the bean's ids to
 * ReportAct. Both actions close the sheet once they have run.
 */
package com.ixdator.beelink.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.bean.ShareInfoBean;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.detail.view.ReportAct;
import com.ixdator.beelink.databinding.ActivityShareBinding;
import com.ixdator.beelink.databinding.LayoutShareItemBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Share sheet for a live class or a video: WeChat chat, WeChat Moments and, for videos, report.
 */
public class ShareActivity extends BaseActivity {
	private ActivityShareBinding binding;
	private ShareInfoBean info;
	private boolean isVideo;

	/**
	 * Works from any Context; outside an Activity it adds FLAG_ACTIVITY_NEW_TASK, which Android
	 * requires to start an activity from a non-activity context.
	 */
	public static void start(Context context, ShareInfoBean info, boolean isVideo) {
		Intent intent = new Intent(context, ShareActivity.class);
		// These keys must match the ones read in init; the bean travels as a Serializable extra.
		intent.putExtra("key_value", info);
		intent.putExtra("key_type", isVideo);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected boolean isDefaultAnim() {
		return true;
	}

	@Override
	protected void setContentView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
	}

	@Override
	protected void findView() {

	}

	@Override
	protected void init() {
		info = (ShareInfoBean) getIntent().getSerializableExtra("key_value");
		// Without the type extra isVideo defaults to false, so the report row is left out.
		isVideo = getIntent().getBooleanExtra("key_type", false);
		binding.cancelBtn.setOnClickListener(v -> finish());
		ViewGroup container = binding.containerLayout;
		// Rows appear in the order added: chat, then Moments, then report for videos only.
		addItem(container, R.drawable.share_wechat_icon, R.string.share_wechat, v -> shareToWechat(SendMessageToWX.Req.WXSceneSession));
		addItem(container, R.drawable.share_moments_icon, R.string.share_moments, v -> shareToWechat(SendMessageToWX.Req.WXSceneTimeline));
		if (isVideo) {
			addItem(container, R.drawable.share_report_icon, R.string.report, v -> report());
		}
	}

	private void addItem(ViewGroup container, int iconId, int textId, View.OnClickListener listener) {
		// Inflated with attachToRoot false so the item takes its layout params from the container;
		// its root is then added explicitly below.
		LayoutShareItemBinding item = LayoutShareItemBinding.inflate(getLayoutInflater(), container, false);
		item.shareIv.setImageResource(iconId);
		item.shareTv.setText(textId);
		item.shareLayout.setOnClickListener(listener);
		container.addView(item.getRoot());
	}

	/**
	 * Sends the link to WeChat; where WeChat is not installed, says so and stays open.
	 */
	private void shareToWechat(int scene) {
		IWXAPI api = MyApplication.getInstance().getIWxApi();
		if (!api.isWXAppInstalled()) {
			SToast.showToast(R.string.install_wechat);
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = info.url;
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = info.title;
		message.description = info.desc;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Prefixing the current time in milliseconds gives each request its own transaction tag.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = scene;
		api.sendReq(req);
		// Closes only after sendReq; on the not-installed branch above, the sheet stays open so
		// another target can be picked.
		finish();
	}

	/**
	 * Opens the report page for the shared video and its teacher.
	 */
	private void report() {
		Intent intent = new Intent(this, ReportAct.class);
		intent.putExtra("key_title", Util.getString(R.string.report_video));
		// Type "2" plus the member and video ids tell ReportAct what is reported; teacherId is
		// filled in for videos only, which matches the report row appearing only for videos.
		intent.putExtra("key_type", "2");
		intent.putExtra("key_member_id", info.teacherId);
		intent.putExtra("key_video_id", info.id);
		startActivity(intent);
		finish();
	}
}
