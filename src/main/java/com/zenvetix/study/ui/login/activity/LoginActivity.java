/*
 * Phone sign-in runs as a chain of requests whose replies all return to onSuccess, which picks the
 * step by URL. The login reply stores the token and asks for /user/info. That reply stores the
 * profile and asks for /user/im_info, whose reply stores the IM credentials, starts IM and closes
 * the screen. A code request only starts the 60-second countdown on the code button. The WeChat
 * branch only sends the authorisation request; onResume closes the screen once the stored token
 * has changed. Subclasses reuse the chain by overriding login with another URL that onSuccess also
 * accepts.
 */
package com.zenvetix.study.ui.login.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.AppConfig;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.model.bean.LoginBean;
import com.zenvetix.study.model.bean.UserImBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.live.uitls.IMManager;
import com.luck.picture.lib.tools.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Sign-in by phone and SMS code, or by WeChat (WXEntryActivity finishes that flow). A phone
 * sign-in stores the token, the profile and the IM account as WXEntryActivity does, and ends as
 * it does: the main screen opens afresh, unless loginFlag is 66 (return to the screen that set it).
 */
@ViewInject(contentViewId = R.layout.activity_login)
public class LoginActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;

    /**
     * The token when the WeChat button was tapped; null until then. A different token on return
     * means WXEntryActivity has signed in.
     */
    private String wxToken;

    private CountDownTimer countDownTimer;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("登录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only acts after a WeChat attempt. A cancelled or failed attempt leaves the saved
        // token as it was, so the screen stays open.
        if (wxToken != null && !wxToken.equals(SPUtils.getInstance().getString("token"))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to the button of a closed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_login, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The countdown is not started on the tap; it starts in onSuccess once this
                // request succeeds.
                getPostReal(this, "/register/verify", new RequestParams()
                        .put("phone", etPhone.getText().toString().trim())
                        .put("type", AppConfig.VERIFY_TYPE_LOGIN)
                        .get(), BaseVo.class);
                break;
            case R.id.tv_login:
                login(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                break;
            case R.id.ll_wechat:
                // Remembers the token from before the WeChat request, so onResume can tell whether
                // WXEntryActivity replaced it.
                wxToken = SPUtils.getInstance().getString("token");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The reply to this request goes to WXEntryActivity, not back to this screen.
                MyApp.api.sendReq(req);
                break;
        }
    }

    /**
     * The reply of this request is a LoginBean; BindingPhoneActivity binds the phone instead.
     */
    protected void login(String phone, String captcha) {
        getPostReal(this, "/login/mobile", new RequestParams()
                .put("phone", phone)
                .put("captcha", captcha)
                .get(), LoginBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Replies of this screen and of BindingPhoneActivity arrive here after the base handling.
        // A URL not listed below gets only what super.onSuccess does.
        if (url.equals("/register/verify")) {
            countdowntime(tvGetCode, 60);
        } else if (url.equals("/login/mobile") || url.equals("/wechat_login/bind_phone")) {
            LoginBean bean = (LoginBean) vo;
            SPUtils.getInstance().put("token", bean.token);
            SPUtils.getInstance().put("is_login", true);
            // Step two: the profile reply comes back to the /user/info branch below.
            getGetReal(this, "/user/info", new RequestParams().get(), UserInfoBean.class);
        } else if (url.equals("/user/info")) {
            // Clears the previous account's IM id before storing the new user's data.
            if (!TextUtils.isEmpty((String) Hawk.get("im_uid"))) {
                Hawk.delete("im_uid");
            }
            UserInfoBean bean = (UserInfoBean) vo;
            Hawk.put("userinfobean", bean);
            Hawk.put("mobile", bean.getPhone());
            Hawk.put("uid", bean.getUid());
            // Step three: its reply lands in the /user/im_info branch.
            getGetRealNoLoading(this, "/user/im_info", new RequestParams().get(), UserImBean.class);
        } else if (url.equals("/user/im_info")) {
            UserImBean imBean = (UserImBean) vo;
            // The IM id is stored as a string, so the TextUtils.isEmpty check in the /user/info
            // branch finds it on the next sign-in.
            Hawk.put("im_uid", imBean.getUser_id() + "");
            Hawk.put("user_sig", imBean.getUser_sig());
            Hawk.put("info_id", 0);
            // Nothing below waits for these callbacks; finish() follows the init call directly.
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
            if (CacheData.shared().loginFlag != 66) {
                startActivity(MainActivity.getIntent(this));
            }
            // loginFlag is reset on every completed sign-in, so a 66 set by one screen affects
            // only the next sign-in.
            CacheData.shared().loginFlag = 0;
            finish();
        }
    }

    public void countdowntime(final TextView button, int time) {
        // Ticks every 100 ms for time seconds. The label shows whole seconds left by integer
        // division, so 59,950 ms left reads 59. The button stays unclickable until onFinish
        // restores it.
        countDownTimer = new CountDownTimer(time * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s后重新发送");
                button.setClickable(false);
            }

            @Override
            public void onFinish() {
                button.setClickable(true);
                button.setText("获取验证码");
            }
        }.start();
    }
}
