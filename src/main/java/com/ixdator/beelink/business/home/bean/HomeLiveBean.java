/*
 * Plain data holder for one live entry in the lists that the home/hotlives and home/liveslist
 * requests return; it has no logic, so its public fields hold whatever the response carried.
 */
package com.ixdator.beelink.business.home.bean;

public class HomeLiveBean {
    public String liveid;
    public String memberid;
    public String roomid;
    public String title;
    public String country;
    public String starttime;
    public String begin;
    public String img;
    public int count;
    public int isComment;
    public int isSignUp;
    public int buttonStatus;
    public String buttonName;
    public String rejectReason;
    public String name;
    public String avatar;
    public String tlanguage;
    public String score;
    public int likestatus;
    public String students;
    public int livenumber;
    public String status;
}
