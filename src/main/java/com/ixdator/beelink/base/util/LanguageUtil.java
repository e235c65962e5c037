package com.ixdator.beelink.base.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.business.home.view.MainActivity;

import java.util.Locale;

/**
 * App language: type 1 is Chinese, any other type (3) is English.
 */
public class LanguageUtil {

    public static Locale getLanguage(int type) {
        // Only 1 maps to Chinese. Every other value gives English.
        if (type == 1) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return Locale.ENGLISH;
    }

    /**
     * Language tag of the language the app shows now, e.g. "zh-CN" or "en".
     */
    public static String getSystemLanguage() {
        return currentLocale().toLanguageTag();
    }

    /**
     * Language only, e.g. "zh" or "en".
     */
    public static String getSystemLanguageNoCountry() {
        return currentLocale().getLanguage();
    }

    /**
     * Saves the choice, applies it, and restarts the app at MainActivity so every page is built
     * again in the new language.
     */
    public static void changeSystemLanguage(int type, Activity activity) {
        PreferenceUtils.setLanguage(type);
        Locale locale = getLanguage(type);
        // The application and the activity keep separate configurations, so both are updated.
        updateLocale(MyApplication.getInstance().getResources(), locale);
        updateLocale(activity.getResources(), locale);
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK finishes every existing page, so none keeps strings in the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private static Locale currentLocale() {
        // Reads the application resources, which updateLocale keeps current.
        return MyApplication.getInstance().getResources().getConfiguration().locale;
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
