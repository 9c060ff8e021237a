/*
 * Receives WeChat payment results. The launching or new intent is handed to the WeChat SDK, which
 * calls onResp, and the outcome is shown as a toast and posted on the default EventBus before the
 * activity finishes.
 */
package com.zenvetix.study.wxapi;

import android.content.Intent;

import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseActivity;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.model.EventMsg;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.activity_w_x_entry)
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void initDataAndEvent() {
        handleIntent(getIntent());
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }
    private void handleIntent(Intent data) {
        // Unlike the login entry, this API instance is created with signature checking on.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        api.handleIntent(data, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        KLog.d("baseResp.errCode" + baseResp.errCode);
        // Only responses of type 5 are reported. The outcome is posted under the key "pay_success"
        // with status 0 for success, 1 for error and 2 for cancel, and any other error code posts
        // nothing.
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {//成功
                showToast("支付成功");
                EventBus.getDefault().post(new EventMsg("pay_success", 0));
            } else if (baseResp.errCode == -1) {//错误
                showToast("支付错误");
                EventBus.getDefault().post(new EventMsg("pay_success", 1));
            } else if (baseResp.errCode == -2) {//取消
                showToast("支付取消");
                EventBus.getDefault().post(new EventMsg("pay_success", 2));
            }
        }
        // Finishes for every response, whether it was reported or not.
        finish();
    }

}
