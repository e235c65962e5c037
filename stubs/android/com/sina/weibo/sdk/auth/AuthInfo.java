/* Stand-in for the Weibo SDK, which is not served here. It answers as when no Weibo app is
 * installed on the device: sign-in ends in the failure callback. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
