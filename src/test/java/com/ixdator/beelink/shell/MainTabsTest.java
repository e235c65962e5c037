/*
 * Robolectric tests of MainActivity's five bottom tabs. Taps go through tap(), which clicks a
 * radio button and settles ServerRun. assertShown() then checks the radio states, the mark images
 * and the one visible fragment together. The tests cover direct taps, the subscribe tab sending a
 * logged-out user to LoginActivity, tab changes sent from the home page's avatar and from a new
 * intent, and the press-back-twice exit.
 */
package com.ixdator.beelink.shell;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.home.view.HomeFrag;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.live.view.HomeLiveFrag;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.business.profile.view.ProfileFrag;
import com.ixdator.beelink.business.subscribe.view.HomeSubscribeFrag;
import com.ixdator.beelink.business.video.view.HomeVideoFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main page: its five bottom tabs, switching tabs from other screens, leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Parallel arrays indexed by tab number 0 to 4 (home, live, video, subscribe, profile); TABS
     * holds the radio buttons and MARKS the image shown under the chosen tab.
     */
    private static final int[] TABS = {R.id.home_btn, R.id.live_btn, R.id.video_btn, R.id.subscribe_btn, R.id.profile_btn};
    private static final int[] MARKS = {R.id.home_iv, R.id.live_iv, R.id.video_iv, R.id.subscribe_iv, R.id.profile_iv};

    @Before
    @After
    public void freshInstall() {
        ServerRun.freshInstall();
    }

    @Test
    public void bottomTabsSwitchTheShownPageAndSubscribedAsksForLogin() {
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());
        assertShown(main, 0, HomeFrag.class);

        tap(main, 1);
        assertShown(main, 1, HomeLiveFrag.class);
        tap(main, 2);
        assertShown(main, 2, HomeVideoFrag.class);
        tap(main, 4);
        assertShown(main, 4, ProfileFrag.class);

        // Logged out, the subscribe tab neither switches pages nor stays checked; the profile tab
        // stays chosen and LoginActivity is started instead.
        tap(main, 3);
        assertShown(main, 4, ProfileFrag.class);
        assertFalse(((RadioButton) main.findViewById(R.id.subscribe_btn)).isChecked());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ServerRun.login("student@example.com", "123456");
        // After login the same tap switches to the subscribe page.
        tap(main, 3);
        assertShown(main, 3, HomeSubscribeFrag.class);
        tap(main, 0);
        assertShown(main, 0, HomeFrag.class);
    }

    @Test
    public void otherScreensSwitchTabsThroughTheEventAndTheNewIntent() {
        ServerRun.server();
        // Built through an ActivityController instead of ServerRun.start, because newIntent below
        // needs the controller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ServerRun.settle();
        MainActivity main = controller.get();

        // the avatar on the home page posts ChangeNavEvent(4)
        shown(main).getView().findViewById(R.id.avatar_iv).performClick();
        ServerRun.settle();
        assertShown(main, 4, ProfileFrag.class);

        // The key_position extra of 2 selects the video tab when the running MainActivity gets a
        // new intent.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("key_position", 2));
        ServerRun.settle();
        assertShown(main, 2, HomeVideoFrag.class);
    }

    @Test
    public void backPressedTwiceLeavesTheApp() {
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());

        // The first press only shows the tap-back-again toast; the second press finishes the page.
        main.onBackPressed();
        assertEquals(main.getString(R.string.tap_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Settling after the click lets the tab's page and its loading finish before anything is
     * asserted.
     */
    private static void tap(MainActivity main, int tab) {
        main.findViewById(TABS[tab]).performClick();
        ServerRun.settle();
    }

    /**
     * For each of the five tabs, the radio is checked and its mark is VISIBLE exactly when it is
     * the expected tab, and the one visible fragment has the expected class; messages carry the
     * index of the tab that failed.
     */
    private static void assertShown(MainActivity main, int tab, Class<? extends Fragment> page) {
        for (int i = 0; i < TABS.length; i++) {
            assertEquals("tab " + i, i == tab, ((RadioButton) main.findViewById(TABS[i])).isChecked());
            assertEquals("mark " + i, i == tab, main.findViewById(MARKS[i]).getVisibility() == View.VISIBLE);
        }
        assertEquals(page, shown(main).getClass());
    }

    /**
     * Fails if two fragments are visible at once; returns null if none is, which then fails at the
     * getClass call in assertShown.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("two pages shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

}
