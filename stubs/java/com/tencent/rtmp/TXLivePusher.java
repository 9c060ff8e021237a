package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's TXLivePusher (the LiteAV native libraries can't run here): no
 * camera or encoder runs; the calls are accepted and change nothing.
 */
public class TXLivePusher {

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
    }

    /** Returns 0 when pushing starts, -1 for an empty URL. */
    public int startPusher(String rtmpURL) {
        if (TextUtils.isEmpty(rtmpURL)) {
            return -1;
        }
        return 0;
    }

    public void setBeautyFilter(int style, int beauty, int whitening, int ruddy) {
    }

    public void setFilter(android.graphics.Bitmap lut) {
    }

    public void setMute(boolean mute) {
    }

    public void setMirror(boolean mirror) {
    }

    public void switchCamera() {
    }

    public void stopPusher() {
    }
}
