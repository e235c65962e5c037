/*
 * Holds a picture's source path or URL, a destination path, a file name and its pixel size; the
 * destination and size have only setters here.
 */
package com.ixdator.beelink.base.bean;

import java.io.Serializable;

/**
 * A picture on disk or on the server. Serializable because it travels in intent extras.
 */
public class PicBean implements Serializable {
    /**
     * picUrl is the value ScanAdapter passes to the image loader.
     */
    private String picUrl;
    private String destPicUrl;
    private String fileName;
    private int picWidth;
    private int picHeight;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setDestPicUrl(String destPicUrl) {
        this.destPicUrl = destPicUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }
}
