package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMUserStatusListener (the IM servers can't be reached here).
 */
public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
