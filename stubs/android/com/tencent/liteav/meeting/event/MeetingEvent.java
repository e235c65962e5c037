/* Stand-in for the meeting-room module's event, which is not served here: posted on EventBus
 * when the user leaves a room. */
package com.tencent.liteav.meeting.event;

public class MeetingEvent {

    public String liveId;

    /**
     * Seconds spent in the room.
     */
    public String liveDuration;

    public MeetingEvent(String liveId, String liveDuration) {
        this.liveId = liveId;
        this.liveDuration = liveDuration;
    }
}
