/*
 * Builds label text with a type-specific icon in front of it. type is a string from "0" to "12"
 * that selects a mipmap icon, with "3" and "7" to "12" all using icon_excellent. Any other type,
 * including null, leaves drawable null, so the setBounds call throws NullPointerException.
 */
package com.zenvetix.study.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.MyImageSpan;

/**
 * TextView 文本辅助工具
 */

public class TextViewHelper {
    /**
     * 设置左侧图标
     */
    public static SpannableString setLeftImage(Context mContext, String type, String text) {
        Drawable drawable = null;
        // Two spaces are prepended: index 0 is covered by the icon span set below, and index 1
        // leaves a gap between the icon and the text.
        SpannableString spannableString = new SpannableString("  " + text);
        if ("0".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_recommend);
        } else if ("1".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_hot);
        } else if ("2".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_new);
        } else if ("3".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_excellent);
        } else if ("4".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.miaosha_ic);
        } else if ("5".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.kanjia_ic);
        } else if ("6".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.pintuan_ic);
        } else if ("7".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_excellent);
        } else if ("8".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_excellent);
        } else if ("9".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_excellent);
        } else if ("10".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_excellent);
        } else if ("11".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_excellent);
        } else if ("12".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_excellent);
        }
        // Sets the icon to its intrinsic width and height before it is wrapped in the span.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //设置左侧图片
        spannableString.setSpan(new MyImageSpan(drawable), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
