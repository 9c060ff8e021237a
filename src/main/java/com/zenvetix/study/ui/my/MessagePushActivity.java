/*
 * Displays the activity_message_push layout named in its annotation; initDataAndEvent is empty, so
 * no data or handlers are added.
 */
package com.zenvetix.study.ui.my;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;

@ViewInject(contentViewId = R.layout.activity_message_push)
public class MessagePushActivity extends WrapperBaseActivity {
    @Override
    protected void initDataAndEvent() {

    }
}
