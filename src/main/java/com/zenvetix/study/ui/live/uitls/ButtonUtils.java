package com.zenvetix.study.ui.live.uitls;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards buttons against repeated taps.
 */
public class ButtonUtils {
    private static int lastButtonId = View.NO_ID;
    private static long lastClickTime;

    /**
     * True when the same button was already let through less than diff ms ago. A tap that is let
     * through starts a new period; a refused one does not.
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long now = SystemClock.elapsedRealtime();
        if (buttonId == lastButtonId && now - lastClickTime < diff) {
            return true;
        }
        lastButtonId = buttonId;
        lastClickTime = now;
        return false;
    }
}
