package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMElem (the IM servers can't be reached here): one part of a
 * message.
 */
public class TIMElem {

    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
