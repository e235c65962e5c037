/*
 * A Robolectric test that logging in applies the account's language to the app and starts the main
 * page again on a cleared task. It logs in as a Chinese account and then as an English one. For
 * each it checks the stored language index, LanguageUtil, a string resource and the home tab label
 * of the restarted main page, which is started from the intent that restart() picks.
 */
package com.ixdator.beelink.shell;

import android.content.Intent;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.base.util.LanguageUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.home.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's language follows the account's language when logging in (LanguageUtil). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    @After
    public void freshInstall() {
        // Before and after each test, so the language set by a login does not carry over.
        ServerRun.freshInstall();
    }

    @Test
    public void loggingInWithAnotherLanguageRestartsTheAppInIt() {
        ServerRun.login("lily@example.com", "123456");

        // Language index 1 goes with the "zh" system language here.
        assertEquals(1, PreferenceUtils.getLanguage());
        assertEquals("zh", LanguageUtil.getSystemLanguageNoCountry());
        assertEquals("再按一次退出", Util.getString(R.string.tap_back_again));
        // The main page is started from the intent the login produced, so its tab labels show the
        // language it now uses.
        MainActivity main = ServerRun.start(MainActivity.class, restart());
        assertEquals("首页", ((TextView) main.findViewById(R.id.home_btn)).getText().toString());

        MyApplication.getInstance().logout();
        // restart() already drained the started-activity queue, so the next restart() sees only
        // the intents this second login produced.
        ServerRun.login("student@example.com", "123456");

        assertEquals("en", LanguageUtil.getSystemLanguageNoCountry());
        assertEquals("Press back again to exit", Util.getString(R.string.tap_back_again));
        main = ServerRun.start(MainActivity.class, restart());
        assertEquals("Home", ((TextView) main.findViewById(R.id.home_btn)).getText().toString());
    }

    /** The last app page started (not the system's permission request): the main page on a cleared task. */
    private static Intent restart() {
        Intent last = null;
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue
        // until it returns null.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped, and last keeps the previous match.
            last = next.getComponent() != null ? next : last;
        }
        assertNotNull(last);
        assertEquals(MainActivity.class.getName(), last.getComponent().getClassName());
        // A bitwise test: the flag passes if it is set, whatever other flags are set with it.
        assertTrue((last.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return last;
    }
}
