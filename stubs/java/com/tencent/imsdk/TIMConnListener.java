package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMConnListener (the IM servers can't be reached here).
 */
public interface TIMConnListener {

    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
