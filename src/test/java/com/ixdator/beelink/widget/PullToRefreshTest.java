/*
 * Robolectric tests of pull to refresh on the video tab's PullToRefreshRecyclerView. Each test
 * opens the tab through MainActivity. It scrolls the inner RecyclerView to one end and drags with
 * synthetic touch events. It then checks isRefreshing right after the finger lifts, settles
 * ServerRun and compares the adapter's item count with one or both pages. Every layout step waits
 * on frame(), which advances the main looper.
 */
package com.ixdator.beelink.widget;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.video.view.HomeVideoFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pull to refresh on the video tab: 25 seeded videos, pages of 20, an ad slot first in the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    /**
     * Item counts include one ad slot: the first page of 20 videos shows 21 items, and both pages
     * (all 25 videos) show 26.
     */
    private static final int FIRST_PAGE = 20 + 1;
    private static final int BOTH_PAGES = 25 + 1;

    @Test
    public void pullingDownAtTheTopStartsAgainFromTheFirstPage() {
        PullToRefreshRecyclerView refreshView = videoTab();
        pullUp(refreshView);
        assertEquals(BOTH_PAGES, count(refreshView));

        // Released before the header is fully out: no refresh.
        scrollTo(refreshView, 0);
        // A 100-pixel drag is too short to trigger a refresh, whereas the 300-pixel pull below
        // does.
        drag(refreshView, 100);
        assertFalse(refreshView.isRefreshing());

        pullDown(refreshView);
        // A refresh goes back to the first page, so the count drops from 26 to 21.
        assertEquals(FIRST_PAGE, count(refreshView));
        assertFalse(refreshView.isRefreshing());
    }

    @Test
    public void pullingUpAtTheEndLoadsMoreOnlyInModeBoth() {
        PullToRefreshRecyclerView refreshView = videoTab();
        assertEquals(FIRST_PAGE, count(refreshView));
        // The screen turned pull-up on (Mode.BOTH) as the server reported more videos.
        pullUp(refreshView);
        assertEquals(BOTH_PAGES, count(refreshView));

        // As the screens do when the server reports no more: pull-up is off.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // With pull-up off, the same 300-pixel drag up at the end that loaded more before starts
        // no refresh, and the count stays 26.
        scrollTo(refreshView, count(refreshView) - 1);
        drag(refreshView, -300);
        assertFalse(refreshView.isRefreshing());
        ServerRun.settle();
        assertEquals(BOTH_PAGES, count(refreshView));
    }

    private static PullToRefreshRecyclerView videoTab() {
        MainActivity activity = ServerRun.start(MainActivity.class, new Intent());
        activity.findViewById(R.id.video_btn).performClick();
        ServerRun.settle();
        // One frame lays out the fragment's views before the refresh view is looked up.
        frame();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeVideoFrag) {
                return fragment.getView().findViewById(R.id.refresh_view);
            }
        }
        // Reached only when no HomeVideoFrag is among the activity's fragments.
        throw new AssertionError("video tab not shown");
    }

    private static int count(PullToRefreshRecyclerView refreshView) {
        return refreshView.getRefreshableView().getAdapter().getItemCount();
    }

    /**
     * isRefreshing must be true right after the finger lifts; the load and the redraw come only
     * after settle and frame.
     */
    private static void pullUp(PullToRefreshRecyclerView refreshView) {
        scrollTo(refreshView, count(refreshView) - 1);
        drag(refreshView, -300);
        assertTrue(refreshView.isRefreshing());
        ServerRun.settle();
        frame();
    }

    private static void pullDown(PullToRefreshRecyclerView refreshView) {
        scrollTo(refreshView, 0);
        drag(refreshView, 300);
        assertTrue(refreshView.isRefreshing());
        ServerRun.settle();
        frame();
    }

    private static void scrollTo(PullToRefreshRecyclerView refreshView, int position) {
        RecyclerView list = refreshView.getRefreshableView();
        list.scrollToPosition(position);
        frame();
        // A height of zero would mean the list was never laid out, and drags on it would test
        // nothing.
        assertTrue(list.getHeight() > 0);
    }

    /** A finger pressed in the middle of the view and moved down (dy > 0) or up, then lifted. */
    private static void drag(View view, int dy) {
        // ACTION_DOWN at the view's centre, six moves 20 ms apart each adding a sixth of dy, then
        // ACTION_UP at 140 ms at the full distance; for dy = 300 the moves go 50, 100, ..., 300
        // pixels below the start.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 6f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 140, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Runs the frames due in the next tenth of a second (layout, animations). */
    private static void frame() {
        // 100 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
