package com.tencent.imsdk;

import android.content.Context;

/**
 * Stand-in for the Tencent IM SDK's TIMManager (the IM servers can't be reached here): any
 * user id and signature log in; conversations send through StandInIMServer.
 */
public class TIMManager {

    private static final TIMManager instance = new TIMManager();

    private TIMUserConfig userConfig;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * The context and config are ignored here and true is always returned, while the real SDK
     * initialises itself with the config's app id.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        StandInIMServer.addListener(listener);
    }

    public void login(String identifier, String userSig, final TIMCallBack callback) {
        StandInIMServer.login(identifier);
        final TIMConnListener connListener = userConfig == null ? null : userConfig.connListener;
        StandInIMServer.post(() -> {
            if (connListener != null) {
                connListener.onConnected();
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        StandInIMServer.logout();
        if (callback != null) {
            StandInIMServer.post(callback::onSuccess);
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }
}
