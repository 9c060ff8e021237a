package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupSystemElem (the IM servers can't be reached here): a
 * group system notice with its user data. Only the server sends these
 * (StandInIMServer.groupSystemMessage).
 */
public class TIMGroupSystemElem extends TIMElem {

    private byte[] userData = new byte[0];

    TIMGroupSystemElem(byte[] userData) {
        type = TIMElemType.GroupSystem;
        this.userData = userData;
    }

    public byte[] getUserData() {
        return userData;
    }
}
