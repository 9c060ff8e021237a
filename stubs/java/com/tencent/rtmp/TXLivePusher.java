package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's TXLivePusher (the LiteAV native libraries can't run here): no
 * camera or encoder runs; startPusher reports the start of pushing to the listener on the main
 * thread.
 */
public class TXLivePusher {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;

    private final Runnable begin = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_MSG, "push begin");
                listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, param);
            }
        }
    };

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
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
        handler.post(begin);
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
        handler.removeCallbacks(begin);
    }
}
