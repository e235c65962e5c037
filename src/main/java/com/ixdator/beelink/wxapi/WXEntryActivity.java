package com.ixdator.beelink.wxapi;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.constant.WechatConstant;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.GsonResponseHandler;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to the login that LoginActivity asks for. The code of a granted login is
 * exchanged at WeChat's sign-in web API for the user's open id, then for the union id, nickname and
 * avatar, which go to LoginActivity (singleTask, so its onNewIntent logs in with them). A refused or
 * cancelled answer, or a failed request, closes this page.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	private static final String WX_SNS_URL = "https://api.weixin.qq.com/sns/";

	@Override
	protected boolean isDefaultAnim() {
		return true;
	}

	@Override
	protected void setContentView() {

	}

	@Override
	protected void findView() {

	}

	@Override
	protected void init() {
		// Reads WeChat's answer from the launching intent and hands it to onResp or onReq on this
		// activity.
		WXAPIFactory.createWXAPI(this, WechatConstant.WX_APP_ID, true).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Anything other than a granted login answer ends here, and no request is sent.
		if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
			finish();
			return;
		}
		// Trades the one-time code for an access token and the open id. WechatHandler then asks
		// for the profile.
		NetController.get(WX_SNS_URL + "oauth2/access_token")
				.param("appid", WechatConstant.WX_APP_ID)
				.param("secret", WechatConstant.WX_APP_SECRET)
				.param("code", ((SendAuth.Resp) resp).code)
				.param("grant_type", "authorization_code")
				.enqueue(new WechatHandler());
	}

	private void goLogin(JsonObject user) {
		Intent intent = new Intent(this, LoginActivity.class);
		// The profile reply must hold all four fields.
		intent.putExtra("key_auth_id", user.get("openid").getAsString());
		intent.putExtra("key_union_id", user.get("unionid").getAsString());
		intent.putExtra("key_nick_name", user.get("nickname").getAsString());
		intent.putExtra("key_avatar", user.get("headimgurl").getAsString());
		startActivity(intent);
		// Finishes so that Back does not return to this page, which has no content.
		finish();
	}

	/**
	 * WeChat's answers: the token answer asks for the user's profile, the profile logs in; an error
	 * answer or a failed request closes the page.
	 */
	private class WechatHandler extends GsonResponseHandler<JsonObject> {
		@Override
		public void onSuccess(int statusCode, JsonObject response) {
			// An error answer is recognised by errcode alone, whichever of the two requests it
			// answers.
			if (response.has("errcode")) {
				finish();
			} else if (response.has("access_token")) {
				// The profile reply comes back to a new WechatHandler. It has no access_token, so
				// it goes to goLogin.
				NetController.get(WX_SNS_URL + "userinfo")
						.param("access_token", response.get("access_token").getAsString())
						.param("openid", response.get("openid").getAsString())
						.enqueue(new WechatHandler());
			} else {
				goLogin(response);
			}
		}

		@Override
		public void onFailure() {
			super.onFailure();
			// A failed request, at either step, closes the page without logging in.
			finish();
		}
	}
}
