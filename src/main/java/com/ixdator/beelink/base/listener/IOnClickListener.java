package com.ixdator.beelink.base.listener;

import android.view.View;

/**
 * Click callback that also carries a value and a position; callers pass null or -1 when they
 * have none.
 */
public interface IOnClickListener {
    /**
     * ScanNetAdapter passes the picture's URL as value and the page index as position.
     */
    void onClick(View v, String value, int position);
}
