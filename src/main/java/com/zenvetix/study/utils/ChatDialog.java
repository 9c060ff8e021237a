/*
 * A DialogFragment whose view holds one text field and a send button. The style is set in
 * onCreate, and onStart places the window at the bottom and forces the keyboard visible. Every
 * dismissal passes through onDismiss to the listener. Send hands over the trimmed text before
 * dismissing, so the listener gets inputSting before onDismiss.
 */
package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenvetix.study.R;

/**
 * The comment / chat input bar at the bottom of the screen, with the keyboard open. Send hands
 * the typed text to DismissListener.inputSting and closes; on closing, DismissListener.onDismiss
 * gets the dialog's window (callers hide the keyboard with it). An argument "video" marks the
 * small-video comment box.
 */
public class ChatDialog extends DialogFragment {
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss(Window window);

        void inputSting(String str);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.dialog_popup_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chat_input, container, false);
        final EditText etInput = view.findViewById(R.id.et_chat_input);
        // Only the presence of the key matters; its value is never read.
        if (getArguments() != null && getArguments().containsKey("video")) {
            etInput.setHint("留下你的精彩评论吧");
        }
        view.findViewById(R.id.tv_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    // The text is trimmed, so blank input arrives as an empty string.
                    dismissListener.inputSting(etInput.getText().toString().trim());
                }
                dismiss();
            }
        });
        // Focus here, together with the always-visible soft input mode set in onStart, opens the
        // keyboard on this field.
        etInput.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist only after onCreateView has run.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // The cast holds because a DialogFragment's dialog is an android.app.Dialog.
            dismissListener.onDismiss(((Dialog) dialog).getWindow());
        }
    }
}
