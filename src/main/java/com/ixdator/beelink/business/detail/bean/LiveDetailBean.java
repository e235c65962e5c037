/*
 * Holds the detail of one live session as the server sends it. This covers its schedule and room,
 * cover image, review status with a reject reason, recorded-video and file fields, and integer
 * flags for the live button, commenting, sign-up, the start button, overdue state and live status.
 * No behavior lives here; all fields are public and filled in by deserialization.
 */
package com.ixdator.beelink.business.detail.bean;

public class LiveDetailBean {
    public String liveid;
    public String memberid;
    public String title;
    public String desc;
    public String liveStartTime;
    public String liveEndTime;
    public String roomid;
    public String img;
    public int status;
    public String rejectReason;
    public String livetime;
    public String dateline;
    public String vodduration;
    public String vodurl;
    public String vodid;
    public String fileid;
    public String fileurl;
    public String fileduration;
    public int liveButton;
    public int isComment;
    public int isSignUp;
    public int livenumber;
    public int overdue;
    public int livestatus;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public int liveStartButton;
}
