package com.ixdator.beelink.base.listener;

import com.ixdator.beelink.base.bean.BaseResponse;

/**
 * Result of an upload: onSuccess with the parsed reply, or onFail with a code (-1 transport
 * error, 1 unreadable reply, otherwise the server code) and a message.
 */
public interface FirebaseListener {
    /**
     * The response is a raw BaseResponse, so callers cast getData to the type they expect.
     */
    void onSuccess(int httpCode, BaseResponse response);

    void onFail(int code, String msg);
}
