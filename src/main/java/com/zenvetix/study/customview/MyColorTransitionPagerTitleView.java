package com.zenvetix.study.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The indicator's colour-blending tab title under the app's own name: text fades between the
 * normal and selected colours as the pager scrolls.
 */
public class MyColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public MyColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
