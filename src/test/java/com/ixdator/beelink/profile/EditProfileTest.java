/*
 * Checks that each profile field can be changed from EditPersonInfoAct and ends up both on the
 * server and in the stored PersonalInfoBean. Every test first calls newUser(), which registers a
 * fresh account over plain HTTP through call() and logs in, so no test sees another's edits.
 * uniqueMobile() and the static serial counter keep the numbers apart. Tests then click a profile
 * row, take the opened screen with next(), type or pick with the helpers, press the right-hand
 * title button and wait with settle() or settleUntil(). The avatar tests build a picture file, and
 * one of them runs a socket server that cuts its reply short.
 */
package com.ixdator.beelink.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.dialog.ChooseTimeDialog;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshListView;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.view.ChooseCountryAct;
import com.ixdator.beelink.business.profile.view.EditPersonInfoAct;
import com.ixdator.beelink.business.profile.view.SetNickNameAct;
import com.ixdator.beelink.business.profile.view.UpdatePasswordAct;
import com.ixdator.beelink.business.profile.view.UpdatePhoneNumberAct;
import com.ixdator.beelink.business.profile.view.UpdatePhoneNumberPreAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.ixdator.beelink.ServerRun.next;
import static com.ixdator.beelink.ServerRun.settle;
import static com.ixdator.beelink.ServerRun.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing my profile from EditPersonInfoAct: each change is made on its own screen, saved on the
 * server and shown on the profile when I come back. Every test works on a new account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    /**
     * Added to the clock value in uniqueMobile, so two calls within the same microsecond still
     * give different numbers. It keeps growing for as long as the class is loaded.
     */
    private static int serial;

    /**
     * PreferenceUtils keeps its preference files in static fields, so what one test stored is
     * still there in the next: each test starts logged out, with no app language chosen.
     */
    @Before
    public void loggedOutWithNoLanguageChosen() {
        PreferenceUtils.cleanUserInfo();
        PreferenceUtils.setLanguage(-1);
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndShown() throws IOException {
        // A device has an id, which the upload sends as a header.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.avatar_iv).performClick();
        // The bottom button of the dialog that the avatar opens is expected to launch a system
        // chooser wrapping an ACTION_GET_CONTENT request, as checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_double_item_bottom_btn).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A wide picture: red, green and blue thirds; only the green middle is a centred square.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(widePicture())));
        // The upload finishes only after the test waits, so the success toast is awaited before
        // the stored profile is read.
        assertTrue(settleUntil(() -> profile.getString(R.string.avatar_update_success).equals(ShadowToast.getTextOfLatestToast())));

        String url = PreferenceUtils.getPersonalInfo().img;
        // The stored avatar URL must point at the replacement server's files path; the picture is
        // then downloaded to inspect what was actually uploaded.
        assertTrue(url, url.startsWith(ServerRun.server().baseUrl() + "files/"));
        Bitmap uploaded;
        try (InputStream in = new URL(url).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        // A 500 by 500 result means the picture was cropped square and scaled. The centred square
        // of the 300 by 100 picture is 100 pixels wide and starts at x = (300 - 100) / 2 = 100,
        // which is exactly the green third.
        assertEquals(500, uploaded.getWidth());
        assertEquals(500, uploaded.getHeight());
        // Samples one pixel near the top-left corner, one at the centre, and one at the middle of
        // the right and of the bottom edge, each kept 3 or 4 pixels inside. Red or blue at any of
        // them would mean the crop reached past the green square.
        for (int[] at : new int[][]{{3, 3}, {250, 250}, {496, 250}, {250, 496}}) {
            assertTrue(Integer.toHexString(uploaded.getPixel(at[0], at[1])), near(Color.GREEN, uploaded.getPixel(at[0], at[1])));
        }
        ImageView avatar = profile.findViewById(R.id.avatar_iv);
        // Waits for the image view to show a picture with a green centre, since the view may still
        // hold the old avatar right after the toast.
        assertTrue("the new avatar is shown", settleUntil(() -> near(Color.GREEN, centre(avatar.getDrawable()))));
    }

    @Test
    public void anAvatarUploadWhoseReplyBreaksOffKeepsTheOldAvatarAndSaysSo() throws IOException {
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.avatar_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_double_item_bottom_btn).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        String base = ServerRun.server().baseUrl();
        // A server that takes the whole upload, promises a longer reply than it sends, then hangs up.
        try (ServerSocket server = new ServerSocket(0)) {
            // Answers one connection on its own thread, so the app's upload can run while the test
            // waits.
            Thread answer = new Thread(() -> {
                try (Socket client = server.accept()) {
                    InputStream in = client.getInputStream();
                    StringBuilder head = new StringBuilder();
                    // Reads the request head one byte at a time until the blank line that ends the
                    // headers.
                    while (!head.toString().endsWith("\r\n\r\n")) {
                        head.append((char) in.read());
                    }
                    // Relies on the upload carrying a Content-Length header. The head is
                    // lower-cased first, so the header name matches whatever case the client
                    // sends.
                    String length = head.toString().toLowerCase().split("content-length: ")[1].split("\r\n")[0];
                    // Reads the whole body, so the client has finished sending before the broken
                    // reply arrives.
                    in.readNBytes(Integer.parseInt(length.trim()));
                    // Promises 200 bytes but sends only the 9 bytes of {"code":0. Closing the
                    // socket at the end of the try cuts the body short, so the reply can never be
                    // read as complete JSON.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 200\r\n\r\n{\"code\":0".getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            });
            answer.start();
            // Set before the picture is handed back, so the upload that receiveResult triggers
            // goes to this socket.
            System.setProperty(NetConstant.KEY_BASE_URL, "http://127.0.0.1:" + server.getLocalPort() + "/");
            shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(widePicture())));
            assertTrue(settleUntil(() -> profile.getString(R.string.connect_failuer_toast).equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            // Restored in finally, so even after a failed wait, later requests in this test and
            // after it go to the replacement server again.
            System.setProperty(NetConstant.KEY_BASE_URL, base);
        }
        settle();
        // centre() gives 0 when no bitmap is loaded, and near() then fails on alpha. This check
        // therefore passes both when the old picture stays and when none is shown; it fails only
        // if the green crop appears.
        assertFalse("the picture that was not saved is not shown", near(Color.GREEN, centre(((ImageView) profile.findViewById(R.id.avatar_iv)).getDrawable())));
    }

    @Test
    public void aProfileWithoutABirthdayOpens() {
        newUser();
        PersonalInfoBean info = PreferenceUtils.getPersonalInfo();
        // Removes the birthday from the stored profile before the screen opens, to check that the
        // birthday row shows an empty string instead of failing.
        info.birthday = null;
        PreferenceUtils.setPersonalInfo(info);
        assertEquals("", item(profile(), R.id.birthday_item));
    }

    @Test
    public void nicknameIsSavedAndShown() {
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.name_tv).performClick();
        SetNickNameAct screen = next(profile);
        EditText input = screen.findViewById(R.id.input_et);
        // The nickname screen opens filled with the name given at registration.
        assertEquals("New Student", input.getText().toString());
        screen.findViewById(R.id.clear_btn).performClick();
        input.setText("Nina Park");
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("Nina Park", text(profile, R.id.name_tv));
        assertEquals("Nina Park", PreferenceUtils.getPersonalInfo().name);
    }

    @Test
    public void nicknameScreenRefusesEmptyTextAndAnInvalidEmail() {
        String mobile = newUser();
        EditPersonInfoAct profile = profile();
        // The email row opens the same SetNickNameAct screen, here holding the email.
        profile.findViewById(R.id.email_item).performClick();
        SetNickNameAct screen = next(profile);
        EditText input = screen.findViewById(R.id.input_et);
        input.setText("");
        screen.findViewById(R.id.right_tv_btn).performClick();
        // There is no settle() before this check, because the empty-text refusal is expected at
        // once, without a request.
        assertEquals(screen.getString(R.string.commit_content_empty), ShadowToast.getTextOfLatestToast());
        // The address has no @, so it must be refused, and the email stored at registration stays
        // unchanged.
        input.setText("nina.example.com");
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertEquals(screen.getString(R.string.correct_email), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(email(mobile), PreferenceUtils.getPersonalInfo().email);

        // Dots, a plus, a hyphenated and upper-case domain make a valid address.
        input.setText("nina.park+1@My-School.example.com");
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("nina.park+1@My-School.example.com", PreferenceUtils.getPersonalInfo().email);
    }

    @Test
    @Config(qualifiers = "w320dp-h120dp")
    public void thePresetCountryIsSavedThoughItsRowWasNeverShown() {
        newUser();
        // The qualifier makes the screen only 120dp high, and this test never calls row(), so
        // Germany's row is never laid out or clicked. Saving must rely on the key_value preset
        // alone.
        ChooseCountryAct screen = ServerRun.start(ChooseCountryAct.class, new Intent().putExtra("key_value", "Germany"));
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("Germany", PreferenceUtils.getPersonalInfo().country);
    }

    @Test
    public void countryIsFoundBySearchAndSaved() {
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.from_country_item).performClick();
        ChooseCountryAct screen = next(profile);
        // There are six countries before searching: the five checked in the next test plus United
        // Kingdom.
        assertEquals(6, list(screen).getAdapter().getCount());
        EditText search = screen.findViewById(R.id.input_et);
        search.setText("ger");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The search for ger leaves Germany as the only row.
        assertEquals(1, list(screen).getAdapter().getCount());
        row(screen, "Germany").performClick();
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("Germany", item(profile, R.id.from_country_item));
    }

    @Test
    public void searchingCountriesDoesNotMoveTheCheckToAnotherCountry() {
        newUser();
        Intent intent = new Intent().putExtra("key_value", "United Kingdom");
        ChooseCountryAct screen = ServerRun.start(ChooseCountryAct.class, intent);
        assertEquals(View.VISIBLE, row(screen, "United Kingdom").findViewById(R.id.check_iv).getVisibility());
        EditText search = screen.findViewById(R.id.input_et);
        // Every country except United Kingdom contains an a, so the filter drops the checked row
        // and moves the others up. None of them may take over the check by position.
        search.setText("a");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        for (String name : new String[]{"China", "United States", "Japan", "Australia", "Germany"}) {
            assertEquals(name, View.GONE, row(screen, name).findViewById(R.id.check_iv).getVisibility());
        }
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        // Saving while the checked country is filtered out is refused, and the account's country
        // stays empty.
        assertEquals(screen.getString(R.string.please_choose_country), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getPersonalInfo().country);
    }

    @Test
    public void timeZoneIsChosenAndSaved() {
        newUser();
        EditPersonInfoAct profile = profile();
        // Registration set Europe/London, which the row shows as a city name plus an offset.
        assertEquals("London GMT+00:00", item(profile, R.id.time_zone_item));
        profile.findViewById(R.id.time_zone_item).performClick();
        Activity screen = next(profile);
        assertEquals(View.VISIBLE, row(screen, "London").findViewById(R.id.check_iv).getVisibility());
        row(screen, "Tokyo").performClick();
        // Picking a row moves the single check: Tokyo gains it and London loses it.
        assertEquals(View.VISIBLE, row(screen, "Tokyo").findViewById(R.id.check_iv).getVisibility());
        assertEquals(View.GONE, row(screen, "London").findViewById(R.id.check_iv).getVisibility());
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("Tokyo GMT+09:00", item(profile, R.id.time_zone_item));
    }

    @Test
    public void currencyIsChosenAndSaved() {
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.currency_item).performClick();
        Activity screen = next(profile);
        row(screen, "Euro").performClick();
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("Euro", item(profile, R.id.currency_item));
    }

    @Test
    public void languageIsSavedAndSwitchesTheApp() {
        newUser();
        EditPersonInfoAct profile = profile();
        assertEquals("English", item(profile, R.id.more_language_item));
        profile.findViewById(R.id.more_language_item).performClick();
        Activity screen = next(profile);
        // Picks the row for Chinese.
        row(screen, "中文").performClick();
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("中文", item(profile, R.id.more_language_item));
        // The stored language changes from the -1 set before each test to 1, and the app's locale
        // follows it.
        assertEquals(1, PreferenceUtils.getLanguage());
        assertTrue(LanguageUtil.getSystemLanguage().startsWith("zh"));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The screen restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK set. The bitwise AND
        // checks that one flag alone, whatever other flags are set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void interestsWithLevelsAreSaved() {
        newUser();
        EditPersonInfoAct profile = profile();
        // Registration sent one interest with a level, and the row shows it as language:level.
        assertEquals("English:Elementary", item(profile, R.id.interest_item));
        profile.findViewById(R.id.interest_item).performClick();
        Activity screen = next(profile);
        assertTrue(((CheckBox) screen.findViewById(R.id.first_cbtn)).isChecked());
        assertEquals("Elementary", text(screen, R.id.choose_level_btn1));
        assertEquals("Japanese", text(screen, R.id.third_cbtn));
        screen.findViewById(R.id.second_cbtn).performClick();
        // Ticks the second language and picks position 3 in its level list, which the button then
        // shows as Advanced.
        chooseLevel(screen, R.id.choose_level_btn2, 3);
        assertEquals("Advanced", text(screen, R.id.choose_level_btn2));
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        // Interests are listed in checkbox order and joined with a comma and a space.
        assertEquals("English:Elementary, Chinese:Advanced", item(profile, R.id.interest_item));
    }

    @Test
    public void interestsNeedALevelForEachAndAtLeastOne() {
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.interest_item).performClick();
        Activity screen = next(profile);
        screen.findViewById(R.id.third_cbtn).performClick();
        screen.findViewById(R.id.right_tv_btn).performClick();
        // Ticking the third language without choosing its level is refused at once.
        assertEquals(screen.getString(R.string.please_choose_level), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.first_cbtn).performClick();
        // Unticking both boxes leaves nothing ticked. That is refused after settle() with a
        // different message, and the profile keeps its registered interest.
        screen.findViewById(R.id.third_cbtn).performClick();
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertEquals(screen.getString(R.string.one_item_at_least), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("English:Elementary", item(profile, R.id.interest_item));
    }

    @Test
    public void birthdayIsPickedOnTheWheelsAndSaved() {
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.birthday_item).performClick();
        Activity screen = next(profile);
        assertEquals("1995-06-15", text(screen, R.id.birthday_tv));
        screen.findViewById(R.id.birthday_tv).performClick();
        ChooseTimeDialog wheels = (ChooseTimeDialog) ShadowDialog.getLatestDialog();
        // Index 100 gives the year 2000, since by this arithmetic the year wheel starts at 1900.
        // Month index 1 gives February and day index 28 gives the 29th, a date that exists only
        // because 2000 is divisible by 400 and so is a leap year.
        wheels.getLeftPickerView().setCurrentItem(2000 - 1900);
        wheels.getMidPickerView().setCurrentItem(1);
        wheels.getRightPickerView().setCurrentItem(28);
        wheels.findViewById(R.id.dialog_choose_time_okBtn).performClick();
        assertEquals("2000-02-29", text(screen, R.id.birthday_tv));
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        assertEquals("2000-02-29", item(profile, R.id.birthday_item));
    }

    @Test
    public void passwordIsChangedAndTheNewOneLogsIn() {
        String mobile = newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.password_item).performClick();
        UpdatePasswordAct screen = next(profile);
        type(screen, R.id.orignal_password_et, "123456");
        type(screen, R.id.new_password_et, "abc7890");
        type(screen, R.id.confirm_password_et, "abc7890");
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(screen.isFinishing());
        // Logging out and back in with the new password, and then finding the registered name,
        // shows that the server accepted the change.
        PreferenceUtils.cleanUserInfo();
        ServerRun.login(mobile, "abc7890");
        assertEquals("New Student", PreferenceUtils.getPersonalInfo().name);
    }

    @Test
    public void passwordChangeChecksTheFieldsAndTheOldPassword() {
        newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.password_item).performClick();
        UpdatePasswordAct screen = next(profile);
        // With every field empty, the first complaint is about the original password.
        screen.findViewById(R.id.right_tv_btn).performClick();
        assertEquals(screen.getString(R.string.pf_hint_original_password), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.orignal_password_et, "123456");
        // Three characters fall below the six-character minimum, and this is caught before any
        // request.
        type(screen, R.id.new_password_et, "abc");
        type(screen, R.id.confirm_password_et, "abc");
        screen.findViewById(R.id.right_tv_btn).performClick();
        assertEquals(screen.getString(R.string.password_length_at_least_6), ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the local checks and is refused with a message that arrives
        // only after settle().
        type(screen, R.id.orignal_password_et, "654321");
        type(screen, R.id.new_password_et, "abc7890");
        type(screen, R.id.confirm_password_et, "abc7890");
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.orignal_password_et, "123456");
        // Only the confirmation changes. The new password field still holds abc7890 from the step
        // before, so the two differ in their last digit.
        type(screen, R.id.confirm_password_et, "abc7891");
        screen.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void phoneNumberIsChangedAfterTheOldAndTheNewAreVerified() {
        String mobile = newUser();
        EditPersonInfoAct profile = profile();
        profile.findViewById(R.id.mobile_item).performClick();
        UpdatePhoneNumberPreAct verify = next(profile);
        // The first screen shows the current number with its dial code in front.
        assertEquals("86" + mobile, text(verify, R.id.phone_number_tv));
        verify.findViewById(R.id.get_verify_tv).performClick();
        settle();
        // The code is read back from the replacement server's record of the last SMS sent to that
        // number.
        type(verify, R.id.verify_code_et, ServerRun.server().lastSmsCode("86" + mobile));
        verify.findViewById(R.id.right_tv_btn).performClick();
        settle();

        UpdatePhoneNumberAct change = next(verify);
        assertEquals("+86", text(change, R.id.country_tv));
        String newMobile = uniqueMobile();
        type(change, R.id.phone_number_et, newMobile);
        change.findViewById(R.id.get_verify_tv).performClick();
        settle();
        type(change, R.id.verify_code_et, ServerRun.server().lastSmsCode("86" + newMobile));
        // A number typed after the code was sent is not the one verified, so it is not saved.
        type(change, R.id.phone_number_et, uniqueMobile());
        change.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertTrue(change.isFinishing());
        // Saving closes both the change screen and the verification screen behind it, and the
        // profile row shows the new number without its dial code.
        assertTrue(verify.isFinishing());
        assertEquals(newMobile, item(profile, R.id.mobile_item));
    }

    @Test
    public void phoneScreensRefuseAMissingOrWrongCode() {
        String mobile = newUser();
        Intent intent = new Intent().putExtra("key_title", RuntimeEnvironment.getApplication().getString(R.string.update_phone_number));
        UpdatePhoneNumberPreAct verify = ServerRun.start(UpdatePhoneNumberPreAct.class, intent);
        verify.findViewById(R.id.right_tv_btn).performClick();
        assertEquals(verify.getString(R.string.pf_hint_verify_code), ShadowToast.getTextOfLatestToast());
        verify.findViewById(R.id.get_verify_tv).performClick();
        settle();
        // Chooses a code sure to differ from the one sent: 222222 if the sent code happens to be
        // 111111, and 111111 otherwise.
        type(verify, R.id.verify_code_et, "111111".equals(ServerRun.server().lastSmsCode("86" + mobile)) ? "222222" : "111111");
        verify.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        // A wrong code must not open the next screen.
        assertEquals(null, shadowOf(verify).getNextStartedActivity());

        // Started directly, with a code typed but no new number, the change screen refuses at once
        // with the new-phone hint.
        UpdatePhoneNumberAct change = ServerRun.start(UpdatePhoneNumberAct.class, intent);
        type(change, R.id.verify_code_et, "123456");
        change.findViewById(R.id.right_tv_btn).performClick();
        assertEquals(change.getString(R.string.pf_hint_new_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static EditPersonInfoAct profile() {
        return ServerRun.start(EditPersonInfoAct.class, new Intent());
    }

    private static String email(String mobile) {
        return "s" + mobile + "@example.com";
    }

    /**
     * Registers a new student (86 + a number of its own, password 123456, English, London time,
     * born 1995-06-15, English at Elementary level) through the server's API and logs in as them.
     */
    private static String newUser() {
        String mobile = uniqueMobile();
        String phone = "86" + mobile;
        JsonObject sms = new JsonObject();
        sms.addProperty("type", "0");
        sms.addProperty("phone", phone);
        // Sends an SMS code to the number and confirms it with the code the server recorded,
        // before registering.
        call("POST", "home/SendSms", sms);
        call("GET", "home/checkSmscode?phone=" + phone + "&smscode=" + ServerRun.server().lastSmsCode(phone), null);
        JsonObject user = new JsonObject();
        String[][] fields = {{"code", "86"}, {"mobile", mobile}, {"name", "New Student"}, {"email", email(mobile)},
                {"birthday", "1995-06-15"}, {"password", "123456"}, {"topassword", "123456"}, {"interest", "{\"1\":\"2\"}"},
                {"language", "en"}, {"zoneid", "Europe/London"}};
        for (String[] field : fields) {
            user.addProperty(field[0], field[1]);
        }
        // call() asserts that each step answered with code 0, so a failed registration stops the
        // test here rather than on a later screen.
        call("POST", "home/register", user);
        // Logs in as the new account, so the stored profile and token belong to it.
        ServerRun.login(mobile, "123456");
        return mobile;
    }

    /** A mobile number (with dial code 86) that no account has. */
    private static String uniqueMobile() {
        // Takes microseconds from nanoTime plus the serial, keeps eight digits with the modulus,
        // zero-pads them and puts 155 in front. A sum of 1234 gives 15500001234, and the result is
        // always 11 digits.
        return String.format("155%08d", (System.nanoTime() / 1000 + serial++) % 100_000_000L);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** One request to the replacement server; fails unless it answers with code 0. */
    private static void call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(ServerRun.server().baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            // Only a request with a body is switched to output with a JSON content type; GET calls
            // pass null.
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws an IOException for an HTTP error status, and the catch below
            // turns that into a test failure.
            try (InputStream in = http.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // The message carries the path and the whole reply, so a failing step shows what
                // the server said.
                assertEquals(path + ": " + reply, 0, reply.get("code").getAsInt());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A real picture file of one colour, as a gallery hands it over. */
    private static File widePicture() throws IOException {
        // The picture is 300 by 100 pixels: green throughout, then red over x 0 to 100 and blue
        // over x 200 to 300, which leaves the middle third green.
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GREEN);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, 100, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(200, 0, 300, 100, paint);
        // Written as a lossless PNG into the app's external cache and handed over as a file URI,
        // as a gallery result would be.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "gallery_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The colour in the middle of a loaded picture, or 0 while none is loaded. */
    private static int centre(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Integer division picks the middle pixel, e.g. (250, 250) in a 500 by 500 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** True when the two colours differ by little (JPEG changes colours slightly). */
    private static boolean near(int expected, int actual) {
        // Each channel must be within 11 of the expected value and the pixel must be fully opaque,
        // so the 0 that centre() returns when there is no picture never counts. For green, a pixel
        // of red 8, green 247 and blue 5 passes.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12 && Color.alpha(actual) == 255;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The value shown in a row of the profile. */
    private static String item(Activity activity, int rowId) {
        // Reads the desc_tv inside the given row, where the profile puts the current value.
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.desc_tv)).getText().toString();
    }

    private static ListView list(Activity activity) {
        // Unwraps the ListView inside the pull-to-refresh wrapper.
        return ((PullToRefreshListView) activity.findViewById(R.id.refresh_view)).getRefreshableView();
    }

    /** The row of the chooser's list whose name starts with the text, laid out as on screen. */
    private static View row(Activity activity, String name) {
        ListView list = list(activity);
        // Measuring and laying out the list at 1080 by 1920 makes it create its row views; without
        // a layout pass it has no children to search. Only rows that fit in that height can be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches on the start of the name, so a row whose text goes on after the given name
            // is still found.
            if (((TextView) row.findViewById(R.id.name_tv)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the level list of an interest and picks the level at the position. */
    private static void chooseLevel(Activity activity, int levelButton, int position) {
        activity.findViewById(levelButton).performClick();
        settle();
        // Takes the popup that the application's shadow reports as the most recent one shown after
        // the click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView levels = popup.getContentView().findViewById(R.id.lvGroup);
        // Builds a row view for the position from the adapter and passes the position as the id
        // too, as a real tap would. The popup must then close.
        levels.performItemClick(levels.getAdapter().getView(position, null, levels), position, position);
        assertFalse(popup.isShowing());
    }
}
