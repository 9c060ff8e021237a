package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupManager (the IM servers can't be reached here):
 * groups kept by StandInIMServer. Error codes: 6014 not logged in, 10010 group dismissed or
 * unknown, 10025 group id already used.
 */
public class TIMGroupManager {

    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void createGroup(CreateGroupParam param, final TIMValueCallBack<String> callback) {
        final String groupId = param.groupId != null ? param.groupId : StandInIMServer.newGroupId();
        final int code = StandInIMServer.createGroup(groupId);
        StandInIMServer.post(() -> {
            if (code == 0) {
                callback.onSuccess(groupId);
            } else {
                callback.onError(code, message(code));
            }
        });
    }

    public void deleteGroup(String groupId, TIMCallBack callback) {
        report(StandInIMServer.deleteGroup(groupId), callback);
    }

    /**
     * The reason is ignored here and the join takes effect at once, while the real SDK passes the
     * reason along with the join request.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        report(StandInIMServer.joinGroup(groupId), callback);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        report(StandInIMServer.quitGroup(groupId), callback);
    }

    private static void report(final int code, final TIMCallBack callback) {
        StandInIMServer.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, message(code));
            }
        });
    }

    static String message(int code) {
        switch (code) {
            case StandInIMServer.ERR_NOT_LOGGED_IN:
                return "not logged in";
            case StandInIMServer.ERR_GROUP_DISMISSED:
                return "group not found or dismissed";
            default:
                return "group id already used";
        }
    }

    public static class CreateGroupParam {

        String groupId;

        /** Type and name don't change how the in-process groups behave. */
        public CreateGroupParam(String groupType, String groupName) {
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
