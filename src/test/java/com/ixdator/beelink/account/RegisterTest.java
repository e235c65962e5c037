/*
 * Drives the three registration screens under Robolectric against the test server reached through
 * ServerRun, typing into fields and clicking views by resource id. The main path goes in order:
 * phone and SMS code on RegistActivity; then name, email, birthday and interests on
 * RegistDetailActivity; then passwords on RegistPasswordActivity. Each next screen is taken with
 * ServerRun.next, and the test then reads the logged-in profile from PreferenceUtils. Another test
 * follows the privacy link into WebViewAct. A third starts the later screens directly with a
 * RegistBean to check that each empty or bad field stops its step with a toast. The helpers settle
 * pending work after every click but not after typing.
 */
package com.ixdator.beelink.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.dialog.ChooseTimeDialog;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.view.ChooseBirthdayAct;
import com.ixdator.beelink.business.profile.view.RegistActivity;
import com.ixdator.beelink.business.profile.view.RegistDetailActivity;
import com.ixdator.beelink.business.profile.view.RegistPasswordActivity;
import com.ixdator.beelink.business.profile.view.WebViewAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import static com.ixdator.beelink.ServerRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering: phone and SMS code, details with birthday and interests, password; the privacy link. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Runs before each test: ServerRun.server() is called first, then stored user info is cleared
     * so every test begins logged out.
     */
    @Before
    public void loggedOut() {
        ServerRun.server();
        PreferenceUtils.cleanUserInfo();
    }

    /**
     * Clears user info again so the login made by a successful registration does not carry into
     * later test classes.
     */
    @After
    public void logOut() {
        PreferenceUtils.cleanUserInfo();
    }

    @Test
    public void registerLogsTheNewUserIn() {
        // Builds an 11-digit number starting with 137 from a zero-padded random value, e.g. 4521
        // gives 13700004521, so each run registers a number the server has not seen before.
        String phone = String.format("137%08d", new Random().nextInt(100_000_000));
        RegistActivity regist = ServerRun.start(RegistActivity.class, new Intent());
        type(regist, R.id.phone_number_et, phone);
        click(regist, R.id.get_verify_tv);
        // The server records codes by country code plus number, so the lookup key is "86" followed
        // by the phone.
        type(regist, R.id.verify_code_et, ServerRun.server().lastSmsCode("86" + phone));
        // A number typed after the code was sent is not the one verified, so it is not registered.
        type(regist, R.id.phone_number_et, phone.replace("137", "138"));
        click(regist, R.id.next_btn);

        RegistDetailActivity detail = ServerRun.next(regist);
        type(detail, R.id.name_et, "New Learner");
        type(detail, R.id.email_et, "learner" + phone + "@example.com");
        click(detail, R.id.choose_birthday_btn);
        ChooseBirthdayAct birthday = ServerRun.next(detail);
        click(birthday, R.id.birthday_tv);
        // The birthday screen shows its wheels in a dialog; the latest dialog is taken and its
        // three pickers are set directly.
        ChooseTimeDialog wheels = (ChooseTimeDialog) ShadowDialog.getLatestDialog();
        // The indexes 95, 5 and 14 are wheel positions, not values; the assertion further down
        // pins that together they yield 1995-06-15.
        wheels.getLeftPickerView().setCurrentItem(95);
        wheels.getMidPickerView().setCurrentItem(5);
        wheels.getRightPickerView().setCurrentItem(14);
        wheels.findViewById(R.id.dialog_choose_time_okBtn).performClick();
        click(birthday, R.id.right_tv_btn);
        // Robolectric does not route a finished activity's result back by itself, so the birthday
        // screen's result code and intent are handed to the detail screen here.
        shadowOf(detail).receiveResult(birthday.getIntent(), shadowOf(birthday).getResultCode(), shadowOf(birthday).getResultIntent());
        assertEquals("1995-06-15", text(detail, R.id.choose_birthday_btn));

        // Level positions map to labels as the final interest string shows: 1 is Elementary, 0 is
        // Beginner and 3 is Advanced.
        chooseInterest(detail, R.id.first_cbtn, R.id.choose_level_btn1, 1);
        chooseInterest(detail, R.id.second_cbtn, R.id.choose_level_btn2, 0);
        chooseInterest(detail, R.id.third_cbtn, R.id.choose_level_btn3, 3);
        assertEquals("Japanese", text(detail, R.id.third_cbtn));
        assertEquals("Advanced", text(detail, R.id.choose_level_btn3));
        click(detail, R.id.next_btn);

        RegistPasswordActivity password = ServerRun.next(detail);
        type(password, R.id.pwd_et, "secret1");
        type(password, R.id.pwd2_et, "secret1");
        click(password, R.id.regist_btn);

        // Registering also logs in, and the stored profile must carry the first phone typed, not
        // the 138 number typed afterwards.
        assertTrue(PreferenceUtils.isLogin());
        PersonalInfoBean me = PreferenceUtils.getPersonalInfo();
        assertEquals(phone, me.mobile);
        assertEquals("New Learner", me.name);
        assertEquals("1995-06-15", me.birthday);
        // Interests are stored as name:level pairs in box order, joined by a comma and a space.
        assertEquals("English:Elementary, Chinese:Beginner, Japanese:Advanced", me.interest);
        // The last step finishes all three screens, not only the password one.
        assertTrue(password.isFinishing() && detail.isFinishing() && regist.isFinishing());
    }

    @Test
    public void privacyLinkShowsTheUserAgreement() {
        RegistActivity regist = ServerRun.start(RegistActivity.class, new Intent());
        click(regist, R.id.user_privacy_btn);
        WebViewAct web = ServerRun.next(regist);

        // The privacy button passes id "3" to the web screen.
        assertEquals("3", web.getIntent().getStringExtra("key_id"));
        assertEquals("User Agreement and Privacy Policy", text(web, R.id.title_tv));
        // The page is read from the WebView shadow's last loadDataWithBaseURL call, so only
        // content loaded that way is seen here.
        String page = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("By registering you accept"));
    }

    @Test
    public void inputChecksStopEachStep() {
        RegistActivity regist = ServerRun.start(RegistActivity.class, new Intent());
        // Checks run in field order: with nothing typed the phone hint shows first, then, once a
        // phone is present, the missing-code hint.
        click(regist, R.id.next_btn);
        assertToast(regist.getString(R.string.acc_hint_phone));
        type(regist, R.id.phone_number_et, "13800000000");
        click(regist, R.id.next_btn);
        assertToast(regist.getString(R.string.get_verify_code));
        click(regist, R.id.get_verify_tv);
        // An already registered number is refused when the code is requested, and the server then
        // has no code stored for it.
        assertToast("This number is already registered");
        assertNull(ServerRun.server().lastSmsCode("8613800000000"));

        // The detail screen is started directly with a bean holding only the country code and
        // mobile, skipping the SMS step.
        RegistBean bean = new RegistBean();
        bean.code = "86";
        bean.mobile = "13700000000";
        RegistDetailActivity detail = ServerRun.start(RegistDetailActivity.class,
                new Intent(regist, RegistDetailActivity.class).putExtra("key_value", bean));
        click(detail, R.id.next_btn);
        assertToast(detail.getString(R.string.acc_hint_name));
        type(detail, R.id.name_et, "New Learner");
        click(detail, R.id.next_btn);
        assertToast(detail.getString(R.string.acc_hint_email));
        type(detail, R.id.email_et, "learner@example");
        click(detail, R.id.next_btn);
        assertToast(detail.getString(R.string.correct_email));
        type(detail, R.id.email_et, "learner@example.com");
        click(detail, R.id.next_btn);
        assertToast(detail.getString(R.string.acc_hint_birthday));
        click(detail, R.id.choose_birthday_btn);
        // Answers the activity the detail screen just started with RESULT_OK and a date in
        // key_value, as the birthday screen would.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_value", "2000-01-01"));
        // Ticking an interest without choosing its level blocks the step, and no further screen is
        // started.
        click(detail, R.id.first_cbtn);
        click(detail, R.id.next_btn);
        assertToast(detail.getString(R.string.please_choose_level));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The password screen gets a bean already filled as the detail screen would fill it; the
        // interest value is an empty JSON object.
        bean.name = "New Learner";
        bean.email = "learner@example.com";
        bean.birthday = "2000-01-01";
        bean.interest = "{}";
        RegistPasswordActivity password = ServerRun.start(RegistPasswordActivity.class,
                new Intent(detail, RegistPasswordActivity.class).putExtra("key_value", bean));
        click(password, R.id.regist_btn);
        assertToast(password.getString(R.string.acc_hint_password_new));
        // Password checks run in order: empty first field, empty second field, fewer than six
        // characters (five here), then mismatch; none of them logs the user in.
        type(password, R.id.pwd_et, "12345");
        click(password, R.id.regist_btn);
        assertToast(password.getString(R.string.acc_hint_password_again));
        type(password, R.id.pwd2_et, "12345");
        click(password, R.id.regist_btn);
        assertToast(password.getString(R.string.password_length_at_least_6));
        type(password, R.id.pwd_et, "secret1");
        type(password, R.id.pwd2_et, "secret2");
        click(password, R.id.regist_btn);
        assertToast("The passwords do not match");
        assertFalse(PreferenceUtils.isLogin());
    }

    /** Ticks an interest, opens its level list (loaded from the server) and picks a level. */
    private static void chooseInterest(Activity detail, int box, int levelButton, int level) {
        click(detail, box);
        click(detail, levelButton);
        ListView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvGroup);
        // The list is taken first, then the main looper is idled for a second so the level rows
        // loaded from the server exist before the item at position level is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        levels.performItemClick(null, level, level);
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a view and settles pending work so the screen's reaction, such as a toast or a
     * started activity, is visible to the next assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Only sets the text; unlike click, nothing is settled afterwards.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
