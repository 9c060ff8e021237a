/*
 * Unlike youth Banner 1.4, which pads its pager with extra pages so that auto-play keeps moving
 * forward, this stub holds exactly one pager page per image.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youth Banner 1.4 (not served by any registry): a ViewPager paging through the
 * given images, each shown by the given ImageLoader. After start() it turns to the next page
 * (wrapping to the first) every delay while it is on screen and not being touched. A tap on a page
 * calls OnBannerClick with that page's position. The CIRCLE_INDICATOR style shows a row of dots.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mImageViews = new ArrayList<>();
    private List<?> mImageUrls = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private boolean mStarted;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mImageViews.size() > 1) {
                // From the last page this jumps back to page 0 through setCurrentItem's scroll
                // animation. The pager therefore sweeps backward across every page, instead of
                // sliding forward to the first as the library's looped pager does.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageViews.size());
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(10);
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the pages from the images given so far and starts turning them; a later call
     * rebuilds them from the images given then.
     */
    public Banner start() {
        mHandler.removeCallbacks(mTurnTask);
        mImageViews.clear();
        for (int i = 0; i < mImageUrls.size(); i++) {
            final int position = i;
            ImageView imageView = mImageLoader.createImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mImageLoader.displayImage(getContext(), mImageUrls.get(i), imageView);
            mImageViews.add(imageView);
        }
        mViewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(mImageViews)));

        mIndicator.removeAllViews();
        if (mBannerStyle == BannerConfig.CIRCLE_INDICATOR && mImageViews.size() > 1) {
            for (int i = 0; i < mImageViews.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(8), dp(8));
                dotParams.leftMargin = dp(3);
                dotParams.rightMargin = dp(3);
                mIndicator.addView(dot, dotParams);
            }
        }
        updateIndicator(mViewPager.getCurrentItem());

        mStarted = true;
        scheduleTurn();
        return this;
    }

    private void scheduleTurn() {
        mHandler.removeCallbacks(mTurnTask);
        if (mStarted && mImageViews.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mTurnTask, mDelayTime);
        }
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTurnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleTurn();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private static class BannerPagerAdapter extends PagerAdapter {

        private final List<ImageView> mPages;

        BannerPagerAdapter(List<ImageView> pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
