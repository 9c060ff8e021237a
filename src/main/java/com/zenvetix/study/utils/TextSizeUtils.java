/*
 * Helpers for styled price text, a fade-out that hides a TextView, and recoloring a shape
 * background.
 */
package com.zenvetix.study.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class TextSizeUtils {

    /**
     * Prefixes ￥ and enlarges the digits before the decimal point by 1.5x: the span starts at 1 to
     * skip ￥, and indexOf in str plus 1 maps to the same place in the prefixed text, so "12.50"
     * gives "￥12.50" with "12" enlarged. str must contain "."; without one the end becomes 0,
     * before start 1, and setSpan throws.
     */
    public static SpannableString changeTextSize(String str) {
        SpannableString spannableString = new SpannableString("￥" + str);// 定义需要显示的文本
        // 设置字体大小
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1,
                str.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * start and end index the unchanged str, so ("12.50", 2, 5) shrinks ".50" to 0.7x.
     */
    public static SpannableString zoomOutTextSize(String str, int start, int end) {
        SpannableString spannableString = new SpannableString(str); // 定义需要显示的文本

        // 设置字体大小
        spannableString.setSpan(new RelativeSizeSpan(0.7f), start,
                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void TVGone(TextView textView) {
        AlphaAnimation alphaAni = new AlphaAnimation(1.0f, 0.f);//淡出效果设置
        alphaAni.setDuration(3000);//设置动画时间
        textView.setAnimation(alphaAni);
        alphaAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade does not keep its end state, so the view would return to full opacity
                // when the 3000 ms animation ends; setting GONE here keeps it hidden.
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public static void setbg(View view, String color) {
        try {
            //背景需为shape
            GradientDrawable background = (GradientDrawable) view.getBackground();
            background.setColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
