package com.ixdator.beelink.net;

import android.content.Context;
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
import com.ixdator.beelink.videoupload.IUploadCompleteListener;
import com.ixdator.beelink.videoupload.UploadUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network layer as screens use it: the login token, the session-expired answer, failures, uploads. */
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

        assertEquals(View.VISIBLE, subscribePage(main).findViewById(R.id.empty_layout).getVisibility());
        assertTrue(PreferenceUtils.isLogin());
        assertFalse(main.isFinishing());
    }

    @Test
    public void sessionExpiredAnswerSendsTheUserToLogin() {
        ServerRun.login("student@example.com", "123456");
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

        assertTrue(ServerRun.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_failuer_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadedPictureIsServedBack() throws Exception {
        byte[] picture = new byte[3000];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) (i * 31);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(file.toPath(), picture);
        AtomicReference<String> url = new AtomicReference<>();
        UploadUtil.uploadPicture(file.getPath(), new IUploadCompleteListener() {
            @Override
            public void onLoadPicSuc(String picUrl) {
                url.set(picUrl);
            }

            @Override
            public void onLoadPicFail() {
                url.set("failed");
            }
        });

        assertTrue(ServerRun.settleUntil(() -> url.get() != null));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url.get()).build()).execute()) {
            assertEquals(200, served.code());
            assertArrayEquals(picture, served.body().bytes());
        }
    }

    private static View subscribePage(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeSubscribeFrag) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no subscribe page");
    }

}
