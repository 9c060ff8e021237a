package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupMemberInfo (the IM servers can't be reached here).
 */
public class TIMGroupMemberInfo {

    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
