package com.ixdator.beelink.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixdator.beelink.base.activity.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers backed by the application context.
 */
public class Util {
    private static final int FAST_CLICK_SPACE_TIME = 500;
    /**
     * Starts at -500, so the first call is never a fast click, even when elapsedRealtime is below
     * 500 just after boot.
     */
    private static long lastClickTime = -FAST_CLICK_SPACE_TIME;
    private static final Gson gson = new Gson();

    public static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getInstance(), resId);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Object object) {
        return object == null;
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static int dip2px(int dp) {
        return dip2px(MyApplication.getInstance(), dp);
    }

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, +0.5 gives 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getStatusBarHeight() {
        Context context = MyApplication.getInstance();
        // 0 when the system does not define the dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * "HH:mm" of the given time in the device's time zone.
     */
    public static String getTimeFormateHm(long millis) {
        // A new SimpleDateFormat on each call, as one instance is not thread-safe.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Milliseconds of a date text read with the pattern, or 0 when the text does not match it.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // parse reads from the start of the text and may ignore trailing characters, so text
            // longer than the pattern can still parse.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True when called again within 500 ms of the previous call that returned false.
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // elapsedRealtime is unaffected by wall-clock changes. The timer is shared by every
        // caller, so clicks on different buttons count together.
        if (time - lastClickTime < FAST_CLICK_SPACE_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static String getVersionName() {
        Context context = MyApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getCurrentTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * The device's ANDROID_ID, or "" where the device has none (it goes into a request header).
     */
    public static String getDeviceID() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The object read from the JSON text, or null when the text cannot be read as that class.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // An empty string also yields null.
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
