package com.ixdator.beelink.business.detail.bean;

/**
 * Short live summary embedded in a teacher profile.
 */
public class TeacherDetailLiveBean {
    public String liveid;
    public String liveTitle;
    public String liveDesc;
    public String liveCover;
    public String dateline;
}
