package com.zenvetix.study.utils;

import android.content.Context;

public class DensityUtil {

    /** dp to pixels for the context's screen density. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
