/*
 * Application entry point that performs process-wide setup once per process. It saves itself as a
 * static singleton and applies any stored language. It then registers the Weibo and WeChat SDKs,
 * adds WebP decoders to Glide, initializes the shared OkHttp client and installs a default SSL
 * socket factory, a StrictMode VM policy and a crash handler. logout clears stored user data and
 * broadcasts the change over EventBus.
 */
package com.ixdator.beelink.base.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.ixdator.beelink.base.constant.WechatConstant;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.net.okhttp.OkHttpWrapper;
import com.ixdator.beelink.base.reporterror.CustomCrashHandler;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.webp.WebpBytebufferDecoder;
import com.ixdator.beelink.base.webp.WebpResourceDecoder;
import com.bumptech.glide.Glide;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {
	private static MyApplication mApp;
	private IWXAPI iWxApi;

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return mApp;
	}

	private void initWeixinShareApi() {
		String appId = WechatConstant.WX_APP_ID; // 填移动应用(App)的 AppId，非小程序的 AppID
		iWxApi = WXAPIFactory.createWXAPI(this, appId, false);
		// 将应用的appId注册到微信
		iWxApi.registerApp(appId);
	}

	public IWXAPI getIWxApi() {
		return iWxApi;
	}

	@Override
	protected void attachBaseContext(Context base) {
		// attachBaseContext runs before onCreate, so installing MultiDex here makes secondary dex
		// classes loadable for everything that follows.
		super.attachBaseContext(base);
		//需要配置 Multidex 以防止65535数的限制
		MultiDex.install(this);
	}

	private void initGlid() {
		WebpResourceDecoder resourceDecoder = new WebpResourceDecoder(this);
		WebpBytebufferDecoder bytebufferDecoder = new WebpBytebufferDecoder(this);
		// prepend puts these decoders ahead of Glide's built-in ones for InputStream and
		// ByteBuffer sources decoded to Drawable.
		Glide.get(this).getRegistry()
				.prepend(InputStream.class, Drawable.class, resourceDecoder)
				.prepend(ByteBuffer.class, Drawable.class, bytebufferDecoder);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
		// -1 means no language is stored, so the system locale is kept.
		if (PreferenceUtils.getLanguage() != -1) {
			Resources resources = getResources();
			Configuration configuration = resources.getConfiguration();
			configuration.locale = LanguageUtil.getLanguage(PreferenceUtils.getLanguage());
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
		WbSdk.install(getApplicationContext(), new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://www.example-app.example/",
			"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));

		initWeixinShareApi();
		//Glide添加对webp的解码支持
		initGlid();
		//初始化全局OkHttp
		OkHttpWrapper.initOkHttpClient();
		// Runs after the OkHttp client is initialized. The factory it installs applies to
		// HttpsURLConnection only.
		handleSSLHandshake();
		if (Build.VERSION.SDK_INT >= 24) {
			// An empty builder yields a VM policy with no detections or penalties, replacing any
			// policy already in place.
			StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
			StrictMode.setVmPolicy(vmPolicy);
		}
		CustomCrashHandler.getInstance().setCustomCrashHanler(getApplicationContext());
	}

	@Deprecated
	public static void handleSSLHandshake() {
		try {
			// Use the platform's default trust managers
			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, null, new SecureRandom());

			HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
		} catch (Exception ignored) {
		}
	}

	public void logout() {
		PreferenceUtils.cleanUserInfo();

		// Subscribers learn of the logout only through this event, which is posted after the
		// stored user info is cleared.
		EventBus.getDefault().post(new LoginEvent(false, false));
	}
}
