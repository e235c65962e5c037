/*
 * Plain level and name pair held in SearchTeacherBean's willsay list.
 */
package com.ixdator.beelink.business.home.bean;

import java.io.Serializable;

public class WillsayBean implements Serializable {
    public int level;
    public String name;
}
