package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.StandInIMServer;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupManagerExt (the IM servers can't be reached here):
 * lists the members who joined a group within this process.
 */
public class TIMGroupManagerExt {

    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        final List<TIMGroupMemberInfo> members = StandInIMServer.groupMembers(groupId);
        StandInIMServer.post(() -> {
            if (members == null) {
                callback.onError(StandInIMServer.ERR_GROUP_DISMISSED, "group not found or dismissed");
            } else {
                callback.onSuccess(members);
            }
        });
    }
}
