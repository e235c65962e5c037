package com.ixdator.beelink.base.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look for a page: colour, dark or light icons, and whether content goes under it.
 */
public class StatusBarUtil {

    /**
     * Sets fitsSystemWindows on the page's root view, so its content starts below the status bar
     * when true.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of content is the layout's root. Before setContentView there is none and
        // nothing changes.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Colours the status bar with the given "#rrggbb" colour, transparent when it is null. With
     * layoutUnder true the content is laid out under the status bar.
     */
    public static void setTranslucentStatus(Activity activity, boolean layoutUnder, String color) {
        // Color.TRANSPARENT applies only when color is null.
        setStatusBarColor(activity, Color.TRANSPARENT, layoutUnder, color);
    }

    /**
     * Dark status bar icons when dark is true, light ones otherwise. Returns false where the
     * system cannot change the icon colour (before Android 6).
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // A "light" status bar means dark icons.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * Colours the status bar: the "#rrggbb" colour when given, otherwise color.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean layoutUnder, String colorStr) {
        Window window = activity.getWindow();
        // With the translucent flag set, setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Required for setStatusBarColor to paint the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (layoutUnder) {
            // LAYOUT_STABLE keeps the insets the same when the bars show or hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decorView.setSystemUiVisibility(flags);
        // parseColor accepts "#rrggbb" or "#aarrggbb" and throws IllegalArgumentException on other
        // text.
        window.setStatusBarColor(colorStr != null ? Color.parseColor(colorStr) : color);
    }
}
