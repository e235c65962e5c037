/*
 * Plain data holder for one video entry in the lists that the home/hotvideos and home/videoslist
 * requests return; its public fields carry no checks.
 */
package com.ixdator.beelink.business.home.bean;

public class HomeVideoBean {

    public String videoid;
    public String memberid;
    public String fileid;
    public String title;
    public String desc;
    public String cover;
    public String fileurl;
    public int watch;
    public String share;
    public String score;
    public String fileduration;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public int isComment;
    public String status;
    public String img;
}
