/*
 * Puts a new RecyclerView inside the pull container with the base's default vertical pulls,
 * checked by canScrollVertically at the top and bottom.
 */
package com.ixdator.beelink.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh around a vertically scrolling RecyclerView; the caller sets its layout manager
 * through getRefreshableView().
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context) {
        // The base constructor calls this, so it may use only the given context.
        return new RecyclerView(context);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
