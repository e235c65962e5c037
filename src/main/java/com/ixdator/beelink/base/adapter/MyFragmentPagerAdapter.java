/*
 * Feeds a fixed list of BaseFragments to a ViewPager through FragmentPagerAdapter, which keeps the
 * fragments it creates in the given FragmentManager.
 */
package com.ixdator.beelink.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixdator.beelink.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * One page per fragment, titled by the title at the same index.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private final ArrayList<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or a title request past its end throws.
        return titles.get(position);
    }
}
