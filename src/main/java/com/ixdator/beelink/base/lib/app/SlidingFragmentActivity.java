package com.ixdator.beelink.base.lib.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixdator.beelink.base.lib.SlidingMenu;

/**
 * FragmentActivity with a SlidingMenu around its content. A subclass may make and set up mHelper
 * itself before calling super.onCreate; otherwise it is made here.
 */
public class SlidingFragmentActivity extends FragmentActivity {

    protected SlidingActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A helper made by the subclass is kept as it is, and its onCreate is left to the
        // subclass.
        if (mHelper == null) {
            mHelper = new SlidingActivityHelper(this);
            mHelper.onCreate(savedInstanceState);
        }
        // The helper exists before super.onCreate, so the menu can be set up during onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After super.onPostCreate, so the content set during onCreate is already in the window
        // when it is wrapped.
        mHelper.onPostCreate(savedInstanceState);
    }

    public SlidingMenu getSlidingMenu() {
        return mHelper.getSlidingMenu();
    }

    public void setBehindContentView(View view) {
        mHelper.setBehindContentView(view);
    }
}
