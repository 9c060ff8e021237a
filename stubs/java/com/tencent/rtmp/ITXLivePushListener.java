package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for Tencent LiteAV's ITXLivePushListener (the LiteAV native libraries can't run here).
 */
public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
