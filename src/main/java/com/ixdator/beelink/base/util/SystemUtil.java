/*
 * Gives the device model name from Build, and the app's version name as read by Util.
 */
package com.ixdator.beelink.base.util;

import android.os.Build;

public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getAppVersion() {
        return Util.getVersionName();
    }
}
