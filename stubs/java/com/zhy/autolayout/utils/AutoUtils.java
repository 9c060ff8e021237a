package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AutoLayout's AutoUtils (not served by any registry): scales pixel sizes given for
 * a 750x1334 px design to the screen, widths by the screen's width and heights by its height.
 */
public class AutoUtils {

    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    /**
     * Scales the view's own size, margins and padding, taken as design pixels. Call once per view.
     */
    public static void auto(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = getPercentWidthSize(mlp.leftMargin);
                mlp.rightMargin = getPercentWidthSize(mlp.rightMargin);
                mlp.topMargin = getPercentHeightSize(mlp.topMargin);
                mlp.bottomMargin = getPercentHeightSize(mlp.bottomMargin);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
    }

    public static int getPercentWidthSize(int val) {
        return Math.round(val * (float) metrics().widthPixels / DESIGN_WIDTH);
    }

    public static int getPercentHeightSize(int val) {
        return Math.round(val * (float) metrics().heightPixels / DESIGN_HEIGHT);
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
