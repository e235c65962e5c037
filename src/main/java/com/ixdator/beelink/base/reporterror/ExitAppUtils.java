package com.ixdator.beelink.base.reporterror;

import android.app.Activity;

import com.ixdator.beelink.business.profile.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were created; the last one is the top.
 */
public class ExitAppUtils {
    private static ExitAppUtils instance;
    /**
     * Each activity must call delActivity when it is destroyed, or it stays listed here.
     */
    private final List<Activity> activityList = new ArrayList<>();

    private ExitAppUtils() {
    }

    public static ExitAppUtils getInstance() {
        if (instance == null) {
            instance = new ExitAppUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void delActivity(Activity activity) {
        activityList.remove(activity);
    }

    public List<Activity> getList() {
        // Returns the live list, so changes by callers change the tracking.
        return activityList;
    }

    /**
     * The most recently added activity still tracked, or null when there is none.
     */
    public Activity getTopActivity() {
        if (activityList.isEmpty()) {
            return null;
        }
        // The last added is the top.
        return activityList.get(activityList.size() - 1);
    }

    /**
     * Finishes every tracked activity except the login page; each leaves the list when it is
     * destroyed, so the finishing top page can still show the message that follows.
     */
    public void destoryWithoutLogin() {
        // Iterates over a copy, so removals from activityList during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every tracked activity, which leaves the app.
     */
    public void destroyAll() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        // Cleared at once, so getTopActivity returns null before the pages are actually destroyed.
        activityList.clear();
    }
}
