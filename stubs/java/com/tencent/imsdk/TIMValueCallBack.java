package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMValueCallBack (the IM servers can't be reached here).
 */
public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
