/*
 * ViewHolder base for the adapter library's BaseViewHolder that adds chainable setters for text
 * state, strike-through, visibility, selection and price sizing, plus image loading through
 * ImageManager. Most setters look the view up with getView, cast or use it, and return this so
 * calls can chain. The image overloads fill in omitted arguments and funnel into a single
 * ImageManager call.
 */
package com.zenvetix.study.base;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvetix.study.manager.ImageManager;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * RecyclerViewHolder基类
 */
public class BaseRecyclerHolder extends BaseViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        // AutoUtils adjusts the item view's dimensions once, when the holder is created, before
        // any binding.
        AutoUtils.auto(itemView);
    }

    public BaseRecyclerHolder setTextEnabled(int id, boolean enable) {
        // The cast throws ClassCastException if the id is not a TextView, as in every TextView
        // setter here.
        TextView textView = (TextView) getView(id);
        textView.setEnabled(enable);
        return this;
    }

    public BaseRecyclerHolder setTextDelete(int id, CharSequence cs) {
        TextView textView = (TextView) getView(id);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing
        // rather than adding to it.
        textView.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        textView.setText(cs);
        return this;
    }

    public BaseRecyclerHolder setVisibleText(int id, CharSequence cs) {
        TextView textView = (TextView) getView(id);
        textView.setVisibility(View.VISIBLE);
        textView.setText(cs);
        return this;
    }

    public BaseRecyclerHolder setVisibleTextG(int id) {
        TextView textView = (TextView) getView(id);
        textView.setVisibility(View.GONE);
        return this;
    }

    public BaseRecyclerHolder setBackground(Context context, int id, Object o) {
        // Omitted loading and error ids become -1 and the transformation becomes null; every
        // setBackground overload ends in the six-argument one.
        return setBackground(context, id, o, -1);
    }

    public BaseRecyclerHolder setBackground(Context context, int id, Object o, int loadingResId) {
        return setBackground(context, id, o, loadingResId, -1);
    }

    public BaseRecyclerHolder setBackground(Context context, int id, Object o, int loadingResId, int errorResId) {
        return setBackground(context, id, o, null, loadingResId, errorResId);
    }

    public BaseRecyclerHolder setBackground(Context context, int id, Object o, BitmapTransformation transformation, int loadingResId, int errorResId) {
        View view = getView(id);
        // Uses the ImageManager.load overload that takes any View and an Object source, unlike
        // setImageManager, which needs an ImageView and a String url.
        ImageManager.load(context, o, loadingResId, errorResId, transformation, view);
        return this;
    }

    /**
     * Returns BaseViewHolder, so a chain that continues after this call only sees BaseViewHolder
     * methods.
     */
    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseRecyclerHolder setImageManager(Context context, int id, String url) {
        return setImageManager(context, id, url, -1);
    }

    public BaseRecyclerHolder setImageManager(Context context, int id, String url, int loadingResId) {
        return setImageManager(context, id, url, loadingResId, -1);
    }

    public BaseRecyclerHolder setImageManager(Context context, int id, String url, int loadingResId, int errorResId) {
        return setImageManager(context, id, url, null, loadingResId, errorResId);
    }

    public BaseRecyclerHolder setImageManager(Context context, int id, String url, BitmapTransformation transformation, int loadingResId, int errorResId) {
        ImageManager.load(context, (ImageView) getView(id), url, transformation, loadingResId, errorResId);
        return this;
    }

    /**
     * Works on a given ImageView instead of an id lookup and returns nothing, so it cannot be
     * chained.
     */
    public void setImageManager(Context context, ImageView imageView, String url, int loadingResId, int errorResId) {
        ImageManager.load(context, imageView, url, loadingResId, errorResId);
    }

    public BaseRecyclerHolder setSelected(int id, boolean b) {
        View view = getView(id);
        view.setSelected(b);
        return this;
    }

    public BaseRecyclerHolder setChangeTextSize(int id, String price) {
        TextView textView = (TextView) getView(id);
        SpannableString spannableString = new SpannableString(price);
        // price must contain '.' at index 1 or later: for "¥12.50" indexOf is 3, so indices 1 to 3
        // ("12.") are drawn 1.3 times larger; with no '.', end 0 precedes start 1 and setSpan
        // throws.
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, price.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//放大从索引1到“.”（含）之间的文字
        textView.setText(spannableString);
        return this;
    }
}
