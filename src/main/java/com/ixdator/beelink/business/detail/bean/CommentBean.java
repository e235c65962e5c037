/*
 * Carries one comment as the comment endpoints return it: author, type, content, score, reply
 * text, timestamps, and the id and name of the member being replied to. It implements
 * Serializable, so a whole comment can be serialized as one object.
 */
package com.ixdator.beelink.business.detail.bean;

import java.io.Serializable;

public class CommentBean implements Serializable{
    public String commentid;
//    cid	String	评论所属课程/直播ID
    public String cid;
    public String memberid;
    public String name;
    public String img;
    public int type;
    public String content;
    public int score;
    public String  replyContent;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public int replyid;//被回复人id
    public String with;//被回复人名字
}
