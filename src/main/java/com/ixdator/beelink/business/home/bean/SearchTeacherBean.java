/*
 * Plain data holder for one member entry in the list that the home/member search request returns,
 * filtered by the name sent with it. Its public fields carry no logic or checks.
 */
package com.ixdator.beelink.business.home.bean;

import java.util.ArrayList;

public class SearchTeacherBean {

    public int likestatus;
    public String accesstoken;
    public String uid;
    public String api_token;
    public String login_type;
    public String zoneid;
    public String name;
    public String interest;
    public int type;
    public String email;
    public String mobile;
    public String memberid;
    public String position;
    public String money;
    public String msg;
    public String live;
    public String video;
    public String birthday;
    public String country;
    public String publish;
    public String score;
    public String language;
    public String livetime;
    public String password;
    public String desc;
    public String img;
    public String cover;
    public String currency;
    public String tlanguage;
    public String mtongue;
    public String status;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    /**
     * Nested list of level and name pairs; it stays null if never assigned, so check it before
     * iterating.
     */
    public ArrayList<WillsayBean> willsay;

}
