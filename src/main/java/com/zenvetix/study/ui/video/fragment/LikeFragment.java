/*
 * A fragment that shows the fragment_like layout, chosen through ViewInject, and sets up no data
 * or events.
 */
package com.zenvetix.study.ui.video.fragment;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;

@ViewInject(contentViewId = R.layout.fragment_like)
public class LikeFragment extends WrapperBaseFragment {

    @Override
    protected void initDataAndEvent() {

    }
}
