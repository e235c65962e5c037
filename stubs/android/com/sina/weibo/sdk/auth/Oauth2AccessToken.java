/* Stand-in for the Weibo SDK, which is not served here. It answers as when no Weibo app is
 * installed on the device: sign-in ends in the failure callback. */
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {

    private String token;
    private String uid;

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token);
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
