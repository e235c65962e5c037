package com.ixdator.beelink;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.net.okhttp.OkHttpWrapper;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.profile.view.LoginActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the replacement server on 127.0.0.1 with the app pointed at it, and running the
 * main looper while the app's requests are answered.
 */
public final class ServerRun {

    /**
     * One server serves every test in the JVM.
     */
    private static StubServer server;

    private ServerRun() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call, not only the first, so each caller leaves the app pointed at this
        // server.
        System.setProperty(NetConstant.KEY_BASE_URL, server.baseUrl());
        return server;
    }

    /**
     * A fresh install: PreferenceUtils keeps the preferences of the first application it saw, so
     * this makes it read those of the current test's application.
     */
    public static void freshInstall() {
        try {
            for (String name : new String[]{"userdataSP", "appDataSp"}) {
                Field field = PreferenceUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                // Nulling the static fields makes PreferenceUtils open them again from the current
                // application.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until no request is in flight for a while. */
    public static void settle() {
        int quiet = 0;
        // Stops after five quiet rounds in a row (about 100 ms with no running call), or after 400
        // rounds (about 8 s plus idling).
        for (int i = 0; i < 400 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any running call resets the count, so a reply that starts another request keeps the
            // loop going.
            quiet = OkHttpWrapper.getOkHttpClient().dispatcher().runningCallsCount() > 0 ? 0 : quiet + 1;
            sleep();
        }
        // A last idle runs callbacks posted by the final call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static boolean settleUntil(BooleanSupplier condition) {
        // 500 rounds of 20 ms make the ten seconds, not counting time spent idling.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        return condition.getAsBoolean();
    }

    /** Starts the activity as the system would (created, started, resumed, visible) and settles. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        server();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one asked for last, or fails if it asked for none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // started activities in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from);
        }
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in with account and password on the login screen, as a user does. */
    public static void login(String account, String password) {
        LoginActivity activity = start(LoginActivity.class, new Intent());
        // The login screen may open on the phone form. The switch button shows the account form.
        if (activity.findViewById(R.id.account_layout).getVisibility() != View.VISIBLE) {
            activity.findViewById(R.id.change_login_type_btn).performClick();
        }
        ((EditText) activity.findViewById(R.id.account_et)).setText(account);
        ((EditText) activity.findViewById(R.id.account_pwd_et)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        // Login counts as done once the preferences say so. The settle after it lets follow-up
        // requests finish.
        if (!settleUntil(PreferenceUtils::isLogin)) {
            throw new AssertionError("login failed for " + account);
        }
        settle();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
