package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMCallBack (the IM servers can't be reached here).
 */
public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
