package top.limuyang2.customldialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for custom_ldialog's IOSMsgDialog (not served by any registry): a DialogFragment with a
 * title, an optional message and two buttons. A button closes the dialog and calls its
 * View.OnClickListener with the button. Built through the Kotlin-style static Companion:
 * IOSMsgDialog.Companion.init(fragmentManager).setTitle(..)...show().
 */
public class IOSMsgDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    private FragmentManager fragmentManager;
    private String title;
    private String message;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private String positiveText;
    private View.OnClickListener positiveListener;

    public IOSMsgDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public IOSMsgDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public IOSMsgDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public IOSMsgDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /** Shows the dialog in the FragmentManager given to init. */
    public IOSMsgDialog show() {
        show(fragmentManager, "IOSMsgDialog");
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a platform AlertDialog, so it looks like the system dialog rather than the
        // library's own iOS-style layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> click(dialog, which, negativeListener));
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> click(dialog, which, positiveListener));
        }
        return builder.create();
    }

    private void click(DialogInterface dialog, int which, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(((AlertDialog) dialog).getButton(which));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public IOSMsgDialog init(FragmentManager fragmentManager) {
            IOSMsgDialog dialog = new IOSMsgDialog();
            dialog.fragmentManager = fragmentManager;
            return dialog;
        }
    }
}
