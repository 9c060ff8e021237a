package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (the Alipay app and payment service can't run here):
 * every payment comes back unpaid, as if the user cancelled in the Alipay screen.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once with the user-cancelled status 6001; nothing is charged.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
