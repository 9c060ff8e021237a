/*
 * Receives the WeChat login authorization result and turns it into an app session. handleIntent
 * passes the intent to the WeChat SDK, which calls onResp, and a successful code is posted to
 * /wechat_login. onSuccess then routes on the response URL through /user/info and /user/im_info,
 * storing the token in SPUtils and the profile and IM credentials in Hawk. An account without a
 * bound phone number goes to BindingPhoneActivity instead. After the IM step the activity opens
 * MainActivity unless CacheData's loginFlag is 66, and then finishes.
 */
package com.zenvetix.study.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.model.bean.CodeBean;
import com.zenvetix.study.model.bean.UserImBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.live.uitls.IMManager;
import com.zenvetix.study.ui.login.activity.BindingPhoneActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@ViewInject(contentViewId = R.layout.activity_w_x_entry)
public class WXEntryActivity extends WrapperBaseActivity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.fl_view)
    FrameLayout flView;
    @Override
    protected void initDataAndEvent() {
        handleIntent(getIntent());
        // Any touch on the frame closes the activity and abandons whatever step of the login chain
        // is still pending.
        flView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return true;
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent when a new WeChat callback
        // reaches an instance that is already running.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent data) {
        // The API object is rebuilt and registered on every intent; signature checking is off
        // here, unlike in the payment entry.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID,false);
        api.registerApp(WX_APP_ID);
        api.handleIntent(data, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("code===", baseResp.errCode + "");

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://发送被拒绝
            case BaseResp.ErrCode.ERR_USER_CANCEL://发送取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK://发送成功
                // A successful result is treated as an authorization response, so it is cast to
                // SendAuth.Resp to read the code.
                String code = ((SendAuth.Resp) baseResp).code;
                login(code);
                break;
            // Denied, cancelled and any other error codes all just close the activity.
            default:
                finish();
                break;
        }

    }

    private void login(String code) {
        RequestParams params = new RequestParams();
        params.put("code", code);
       getPostReal(this, "/wechat_login", params.get(), CodeBean.class);
    }
    @Override
    public void onSuccess(final ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();

        // Responses are told apart by a substring of the request URL, so each branch depends on
        // the paths used in login, getUserInfo and getUserIm.
        if (url.contains("/wechat_login")) {
            CodeBean codeBean = (CodeBean) vo;
            // An empty openid means the account already exists, so the returned token is saved and
            // the profile is fetched; a non-empty openid must first be bound to a phone number.
            if (TextUtils.isEmpty(codeBean.openid)) {//没openid，直接登录
                SPUtils.getInstance().put("token",codeBean.token.token);
                SPUtils.getInstance().put("is_login",true);
                getUserInfo();
            } else { //有openid，需要绑定手机号
                Intent intent = new Intent(this, BindingPhoneActivity.class);
                intent.putExtra("openid",codeBean.openid);
                startActivity(intent);
            }
        } else if (url.contains("/user/info")) {
            // Drops any IM user id left from an earlier session before the new one is fetched and
            // stored.
            if(!TextUtils.isEmpty((String) Hawk.get("im_uid"))){
                Hawk.delete("im_uid");
            }
            UserInfoBean bean = (UserInfoBean) vo;
            Hawk.put("userinfobean",bean);
            Hawk.put("mobile",bean.getPhone());
            Hawk.put("uid",bean.getUid());
            getUserIm();

        } else if (url.contains("/user/im_info")) {
            UserImBean imBean = (UserImBean) vo;
            Hawk.put("im_uid",imBean.getUser_id()+"");
            Hawk.put("user_sig",imBean.getUser_sig());
            Hawk.put("info_id",0);
            // IM login runs asynchronously; the navigation below does not wait for its result, and
            // a failure only shows a toast.
            IMManager.getInstance().init(imBean.getUser_id(), imBean.getUser_sig(), new IMManager.Callback() {

                @Override
                public void onError(int code, String msg) {
                    showToast("IM登录失败");
                }

                @Override
                public void onSuccess(Object... args) {
                    Log.e("IM", "onSuccess: ");
                }
            });
            //这里判断flag ,如果为66，则不跳到main
            if (CacheData.shared().loginFlag != 66){
                startActivity(MainActivity.getIntent(this));
            }
            // The flag is reset after the check, so the next login goes to MainActivity unless the
            // flag is set to 66 again.
            CacheData.shared().loginFlag = 0;
            finish();
        }
    }



    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        RequestParams params = new RequestParams();
        getGetReal(this, "/user/info", params.get(), UserInfoBean.class);
    }

    /**
     * 获取IM信息
     */
    public void getUserIm() {
        RequestParams params = new RequestParams();
        getGetRealNoLoading(this, "/user/im_info", params.get(), UserImBean.class);
    }
}
