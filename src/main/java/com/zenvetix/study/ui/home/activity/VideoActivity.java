package com.zenvetix.study.ui.home.activity;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.ui.video.SmallVideoActivity;

/**
 * The small-video feed the home recommend list's small-video entry opens: SmallVideoActivity
 * (bound through its binding) from the start of the recommend feed.
 */
@ViewInject(contentViewId = R.layout.activity_small_video)
public class VideoActivity extends SmallVideoActivity {
}
