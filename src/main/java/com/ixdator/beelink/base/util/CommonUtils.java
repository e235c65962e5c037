/*
 * Two small static helpers: a check for null-or-empty text, and the screen width in pixels from
 * the context's display metrics.
 */
package com.ixdator.beelink.base.util;

import android.content.Context;
import android.text.TextUtils;

public class CommonUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Screen width in pixels.
     */
    public static int getwidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
