/*
 * Receives the outcome of a wrapped request: parsed success, non-200 status, or failure with a
 * message.
 */
package com.zenvetix.study.net;

public interface WrapperNetCallback {

    void unRegister(WrapperNetCallback callback);

    void onSuccess(ResponseInfo responseInfo, BaseVo baseVo);

    void onStatusError(ResponseInfo responseInfo);

    void onError(ResponseInfo responseInfo, String msg);
}
