/*
 * The constructor only stores the texts and the type. onCreate runs when the dialog is first
 * shown, inflates R.layout.dialog_alert and fills the two texts. The dialog is its own click
 * handler for both buttons. The callback may be set any time before confirm is tapped, because
 * onClick reads it at that moment.
 */
package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetix.study.R;

/**
 * A centred confirm dialog with a title, a message, cancel and confirm. Confirm hands the type
 * given to the constructor to Callback.alertDialog and closes; cancel only closes.
 */
public class AlertDialogUtil extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    /**
     * Returned unchanged on confirm, so one Callback can serve several dialogs and tell them apart
     * by this number.
     */
    private int type;
    private Callback callback;

    public interface Callback {
        void alertDialog(int type);
    }

    public AlertDialogUtil(Context context, String title, String content, int type) {
        super(context, R.style.MyDialogStyle);
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        // A tap outside closes the dialog like cancel does, without calling the callback.
        setCanceledOnTouchOutside(true);
        TextView tvTitle = findViewById(R.id.tv_alert_title);
        TextView tvContent = findViewById(R.id.tv_alert_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        findViewById(R.id.tv_alert_cancel).setOnClickListener(this);
        findViewById(R.id.tv_alert_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_alert_confirm:
                // With no callback set, confirm only closes the dialog.
                if (callback != null) {
                    callback.alertDialog(type);
                }
                dismiss();
                break;
            case R.id.tv_alert_cancel:
                dismiss();
                break;
            // Only the two buttons get this listener, so this branch just ignores any other id.
            default:
                break;
        }
    }
}
