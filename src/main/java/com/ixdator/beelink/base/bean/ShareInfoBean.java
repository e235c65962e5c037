package com.ixdator.beelink.base.bean;

import java.io.Serializable;

/**
 * Data of home/shareInfo: what a share shows and links to. id is the shared live or video;
 * teacherId is filled in by the client for videos only.
 */
public class ShareInfoBean implements Serializable {
    public String id;
    public String title;
    public String desc;
    public String img;
    public String url;
    /**
     * Null for lives; ShareActivity passes it on to the report page.
     */
    public String teacherId;
}
