package com.tencent.liteav.basic.log;

import android.util.Log;

/**
 * Stand-in for Tencent LiteAV's TXCLog (the LiteAV native libraries can't run here): writes to
 * the Android log.
 */
public class TXCLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
