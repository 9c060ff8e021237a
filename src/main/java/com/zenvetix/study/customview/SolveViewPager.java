package com.zenvetix.study.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that tab pages use; laid out from XML.
 */
public class SolveViewPager extends ViewPager {

    public SolveViewPager(Context context) {
        super(context);
    }

    public SolveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
