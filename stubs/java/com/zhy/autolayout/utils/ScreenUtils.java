package com.zhy.autolayout.utils;

import android.content.Context;

/**
 * Stand-in for AutoLayout's ScreenUtils (not served by any registry).
 */
public class ScreenUtils {

    /**
     * The system's status bar height in pixels, or 0 where the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
