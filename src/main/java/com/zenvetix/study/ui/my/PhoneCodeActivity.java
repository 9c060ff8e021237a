/*
 * Runs the phone-verification step of a withdrawal. initDataAndEvent reads the amount and type
 * from the launching intent, plus account and name for "ali", and sets up a six-box code input
 * whose completed text goes into captcha. loadData reads the cached user from Hawk and posts a
 * withdrawal-type request to "/phone/verify". Tapping queding posts every collected value to
 * "/user/withdrawal/apply". The shared onSuccess, onError and onStatusError callbacks tell the two
 * requests apart by URL.
 */
package com.zenvetix.study.ui.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.dialog.RealNameDialog;
import com.zenvetix.study.ui.live.ui.RealNameActivity;
import com.zenvetix.study.ui.live.view.PayPwdEditText;
import com.zenvetix.study.utils.TextSizeUtils;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_phone_code)
public class PhoneCodeActivity extends WrapperBaseActivity {

    @BindView(R.id.xiaodele)
    TextView xiaodele;
    @BindView(R.id.zong_yi)
    AutoLinearLayout zongYi;
    @BindView(R.id.zong_er)
    AutoLinearLayout zongEr;
    @BindView(R.id.queding)
    TextView queding;
    /**
     * These stay "" until filled from the intent or the code input, and the apply request sends
     * them as they are.
     */
    private String codepasswold = "";
    private String money = "";
    private String type = "";
    private String account = "";
    private String name = "";
    private String phone = "";
    private String captcha = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.daojishi)
    TextView daojishi;
    @BindView(R.id.ppet)
    PayPwdEditText ppet;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    private UserInfoBean userInfoBean;
    private CountDownTimer countDownTimer;

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        tvTitle.setText("验证手机号码");
        money = getIntent().getStringExtra("m");
        type = getIntent().getStringExtra("t");
        // Only the "ali" type carries account and name extras; for any other type both are sent as
        // "".
        if (type.equals("ali")) {
            account = getIntent().getStringExtra("a");
            name = getIntent().getStringExtra("n");
        }


        // Sets up six input boxes; the other arguments are the drawable, colours and sizes that
        // PayPwdEditText uses for styling.
        ppet.initStyle(R.drawable.edit_num_bg_red, 6, 0.0f, R.color.colorAccentTransparent30, R.color.colorAccentTransparent30, 14);
        ppet.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // captcha changes only when the input reports a finished code, so a partly typed
                // code leaves the earlier value (initially "") in place.
                captcha = str;
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ppet.setFocus();
            }
        }, 100);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // With no cached "userinfobean" no code is sent, userInfoBean stays null, and tapping
        // daojishi does nothing.
        if (Hawk.contains("userinfobean")) {
            userInfoBean = (UserInfoBean) Hawk.get("userinfobean");
            phoneTv.setText("验证码已发送到您的手机 " + userInfoBean.getPhone());
            phone = userInfoBean.getPhone();
            getcode(userInfoBean);
        }
    }

    private void getcode(UserInfoBean userInfoBean) {
        RequestParams params = new RequestParams();
        params.put("type", "withdrawal");
        // The reply reaches onSuccess, which starts the resend countdown only when this post
        // succeeds.
        getPostReal(this, "/phone/verify", params.get(), BaseVo.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String urls = info.getUrl();
        if (urls.equals("/phone/verify")) {
            // Starts a 115-second timer on daojishi, which blocks a resend until it finishes.
            countdowntime(daojishi, 115);//获取验证码，倒计时时间
        } else if (urls.equals("/user/withdrawal/apply")) {
            // On a successful apply, zongYi is hidden, zongEr is shown and queding is hidden, so
            // the button cannot send a second apply.
            queding.setClickable(true);
            zongYi.setVisibility(View.GONE);
            zongEr.setVisibility(View.VISIBLE);
            queding.setVisibility(View.GONE);
            tvTitle.setText("提现");
        }
    }

    @Override
    public void onError(ResponseInfo info, String errorMsg) {
        super.onError(info, errorMsg);
        String urls = info.getUrl();
        if (urls.equals("/user/withdrawal/apply")) {
            queding.setClickable(true);
        }
    }

    @Override
    public void onStatusError(ResponseInfo info) {
        super.onStatusError(info);
        String urls = info.getUrl();
        // Matches any URL that contains the apply path, unlike the exact equals checks in the
        // other callbacks.
        if (urls.contains("/user/withdrawal/apply")) {
            queding.setClickable(true);
            String state = String.valueOf(info.getState());
            // The state is compared as text; for 410005 a RealNameDialog is shown, and its
            // callback opens RealNameActivity.
            if (state.equals("410005")) {
                RealNameDialog dialog = new RealNameDialog(this);
                dialog.show();
                dialog.setmListener(new RealNameDialog.RenZhengListener() {
                    @Override
                    public void RenZheng() {
                        RealNameActivity.start(PhoneCodeActivity.this);
                    }
                });
            }
        }
    }

    public void countdowntime(final TextView button, int time) {
        // Ticks every 100 ms, so the whole-second label stays current; integer division truncates,
        // so 114950 ms left shows "114s…".
        countDownTimer = new CountDownTimer(time * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s后重新发送");
                // The button is disabled again on each tick, so it stays blocked until onFinish
                // turns it back on.
                button.setClickable(false);
            }

            @Override
            public void onFinish() {
                button.setClickable(true);
                button.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to daojishi after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.daojishi, R.id.queding, R.id.xiaodele})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.queding:
                // The button is disabled before sending so repeated taps cannot post duplicate
                // withdrawal requests; the empty-code check and the reply callbacks turn it back
                // on.
                queding.setClickable(false);
                tijiaotx();
                break;
            case R.id.daojishi:
                if (userInfoBean != null) {
                    getcode(userInfoBean);//重新获取验证码
                }
                break;
            case R.id.xiaodele:
                // Opens balance details with mode 0 and closes this screen, so Back does not
                // return to it.
                BalanceDetailsActivity.start(PhoneCodeActivity.this, 0);
                finish();
                break;
        }
    }

    /**
     * 提交提现信息
     */
    private void tijiaotx() {
        // An empty captcha means the input never reported a full code; the button is re-enabled
        // here because no request will be sent.
        if (captcha.isEmpty()) {
            queding.setClickable(true);
            showToast("请输入手机验证码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("money", money);
        params.put("type", type);
        params.put("account", account);
        params.put("name", name);
        params.put("captcha", captcha);
        getPostReal(this, "/user/withdrawal/apply", params.get(), BaseVo.class);
    }
}
