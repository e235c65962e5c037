package com.ixdator.beelink.base.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixdator.beelink.base.lib.SlidingMenu;

/**
 * Gives an activity a SlidingMenu: made in onCreate, given its behind view, and put around the
 * window content in onPostCreate.
 */
public class SlidingActivityHelper {

    private final Activity activity;
    private SlidingMenu slidingMenu;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before getSlidingMenu or setBehindContentView, which use the menu made here.
     */
    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    /**
     * Runs once the activity's content is set, so attachToActivity moves that content into the
     * page.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        slidingMenu.attachToActivity(activity);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
    }
}
