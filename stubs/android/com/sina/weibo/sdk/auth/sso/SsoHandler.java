/* Stand-in for the Weibo SDK, which is not served here. It answers as when no Weibo app is
 * installed on the device: sign-in ends in the failure callback. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    /**
     * Client sign-in needs the Weibo app, which is not installed, so the listener gets the failure.
     */
    public void authorizeClientSso(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("Weibo app is not installed"));
    }

    /**
     * No Weibo screen is ever started, so there is no result to hand on.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
