package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMUserConfig (the IM servers can't be reached here): holds
 * the connection and user status listeners. The connection listener hears onConnected at login;
 * nothing here forces a user offline, so the status listener is never called.
 */
public class TIMUserConfig {

    TIMConnListener connListener;
    TIMUserStatusListener statusListener;

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connListener = listener;
        return this;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        statusListener = listener;
        return this;
    }
}
