/*
 * Holds a teacher's profile as returned by the teacher detail requests. Besides the status and
 * message fields, it carries account tokens, contact and personal fields, a media cover and video,
 * languages and interests, score, and like status. It also nests a summary of one live session and
 * a list of WillsayBean entries. Every field is public and typed as the response delivers it;
 * score, money and publish are strings, while type and likestatus are integers.
 */
package com.ixdator.beelink.business.detail.bean;

import com.ixdator.beelink.business.home.bean.WillsayBean;

import java.util.ArrayList;

public class TeacherDetailBean {
    public boolean status;
    public String msg;
    public String uid;
    public String api_token;
    public String accesstoken;
    public String memberid;
    public String name;
    public String mobile;
    public String email;
    public String password;
    public String birthday;
    public String cover;
    public String video;
    public String img;
    public int type;
    public String money;
    public String desc;
    public String publish;
    public String tlanguage;
    public String mtongue;
    public String interest;
    public String position;
    public String zoneid;
    public String country;
    public String score;
    public String livetime;
    /**
     * Nested summary of one live session, with id, title, description, cover and dateline.
     */
    public TeacherDetailLiveBean live;
    public int likestatus;
    public ArrayList<WillsayBean> willsay;
    public String login_type;
    public String currency;
    public String language;
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
