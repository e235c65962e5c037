package com.ixdator.beelink.base.constant;

/**
 * Credentials of the app registered on the WeChat Open Platform.
 */
public class WechatConstant {
    // 微信开放平台申请的移动应用 AppId
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    // 微信开放平台申请的移动应用 AppSecret，登录时用 code 换取 access_token
    public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}
