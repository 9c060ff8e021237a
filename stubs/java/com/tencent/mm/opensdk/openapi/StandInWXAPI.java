package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.utils.ILog;

import java.util.UUID;

/**
 * Stand-in for the WeChat app behind IWXAPI (the WeChat app can't run here). Sign-in hands the
 * app's wxapi.WXEntryActivity a fresh auth code; payment and sharing come back cancelled (pay to
 * wxapi.WXPayEntryActivity, share to wxapi.WXEntryActivity), as if the user backed out in WeChat.
 */
public class StandInWXAPI implements IWXAPI {

    /** Marks an intent as carrying a response from this stand-in; holds the response type. */
    private static final String EXTRA_COMMAND_TYPE = "standin_wxapi_command_type";

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return registerApp(appId);
    }

    @Override
    public void unregisterApp() {
        appId = null;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_COMMAND_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(EXTRA_COMMAND_TYPE)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp(extras);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp(extras);
                break;
            default:
                return false;
        }
        handler.onResp(resp);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return com.tencent.mm.opensdk.constants.Build.SDK_INT;
    }

    @Override
    public boolean openWXApp() {
        // There is no WeChat screen to bring up here.
        return false;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            resp.state = auth.state;
            resp.transaction = auth.transaction;
            deliver(".wxapi.WXEntryActivity", resp);
            return true;
        }
        if (req instanceof PayReq) {
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            resp.transaction = pay.transaction;
            deliver(".wxapi.WXPayEntryActivity", resp);
            return true;
        }
        if (req instanceof SendMessageToWX.Req) {
            // Nothing is shared: the user backs out, and WXEntryActivity closes on a cancel.
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.transaction = req.transaction;
            deliver(".wxapi.WXEntryActivity", resp);
            return true;
        }
        return false;
    }

    /**
     * Starts the app's entry activity with the response in its extras, as WeChat does when it
     * returns to the app.
     */
    private void deliver(String activitySuffix, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putInt(EXTRA_COMMAND_TYPE, resp.getType());
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, pkg + activitySuffix));
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return false;
    }

    @Override
    public void detach() {
    }

    @Override
    public void setLogImpl(ILog log) {
    }
}
