/*
 * Gives each fragment a fixed build order in onCreateView. The inflater is stored first so
 * getContentView can use it, then findView and init run before the view is returned. Subclasses
 * also get a login check that opens the login page when the user is logged out.
 */
package com.ixdator.beelink.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.profile.view.LoginActivity;

/**
 * Builds its view like BaseActivity: getContentView, then findView, then init.
 */
public abstract class BaseFragment extends Fragment {
    protected LayoutInflater inflater;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before getContentView, which takes no parameters and inflates through this
        // field.
        this.inflater = inflater;
        View view = getContentView();
        findView();
        init();
        return view;
    }

    public BaseActivity getBaseActivity() {
        // Casts without a check, so the host must be a BaseActivity; it returns null while the
        // fragment is detached.
        return (BaseActivity) getActivity();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * True when logged in; otherwise opens the login page and returns false.
     */
    protected boolean checkLogin() {
        if (PreferenceUtils.isLogin()) {
            return true;
        }
        startActivity(LoginActivity.class);
        return false;
    }

    protected abstract View getContentView();

    protected abstract void findView();

    protected abstract void init();
}
