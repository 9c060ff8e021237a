package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for Tencent LiteAV's ITXVodPlayListener (the LiteAV native libraries can't run here).
 */
public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
