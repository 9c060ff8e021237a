package com.zenvetix.study.customview;

import android.os.CountDownTimer;

/**
 * Countdown that callers subclass for onTick and onFinish, as with android.os.CountDownTimer.
 * It wraps one rather than extending it because start() here returns this class, so callers can
 * keep the timer they start in a MyCountDownTimer field.
 */
public abstract class MyCountDownTimer {
    private final CountDownTimer mTimer;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                MyCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                MyCountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final MyCountDownTimer start() {
        mTimer.start();
        return this;
    }

    public final void cancel() {
        mTimer.cancel();
    }
}
