/*
 * Drives real screens against the test server that ServerRun runs, and checks how the app reacts
 * to three network outcomes: a request sent with a stored login token, a request whose token is
 * rejected, and a base URL where nothing listens. Each test starts from the state that
 * freshInstall and server() leave. Where needed it logs in, then clicks through MainActivity and
 * waits with ServerRun's settle helpers. It then checks preferences, the finishing flag, the next
 * started activity or the latest toast.
 */
package com.ixdator.beelink.net;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.business.subscribe.view.HomeSubscribeFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network layer as screens use it: the login token, the session-expired answer and failures. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    @After
    public void freshInstall() {
        ServerRun.freshInstall();
        ServerRun.server();
    }

    @Test
    public void loggedInRequestsCarryTheToken() {
        ServerRun.login("student@example.com", "123456");
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());

        main.findViewById(R.id.subscribe_btn).performClick();
        ServerRun.settle();

        // Three things together set an accepted token apart from the expired case below: the
        // subscribe page shows its empty state, the user is still logged in, and MainActivity is
        // not finishing.
        assertEquals(View.VISIBLE, subscribePage(main).findViewById(R.id.empty_layout).getVisibility());
        assertTrue(PreferenceUtils.isLogin());
        assertFalse(main.isFinishing());
    }

    @Test
    public void sessionExpiredAnswerSendsTheUserToLogin() {
        ServerRun.login("student@example.com", "123456");
        // Replaces the token that login stored, so the next request carries a value the server is
        // expected to refuse.
        PreferenceUtils.setUserToken("Bearer expired");
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());

        main.findViewById(R.id.subscribe_btn).performClick();
        ServerRun.settle();

        assertFalse(PreferenceUtils.isLogin());
        assertEquals("", PreferenceUtils.getUserToken());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheConnectFailureToast() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetConstant.KEY_BASE_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();

        // Waits until any toast appears and then checks its text, so a toast with some other text
        // fails on the second assertion instead of timing out.
        assertTrue(ServerRun.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_failuer_toast), ShadowToast.getTextOfLatestToast());
    }

    private static View subscribePage(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeSubscribeFrag) {
                return fragment.getView();
            }
        }
        // Fails the test with a message when no HomeSubscribeFrag is attached, rather than
        // returning null.
        throw new AssertionError("no subscribe page");
    }

}
