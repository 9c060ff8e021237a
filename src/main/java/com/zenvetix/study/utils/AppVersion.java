package com.zenvetix.study.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {

    /** The app's version name, sent with every request; "" when the package can't be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
