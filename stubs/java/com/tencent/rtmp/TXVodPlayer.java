package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's TXVodPlayer (the LiteAV native libraries can't run here): plays a
 * silent, undrawn clip of fixed length. On the main thread the listener gets PLAY_BEGIN, then
 * PLAY_PROGRESS every second while not paused, then PLAY_END when the position reaches the end.
 * pause, resume and seek move that position.
 */
public class TXVodPlayer {

    /** Length of every clip. */
    static final int DURATION_MS = 10000;
    private static final int TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean paused;
    private boolean begun;
    private int positionMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!begun) {
                begun = true;
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, message("play begin"));
            } else {
                positionMs = Math.min(positionMs + TICK_MS, DURATION_MS);
            }
            Bundle progress = message("play progress");
            progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
            progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, DURATION_MS);
            progress.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, DURATION_MS);
            notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
            if (positionMs >= DURATION_MS) {
                playing = false;
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_END, message("play end"));
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    /** Without auto-play, startPlay loads the clip and waits for resume. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Returns 0 when playback starts, -1 for an empty URL. */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        stopPlay(false);
        playing = true;
        begun = false;
        positionMs = 0;
        paused = !autoPlay;
        if (!paused) {
            handler.post(tick);
        }
        return 0;
    }

    public void pause() {
        if (playing && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (playing && paused) {
            paused = false;
            if (begun) {
                handler.postDelayed(tick, TICK_MS);
            } else {
                handler.post(tick);
            }
        }
    }

    /** Moves the position to the given second, within the clip. */
    public void seek(float time) {
        if (playing) {
            positionMs = Math.max(0, Math.min((int) (time * 1000), DURATION_MS));
        }
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        handler.removeCallbacks(tick);
        playing = false;
        paused = false;
        return 0;
    }

    private Bundle message(String msg) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_MSG, msg);
        return param;
    }

    private void notifyEvent(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
