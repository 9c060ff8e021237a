package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (not served by any registry): a
 * SimplePagerTitleView whose text colour blends between the normal and selected colours as the
 * pager scrolls.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) mArgbEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) mArgbEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
