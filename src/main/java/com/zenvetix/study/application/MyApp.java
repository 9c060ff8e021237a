package com.zenvetix.study.application;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvetix.study.common.SPConstants;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zzhoujay.richtext.RichText;

/**
 * The Application. It sets up networking, Hawk storage, the WeChat API, the IM SDK, RichText's
 * image cache and toasts before any screen starts, and holds the app-wide static state.
 */
public class MyApp extends Application {

    // Same app id as wxapi.WXEntryActivity and wxapi.WXPayEntryActivity register.
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    // The IM console's SDKAppID goes here.
    private static final int IM_SDK_APP_ID = 0;

    private static Context context;

    /**
     * The WeChat API used for sharing and WeChat Pay (sendReq). Sign-in responses are handled by
     * WXEntryActivity with its own handle.
     */
    public static IWXAPI api;

    /**
     * Unread message count from the home data. It is written by HomeFragment and cleared by
     * MessageActivity; 0 hides the badges.
     */
    public static int msgNum;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        WrapperNetWorker.init(this);
        Hawk.init(this).build();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // IMManager logs in on this SDK; it only needs the SDK set up once per process.
        TIMManager.getInstance().init(this, new TIMSdkConfig(IM_SDK_APP_ID));
        RichText.initCacheDir(this);
        ToastUtils.init(this);
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Reads the "is_login" flag that sign-in stores with the token (see WXEntryActivity) in
     * PictureSelector's SPUtils preferences.
     */
    public static boolean isLogin() {
        return SPUtils.getInstance().getBoolean(SPConstants.IS_LOGIN);
    }
}
