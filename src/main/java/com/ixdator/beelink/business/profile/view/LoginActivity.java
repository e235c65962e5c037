/*
 * Runs the login screen: phone number with SMS code, account with password, or third-party sign-in
 * through WeChat, Weibo or Facebook, each handing its data to LoginPresenter, which answers
 * through the ILogin callbacks. A successful login stores the bearer token and member id, then
 * asks the presenter for the personal profile. When the profile arrives, the screen either
 * switches the app language or posts a LoginEvent and finishes. The activity is on EventBus from
 * setContentView to onDestroy. A main-thread Handler drives the resend countdown of the SMS button
 * through the shared count field.
 */
package com.ixdator.beelink.business.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.constant.WechatConstant;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.net.NetController;
import com.ixdator.beelink.base.net.okhttp.IResponseHandler;
import com.ixdator.beelink.base.net.okhttp.OkHttpWrapper;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.business.profile.bean.CountryCodeBean;
import com.ixdator.beelink.business.profile.bean.LoginResultBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.bean.WeiboBean;
import com.ixdator.beelink.business.profile.impl.ILogin;
import com.ixdator.beelink.business.profile.presenter.LoginPresenter;
import com.ixdator.beelink.databinding.ActLoginBinding;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoginActivity extends BaseActivity implements ILogin {
    /**
     * Number of one-second ticks in the resend countdown; count starts at this value and is reset
     * to it.
     */
    private static final int COUNT_DOWN_CONSTANT = 60;
    /**
     * Request code for the country picker; onActivityResult matches it to tell that result apart
     * from the Facebook and Weibo results.
     */
    private final int FLAG_COUNTRY = 291;

    private ActLoginBinding binding;
    LoginPresenter presenter;

    /**
     * Set only by sendSms, so phone login refuses to go on until a code has been requested, and
     * login sends this stored value rather than the field's current text.
     */
    private String number;//手机号+国家区号

    /**
     * Holds the selected dialing code: "86" from init, then possibly replaced by the presenter's
     * lookup or by the picker's result.
     */
    private CountryBean countryBean;
    /**
     * Created on the first Facebook tap; while it is null, onActivityResult skips forwarding to
     * it.
     */
    private CallbackManager callbackManager;
    private ArrayList<String> permissionList;
    private SsoHandler mSsoHandler;
    /**
     * Set by the Weibo listener on success and read again inside the later HTTP callback.
     */
    Oauth2AccessToken mAccessToken;

    private IWXAPI api;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_login);

        EventBus.getDefault().register(this);
    }

    /**
     * Also receives the LoginEvent this activity posts itself, and closes the screen only when the
     * event reports a logged-in state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        if (event != null) {
            if (event.isLogin) {
                finish();
            }
        }
    }

    /**
     * loginByWeChat checks api for null, so a tap before init has run this only shows the install
     * toast.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, WechatConstant.WX_APP_ID, true);

        //将应用的appId注册到微信
        api.registerApp(WechatConstant.WX_APP_ID);
    }

    protected void findView() {

    }

    @Override
    protected void init() {
        // Default dialing code until presenter.getCountryCode answers or the user picks another.
        countryBean = new CountryBean();
        countryBean.code = "86";

        presenter = new LoginPresenter(this, this);

        binding.changeLoginTypeBtn.setOnClickListener(this::changeLoginType);
        binding.loginBtn.setOnClickListener(this::login);
        binding.registBtn.setOnClickListener(this::regist);
        binding.countryTv.setOnClickListener(this::goChooseCountry);
        binding.countryIv.setOnClickListener(this::goChooseCountry);
        binding.getVerifyTv.setOnClickListener(this::sendSms);
        binding.forgetPasswordBtn.setOnClickListener(this::goForget);
        binding.fbBtn.setOnClickListener(this::loginByFb);
        binding.weiboBtn.setOnClickListener(this::loginByWb);
        binding.goHomeBtn.setOnClickListener(this::goHome);
        binding.weixinBtn.setOnClickListener(this::loginByWeChat);

        // Created once so that loginByWb and onActivityResult share the same handler; the Weibo
        // callback only fires if the result reaches it.
        mSsoHandler = new SsoHandler(this);

        regToWx();

        // Asynchronous; onLoadCountryCodeSuc overwrites the default code and its label when the
        // answer comes.
        presenter.getCountryCode();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // key_auth_id only gates entry; the union id is what goes to the presenter as the account
        // id, with type "1".
        if (intent != null && !Util.isEmpty(intent.getStringExtra("key_auth_id"))) {
            String authId = intent.getStringExtra("key_auth_id");
            String avatarUrl = intent.getStringExtra("key_avatar");
            String nickName = intent.getStringExtra("key_nick_name");
            String unionId = intent.getStringExtra("key_union_id");

            presenter.loginByThird(unionId, "1", nickName, avatarUrl);
        }
    }

    /**
     * Without an installed WeChat app only a toast is shown; this method sends the request and
     * handles no result itself.
     */
    private void loginByWeChat(View view) {
        //调起微信登陆界面
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            //应用授权作用域，如获取用户信息：snsapi_userinfo
            req.scope = "snsapi_userinfo";
            //用于保持请求和回调的状态匹配
            req.state = "wechat_sdk_demo";
            api.sendReq(req);
        } else {
            SToast.showToast(Util.getString(R.string.install_wechat));
        }
    }

    private void loginByWb(View v) {
        // The outcome arrives in SelfWbAuthListener once onActivityResult passes the result to
        // authorizeCallBack.
        mSsoHandler.authorizeClientSso(new SelfWbAuthListener());
    }

    private void goHome(View v) {
        finish();
    }

    private void loginByFb(View view) {
        // The permission list and callback are built and registered only on the first tap, so
        // later taps reuse that single registration.
        if (callbackManager == null) {
            permissionList = new ArrayList<>();
            permissionList.add("public_profile");

            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Runs after Facebook grants a token; the callback sends the profile id, name
                    // and picture URL as a type "3" third-party login, and does nothing if no
                    // object comes back.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                        if (object != null) {
                            String uid = object.optString("id");
                            String screenName = object.optString("name");
                            String avatar = object.optJSONObject("picture").optJSONObject("data").optString("url");

                            presenter.loginByThird(uid, "3", screenName, avatar);
                        }
                    });

                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException exception) {
                }
            });
        }
        // Runs on every tap; the Facebook result comes back through onActivityResult, which hands
        // it to callbackManager.
        LoginManager.getInstance().logIn(this, permissionList);
    }

    private void goForget(View v) {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @Override
    public void onSendSmsSuc() {

    }

    /**
     * Resets the resend button at once, so the user can retry without waiting out the countdown.
     */
    @Override
    public void onSendSmsFail() {
        endCountDown();
    }

    private void sendSms(View v) {
        if (Util.isEmpty(binding.phoneNumberEt.getText().toString())) {
            SToast.showToast(binding.phoneNumberEt.getHint().toString());
            return;
        }
        // Example: code "86" with phone text "123" gives number "86123" and type "0"; any other
        // code gives type "1". The countdown starts at once, before the send's outcome is known.
        number = countryBean.code + binding.phoneNumberEt.getText().toString();
        String type = countryBean.code.equals("86") ? "0" : "1";
        presenter.sendSms(type, number);
        startCountDown();
    }

    private void goChooseCountry(View v) {
        startActivityForResult(new Intent(this, ChooseCountryCodeAct.class), FLAG_COUNTRY);
    }

    @Override
    public void onLoadCountryCodeSuc(CountryCodeBean countryCodeBean) {
        // Changes only the code on the current bean and shows it with a leading "+".
        countryBean.code = countryCodeBean.code;
        binding.countryTv.setText("+" + countryCodeBean.code);
    }

    @Override
    public void onLoadCountryCodeFail() {

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results are forwarded first whenever its manager exists; the Weibo handler gets
        // the result only when it is not an accepted country pick.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FLAG_COUNTRY && resultCode == Activity.RESULT_OK && data != null) {
            // The whole bean is replaced by the one in the "key_value" extra, not just its code.
            countryBean = (CountryBean) data.getSerializableExtra("key_value");
            binding.countryTv.setText("+" + countryBean.code);
        } else if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void changeLoginType(View v) {
        // login reads which layout is visible, so this toggle also decides which login path the
        // login button takes.
        if (binding.phoneLayout.getVisibility() == View.VISIBLE) {
            binding.phoneLayout.setVisibility(View.GONE);
            binding.accountLayout.setVisibility(View.VISIBLE);
            binding.changeLoginTypeBtn.setText(Util.getString(R.string.phone_login));
        } else {
            binding.phoneLayout.setVisibility(View.VISIBLE);
            binding.accountLayout.setVisibility(View.GONE);
            binding.changeLoginTypeBtn.setText(Util.getString(R.string.account_password_login));
        }
    }

    private void login(View v) {
        // Checks stop at the first empty value and toast that field's hint; with no requested code
        // the toast shows the verify button's text.
        if (binding.phoneLayout.getVisibility() == View.VISIBLE) {
            if (Util.isEmpty(binding.phoneNumberEt.getText().toString())) {
                SToast.showToast(binding.phoneNumberEt.getHint().toString());
                return;
            } else if (Util.isEmpty(number)) {
                SToast.showToast(binding.getVerifyTv.getText().toString());
                return;
            } else if (Util.isEmpty(binding.verifyCodeEt.getText().toString())) {
                SToast.showToast(binding.verifyCodeEt.getHint().toString());
                return;
            }
            presenter.loginBySms(number, binding.verifyCodeEt.getText().toString());
        } else {
            if (Util.isEmpty(binding.accountEt.getText().toString())) {
                SToast.showToast(binding.accountEt.getHint().toString());
                return;
            } else if (Util.isEmpty(binding.accountPwdEt.getText().toString())) {
                SToast.showToast(binding.accountPwdEt.getHint().toString());
                return;
            }

            presenter.loginByAccount(binding.accountEt.getText().toString(), binding.accountPwdEt.getText().toString());
        }
    }

    private void regist(View v) {
        startActivity(new Intent(this, RegistActivity.class));
    }

    /**
     * The token is stored with its "Bearer " prefix before the profile request, and login
     * continues in onLoadPersonalInfoSuc.
     */
    @Override
    public void onLoginSuc(LoginResultBean loginResultBean) {
        PreferenceUtils.setUserToken("Bearer " + loginResultBean.api_token);
        PreferenceUtils.setUserID(loginResultBean.memberid);

        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onLoginFail() {

    }

    @Override
    public void onLoginSucByThird(LoginResultBean loginResultBean, boolean needRegist) {
        // When registration is needed, only the member id is stored (no token), the loading dialog
        // is dismissed and registration opens; otherwise this is the ordinary success path.
        if (!needRegist) {
            onLoginSuc(loginResultBean);
        } else {
            ViewUtils.dismissLoadingDialog(this);

            PreferenceUtils.setUserID(loginResultBean.memberid);
            // regist ignores its view argument, so passing null works.
            regist(null);
        }
    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfoBean) {
        // The profile and login flag are saved before the language check, so they persist
        // whichever branch runs.
        PreferenceUtils.setPersonalInfo(personalInfoBean);
        PreferenceUtils.setLoginStatus(true);
        // When the profile language and the system language disagree, changeSystemLanguage is
        // called (index 1 for "zh", 3 otherwise) and this method neither posts the event nor
        // finishes; only when they agree is LoginEvent posted and the screen closed. Example:
        // profile "zh" with a system language starting with index 1's code posts and finishes.
        if (personalInfoBean.languageValue.equals("zh")) {
            String language = LanguageUtil.getSystemLanguage();
            String chineseLanguage = LanguageUtil.getLanguage(1).getLanguage();//字符串比较
            if (!language.startsWith(chineseLanguage)) {
                LanguageUtil.changeSystemLanguage(1, this);
            } else {
                EventBus.getDefault().post(new LoginEvent(true, true));
                finish();
            }
        } else {
            String language = LanguageUtil.getSystemLanguage();
            String chineseLanguage = LanguageUtil.getLanguage(1).getLanguage();//字符串比较
            if (language.startsWith(chineseLanguage)) {
                LanguageUtil.changeSystemLanguage(3, this);
            } else {
                EventBus.getDefault().post(new LoginEvent(true, true));
                finish();
            }
        }
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

    /**
     * On a valid token, fetches the Weibo user's screen name and large avatar and sends a type "2"
     * third-party login keyed by the token's uid.
     */
    class SelfWbAuthListener implements WbAuthListener {
        private SelfWbAuthListener() {
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Switches to the UI thread before the token is stored in the field and the request is
            // built.
            runOnUiThread(() -> {
                LoginActivity.this.mAccessToken = token;
                if (mAccessToken.isSessionValid()) {
                    NetController.get("https://api.weibo.com/2/users/show.json")
                            .param("access_token", mAccessToken.getToken())
                            .param("uid", mAccessToken.getUid())
                            .enqueue(new IResponseHandler() {
                                @Override
                                public void onSuccess(Response response) {
                                    // The body is read on the callback's thread and closed by
                                    // try-with-resources; parsing and the presenter call are
                                    // posted back to the UI thread.
                                    try (ResponseBody body = response.body()) {
                                        String s = body.string();

                                        LoginActivity.this.runOnUiThread(() -> {
                                            WeiboBean weiboBean = new Gson().fromJson(s, WeiboBean.class);
                                            presenter.loginByThird(mAccessToken.getUid(), "2", weiboBean.screen_name, weiboBean.avatar_large);
                                        });
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        OkHttpWrapper.toastUIThread("IO" + e.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    SToast.showToast(Util.getString(R.string.wb_login_failed));
                                }

                                @Override
                                public void onProgress(long progress, long max) {
                                }
                            });
                    // Saved right after the request is queued, so the token is kept even if the
                    // profile request then fails.
                    AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
                }
            });
        }

        @Override
        public void cancel() {
            SToast.showToast(Util.getString(R.string.cancel));
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            SToast.showToast(Util.getString(R.string.wb_login_failed) + errorMessage.getErrorMessage());
        }
    }

    /**
     * Shared by startCountDown and the handler; reset to 60 on expiry or by endCountDown.
     */
    private int count = COUNT_DOWN_CONSTANT;

    private void startCountDown() {
        // Shows the full count first; the first tick, one second later, brings it to 59.
        binding.getVerifyTv.setText(String.format(getString(R.string.get_verify_code_ing), count));
        // Disabled from the start, so a second tap sends no second code and starts no second tick.
        binding.getVerifyTv.setEnabled(false);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void endCountDown() {
        // Queued rather than run directly, so the reset happens on the handler's next pass.
        handler.sendEmptyMessage(1);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is one tick: decrement, then restore the button at zero or show the new
            // count and queue the next tick. Example: starting from 60, the sixtieth tick reaches
            // 0, about 60 seconds after the send.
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

                // Drops any queued tick, so the chain stops and cannot keep decrementing the
                // freshly reset count.
                handler.removeMessages(0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Stops the tick chain so no further timed updates are queued once the screen is gone.
        endCountDown();
    }

}
