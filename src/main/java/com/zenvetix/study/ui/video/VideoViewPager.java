package com.zenvetix.study.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the video tab's three pages; laid out from XML.
 */
public class VideoViewPager extends ViewPager {

    public VideoViewPager(Context context) {
        super(context);
    }

    public VideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
