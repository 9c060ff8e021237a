package com.zenvetix.study.ui.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenvetix.study.base.CustomViewpagerAdapter;

/**
 * The titled pager adapter of base.CustomViewpagerAdapter under another name; the context its
 * callers pass is not needed.
 */
public class MyViewPagerAdapter extends CustomViewpagerAdapter {

    public MyViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }
}
