package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMSdkConfig (the IM servers can't be reached here): the app
 * id is not needed by the in-process service.
 */
public class TIMSdkConfig {

    public TIMSdkConfig(int sdkAppId) {
    }
}
