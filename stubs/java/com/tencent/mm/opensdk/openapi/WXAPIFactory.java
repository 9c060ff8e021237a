package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (the WeChat app can't run here): hands out a
 * StandInWXAPI, which answers requests the way the WeChat app would. The SDK's own model classes
 * are used unchanged.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context, appId);
    }
}
