package com.ixdator.beelink.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.activity.BaseTouchBackActivity;
import com.ixdator.beelink.base.reporterror.ExitAppUtils;
import com.ixdator.beelink.business.profile.view.AboutAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Swipe back on a page built on BaseTouchBackActivity, opened over another page. */
@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {

    /** The least a page needs: content, and a place in the app's page list as BaseActivity gives. */
    public static class TouchBackPage extends BaseTouchBackActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
            // Registered like a BaseActivity page, so the page list holds it.
            ExitAppUtils.getInstance().addActivity(this);
        }
    }

    @Test
    public void draggingFromTheLeftEdgePastHalfwayClosesThePage() {
        // Another page is opened first, so the swipe-back page has something beneath it.
        ServerRun.start(AboutAct.class, new Intent());
        Activity page = Robolectric.buildActivity(TouchBackPage.class).setup().get();
        frames();
        View window = page.getWindow().getDecorView();
        assertTrue(window.getWidth() > 0);

        // A fifth of the width is short of halfway: the page stays.
        swipeRight(window, window.getWidth() / 5);
        assertFalse(page.isFinishing());

        // Three quarters of the width is past halfway: the page closes.
        swipeRight(window, window.getWidth() * 3 / 4);
        assertTrue(page.isFinishing());
    }

    /** A slow drag to the right from the left edge, held still before the finger lifts. */
    private static void swipeRight(View view, int distance) {
        long down = SystemClock.uptimeMillis();
        // Starting 5 px from the left edge makes it an edge swipe.
        float x = 5;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of a fifth of the distance each, 100 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE, x + distance * i / 5f, y, 0));
        }
        // Held at the final point for 500 ms, so the speed at lift is near zero and only the
        // distance decides.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x + distance, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, x + distance, y, 0));
        frames();
    }

    /** Runs the frames of the next second: layout, and the page sliding to rest. */
    private static void frames() {
        // A full second lets the page finish sliding before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
