/*
 * Activity that shows the activity_live_over layout and loads no data and handles no events of its
 * own.
 */
package com.zenvetix.study.ui.live.ui;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;

@ViewInject(contentViewId = R.layout.activity_live_over)
public class LiveOverActivity  extends WrapperBaseActivity
{

    @Override
    protected void initDataAndEvent()
    {

    }
}
