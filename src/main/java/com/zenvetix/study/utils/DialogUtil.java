package com.zenvetix.study.utils;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Places a dialog's window: at the given gravity, full screen width, as tall as its content.
 */
public class DialogUtil {

    public static void setGravity(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
