package com.zenvetix.study.customview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The paging layout manager of ViewPagerLayoutManager, fixed to vertical pages.
 */
public class VideoViewPagerLayoutManager extends ViewPagerLayoutManager {

    public VideoViewPagerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL);
    }
}
