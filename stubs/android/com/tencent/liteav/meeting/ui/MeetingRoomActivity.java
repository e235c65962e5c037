/* Stand-in for the meeting-room module's room screen, which is not served here. It shows the room
 * and a leave button, with no audio or video; when the user leaves it posts a MeetingEvent with the
 * live id and the seconds spent. */
package com.tencent.liteav.meeting.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.meeting.event.MeetingEvent;

import org.greenrobot.eventbus.EventBus;

public class MeetingRoomActivity extends Activity {

    public static final String KEY_ROOM_ID = "key_room_id";
    public static final String KEY_LIVE_ID = "key_live_id";

    private long enterTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = SystemClock.elapsedRealtime();

        TextView roomTv = new TextView(this);
        roomTv.setText("Room " + getIntent().getStringExtra(KEY_ROOM_ID));
        roomTv.setTextSize(20);
        Button leaveBtn = new Button(this);
        leaveBtn.setText("Leave");
        leaveBtn.setOnClickListener(v -> finish());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(roomTv);
        layout.addView(leaveBtn);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            long seconds = (SystemClock.elapsedRealtime() - enterTime) / 1000;
            EventBus.getDefault().post(new MeetingEvent(getIntent().getStringExtra(KEY_LIVE_ID), String.valueOf(seconds)));
        }
    }
}
