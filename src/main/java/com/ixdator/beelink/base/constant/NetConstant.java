package com.ixdator.beelink.base.constant;

/**
 * Server addresses. The base URL is read at use time from the system property "beelink.baseUrl"
 * (it must end with "/"), so a run can point the app at another server; without it the app's
 * own host is used.
 */
public class NetConstant {

    public static final String KEY_BASE_URL = "beelink.baseUrl";

    public static final String DEFAULT_BASE_URL = "https://www.app-server.example/";

    /**
     * Read on every call, so a property set later applies to requests built after that.
     */
    public static String getBaseUrl() {
        return System.getProperty(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

}
