package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvetix.study.R;

/**
 * The "loading" dialog shown while a request runs: a spinner with a message, in the middle of
 * the screen. Back closes it; a touch outside does not.
 */
public class LoadingDialogUtils {

    /**
     * Creates the dialog and shows it at once.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = view.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg);
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses the dialog if it is showing; null is allowed.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
