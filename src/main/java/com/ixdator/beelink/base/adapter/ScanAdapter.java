package com.ixdator.beelink.base.adapter;

import android.content.Context;

import com.ixdator.beelink.base.bean.PicBean;

import java.util.List;

/**
 * One full-screen picture per page, from each PicBean's path or URL; otherwise as ScanNetAdapter.
 */
public class ScanAdapter<T extends PicBean> extends ScanNetAdapter<T> {

    /**
     * @param clickable whether a tap on a picture is passed to the listener set by
     *                  setOnIClickListener (with the picture's path and position)
     */
    public ScanAdapter(List<T> list, boolean clickable, Context context) {
        super(list, clickable);
    }

    @Override
    protected String urlOf(T item) {
        // Each page shows picUrl, and a tap hands this same value to the listener.
        return item.getPicUrl();
    }
}
