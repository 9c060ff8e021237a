package org.dync.giftlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for the gift library's default row animation (not served by any registry): a row slides
 * in from the left, its count pops on each combo, and it fades out upwards.
 */
public class CustormAnim implements ICustormAnim {

    @Override
    public Animator startAnim(View giftRow) {
        float distance = giftRow.getResources().getDisplayMetrics().widthPixels / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(giftRow, View.TRANSLATION_X, -distance, 0f),
                ObjectAnimator.ofFloat(giftRow, View.ALPHA, 0f, 1f));
        set.setDuration(300);
        return set;
    }

    @Override
    public Animator comboAnim(View countView) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(countView, View.SCALE_X, 1.6f, 1f),
                ObjectAnimator.ofFloat(countView, View.SCALE_Y, 1.6f, 1f));
        set.setDuration(200);
        return set;
    }

    @Override
    public Animator endAnim(View giftRow) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(giftRow, View.TRANSLATION_Y, 0f, -giftRow.getHeight()),
                ObjectAnimator.ofFloat(giftRow, View.ALPHA, 1f, 0f));
        set.setDuration(300);
        return set;
    }
}
