/*
 * Robolectric tests of the report reason wheel on ReportAct. Tapping the reason opens a dialog
 * holding a WheelView, and synthetic touch events drag or fling it. settleWheel runs the main
 * looper until the wheel has stopped. The tests check getCurrentItem and the reason that the OK
 * button copies to choose_reason_tv.
 */
package com.ixdator.beelink.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.widget.wheel.WheelView;
import com.ixdator.beelink.business.detail.view.ReportAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report reason wheel (ChooseTimeDialog with one ArrayWheelAdapter wheel) on the report
 * screen; the seeded reasons are Spam or advertising, Inappropriate content, Fraud, Other.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelPickTest {

    @Test
    public void draggingTheWheelUpPicksTheNextReason() {
        ReportAct activity = reportScreen();
        Dialog dialog = openReasons(activity);
        WheelView wheel = dialog.findViewById(R.id.dialog_choose_time_leftWv);
        // Taking a fifth of the wheel's height as one item assumes five visible rows; the drag
        // distances below are built from it.
        int itemHeight = wheel.getHeight() / 5;

        // A slow drag up by one and a quarter items, held still before lifting: no fling.
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves 100 ms apart, each a quarter item further up, reach 5/4 of an item at 500
            // ms.
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE, x, y - itemHeight * i / 4f, 0));
        }
        // Held at the same spot from 500 to 1000 ms and lifted at 1100 ms, so the speed at release
        // is near zero and the wheel settles without flinging.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, y - itemHeight * 5 / 4f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, x, y - itemHeight * 5 / 4f, 0));
        settleWheel();

        // Dragged 1.25 items, the wheel settles on item 1, the second reason.
        assertEquals(1, wheel.getCurrentItem());
        dialog.findViewById(R.id.dialog_choose_time_okBtn).performClick();
        assertEquals("Inappropriate content", ((TextView) activity.findViewById(R.id.choose_reason_tv)).getText().toString());
    }

    @Test
    public void aFlingUpStopsAtTheLastReason() {
        ReportAct activity = reportScreen();
        Dialog dialog = openReasons(activity);
        WheelView wheel = dialog.findViewById(R.id.dialog_choose_time_leftWv);

        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        // Starting at 80% of the height leaves room to move upward within the wheel.
        float y = wheel.getHeight() * 0.8f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves of 15 pixels, 10 ms apart, then the lift at 50 ms at 75 pixels; that is
            // about 1500 pixels a second, fast enough to fling.
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 15, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y - 75, 0));
        settleWheel();

        // The fling would pass the end, but the wheel stops at index 3, the last of the four
        // reasons.
        assertEquals(3, wheel.getCurrentItem());
        dialog.findViewById(R.id.dialog_choose_time_okBtn).performClick();
        assertEquals("Other", ((TextView) activity.findViewById(R.id.choose_reason_tv)).getText().toString());
    }

    private static ReportAct reportScreen() {
        Intent intent = new Intent();
        intent.putExtra("key_title", "Report");
        intent.putExtra("key_type", "1");
        intent.putExtra("key_member_id", "1");
        ReportAct activity = ServerRun.start(ReportAct.class, intent);
        // The screen starts with the first reason already chosen.
        assertEquals("Spam or advertising", ((TextView) activity.findViewById(R.id.choose_reason_tv)).getText().toString());
        return activity;
    }

    private static Dialog openReasons(ReportAct activity) {
        activity.findViewById(R.id.choose_reason_tv).performClick();
        settleWheel();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The wheel must be laid out, since the drag test sizes its moves from the wheel's height.
        assertTrue(dialog.findViewById(R.id.dialog_choose_time_leftWv).getHeight() > 0);
        return dialog;
    }

    /** Runs the frames of the next second: layout, and the wheel's scrolling until it rests. */
    private static void settleWheel() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
