package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvetix.study.R;

/**
 * Dialogs around views the screens build themselves: rule notes in the middle of the screen,
 * goods panels as bottom sheets. The dialogs are returned unshown. A view may be given again for a
 * new dialog; it is taken out of the old one first.
 */
public class DialogUtils {

    /**
     * The coin-rule note, centred, 80% of the screen width.
     */
    public static Dialog changeRuleDialog(Context context, View view) {
        return create(context, view, R.style.MyDialogStyle, Gravity.CENTER,
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
    }

    /**
     * A goods panel (rules, parameters, group list) as a full-width bottom sheet.
     */
    public static Dialog goodsRuleDialog(Context context, View view) {
        return create(context, view, R.style.dialog_popup_bottom, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * The join-group card, centred, 80% of the screen width.
     */
    public static Dialog joinGroupDialog(Context context, View view) {
        return create(context, view, R.style.MyDialogStyle, Gravity.CENTER,
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
    }

    private static Dialog create(Context context, View view, int theme, int gravity, int width) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Dialog dialog = new Dialog(context, theme);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }
}
