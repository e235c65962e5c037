/* Stand-in for the Weibo SDK, which is not served here. It answers as when no Weibo app is
 * installed on the device: sign-in ends in the failure callback. */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    /**
     * Nothing to set up: without the Weibo app no sign-in can start.
     */
    public static void install(Context context, AuthInfo info) {
    }
}
