/*
 * Shows a reward popup for a ReceiveReward and closes it on a tap or after a five-second
 * countdown. Unlike the other dialogs, the window and views are built in the constructor, so they
 * exist as soon as the object is created. A Timer ticks on its own thread once a second and hands
 * label updates to a Handler. When the count runs out, or when the button or the countdown label
 * is tapped, the optional callback fires and the dialog dismisses. onStop cancels the timer.
 */
package com.zenvetix.study.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.bean.ReceiveReward;

import java.util.Timer;
import java.util.TimerTask;

public class RewardDialog extends Dialog implements View.OnClickListener {

    private Button button;
    private TextView tvIntegral;
    private TextView tvTotal;
    private TextView tv_down_time;

    private View view;
    private Callback callback;

    private ReceiveReward receiveReward;

    public RewardDialog(Context context, ReceiveReward receiveReward) {
        super(context);
        this.receiveReward = receiveReward;
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reward, null);

        // Outside taps do not close this dialog; it ends only through onClick or the countdown.
        setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Window mDialogWindow = getWindow();
        mDialogWindow.setContentView(view, params);
        mDialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = mDialogWindow.getAttributes();
        attributes.dimAmount = 0.6f;
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialogWindow.setAttributes(attributes);

        //去除dialog自带的白色背景和蓝色按压框
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(Color.TRANSPARENT);

        dismiss();
        //设置布局
        initView();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Seconds left. downNum and handler are field initializers, so both exist before the
     * constructor body calls initView and starts the timer.
     */
    private int downNum = 5;
    private Timer timer;

    private void initView() {
        button = view.findViewById(R.id.btn_confirm);
        tvIntegral = view.findViewById(R.id.tv_integral);
        tvTotal = view.findViewById(R.id.tv_total);
        // Looked up through the dialog rather than through view. This works only because
        // setContentView already ran earlier in the constructor.
        tv_down_time = findViewById(R.id.tv_down_time);

        tvIntegral.setText(String.format("+%s积土币", receiveReward.amount));
        tvTotal.setText(String.format("今日观看视频已获取%s/%s个积土币", receiveReward.pre_receive_num, receiveReward.day_limit_num));
        button.setOnClickListener(this);
        tv_down_time.setOnClickListener(this);

        timer = new Timer();
        // First tick after 1 s, then every 1 s. downNum goes 4, 3, 2, 1 with the label updated
        // each time, and the fifth tick reaches 0 and closes the dialog. Before the first tick,
        // the label shows whatever text the layout holds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                downNum--;
                if (downNum < 1){
                    if (callback != null)
                        callback.onRewardClicked();
                    dismiss();
                }else {
                    // run executes on the Timer thread, so the text change is posted to handler
                    // instead of touching the view here.
                    handler.sendEmptyMessage(100);
                }
            }
        }, 1000, 1000);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, and
     * that thread performs setText.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100){
                tv_down_time.setText(String.format("%s s后自动关闭", downNum));
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null){
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (callback!=null)
            callback.onRewardClicked();

        dismiss();
    }

    public interface Callback {
        void onRewardClicked();
    }
}
