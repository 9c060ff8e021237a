package com.zenvetix.study.ui.live.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Animations of the live room: the banner that slides in when a fan enters or acts, and fading
 * notices.
 */
public class AnimationuserUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /**
     * Slides the banner in from the right edge of the activity's window, keeps it for duration ms,
     * slides it out to the left and hides it. label is a text inside the banner and is shown with
     * it. A new call restarts the run.
     */
    public static void show(final View banner, int duration, Activity activity, TextView label) {
        int screenWidth = activity.getWindow().getDecorView().getWidth();
        final float distance = screenWidth > 0 ? screenWidth : banner.getResources().getDisplayMetrics().widthPixels;
        banner.animate().cancel();
        banner.setTranslationX(distance);
        banner.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
        banner.animate()
                .translationX(0)
                .setStartDelay(0)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        banner.animate()
                                .translationX(-distance)
                                .setStartDelay(duration)
                                .setDuration(300)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        banner.setVisibility(View.GONE);
                                        banner.setTranslationX(0);
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * STATE_HIDDEN fades the view out over duration ms and then hides it; STATE_SHOW shows it and
     * fades it in.
     */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        final boolean hide = state == AnimationState.STATE_HIDDEN;
        AlphaAnimation animation = hide ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (hide) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
