package com.ixdator.beelink.base.constant;

public class WechatConstant {
    // 微信开放平台申请的移动应用 AppId
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}
