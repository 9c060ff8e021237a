/*
 * Modal prompt asking whether to upgrade to a given version. The constructor stores the title,
 * version name and download URL. onCreate inflates the layout, sizes and dims the window, and then
 * fills in the views through initView. onClick dismisses on the close icon or hands apkUrl to the
 * Callback registered with setCallback. That callback must be set before the update button is
 * tapped, because it is invoked without a null check.
 */
package com.zenvetix.study.utils;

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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenvetix.study.R;

public class UpdateDialog extends Dialog  implements View.OnClickListener {
    private View view;
    private AppCompatImageView iv_close;
    private TextView tv_title, tv_update_info;
    private Button btn_update;
    private String title;
    private String versionName;
    private String apkUrl;
    private Callback callback;
    public void setCallback(Callback callback){
        this.callback = callback;
    }
    public interface Callback{
        void update(String url);
    }
    public UpdateDialog(@NonNull Context context,String title,String versionName,String apkUrl) {
        super(context);
        this.title = title;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.update_dialog, null);
        setCanceledOnTouchOutside(true);
        // The content fills the window, while the window itself wraps its content below, so the
        // dialog takes the layout's own size and is centered.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        window.setContentView(view, params);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims whatever is behind the dialog to 0.6 of full dimming.
        layoutParams.dimAmount = 0.6f;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        View decorView = getWindow().getDecorView();
        // Clearing the decor view's padding and background leaves only the inflated layout's own
        // edges and background visible.
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dismiss();
        // Must run after inflation, because initView looks up its views inside view.
        initView();
    }

    private void initView() {
        tv_title = view.findViewById(R.id.tv_title);
        tv_update_info = view.findViewById(R.id.tv_update_info);
        btn_update = view.findViewById(R.id.btn_update);
        iv_close = view.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(this);
        btn_update.setOnClickListener(this);
        tv_title.setText(title);
        tv_update_info.setText(String.format("是否升级到%s版本？", versionName));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_update) {
            // The dialog is not dismissed here; closing it after the update starts is left to the
            // callback.
            callback.update(apkUrl);
        }
    }


}
