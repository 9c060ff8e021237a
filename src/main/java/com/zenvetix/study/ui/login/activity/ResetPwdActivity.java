/*
 * Two requests share one onSuccess, which picks the step by URL. A successful /phone/verify starts
 * a 60-second countdown on the code button. A successful /user/reset_password shows the server's
 * message and closes the screen. The phone shown is the "mobile" value stored at sign-in, and the
 * code request sends only the verify type, with no number.
 */
package com.zenvetix.study.ui.login.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.AppConfig;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.orhanobut.hawk.Hawk;

/**
 * Sets a new password for the signed-in user: a code goes to the user's own phone, then the code
 * and the new password go to /user/reset_password.
 */
@ViewInject(contentViewId = R.layout.activity_reset_pwd)
public class ResetPwdActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_verification_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;

    private TextView btnCode;
    private CountDownTimer countDownTimer;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("修改密码");
        // Shows an empty string when no "mobile" value is stored.
        tvMobile.setText(Hawk.get("mobile", ""));
        // btnCode is looked up directly instead of being bound; it is the view the countdown
        // relabels, while its clicks still reach onViewClicked.
        btnCode = findViewById(R.id.btn_verification_code);
    }

    @OnClick({R.id.rl_back, R.id.btn_verification_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_verification_code:
                getPostReal(this, "/phone/verify", new RequestParams()
                        .put("type", AppConfig.VERIFY_TYPE_RESET)
                        .get(), BaseVo.class);
                break;
            case R.id.btn_confirm:
                // The code is trimmed, but the password is sent exactly as typed, so leading or
                // trailing spaces become part of it.
                getPostReal(this, "/user/reset_password", new RequestParams()
                        .put("captcha", etCode.getText().toString().trim())
                        .put("password", etPassword.getText().toString())
                        .get(), BaseVo.class);
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.equals("/phone/verify")) {
            // The countdown starts only after a successful reply to the code request.
            countdowntime(btnCode, 60);
        } else if (url.equals("/user/reset_password")) {
            showToast(info.getMsg());
            finish();
        }
    }

    public void countdowntime(final TextView button, int time) {
        // Runs 60 seconds, ticking every 100 ms; integer division shows whole seconds, so 42,300
        // ms left reads 42.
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

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from relabelling the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
