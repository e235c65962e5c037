/*
 * Puts a new RecyclerView inside the pull container and returns HORIZONTAL, which the base
 * constructor reads to lay out and pad the indicators along x.
 */
package com.ixdator.beelink.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh around a horizontally scrolling RecyclerView: pulls happen at the left (start)
 * and right (end) edges.
 */
public class PullToRefreshHorizontalRecycleView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshHorizontalRecycleView(Context context) {
        super(context);
    }

    public PullToRefreshHorizontalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context) {
        return new RecyclerView(context);
    }

    @Override
    protected int getPullOrientation() {
        // The base constructor calls this before this class's fields exist, so it must return a
        // constant.
        return HORIZONTAL;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
