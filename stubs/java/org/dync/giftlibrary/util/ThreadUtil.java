package org.dync.giftlibrary.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the gift library's thread helper (not served by any registry).
 */
public class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task at once on the main thread, or posts it there from any other thread. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
