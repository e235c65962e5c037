/*
 * Result of an order request: status, message, a list of rank entries and a separate sign-up
 * status.
 */
package com.ixdator.beelink.business.detail.bean;

import java.util.ArrayList;

public class OrderResultBean {
    public int status;
    public String msg;
    public ArrayList<RankBean> data;
    public int signStatus;
}
