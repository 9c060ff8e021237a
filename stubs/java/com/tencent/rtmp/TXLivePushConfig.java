package com.tencent.rtmp;

/**
 * Stand-in for Tencent LiteAV's TXLivePushConfig (the LiteAV native libraries can't run here):
 * takes the settings the app makes; nothing is encoded, so they change nothing.
 */
public class TXLivePushConfig {

    public void setVideoResolution(int resolution) {
    }

    public void enablePureAudioPush(boolean enable) {
    }

    public void setHomeOrientation(int orientation) {
    }
}
