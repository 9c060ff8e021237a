package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMConversationType (the IM servers can't be reached here).
 */
public enum TIMConversationType {
    C2C,
    Group
}
