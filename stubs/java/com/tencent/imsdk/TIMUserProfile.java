package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMUserProfile (the IM servers can't be reached here).
 */
public class TIMUserProfile {

    private final String identifier;
    String nickName;
    String faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
