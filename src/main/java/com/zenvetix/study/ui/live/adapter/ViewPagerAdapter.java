/*
 * Serves a fixed list of prebuilt Views to a ViewPager, one page per list position. Each View is
 * added to the container when its page is created and removed when the page is destroyed. The View
 * itself is the page key, so isViewFromObject is a plain identity test.
 */
package com.zenvetix.study.ui.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;  //view数组
    private Context mContext;

    public ViewPagerAdapter(List<View> mViewList, Context mContext) {
        this.mViewList = mViewList;
        this.mContext = mContext;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The superclass value keeps every page at its position when the pager's data is reported
        // changed.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }



    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a crash.
        if (mViewList == null) return  0;

        return mViewList.size();//页卡数
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
