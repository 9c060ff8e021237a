package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's TXLivePlayer (the LiteAV native libraries can't run here): takes
 * the stream and reports the start of playback to the listener on the main thread, drawing no
 * video.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;

    private final Runnable begin = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_MSG, "play begin");
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
            }
        }
    };

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /** Returns 0 when playback starts, -1 for an empty URL. */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        stopPlay(false);
        handler.post(begin);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(begin);
        return 0;
    }
}
