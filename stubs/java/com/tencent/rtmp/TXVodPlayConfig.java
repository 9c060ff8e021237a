package com.tencent.rtmp;

/**
 * Stand-in for Tencent LiteAV's TXVodPlayConfig (the LiteAV native libraries can't run here):
 * the app keeps the defaults, so there is nothing to set.
 */
public class TXVodPlayConfig {
}
