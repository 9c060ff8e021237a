package com.zenvetix.study.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment of a list at a time in a container of the activity. The first fragment is
 * added and shown at once; setCurrentFragment hides the shown one and shows (adding it on first
 * use) the chosen one, so each fragment keeps its state while hidden.
 */
public class FragmentTabAdapter {
    private final FragmentActivity mActivity;
    private final List<Fragment> mFragments;
    private final int mContainerId;
    private int mCurrentIndex;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId) {
        this.mActivity = activity;
        this.mFragments = fragments;
        this.mContainerId = containerId;
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(mContainerId, mFragments.get(0))
                .commit();
    }

    /**
     * index is a position in the list; choosing the fragment already shown does nothing.
     */
    public void setCurrentFragment(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        Fragment current = mFragments.get(mCurrentIndex);
        Fragment next = mFragments.get(index);
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        ft.hide(current);
        if (next.isAdded()) {
            ft.show(next);
        } else {
            ft.add(mContainerId, next);
        }
        ft.commit();
        mCurrentIndex = index;
    }
}
