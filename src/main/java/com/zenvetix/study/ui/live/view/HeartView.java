/*
 * Draws floating hearts on a canvas, with one ValueAnimator per heart. addHeart creates each Heart
 * with a random colour and sway, keeps it in hearts and starts its animator after a staggered
 * delay. Each update stores the progress and invalidates, and the animator's end removes the
 * heart. onDraw turns progress from 0 to 1 into a position and an alpha for every started heart,
 * reusing one heart-shaped Path built in the constructor.
 */
package com.zenvetix.study.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Likes in the live room: every heart added floats up from the bottom centre, swaying and fading
 * out, then disappears.
 */
public class HeartView extends View {
    private static final int[] COLORS = {0xFFFF6FB6, 0xFFE53C40, 0xFFFDBDBE, 0xFF46E1FF, 0xFF55EA94, 0xFFDCAFFE};
    /**
     * Each heart's rise in ms; STAGGER is the delay between hearts of one call.
     */
    private static final long DURATION = 3000;
    private static final long STAGGER = 150;

    private final List<Heart> hearts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final Path heartPath = new Path();
    private final float heartSize;

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        heartSize = 28 * getResources().getDisplayMetrics().density;
        // A heart in a heartSize square, tip at the bottom.
        float s = heartSize;
        // Starts at the dip between the lobes; the four curves trace the left lobe down to the tip
        // at (s/2, s) and back up the right lobe.
        heartPath.moveTo(s / 2, s / 5);
        heartPath.cubicTo(5 * s / 14, 0, 0, s / 15, s / 28, 2 * s / 5);
        heartPath.cubicTo(s / 14, 2 * s / 3, 3 * s / 7, 5 * s / 6, s / 2, s);
        heartPath.cubicTo(4 * s / 7, 5 * s / 6, 13 * s / 14, 2 * s / 3, 27 * s / 28, 2 * s / 5);
        heartPath.cubicTo(s, s / 15, 9 * s / 14, 0, s / 2, s / 5);
        heartPath.close();
    }

    /**
     * Sends count hearts up, one every 150 ms.
     */
    public void addHeart(int count) {
        for (int i = 0; i < count; i++) {
            final Heart heart = new Heart();
            heart.color = COLORS[random.nextInt(COLORS.length)];
            // Between -1 and 1; its sign and size set which side the heart drifts to first and how
            // far.
            heart.sway = (random.nextFloat() - 0.5f) * 2;
            heart.animator = ValueAnimator.ofFloat(0f, 1f);
            heart.animator.setDuration(DURATION);
            // A count of 3 gives delays of 0, 150 and 300 ms; a count of 0 or less adds nothing.
            heart.animator.setStartDelay(i * STAGGER);
            // Decelerating, so hearts rise fast and slow down near the top.
            heart.animator.setInterpolator(new DecelerateInterpolator());
            heart.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    heart.progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            heart.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hearts.remove(heart);
                    invalidate();
                }
            });
            // Listed before starting, so the first update already has a heart to draw.
            hearts.add(heart);
            heart.animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At progress 0 the heart's top is at travel, so its bottom touches the bottom of the
        // view; at 1 its top reaches the top of the view.
        float travel = getHeight() - heartSize;
        float centerX = (getWidth() - heartSize) / 2;
        for (Heart heart : hearts) {
            if (heart.animator.isStarted() && heart.progress == 0f) {
                // Still waiting for its start delay.
                continue;
            }
            // One full sine period over the rise; the sideways offset peaks at sway times
            // heartSize, a whole heart width when sway is ±1.
            float x = centerX + (float) Math.sin(heart.progress * Math.PI * 2) * heart.sway * heartSize;
            float y = travel * (1 - heart.progress);
            paint.setColor(heart.color);
            // Must follow setColor, because setColor also replaces the alpha; progress 0.5 gives
            // an alpha of 127.
            paint.setAlpha((int) (255 * (1 - heart.progress)));
            canvas.save();
            // The path is defined at the origin, so translating places the heart's top-left corner
            // at (x, y).
            canvas.translate(x, y);
            canvas.drawPath(heartPath, paint);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling ends the animator, and its end listener removes the heart from hearts, so the
        // loop walks a copy rather than the list it changes.
        for (Heart heart : new ArrayList<>(hearts)) {
            heart.animator.cancel();
        }
        // Drops anything still left.
        hearts.clear();
    }

    private static class Heart {
        ValueAnimator animator;
        /**
         * Runs from 0 to 1, driven by this heart's animator.
         */
        float progress;
        float sway;
        int color;
    }
}
