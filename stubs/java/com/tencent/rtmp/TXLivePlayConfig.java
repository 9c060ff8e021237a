package com.tencent.rtmp;

/**
 * Stand-in for Tencent LiteAV's TXLivePlayConfig (the LiteAV native libraries can't run here):
 * the app keeps the defaults, so there is nothing to set.
 */
public class TXLivePlayConfig {
}
