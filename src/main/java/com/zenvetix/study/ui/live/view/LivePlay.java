/*
 * Wraps one TXLivePlayer for RTMP live playback. The constructor builds the player with a default
 * play config, and setPlayView binds a render view to it. The two setters change the render mode
 * and rotation, and startPlay opens the stream. StopPlay stops playback, destroys the view and
 * nulls both fields, so it must come last.
 */
package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlay {


    private TXLivePlayer livePlayer;
    private TXCloudVideoView mPusherView;
    private final static String TAG = "LivePlay.class";

    public LivePlay(Context mContext) {
        livePlayer = new TXLivePlayer(mContext);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        livePlayer.setConfig(mPlayConfig);
    }


    public void setPlayView(TXCloudVideoView mPusherView) {
        this.mPusherView = mPusherView;
        livePlayer.setPlayerView(mPusherView);
    }

    /**
     * Value 0 fits the whole video inside the view and 1 fills the view; any other value leaves
     * the mode unchanged.
     */
    public void setdirection(int i) {
        switch (i) {
            case 0:
                //视频适应屏幕
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                break;
            case 1:
                //视频全屏
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                break;
        }
    }

    /**
     * Value 0 fills the view and rotates to landscape, 1 fits the video and rotates to portrait;
     * other values do nothing.
     */
    public void setPortrait(int i) {
        switch (i) {
            case 0:
                //横屏
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
                break;
            case 1:
                //竖屏
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                break;
        }

    }

    public void startPlay(String url) {
        // The SDK's status code is only logged, not checked.
        int status = livePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        Log.e("TXLivePlayer == ", status + "");
    }

    public void StopPlay() {
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
        }
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        // Clearing both fields marks this object as released, so playing again needs a new
        // LivePlay.
        livePlayer = null;
        mPusherView = null;
    }
}
