/*
 * Exercises login end to end against the stub server, opening the login screen either directly or
 * from the main screen's profile tab. Account login, code login, dial-code detection and search,
 * and the empty-field messages are driven through typed text and clicks, with settle letting
 * requests finish. The third-party tests stop where the SDKs take over: at a toast, at an SDK
 * activity, or at the first request WeChat's entry page sends. Each test starts logged out, and
 * the language, latitude and longitude preferences are reset afterwards.
 */
package com.ixdator.beelink.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshListView;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.view.ChooseCountryCodeAct;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.base.constant.WechatConstant;
import com.ixdator.beelink.base.net.okhttp.OkHttpWrapper;
import com.ixdator.beelink.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.ixdator.beelink.ServerRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: account and password, SMS code, the dial code, and the third-party buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {


    @Before
    public void loggedOut() {
        // Starting the server also points the app's base URL at it before any screen opens.
        ServerRun.server();
        PreferenceUtils.cleanUserInfo();
    }

    @After
    public void restoreAppData() {
        PreferenceUtils.cleanUserInfo();
        PreferenceUtils.setLanguage(-1);
        PreferenceUtils.setLat("");
        PreferenceUtils.setLng("");
    }

    @Test
    public void accountLoginFetchesTheProfileAndUpdatesTheProfileTab() {
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());
        click(main, R.id.profile_btn);
        // While logged out, the profile tab shows the login prompt in this slot, and clicking it
        // opens the login screen.
        assertEquals(main.getString(R.string.profile_login), text(main, R.id.login_tv));
        click(main, R.id.login_tv);
        LoginActivity login = ServerRun.next(main);

        // The screen opens on the phone-and-code form; this click switches it to account and
        // password.
        click(login, R.id.change_login_type_btn);
        type(login, R.id.account_et, "student@example.com");
        type(login, R.id.account_pwd_et, "123456");
        click(login, R.id.login_btn);
        // A second settle lets follow-up requests, such as the profile fetch, finish before the
        // checks.
        settle();

        assertTrue(PreferenceUtils.isLogin());
        assertEquals("student@example.com", PreferenceUtils.getPersonalInfo().email);
        assertTrue(login.isFinishing());
        // The main screen, still alive behind login, now shows the fetched name, and the register
        // slot offers logout.
        assertEquals("Test Student", text(main, R.id.login_tv));
        assertEquals(main.getString(R.string.profile_logout), text(main, R.id.regist_tv));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysLoggedOut() {
        LoginActivity login = ServerRun.start(LoginActivity.class, new Intent());
        click(login, R.id.change_login_type_btn);
        type(login, R.id.account_et, "student@example.com");
        type(login, R.id.account_pwd_et, "654321");
        click(login, R.id.login_btn);
        settle();

        // The server's message text is shown in the toast unchanged.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtils.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = ServerRun.start(LoginActivity.class, new Intent());
        type(login, R.id.phone_number_et, "13800000000");
        click(login, R.id.get_verify_tv);
        // While the countdown runs, the button text counts down from 60 and the button stays
        // disabled.
        assertEquals(String.format(login.getString(R.string.get_verify_code_ing), 60), text(login, R.id.get_verify_tv));
        assertFalse("no second code can be asked for before the first tick", login.findViewById(R.id.get_verify_tv).isEnabled());
        // idleFor moves the looper clock on by one second and runs the tick due then, so the count
        // drops to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.format(login.getString(R.string.get_verify_code_ing), 59), text(login, R.id.get_verify_tv));
        assertFalse(login.findViewById(R.id.get_verify_tv).isEnabled());

        // With no location the dial code stays 86, so the server keys the code as 86 followed by
        // the number.
        type(login, R.id.verify_code_et, ServerRun.server().lastSmsCode("8613800000000"));
        click(login, R.id.login_btn);
        settle();

        assertTrue(PreferenceUtils.isLogin());
        assertEquals("Test Student", PreferenceUtils.getPersonalInfo().name);
        assertTrue(login.isFinishing());
    }

    @Test
    public void dialCodeFollowsTheDeviceLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this permission the app cannot read the last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A network fix in London, which the app turns into the +44 dial code asserted below.
        Location london = new Location(LocationManager.NETWORK_PROVIDER);
        london.setLatitude(51.51);
        london.setLongitude(-0.13);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, london);
        // The location is in place before the main screen starts, so startup code that reads it
        // sees London.
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());
        click(main, R.id.profile_btn);
        click(main, R.id.login_tv);
        LoginActivity login = ServerRun.next(main);
        assertEquals("+44", text(login, R.id.country_tv));

        type(login, R.id.phone_number_et, "7700900001");
        click(login, R.id.get_verify_tv);
        settle();
        // The code request carried the detected 44, as the server's key for the code shows.
        assertNotNull(ServerRun.server().lastSmsCode("447700900001"));
    }

    @Test
    public void dialCodeIsSearchedAndPickedInTheList() {
        LoginActivity login = ServerRun.start(LoginActivity.class, new Intent());
        // Without a location fix the default dial code is +86.
        assertEquals("+86", text(login, R.id.country_tv));
        click(login, R.id.country_tv);
        ChooseCountryCodeAct picker = ServerRun.next(login);
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.refresh_view)).getRefreshableView();
        // Six entries are listed before any search.
        assertEquals(6, list.getAdapter().getCount());

        // Confirming with nothing picked is refused with a toast.
        click(picker, R.id.right_tv_btn);
        assertEquals(picker.getString(R.string.please_choose_area_code), ShadowToast.getTextOfLatestToast());

        EditText search = picker.findViewById(R.id.input_et);
        search.setText("jap");
        // The search runs on the keyboard's search action; "jap" leaves a single row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, list.getAdapter().getCount());
        // Builds row 0 from the adapter so its texts can be read and the row clicked.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Japan", text(row, R.id.name_tv));
        assertEquals("+81", text(row, R.id.code_tv));
        // Clicking the row selects it, and the confirm button then sends it back.
        row.performClick();
        click(picker, R.id.right_tv_btn);

        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to login as onActivityResult would receive them.
        shadowOf(login).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+81", text(login, R.id.country_tv));
    }

    @Test
    public void thirdPartyLoginsEndAtTheirSdks() {
        LoginActivity login = ServerRun.start(LoginActivity.class, new Intent());

        click(login, R.id.weibo_btn);
        // Only the prefix is compared, because the message can carry more detail after it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(login.getString(R.string.wb_login_failed)));
        click(login, R.id.weixin_btn);
        // WeChat is not installed here, so the app asks the user to install it.
        assertEquals(login.getString(R.string.install_wechat), ShadowToast.getTextOfLatestToast());
        // Robolectric starts no content providers; a device starts the SDK's from the manifest.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ixdator.beelink.FacebookInitProvider");
        // Facebook login leaves the app by starting the SDK's FacebookActivity, and the test stops
        // there.
        click(login, R.id.fb_btn);
        Intent facebook = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());

        // None of the three buttons logged the user in.
        assertFalse(PreferenceUtils.isLogin());
    }

    @Test
    public void wechatsAnswerClosesTheEntryOrIsSentToWechatsTokenEndpoint() throws ReflectiveOperationException {
        // A cancelled answer closes the page without starting any other screen.
        WXEntryActivity cancelled = ServerRun.start(WXEntryActivity.class, new Intent());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(answer);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // The app's HTTP client, with no network: each request is kept and fails.
        List<Request> sent = new ArrayList<>();
        // The shared client lives in a static field, so replacing it makes every request the app
        // sends be recorded and then fail with IOException.
        Field client = OkHttpWrapper.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            throw new IOException("no network");
        }).build());
        try {
            WXEntryActivity granted = ServerRun.start(WXEntryActivity.class, new Intent());
            answer.errCode = BaseResp.ErrCode.ERR_OK;
            answer.code = "code-from-wechat";
            // A granted answer sends the code exchange, and the failure of that request must close
            // the page.
            granted.onResp(answer);
            settle();
            HttpUrl url = sent.get(0).url();
            // The query is stripped so the endpoint can be compared on its own; its parameters are
            // then checked one by one.
            assertEquals("https://api.weixin.qq.com/sns/oauth2/access_token", url.newBuilder().query(null).build().toString());
            assertEquals("code-from-wechat", url.queryParameter("code"));
            assertEquals(WechatConstant.WX_APP_ID, url.queryParameter("appid"));
            // Only one request was sent: the failed token exchange did not go on to the profile
            // request.
            assertEquals(1, sent.size());
            assertTrue(granted.isFinishing());
            assertNull(shadowOf(granted).getNextStartedActivity());
        } finally {
            // Clears the replacement so later tests do not use the failing client.
            client.set(null, null);
        }
    }

    @Test
    public void emptyFieldsAreNamedByTheirHints() {
        LoginActivity login = ServerRun.start(LoginActivity.class, new Intent());
        // Asking for a code with no number gives the phone hint as the message.
        click(login, R.id.get_verify_tv);
        assertEquals(login.getString(R.string.acc_hint_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_number_et, "13800000000");
        click(login, R.id.login_btn);
        // With a number but no code, the message is the code prompt.
        assertEquals(login.getString(R.string.get_verify_code), ShadowToast.getTextOfLatestToast());

        click(login, R.id.change_login_type_btn);
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.acc_hint_account), ShadowToast.getTextOfLatestToast());
        type(login, R.id.account_et, "student@example.com");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.acc_hint_password), ShadowToast.getTextOfLatestToast());
        // Settles so that any stray request would have finished before confirming nobody is logged
        // in.
        settle();
        assertFalse(PreferenceUtils.isLogin());
    }

    /**
     * Settling after each click lets any request the click started be answered before the next
     * step.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Overload for a view outside an activity, such as a list row built from an adapter.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
