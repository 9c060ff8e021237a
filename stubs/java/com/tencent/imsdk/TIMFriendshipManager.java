package com.tencent.imsdk;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager (the IM servers can't be reached here):
 * profiles kept by StandInIMServer.
 */
public class TIMFriendshipManager {

    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callback) {
        final List<TIMUserProfile> result = StandInIMServer.profiles(identifiers);
        StandInIMServer.post(() -> callback.onSuccess(result));
    }

    /** Keys read: Tag_Profile_IM_Nick and Tag_Profile_IM_Image. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callback) {
        final int code = StandInIMServer.modifySelfProfile(profileMap);
        StandInIMServer.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, "not logged in");
            }
        });
    }
}
