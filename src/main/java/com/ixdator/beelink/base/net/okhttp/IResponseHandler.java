package com.ixdator.beelink.base.net.okhttp;

import okhttp3.Response;

/**
 * Raw answer of a request sent through NetController. onSuccess runs on OkHttp's thread (the
 * handler reads and closes the body); onFailure runs on the main thread.
 */
public interface IResponseHandler {

    void onSuccess(Response response);

    void onFailure();

    /**
     * progress counts up to max. GsonResponseHandler ignores it.
     */
    void onProgress(long progress, long max);
}
