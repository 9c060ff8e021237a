package com.zenvetix.study.ui.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The anchor's camera view. It binds a TXLivePusher to the TXCloudVideoView inside it, shows the
 * camera preview as soon as it is created and pushes the stream once startPusher is given a URL.
 */
public class LivePushView extends FrameLayout {
    // Tints of the filters 1 to 4 offered by LiveSettingDialog; 0 is the plain picture.
    private static final int[] FILTER_TINTS = {0, 0xFFFFB6C8, 0xFFC8A26E, 0xFF7FA8E0, 0xFFF0A0A0};

    private TXLivePusher livePusher;
    private TXLivePushConfig pushConfig;
    private TXCloudVideoView mPusherView;

    public LivePushView(Context context) {
        super(context);
        initView(context);
    }

    public LivePushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mPusherView = new TXCloudVideoView(context);
        addView(mPusherView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pushConfig = new TXLivePushConfig();
        livePusher = new TXLivePusher(context);
        livePusher.setConfig(pushConfig);
        livePusher.startCameraPreview(mPusherView);
    }

    /**
     * 1 is landscape (home button on the right), anything else portrait, as the live's
     * "horizontal" value.
     */
    public void setHomeOrientation(int horizontal) {
        pushConfig.setHomeOrientation(horizontal == 1
                ? TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT : TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
        livePusher.setConfig(pushConfig);
    }

    /**
     * Smoothing, whitening and ruddy levels, 0 to 9.
     */
    public void setBeautyFilter(int beauty, int whitening, int ruddy) {
        livePusher.setBeautyFilter(TXLiveConstants.BEAUTY_STYLE_SMOOTH, beauty, whitening, ruddy);
    }

    /**
     * Filter 0 to 4 in LiveSettingDialog's order: plain, then four colour tints.
     */
    public void setFilter(int filter) {
        livePusher.setFilter(filter > 0 && filter < FILTER_TINTS.length ? tintLut(FILTER_TINTS[filter]) : null);
    }

    /**
     * 0 mutes the microphone; any other volume turns it back on.
     */
    public void setMic(int volume) {
        livePusher.setMute(volume == 0);
    }

    public void setMirror(Boolean mirror) {
        livePusher.setMirror(mirror);
    }

    /**
     * 1 is the sharpest (720p), 2 high (540p), 3 standard (360p).
     */
    public void setVideoResolution(int definition) {
        int resolution;
        switch (definition) {
            case 1:
                resolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_720_1280;
                break;
            case 2:
                resolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_540_960;
                break;
            default:
                resolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_360_640;
                break;
        }
        pushConfig.setVideoResolution(resolution);
        livePusher.setConfig(pushConfig);
    }

    public int startPusher(String url) {
        return livePusher.startPusher(url);
    }

    public void stopPusher() {
        livePusher.stopCameraPreview(true);
        livePusher.stopPusher();
    }

    public void switchCamera() {
        livePusher.switchCamera();
    }

    /**
     * A 512x512 colour lookup table (8x8 tiles of 64x64 red/green, blue by tile) that mixes every
     * colour a quarter of the way towards tint.
     */
    private static Bitmap tintLut(int tint) {
        int[] pixels = new int[512 * 512];
        int tr = (tint >> 16) & 0xFF;
        int tg = (tint >> 8) & 0xFF;
        int tb = tint & 0xFF;
        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 512; x++) {
                int r = (x % 64) * 255 / 63;
                int g = (y % 64) * 255 / 63;
                int b = ((y / 64) * 8 + x / 64) * 255 / 63;
                pixels[y * 512 + x] = 0xFF000000 | (((r * 3 + tr) / 4) << 16) | (((g * 3 + tg) / 4) << 8) | ((b * 3 + tb) / 4);
            }
        }
        return Bitmap.createBitmap(pixels, 512, 512, Bitmap.Config.ARGB_8888);
    }
}
