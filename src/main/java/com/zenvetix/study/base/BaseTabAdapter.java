package com.zenvetix.study.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page per fragment in list order. Titles come
 * from the indicator beside the pager, not from here.
 */
public class BaseTabAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;

    public BaseTabAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // The one-argument form keeps setUserVisibleHint calls, which BaseFragment's lazy loading
        // listens to.
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
