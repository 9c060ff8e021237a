package com.xuexiang.xupdate;

import android.content.Context;

/**
 * Stand-in for XUpdate (not served by any registry): the entry point to an UpdateManager, which
 * here only downloads files.
 */
public class XUpdate {

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
