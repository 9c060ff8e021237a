/*
 * A FrameLayout that inflates its own layout, holding a TXCloudVideoView and a tappable image, and
 * owns a TXLivePlayer bound to that video view. Every constructor runs initView, so the player
 * exists as soon as the view is built, whether from code or from XML. Callers can attach a
 * listener with Listening, start playback with startPlay, and adjust rendering through
 * setdirection, setPortrait or a tap on the image. StopPlay then stops the player, destroys the
 * video view and nulls both fields.
 */
package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvetix.study.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayView extends FrameLayout {
    private final static String TAG = "LivePlayView.class";
    private TXLivePlayer livePlayer;
    /**
     * Public so the hosting screen can reach the video view and the rotate image directly.
     */
    public TXCloudVideoView mPusherView;
    public ImageView xz;
    private View view;

    public LivePlayView(Context mContext) {
        super(mContext);
        initView(mContext);
    }

    public LivePlayView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        initView(mContext);
    }

    public LivePlayView(Context mContext, AttributeSet attrs,
                        int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        initView(mContext);
    }

    public LivePlayView(Context mContext, AttributeSet attrs,
                        int defStyleAttr, int defStyleRes) {
        super(mContext, attrs, defStyleAttr, defStyleRes);
        initView(mContext);
    }

    private void initView(Context mContext) {
        // Passing this as root attaches the layout's children to this FrameLayout, and inflate
        // returns that root, so view is this layout itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_live_push, this);
        mPusherView = (TXCloudVideoView) view.findViewById(R.id.pusher_tx_cloud_view);

        xz = (ImageView) view.findViewById(R.id.xz);
        livePlayer = new TXLivePlayer(mContext);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        livePlayer.setConfig(mPlayConfig);
        livePlayer.setPlayerView(mPusherView);

        // A tap switches to fill mode and landscape rotation; only setPortrait(1) rotates back to
        // portrait.
        xz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //横屏
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
            }
        });
    }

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
     * Case 0 changes only the render mode and keeps the current rotation; case 1 fits the video
     * and rotates to portrait. Other values do nothing.
     */
    public void setPortrait(int i) {
        switch (i) {
            case 0:
                //横屏
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                break;
            case 1:
                //竖屏
                livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                break;
        }

    }

    public void startPlay(String url) {
        // Plays the URL as an MP4 file, not as an RTMP stream; the SDK's status code is only
        // logged.
        int status = livePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_VOD_MP4);
        Log.e("TXLivePlayer == ", status + "");
    }

    public void StopPlay() {
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
        }
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        // Clearing both fields marks the view as released; playing again needs a new LivePlayView.
        livePlayer = null;
        mPusherView = null;
    }

    /**
     * Hands the listener straight to the player, so it must be called before StopPlay nulls the
     * player.
     */
    public void Listening(ITXLivePlayListener listener) {
        livePlayer.setPlayListener(listener);
    }
}
