/*
 * Shows a full-width sheet anchored to the bottom of the screen with three text options, using the
 * MyDialogStyle theme. onCreate inflates invite_dialog, sizes and dims the window, and clears the
 * decor padding and background. initView then looks up the three options and registers this dialog
 * as the click listener for each, so every tap lands in onClick.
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
import android.widget.TextView;

import com.zenvetix.study.R;
import com.zhy.autolayout.utils.AutoUtils;

public class InviteDialog extends Dialog implements View.OnClickListener {

    private View view;

    private TextView tvFriends;
    private TextView tvCircle;
    private TextView tvQr;

    public InviteDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.invite_dialog, null);

        // Tapping outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Window mDialogWindow = getWindow();
        mDialogWindow.setContentView(view, params);
        mDialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = mDialogWindow.getAttributes();
        // 0.6 darkens the content behind the dialog to 60 percent of full dimming.
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height comes from AutoUtils.getPercentHeightSize(300), so it follows the screen size
        // instead of a fixed pixel value.
        attributes.height = AutoUtils.getPercentHeightSize(300);
        mDialogWindow.setAttributes(attributes);

        //去除dialog自带的白色背景和蓝色按压框
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);

        dismiss();
        //设置布局
        initView();
    }


    private void initView() {
        tvFriends = view.findViewById(R.id.tv_wechat_friends);
        tvCircle = view.findViewById(R.id.tv_wechat_circle);
        tvQr = view.findViewById(R.id.tv_qr_code);

        tvFriends.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvQr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


}
