package com.ixdator.beelink.videoupload;

/**
 * Outcome of an upload, told on the main thread.
 */
public interface IUploadCompleteListener {

    /**
     * Receives the reply's data as text: the stored picture's URL.
     */
    void onLoadPicSuc(String url);

    void onLoadPicFail();
}
