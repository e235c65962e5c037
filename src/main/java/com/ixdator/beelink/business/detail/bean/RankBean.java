/*
 * One ranking row: member id, name, image, and rank and clicks kept as strings.
 */
package com.ixdator.beelink.business.detail.bean;

public class RankBean {
    public String memberid;
    public String name;
    public String img;
    public String rank;
    public String clicks;
}
