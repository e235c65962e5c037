package com.ixdator.beelink.base.util;

import android.app.Activity;
import android.content.Intent;

import com.tencent.liteav.meeting.ui.MeetingRoomActivity;

/**
 * Opens the meeting room of a live. When the user leaves, the room posts a MeetingEvent with the
 * live id and the time spent.
 */
public class BeelinkMeetingUtil {

    /**
     * Started from the given activity, so the room opens in its task. Both ids travel as extras
     * under the room's keys.
     */
    public static void openMeeting(Activity activity, String roomId, String liveId) {
        Intent intent = new Intent(activity, MeetingRoomActivity.class);
        intent.putExtra(MeetingRoomActivity.KEY_ROOM_ID, roomId);
        intent.putExtra(MeetingRoomActivity.KEY_LIVE_ID, liveId);
        activity.startActivity(intent);
    }
}
