/*
 * Shows a centred dialog telling the viewer how many seconds of the replay were free and how many
 * coins continue playback, with the price highlighted in red. The price and duration are fixed in
 * the constructor; onCreate inflates the layout, sizes and dims the window, then initView wires
 * the close and play views. Play only forwards to the Callback, which is optional.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.study.R;

/**
 * 回放收费提示dialog
 */

public class PlayChargeDialog extends Dialog implements View.OnClickListener {
    private ImageView ivClose;
    private TextView tvPlay;
    private TextView tvAccount;
    private View view;
    private int playback_charge;
    private int reviewDuration;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * playback_charge is the price shown and reviewDuration the free seconds shown; neither is
     * checked for range.
     */
    public PlayChargeDialog(Context context, int playback_charge, int reviewDuration) {
        super(context, R.style.MyDialogStyle);
        this.playback_charge = playback_charge;
        this.reviewDuration = reviewDuration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view is kept in a field because initView finds its children through it, not
        // through the window.
        view = LayoutInflater.from(getContext()).inflate(R.layout.play_charge_dialog, null);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        window.setContentView(view, params);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims what lies behind the dialog to 60 percent, while the decor view's padding and
        // background are cleared so only the layout's own shape shows.
        lp.dimAmount = 0.6f;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(0);
        dismiss();
        initView();
    }

    private void initView() {
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvPlay = (TextView) view.findViewById(R.id.tv_play);
        tvAccount = (TextView) view.findViewById(R.id.tv_desc);
        ivClose.setOnClickListener(this);
        tvPlay.setOnClickListener(this);
        // The highlighted number is not appended on its own: lastStr begins with the same price
        // text, so the red span from firstStr.length() for centerStr.length() characters covers
        // exactly that number. For example, 30 seconds and a price of 5 colour the single "5"
        // after firstStr's text.
        String firstStr = String.format("您已经免费观看%s秒，支付", reviewDuration);
        String centerStr = String.format("%s", playback_charge);
        String lastStr = String.format("%s金豆可继续观看", playback_charge);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(firstStr);
        spannableStringBuilder.append(lastStr);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E53C3F")), firstStr.length(), firstStr.length() + centerStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAccount.setText(spannableStringBuilder);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Tapping play does not dismiss the dialog; closing it after payment is left to the
            // callback.
            case R.id.tv_play:
                if (callback != null) {
                    callback.play();
                }
                break;
        }
    }

    public interface Callback {
        void play();
    }
}
