package com.ixdator.beelink.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        // Runs inside the base constructor, before this class's own initialisation.
        return new ListView(context);
    }

    // A list tells exactly whether it can scroll further; the generic scroll-range estimate of a
    // list with rows of differing heights may be off at the ends.
    @Override
    protected boolean isReadyForPullStart() {
        // An empty list cannot scroll either way, so it is ready at both ends.
        return !getRefreshableView().canScrollList(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollList(1);
    }

    /**
     * A convenience that passes the adapter straight to the inner list.
     */
    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
