package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Tencent LiteAV's TXCloudVideoView (the LiteAV native libraries can't run here): a
 * plain FrameLayout; no video is drawn into it.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing to release: no renderer is attached. */
    public void onDestroy() {
    }
}
