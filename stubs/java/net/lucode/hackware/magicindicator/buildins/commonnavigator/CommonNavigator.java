package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MagicIndicator's CommonNavigator (not served by any registry): a row of the
 * adapter's title views with its indicator drawn over them. In adjust mode the titles share the
 * width by their weights; otherwise each title keeps its own width and the row scrolls to keep the
 * selected title in view. Titles hear onSelected/onDeselected when the selection changes and
 * onEnter/onLeave as the pager scrolls; the first title starts selected.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    /** ViewPager.SCROLL_STATE_IDLE. */
    private static final int SCROLL_STATE_IDLE = 0;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;
    private boolean mScrollToCurrentOnLayout;
    private int mCurrentIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastScrollPosition;
    /** Per title: whether it was last told it is selected (null: not told yet). */
    private Boolean[] mSelected = new Boolean[0];
    /** Per title: how far it is selected (0 to 1) as last told through onEnter/onLeave. */
    private float[] mFractions = new float[0];
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Rebuilding happens only through setAdapter or setAdjustMode while attached, or on attaching.
     * MagicIndicator's CommonNavigatorAdapter can also announce changed data through
     * notifyDataSetChanged, which this stub's adapter does not offer, so a changed count or title
     * here needs setAdapter called again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            init();
        }
    }

    private void init() {
        removeAllViews();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout indicatorContainer = new FrameLayout(context);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(context, i));
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView(title, lp);
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(context);
        if (mIndicator != null) {
            indicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        mSelected = new Boolean[count];
        mFractions = new float[count];
        Arrays.fill(mFractions, Float.NaN);
        mScrollToCurrentOnLayout = true;
        onPageSelected(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mTop = title.getTop();
            data.mRight = title.getRight();
            data.mBottom = title.getBottom();
            data.mContentLeft = data.mLeft;
            data.mContentRight = data.mRight;
            // Content bounds here come from measuring a TextView title's text as if centred in the
            // title, and any other view gets its full edges. MagicIndicator instead asks titles
            // that implement IMeasurablePagerTitleView for their content bounds, so off-centre
            // text or non-TextView titles can get different bounds in this stub.
            if (title instanceof TextView) {
                TextView textView = (TextView) title;
                float textWidth = textView.getPaint().measureText(String.valueOf(textView.getText()));
                int textLeft = data.mLeft + (int) ((title.getWidth() - textWidth) / 2);
                data.mContentLeft = Math.max(data.mLeft, textLeft);
                data.mContentRight = Math.min(data.mRight, textLeft + (int) textWidth);
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollToCurrentOnLayout && mScrollView != null && mCurrentIndex < mTitleContainer.getChildCount()) {
            mScrollToCurrentOnLayout = false;
            mScrollView.scrollTo(scrollXFor(mCurrentIndex), 0);
        }
    }

    private int scrollXFor(int index) {
        View title = mTitleContainer.getChildAt(index);
        return Math.max(0, title.getLeft() + title.getWidth() / 2 - mScrollView.getWidth() / 2);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) {
            return;
        }
        dispatchFractions(position, positionOffset);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (mTitleContainer == null) {
            return;
        }
        for (int i = 0; i < mSelected.length; i++) {
            boolean selected = i == position;
            if (mSelected[i] == null || mSelected[i] != selected) {
                mSelected[i] = selected;
                IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
                if (selected) {
                    title.onSelected(i, mSelected.length);
                } else {
                    title.onDeselected(i, mSelected.length);
                }
            }
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            dispatchFractions(position, 0f);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null && position >= 0 && position < mTitleContainer.getChildCount()
                && mScrollView.getWidth() > 0) {
            mScrollView.smoothScrollTo(scrollXFor(position), 0);
        }
    }

    /**
     * Tells each title through onEnter/onLeave how far it is selected when the pager stands at
     * position + offset, for the titles whose share changed.
     */
    private void dispatchFractions(int position, float offset) {
        boolean leftToRight = position + offset >= mLastScrollPosition;
        mLastScrollPosition = position + offset;
        int count = mFractions.length;
        for (int i = 0; i < count; i++) {
            float fraction = i == position ? 1f - offset : (i == position + 1 ? offset : 0f);
            if (fraction == mFractions[i]) {
                continue;
            }
            boolean entering = fraction > mFractions[i];
            mFractions[i] = fraction;
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (entering) {
                title.onEnter(i, count, fraction, leftToRight);
            } else {
                title.onLeave(i, count, 1f - fraction, leftToRight);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }
}
