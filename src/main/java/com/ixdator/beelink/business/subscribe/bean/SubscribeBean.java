/*
 * Holds one subscribed-teacher entry that the presenter reads from the liked-teachers response;
 * its teacherid chooses whose live rooms and videos the fragment loads.
 */
package com.ixdator.beelink.business.subscribe.bean;

import com.ixdator.beelink.business.home.bean.WillsayBean;

import java.util.ArrayList;

public class SubscribeBean {

    public String likesid;
    public String deleted_at;
    public String created_at;
    public String updated_at;

    public String livetime;
    public String teacherid;
    public String memberid;

    public String score;
    public String img;//老师头像

    public String name;

    public String tlanguage;
    public String mtongue;

    public ArrayList<WillsayBean> willsay;

    public int status;
}
