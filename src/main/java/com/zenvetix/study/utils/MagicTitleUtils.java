/*
 * Builds and returns a CommonNavigator. The short overload supplies default colour resources and
 * delegates to the long one. The long one resolves the three resources to colour ints once, and
 * the adapter's title and indicator views close over those ints, the titles array and the
 * ViewPager. The navigator is not attached to an indicator here, and no page-change listener is
 * set.
 */
package com.zenvetix.study.utils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zenvetix.study.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab bars for a MagicIndicator over a ViewPager: one title per page spread over the width, the
 * selected title coloured and underlined; tapping a title turns to its page.
 */
public class MagicTitleUtils {

    /**
     * Grey titles, red for the selected one and its underline.
     */
    public static CommonNavigator initTitleIndicator(Context context, String[] titles, ViewPager viewPager) {
        return initTitleIndicator(context, titles, viewPager, R.color.colorNormBlack, R.color.colorRedE5, R.color.colorRedE5);
    }

    /**
     * The three colours are colour resources: titles, selected title, underline.
     */
    public static CommonNavigator initTitleIndicator(Context context, final String[] titles, final ViewPager viewPager,
                                                     int normalColor, int selectedColor, int indicatorColor) {
        // Resolved once here, so every title view the adapter creates later shares the same colour
        // ints.
        final int normal = ContextCompat.getColor(context, normalColor);
        final int selected = ContextCompat.getColor(context, selectedColor);
        final int indicator = ContextCompat.getColor(context, indicatorColor);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the array as given, so it should match the ViewPager's page
                // count for taps to land on real pages.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pages scroll.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(normal);
                titleView.setSelectedColor(selected);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title's position is used directly as the page number.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the width of the title's text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // 2 dp converted to pixels; for example, at density 3.0 the line is 6 px tall.
                linePagerIndicator.setLineHeight(2 * context.getResources().getDisplayMetrics().density);
                linePagerIndicator.setColors(indicator);
                return linePagerIndicator;
            }
        });
        return commonNavigator;
    }
}
