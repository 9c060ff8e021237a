package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMConversation (the IM servers can't be reached here): a
 * sent message is stamped with the logged-in user and the time; like the SDK, it is not handed
 * back to the sender's own message listeners (the app shows its own lines itself).
 */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        if (StandInIMServer.loginUser() == null) {
            StandInIMServer.post(() -> callback.onError(StandInIMServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        StandInIMServer.stamp(msg);
        StandInIMServer.post(() -> callback.onSuccess(msg));
    }
}
