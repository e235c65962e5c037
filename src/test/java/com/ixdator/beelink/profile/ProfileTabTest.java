/*
 * Robolectric tests for the profile tab of the main screen, both logged out and logged in.
 * profileTab starts MainActivity and switches to the tab. Each test then clicks rows and buttons
 * and reads the screen that was asked for next through opened, which takes each started intent off
 * the queue in turn. Logging in while the tab is open must update its labels and avatar in place.
 * The avatar check waits until the loaded picture's centre pixel has Tom's colour.
 */
package com.ixdator.beelink.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.dialog.MyRankDialog;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.view.AboutAct;
import com.ixdator.beelink.business.profile.view.EditPersonInfoAct;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.business.profile.view.MyOrderAct;
import com.ixdator.beelink.business.profile.view.MySubscribeAct;
import com.ixdator.beelink.business.profile.view.RegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdator.beelink.ServerRun.settle;
import static com.ixdator.beelink.ServerRun.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab of the main screen: login state, my avatar, log out, my sign-up standing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTabTest {

    /** Tom's avatar in the seed is a plain picture of this colour. */
    private static final int TOM_COLOUR = 0x4db6ac;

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
    public void profileTabShowsLoginStateAndLogsOutAfterConfirm() {
        // The tab is opened logged out, so it shows login and register prompts and the default
        // avatar.
        MainActivity main = profileTab();
        TextView login = main.findViewById(R.id.login_tv);
        TextView regist = main.findViewById(R.id.regist_tv);
        assertEquals(main.getString(R.string.profile_login), login.getText().toString());
        assertEquals(main.getString(R.string.profile_regist), regist.getText().toString());
        assertEquals(R.mipmap.avatar_icon, shadowOf(((ImageView) main.findViewById(R.id.avatar_iv)).getDrawable()).getCreatedFromResId());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), opened(main));
        regist.performClick();
        assertEquals(RegistActivity.class.getName(), opened(main));

        // The login happens after the tab is already shown, so the checks below prove the tab
        // refreshes in place.
        ServerRun.login("tom@example.com", "123456");
        assertEquals("Tom Brown", login.getText().toString());
        assertEquals(main.getString(R.string.profile_logout), regist.getText().toString());
        ImageView avatar = main.findViewById(R.id.avatar_iv);
        // The picture loads in the background, so settleUntil keeps waiting until its centre pixel
        // matches or it gives up and returns false.
        assertTrue("my avatar is shown", settleUntil(() -> centreColour(avatar.getDrawable()) == TOM_COLOUR));

        // While logged in, the register label has become "log out", and tapping it asks for
        // confirmation before anything is cleared.
        regist.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(PreferenceUtils.isLogin());
        // The top button of the confirmation dialog is the one that logs out.
        confirm.findViewById(R.id.dialog_double_item_top_btn).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(PreferenceUtils.isLogin());
        assertEquals(main.getString(R.string.profile_login), login.getText().toString());
        // After logging out, the avatar goes back to the default resource, not an empty view.
        assertEquals(R.mipmap.avatar_icon, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rankRowShowsMyStandingFromTheServer() {
        ServerRun.login("tom@example.com", "123456");
        MainActivity main = profileTab();
        main.findViewById(R.id.rank_row).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyRankDialog && dialog.isShowing());
        assertEquals("Ranking by videos watched", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        ViewGroup rows = dialog.findViewById(R.id.container_layout);
        // The user's own standing is the last row of the dialog's container.
        View mine = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Tom Brown", ((TextView) mine.findViewById(R.id.rank_name_tv)).getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.rank_tv)).getText().toString());
    }

    @Test
    public void rowsThatNeedAnAccountOpenLoginUntilLoggedIn() {
        MainActivity main = profileTab();
        // While logged out, each of these four opens the login screen instead of its own screen.
        for (int row : new int[]{R.id.archives_row, R.id.order_row, R.id.subscribe_row, R.id.calendar_btn}) {
            main.findViewById(row).performClick();
            assertEquals(LoginActivity.class.getName(), opened(main));
        }
        // About needs no account.
        main.findViewById(R.id.about_row).performClick();
        assertEquals(AboutAct.class.getName(), opened(main));

        ServerRun.login("student@example.com", "123456");
        main.findViewById(R.id.archives_row).performClick();
        assertEquals(EditPersonInfoAct.class.getName(), opened(main));
        main.findViewById(R.id.order_row).performClick();
        assertEquals(MyOrderAct.class.getName(), opened(main));
        main.findViewById(R.id.subscribe_row).performClick();
        assertEquals(MySubscribeAct.class.getName(), opened(main));
    }

    private static MainActivity profileTab() {
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());
        // Switches to the profile tab; settle() lets the tab finish showing before it is used.
        main.findViewById(R.id.profile_btn).performClick();
        settle();
        return main;
    }

    /** The class of the screen the activity asked for last. */
    private static String opened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call reports the start
        // that came after the previous one.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The colour (RGB) in the middle of a loaded picture, or -1 while none is loaded. */
    private static int centreColour(Drawable drawable) {
        // While only a placeholder resource is shown, there is no bitmap, and -1 can never equal
        // an RGB value.
        if (!(drawable instanceof BitmapDrawable)) {
            return -1;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The mask drops the alpha byte: an opaque 0xff4db6ac pixel becomes 0x4db6ac, which equals
        // TOM_COLOUR.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
    }
}
