package com.zenvetix.study.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;

import java.util.List;

/**
 * The fragment pager adapter of base.BaseTabAdapter under another name.
 */
public class MyAdapter extends BaseTabAdapter {

    public MyAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
