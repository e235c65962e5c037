/*
 * Drives the forgot-password flow screen by screen against the stub server, moving from the phone
 * screen to the code screen and then to the new-password screen. Each screen is reached by
 * starting the activity the previous one asked for. resetPassword is shared by the main test and
 * its cleanup, so a seeded account's password is changed and then restored in a finally block.
 * Every click settles, so the server's reply and any toast arrive before the assertions read them.
 * The session is cleared before and after each test so no login carries over.
 */
package com.ixdator.beelink.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.profile.view.ForgetPasswordActivity;
import com.ixdator.beelink.business.profile.view.ResetPasswordActivity;
import com.ixdator.beelink.business.profile.view.VerifyCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixdator.beelink.ServerRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password: check the account, verify the SMS code, set a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /** Mia Lopez, a seeded student; her password is set back to 123456 after the test. */
    private static final String PHONE = "4155550102";

    @Before
    public void loggedOut() {
        // Starting the server also points the app's base URL at it.
        ServerRun.server();
        PreferenceUtils.cleanUserInfo();
    }

    @After
    public void logOut() {
        PreferenceUtils.cleanUserInfo();
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        // The finally block restores the password even when an assertion fails, so the seeded
        // account is never left with the new one.
        try {
            Activity[] chain = resetPassword("abcdef");
            // Each of the three screens must have closed itself once its step succeeded.
            for (Activity screen : chain) {
                assertTrue(screen + " still open", screen.isFinishing());
            }
            ServerRun.login("mia@example.com", "abcdef");
            assertEquals("Mia Lopez", PreferenceUtils.getPersonalInfo().name);
        } finally {
            // Clears the session that login opened before the second reset runs.
            PreferenceUtils.cleanUserInfo();
            resetPassword("123456");
        }
    }

    @Test
    public void inputChecksStopEachStep() {
        ForgetPasswordActivity forget = ServerRun.start(ForgetPasswordActivity.class, new Intent());
        click(forget, R.id.next_btn);
        // An empty phone field is reported by its hint text.
        assertToast(forget.getString(R.string.acc_hint_phone));
        // The server does not know this number, so its refusal text becomes the toast and no next
        // screen starts.
        type(forget, R.id.phone_number_et, "13711111111");
        click(forget, R.id.next_btn);
        assertToast("Account not registered");
        assertNull(shadowOf(forget).getNextStartedActivity());

        type(forget, R.id.phone_number_et, PHONE);
        click(forget, R.id.next_btn);
        VerifyCodeActivity verify = ServerRun.next(forget);
        // Five digits, one fewer than the six code boxes, are refused with the app's own message
        // rather than the server's.
        type(verify, R.id.verify_code_et, "12345");
        click(verify, R.id.next_btn);
        assertToast(verify.getString(R.string.please_input_correct_verify_code));
        // The server keys sent codes by dial code plus number, so 1 is prepended here.
        String code = ServerRun.server().lastSmsCode("1" + PHONE);
        // Picks a six-digit code that differs from the one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        type(verify, R.id.verify_code_et, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.next_btn);
        assertToast("Wrong verification code");
        assertNull(shadowOf(verify).getNextStartedActivity());

        // The reset screen is started by hand with the code screen's key_value extra, because no
        // valid code was entered to make that screen start it.
        ResetPasswordActivity reset = ServerRun.start(ResetPasswordActivity.class, new Intent(verify, ResetPasswordActivity.class)
                .putExtra("key_value", verify.getIntent().getSerializableExtra("key_value")));
        click(reset, R.id.confirm_btn);
        assertToast(reset.getString(R.string.acc_hint_new_password));
        type(reset, R.id.pwd_et, "abcdef");
        // With only the first field filled, the message is the hint of the second field.
        click(reset, R.id.confirm_btn);
        assertToast(reset.getString(R.string.acc_hint_new_password_again));
    }

    /** Goes through the three screens as a user does; returns them. */
    private static Activity[] resetPassword(String password) {
        ForgetPasswordActivity forget = ServerRun.start(ForgetPasswordActivity.class, new Intent());
        type(forget, R.id.phone_number_et, PHONE);
        click(forget, R.id.next_btn);

        VerifyCodeActivity verify = ServerRun.next(forget);
        assertEquals("+1 " + PHONE, text(verify, R.id.phone_number_tv));
        // The countdown starts at 60 and no looper time has passed yet, so the text still shows
        // 60.
        assertEquals(String.format(verify.getString(R.string.send_verify_again_endwith), 60), text(verify, R.id.count_down_tv));
        String code = ServerRun.server().lastSmsCode("1" + PHONE);
        type(verify, R.id.verify_code_et, code);
        // Typing the code fills one box per digit, so the boxes joined in order must equal the
        // code.
        StringBuilder boxes = new StringBuilder();
        for (int box : new int[]{R.id.code1_tv, R.id.code2_tv, R.id.code3_tv, R.id.code4_tv, R.id.code5_tv, R.id.code6_tv}) {
            boxes.append(text(verify, box));
        }
        assertEquals(code, boxes.toString());
        click(verify, R.id.next_btn);

        ResetPasswordActivity reset = ServerRun.next(verify);
        type(reset, R.id.pwd_et, password);
        type(reset, R.id.pwd_et2, password);
        click(reset, R.id.confirm_btn);
        // Returned so the caller can check that each screen finished.
        return new Activity[]{forget, verify, reset};
    }

    private static void assertToast(String text) {
        // Only the most recent toast is read, so each check must come right after the click that
        // should raise it.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settling after each click lets any request the click started be answered before the next
        // step.
        settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
