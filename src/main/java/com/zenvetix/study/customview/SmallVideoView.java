package com.zenvetix.study.customview;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The JZ standard player under the name the small-video pages use: one per page, set up with a
 * data source and started once its page is selected.
 */
public class SmallVideoView extends JzvdStd {

    public SmallVideoView(Context context) {
        super(context);
    }

    public SmallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
