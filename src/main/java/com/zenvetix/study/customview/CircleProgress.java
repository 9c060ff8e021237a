package com.zenvetix.study.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a faint full circle with an arc over it for progress / max, drawn clockwise from
 * the starting degree (0 is three o'clock, -90 is twelve o'clock). setProgress may be called off
 * the main thread.
 */
public class CircleProgress extends View {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mStartingDegree;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(strokeWidth);
        mBackgroundPaint.setColor(Color.argb(80, 255, 255, 255));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.rgb(255, 193, 7));
    }

    public void setMax(int max) {
        // A max of 0 or less would divide by zero when drawing.
        this.mMax = max > 0 ? max : 1;
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        postInvalidate();
    }

    public void setStartingDegree(int startingDegree) {
        this.mStartingDegree = startingDegree;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mProgressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        mOval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(mOval, 0, 360, false, mBackgroundPaint);
        // Progress past max draws a full ring.
        int progress = Math.max(0, Math.min(mProgress, mMax));
        canvas.drawArc(mOval, mStartingDegree, 360f * progress / mMax, false, mProgressPaint);
    }
}
