/*
 * A centered confirmation dialog with close, cancel and confirm controls. onCreate inflates the
 * layout, adds it to the window, sizes it to its content, dims the screen behind it and then wires
 * the three clicks to onClick. Close and cancel only dismiss it. Confirm calls the Callback and
 * then dismisses, so setCallback must be called before the user can tap confirm.
 */
package com.zenvetix.study.ui.invoice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvetix.study.R;

public class InvoiceDialog extends Dialog implements View.OnClickListener {
    private View view;
    private TextView tvClose;
    private TextView tvConfirm;
    private TextView tvCancel;
    /**
     * Read without a null check when confirm is tapped.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public InvoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so its size comes from the wrap-content params passed to
        // addContentView below.
        view = LayoutInflater.from(getContext()).inflate(R.layout.invoice_dialog, null);
        // Touching outside the dialog does not close it; only the three controls dismiss it from
        // this class.
        setCanceledOnTouchOutside(false);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window dialogWindow = getWindow();
        dialogWindow.addContentView(view, lp); // 设置布局
        dialogWindow.setGravity(Gravity.CENTER); // 居中显示

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The area behind the dialog is darkened by a factor of 0.6.
        p.dimAmount = 0.6f;
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        View decorView = getWindow().getDecorView();
        // Clearing the decor view's padding and background leaves only the inflated layout
        // visible, with no default dialog frame around it.
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();
    }

    private void initView() {
        tvClose = view.findViewById(R.id.tv_close);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel and close share one case, so both just dismiss without calling the callback.
            case R.id.tv_cancel:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback runs before dismiss, so it still runs while the dialog is showing.
                callback.onItemClicked();
                dismiss();
                break;
        }
    }

    public interface Callback {
        void onItemClicked();
    }
}
