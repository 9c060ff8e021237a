package com.zenvetix.study.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds a panel away sideways and unfolds it again by animating its width (300 ms).
 */
public class AnimUtil {
    private static final long DURATION = 300;

    /**
     * Shows the view and grows it from zero to its natural width.
     */
    public static void expand(final View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int originalWidth = params.width;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int target = originalWidth > 0 ? originalWidth : view.getMeasuredWidth();
        params.width = 0;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        animateWidth(view, 0, target, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                params.width = originalWidth;
                view.setLayoutParams(params);
            }
        });
    }

    /**
     * Shrinks the view's width to zero and then hides it (GONE); its layout width is kept for the
     * next expand.
     */
    public static void collapse(final View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int originalWidth = params.width;
        animateWidth(view, view.getWidth(), 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                params.width = originalWidth;
                view.setLayoutParams(params);
            }
        });
    }

    private static void animateWidth(final View view, int from, int to, AnimatorListenerAdapter listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(listener);
        animator.start();
    }
}
