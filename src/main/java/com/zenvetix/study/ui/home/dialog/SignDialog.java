/*
 * Shows the reward for signing in as a centred overlay. The points amount passed to the
 * constructor is stored and written into the label when the view is built. A touch outside the
 * dialog does not close it; only the close icon does.
 */
package com.zenvetix.study.ui.home.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.study.R;
import com.zhy.autolayout.utils.AutoUtils;

public class SignDialog extends Dialog {

    private View view;
    private ImageView ivClose;
    private TextView tv_sign_integral;

    /**
     * The value is formatted once in initView and is not updated after the dialog is built.
     */
    private int integral;
    public SignDialog(Context context, int integral) {
        super(context, R.style.MyDialogStyle);
        this.integral =integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.sign_dialog, null);
        // Outside touches are ignored, so the close icon is the only way to dismiss.
        setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, layoutParams);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width, and a height scaled by AutoUtils from a design size of 750.
        attributes.height = AutoUtils.getPercentHeightSize(750);
        window.setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        // A transparent decor view lets the layout's own background show over the dimmed screen.
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        initView();
    }

    private void initView() {
        ivClose = view.findViewById(R.id.iv_close);
        tv_sign_integral = view.findViewById(R.id.tv_sign_integral);
        // %s prints the int as is, so 5 shows as "+5" followed by the label, and a negative value
        // gives "+-5".
        tv_sign_integral.setText(String.format("+%s积土币",integral));
        ivClose.setOnClickListener(v->{
            dismiss();
        });

    }


}
