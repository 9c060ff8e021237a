/*
 * Full-size frame that turns taps on a video page into two events: one tap toggles play or pause,
 * and two quick taps show a growing, fading heart at the touch point and count as a like. Every
 * touch goes through one GestureDetector, whose listener calls whichever listener the page has
 * set; an unset listener is skipped.
 */
package com.zenvetix.study.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvetix.study.R;

/**
 * Touch layer over a video page. A single tap asks OnPlayPauseListener to play or pause; a double
 * tap pops a heart where the finger was and tells OnLikeListener.
 */
public class LikeView extends FrameLayout {
    private OnLikeListener mOnLikeListener;
    private OnPlayPauseListener mOnPlayPauseListener;
    private final GestureDetector mGestureDetector;
    /**
     * Heart side in pixels, 80 dp; at density 3 that is 240 px.
     */
    private final int mHeartSize;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeartSize = (int) (80 * getResources().getDisplayMetrics().density);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event is what lets the taps that follow arrive here.
                return true;
            }

            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // never also toggles playback.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnPlayPauseListener != null) {
                    mOnPlayPauseListener.onPlayOrPause();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The heart shows even when no like listener is set.
                showHeart(e.getX(), e.getY());
                if (mOnLikeListener != null) {
                    mOnLikeListener.onLikeListener();
                }
                return true;
            }
        });
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.mOnLikeListener = onLikeListener;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener onPlayPauseListener) {
        this.mOnPlayPauseListener = onPlayPauseListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's answer is the result, and because onDown returns true the layer keeps the
        // whole gesture instead of handing it back to its parent.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Adds a heart centred on (x, y) that grows and fades, then removes it.
     */
    private void showHeart(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.small_video_like);
        LayoutParams params = new LayoutParams(mHeartSize, mHeartSize);
        // Margins put the heart's centre on the touch point: x = 300 with a 240 px heart gives a
        // left margin of 180.
        params.leftMargin = (int) x - mHeartSize / 2;
        params.topMargin = (int) y - mHeartSize / 2;
        addView(heart, params);
        // Scaling uses the view's centre as pivot by default, so the heart grows around the touch
        // point while fading out over 600 ms.
        heart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each heart removes itself, so repeated double taps leave no views
                        // behind.
                        removeView(heart);
                    }
                });
    }

    public interface OnLikeListener {
        void onLikeListener();
    }

    public interface OnPlayPauseListener {
        void onPlayOrPause();
    }
}
