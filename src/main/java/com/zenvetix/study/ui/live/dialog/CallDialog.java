/*
 * Drives a bottom-anchored call dialog with two layouts. Type 0 shows bujuYi at once. Any other
 * type shows bujuEr and runs a countdown of the given seconds, which calls jujue when it runs out.
 * accept stops that countdown, switches to bujuYi and starts a ticker that updates the elapsed
 * time once per second; that time is stored in tiem and passed to narrow. Clicks and the back key
 * are forwarded to DialogCallListener with the uid, call type, or elapsed time and head. onStop
 * and the guaduan click stop the ticker, and MyDismiss and the jujue click cancel the countdown.
 */
package com.zenvetix.study.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallDialog extends Dialog {

        @BindView(R.id.call_dialog_iv)
        ImageView callDialogIv;
        @BindView(R.id.call_dialog_iv_head)
        CircleImageView callDialogIvHead;
        @BindView(R.id.call_dialog_tv_name)
        TextView callDialogTvName;
        @BindView(R.id.call_dialog_tv_time)
        TextView callDialogTvTime;
        @BindView(R.id.call_dialog_ck_jy)
        CheckBox callDialogCkJy;
        @BindView(R.id.call_dialog_ck_guaduan)
        AutoLinearLayout callDialogCkGuaduan;
        @BindView(R.id.call_dialog_ck_miamti)
        CheckBox callDialogCkMiamti;
        @BindView(R.id.call_dialog_jieshou)
        AutoLinearLayout callDialogJieshou;
        @BindView(R.id.call_dialog_guaduan)
        AutoLinearLayout callDialogGuaduan;
        @BindView(R.id.buju_yi)
        AutoLinearLayout bujuYi;
        @BindView(R.id.buju_er)
        AutoLinearLayout bujuEr;
        @BindView(R.id.tv_guaduan)
        TextView tvGuaduan;
        /**
         * Set through setmListener before the dialog is shown, because the countdown's onFinish
         * calls it without a null check.
         */
        public DialogCallListener mListener;
        /**
         * Wall-clock milliseconds at the moment accept ran. The ticker subtracts this value to get
         * the elapsed time.
         */
        private long startTime = 0;
        CountDownTimer countDownTimer;
        /**
         * A value of 0 selects the bujuYi layout at creation. Any other value selects bujuEr and
         * starts the countdown.
         */
        private int mtype;
        private String mHead;
        private String mDesc;
        /**
         * Passed unchanged to jieshou.
         */
        private int mCalltype;
        /**
         * The countdown length in seconds.
         */
        private int mCountdown;
        private int mUid;

        public CallDialog(@NonNull Context context, int type,String head,String desc,int calltype,int countdown,int uid) {
                super(context, R.style.dialog_popup_bottom);
                mtype=type;
                mHead=head;
                mDesc=desc;
                mCalltype=calltype;
                mCountdown=countdown;
                mUid=uid;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Window window = getWindow();
                // Touching outside the dialog does not cancel it. The back key is handled by the
                // key listener set below.
                setCanceledOnTouchOutside(false);
                window.getDecorView().setPadding(0, 0,0,0);
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                setContentView(R.layout.dialog_call);
                ButterKnife.bind(this);
                if(mtype==0){
                        bujuYi.setVisibility(View.VISIBLE);
                        bujuEr.setVisibility(View.GONE);
                }else {
                        bujuYi.setVisibility(View.GONE);
                        bujuEr.setVisibility(View.VISIBLE);
                // The countdown starts only in this branch, so countDownTimer stays null for type
                // 0.
                dowtime();
                }
                Glide.with(getContext()).load(mHead).into(callDialogIvHead);
                callDialogTvName.setText(mDesc);
                this.setOnKeyListener(new OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // The back key is consumed on both down and up, so back never
                                // closes this dialog. Only the up event calls narrow, so one press
                                // produces one call.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        if (event.getAction() == KeyEvent.ACTION_UP && mListener != null) {
                                                mListener.narrow(tiem,mHead);
                                        }
                                        return true;
                                }
                                return false;
                        }
                });
                }

        /**
         * 倒计时
         */
        private void dowtime(){
                // The total is mCountdown seconds, ticking every 100 ms. The label shows whole
                // seconds left, truncated: with 9950 ms remaining it shows 9.
                countDownTimer=new CountDownTimer(mCountdown*1000, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                                tvGuaduan.setText("挂断（"+millisUntilFinished/1000+"）");
                        }
                        @Override
                        public void onFinish() {
                                // Letting the countdown expire is reported the same way as
                                // pressing the jujue button.
                                mListener.jujue(mUid);
                        }
                }.start();
        }


        @OnClick({R.id.call_dialog_ck_guaduan, R.id.call_dialog_guaduan,R.id.call_dialog_jieshou, R.id.call_dialog_iv})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        // Stops the elapsed-time ticker, if accept has started one, before
                        // notifying guaduan. The countdown is not touched here.
                        case R.id.call_dialog_ck_guaduan:
                                if (stepTimeHandler != null) {
                                        stepTimeHandler.removeCallbacks(mTicker);
                                }
                                if(mListener!=null){
                                        mListener.guaduan(mUid);
                                }
                                break;
                        // Cancels the countdown first, so onFinish cannot send a second jujue
                        // after this one.
                        case R.id.call_dialog_guaduan:
                                if(countDownTimer!=null){
                                        countDownTimer.cancel();
                                }
                                if(mListener!=null){
                                        mListener.jujue(mUid);
                                }
                                break;
                        // narrow receives the elapsed milliseconds so far, which is 0 if accept
                        // has not run, and the head URL.
                        case R.id.call_dialog_iv:
                                if(mListener!=null){
                                        mListener.narrow(tiem,mHead);
                                }
                                break;
                        case R.id.call_dialog_jieshou:
                                countDownTimer.cancel();
                                if(mListener!=null){
                                        mListener.jieshou(mUid,mCalltype);
                                }
                                break;
                        default:
                                break;
                }
        }

        /**
         * Both this and mTicker stay null until accept runs, which is why every removal checks for
         * null first.
         */
        private Handler stepTimeHandler;
        private Runnable mTicker;
        private String content;
        /**
         * Milliseconds since accept, refreshed on each tick. It stays 0 before accept.
         */
        private long tiem=0;


        //接收链接成功后的通话页面
        public void accept(String mname) {
                // Stops any pending countdown so it cannot call jujue after the call has been
                // accepted.
                if (countDownTimer!=null){
                        countDownTimer.cancel();
                }
                callDialogTvName.setText(mname);
                callDialogTvTime.setVisibility(View.VISIBLE);
                stepTimeHandler = new Handler();
                startTime = System.currentTimeMillis();
                mTicker = new Runnable() {
                        public void run() {
                                tiem = System.currentTimeMillis() - startTime;
                                //System.currentTimeMillis()是不断变化的值，可以随着系统时间的改变而改变
                                //startTime是开始时的系统时间
                                content = LiveUtils.showTimeCount(System.currentTimeMillis() - startTime);
                                callDialogTvTime.setText(content);
                                // Schedules the next tick at the next whole second of uptime
                                // rather than 1000 ms later, so delays do not add up. At uptime
                                // 12345 the next tick is 12345 + (1000 - 345) = 13000. At exactly
                                // 13000 the next tick is 14000.
                                long now = SystemClock.uptimeMillis();
                                long next = now + (1000 - now % 1000);
                                stepTimeHandler.postAtTime(mTicker, next);
                        }
                };
                // The first run is direct, so the time label appears at once instead of up to a
                // second later.
                mTicker.run();
                bujuYi.setVisibility(View.VISIBLE);
                bujuEr.setVisibility(View.GONE);
        }

        public void setmListener(DialogCallListener listener) {
                mListener = listener;
        }

        /**
         * Every callback carries the uid given to the constructor, except narrow, which carries
         * the elapsed time and head.
         */
        public interface DialogCallListener {
                void guaduan(int uid);
                void jujue(int uid);
                void narrow(Long time,String head);
                void jieshou(int uid, int callType);
        }

        @Override
        protected void onStop() {
                super.onStop();
                // Removing the ticker here stops it re-posting itself once the dialog stops. The
                // countdown is not cancelled here.
                if (stepTimeHandler != null) {
                        stepTimeHandler.removeCallbacks(mTicker);
                }
                Log.e("calldialog", "onStop:============ " );
        }

        /**
         * Cancels the countdown before dismissing, so onFinish cannot call jujue after the dialog
         * is gone.
         */
        public void MyDismiss(){
                if(countDownTimer!=null){
                        countDownTimer.cancel();
                }
                dismiss();
        }


}
