package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup (not served by any registry): the confirm popup, as an AlertDialog with a
 * title, a message, 取消 (just closes) and 确定 (closes and calls OnConfirmListener).
 */
public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Returns the dialog unshown; show() it. */
        public AlertDialog asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    })
                    .create();
        }
    }
}
