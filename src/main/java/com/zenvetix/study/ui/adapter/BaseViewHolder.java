/*
 * Wraps one inflated item view and looks its child views up by id only once, caching them in a
 * SparseArray. It offers chainable setters for text, partly enlarged text, Glide images, click
 * listeners and checkbox visibility and state, and each setter returns the holder.
 * getRecyclerHolder inflates the layout and builds the holder, and every setter reaches its view
 * through getView.
 */
package com.zenvetix.study.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvetix.study.R;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;
    public BaseViewHolder(Context context, View itemView) {//这里使用view来构造
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();

    }
    /**
     * Inflates with attachToRoot false, so the parent supplies the layout params while
     * RecyclerView attaches the view itself.
     */
    public static BaseViewHolder getRecyclerHolder(Context context, ViewGroup parent, int layoutId) {
        //传入不同的layoutId来获得不同的ViewHolder
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(context, view);
        return holder;
    }

    /**
     * On a cache miss it calls findViewById and stores the result. The cast is unchecked, so
     * asking for the wrong view type throws ClassCastException where the caller assigns it.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
    /**
     * Enlarges the characters from index 1 through the first '.' by 1.3 times. The text must
     * contain a '.' at index 1 or later. For example, "¥12.50" has its '.' at index 3, so the span
     * covers indices 1 to 3, that is "12.".
     */
    public BaseViewHolder setTextsp(int viewId, String text) {
        TextView tv = getView(viewId);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, text.indexOf(".") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        return this;
    }


    public BaseViewHolder setImageResource(int viewId, int imgId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imgId);
        return this;
    }
    /**
     * Glide loads the URL asynchronously into the cached ImageView, tied to the holder's context.
     */
    public BaseViewHolder setImageByUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(mContext).load(url).into(imageView);
        return this;
    }
    //控制圆角的图片加载
    public BaseViewHolder setImageByUrl(int viewId, String url, int radius) {
        // Rounds the image's corners by radius pixels and shows R.mipmap.icon if the load fails.
        // Both option sets are applied to the same request.
        RequestOptions error = new RequestOptions()
                .error(R.mipmap.icon);
        RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        ImageView imageView = getView(viewId);
        Glide.with(mContext).load(url).apply(transform).apply(error).into(imageView);
        return this;
    }
    //设置点击事件
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
    /**
     * Hides the box with GONE rather than INVISIBLE, so it takes no layout space.
     */
    public BaseViewHolder ShowCheckBox(int viewId,boolean boo) {
        CheckBox view = getView(viewId);
        if (boo){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        return this;
    }
    /**
     * Sets the checked state to boo. setChecked notifies any listener attached to the box.
     */
    public BaseViewHolder CkCheckBox(int viewId,boolean boo) {
        CheckBox view = getView(viewId);
        if (boo){
            view.setChecked(boo);
        }else {
            view.setChecked(boo);
        }
        return this;
    }

}
