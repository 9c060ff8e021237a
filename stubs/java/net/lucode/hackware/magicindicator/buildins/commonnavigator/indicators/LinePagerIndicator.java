package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (not served by any registry): a line along the
 * bottom under the selected title that follows the pager's scroll. Its colour comes from the given
 * colours in turn, one per page, blended while scrolling.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content (the text of a text title). */
    public static final int MODE_WRAP_CONTENT = 1;

    /** ViewPager.SCROLL_STATE_IDLE. */
    private static final int SCROLL_STATE_IDLE = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mOffset;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLineLeft;
    private float mLineRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        updateLine();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        updateLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineRight > mLineLeft) {
            canvas.drawRect(mLineLeft, getHeight() - mLineHeight, mLineRight, getHeight(), mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        updateLine();
    }

    /**
     * Moving the line on selection while the pager is idle is extra in this stub. MagicIndicator's
     * LinePagerIndicator leaves onPageSelected empty and moves the line only from onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled moves the line; otherwise it jumps here.
        if (mScrollState == SCROLL_STATE_IDLE) {
            mPosition = position;
            mOffset = 0;
            updateLine();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        updateLine();
    }

    private void updateLine() {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(mPosition, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(mPosition + 1, last)));
        boolean wrap = mMode == MODE_WRAP_CONTENT;
        float currentLeft = wrap ? current.mContentLeft : current.mLeft;
        float currentRight = wrap ? current.mContentRight : current.mRight;
        float nextLeft = wrap ? next.mContentLeft : next.mLeft;
        float nextRight = wrap ? next.mContentRight : next.mRight;
        mLineLeft = currentLeft + (nextLeft - currentLeft) * mOffset;
        mLineRight = currentRight + (nextRight - currentRight) * mOffset;
        if (mColors != null && !mColors.isEmpty()) {
            int currentColor = mColors.get(Math.abs(mPosition) % mColors.size());
            int nextColor = mColors.get(Math.abs(mPosition + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(mOffset, currentColor, nextColor));
        }
        invalidate();
    }
}
