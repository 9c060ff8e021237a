package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMElemType (the IM servers can't be reached here).
 */
public enum TIMElemType {
    Text,
    Face,
    Custom,
    Sound,
    Video,
    File,
    GroupTips,
    GroupSystem,
    ProfileTips
}
