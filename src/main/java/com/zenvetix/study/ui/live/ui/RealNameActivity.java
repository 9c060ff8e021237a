/*
 * Runs a two-step real-name verification screen that reuses the same two input fields for each
 * step. In the first step the fields take a phone number and an SMS captcha. In the second they
 * take a real name and an ID card number. The type field decides what the main button does, and
 * only onSuccess advances it, from the response URL. The phone and captcha kept from step one are
 * resent with the name and card when the second request is posted.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.OneParameterBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.utils.TextSizeUtils;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_realname)
public class RealNameActivity extends WrapperBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.tow)
    TextView tow;
    @BindView(R.id.tow_view)
    View towView;
    @BindView(R.id.input_phone)
    TextInputEditText inputPhone;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.input_code)
    TextInputEditText inputCode;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.modular_realn)
    AutoLinearLayout modularRealn;
    @BindView(R.id.bt_star)
    Button btStar;
    @BindView(R.id.realname_ok)
    ImageView realnameOk;
    @BindView(R.id.realname_head)
    AutoLinearLayout realnameHead;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.tongguo)
    TextView tongguo;
    @BindView(R.id.realname_welcome)
    TextView realnameWelcome;
    @BindView(R.id.realname_welcome_iv)
    TextView realnameWelcomeIv;
    /**
     * Starts at 1 and is overwritten by the "/user/real/check" response; any nonzero value
     * switches the screen to the finished state.
     */
    private int real = 1;
    /**
     * Stays null when nothing is cached under "userinfobean", which is why the auth handler checks
     * it before writing back.
     */
    private UserInfoBean userInfoBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, RealNameActivity.class);
        context.startActivity(starter);
    }

    private static final String TAG = "RealNameActivity.class";

    @Override
    protected void initDataAndEvent() {
        // The step-two indicator starts grey here and is turned blue once the phone step succeeds.
        TextSizeUtils.setbg(titleLayoutBg, "#1D9FF5");
        TextSizeUtils.setbg(tow, "#F3F5F7");
        TextSizeUtils.setbg(towView, "#F3F5F7");

        tvTitle.setText("实名认证");
        if (Hawk.contains("userinfobean")) {
            userInfoBean = Hawk.get("userinfobean");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }


    /**
     * Responses are told apart only by URL path, so each branch must match the path its request
     * was posted with exactly.
     */
    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo bean) {
        super.onSuccess(responseInfo, bean);
        String url = responseInfo.getUrl();
        if (url.equals("/user/real/check")) {
            real = ((OneParameterBean) bean).getReal();

            // The finished state hides the form and welcome text, shows the pass marks and sets
            // type to 2, so the next button tap closes the screen.
            if (real != 0) {
                realnameOk.setVisibility(View.VISIBLE);
                modularRealn.setVisibility(View.GONE);
                realnameWelcome.setVisibility(View.GONE);
                realnameWelcomeIv.setVisibility(View.GONE);

                tongguo.setVisibility(View.VISIBLE);
                btStar.setText("确定");
                type = 2;
            }

        } else if (url.equals("/user/real/auth")) {
            // Auth success shows the same finished state as a nonzero check result, and also
            // updates the cached user.
            realnameOk.setVisibility(View.VISIBLE);
            modularRealn.setVisibility(View.GONE);
            realnameWelcome.setVisibility(View.GONE);
            realnameWelcomeIv.setVisibility(View.GONE);

            tongguo.setVisibility(View.VISIBLE);
            btStar.setText("确定");
            type = 2;
            if (userInfoBean != null) {
                // Writes check_real=1 back under the same Hawk key, so the cached copy records the
                // verification.
                userInfoBean.setCheck_real(1);
                Hawk.put("userinfobean", userInfoBean);
            }

        } else if (url.equals("/register/verify")) {

        } else if (url.equals("/user/real/check_verify")) {
            // The phone step passed, so the same two fields are relabelled for name and ID and
            // their text is cleared. This keeps the phone and captcha out of the name and card
            // values, while the phone and captcha stay in their fields for Submit.
            phoneIv.setImageResource(R.mipmap.shenfen);
            codeIv.setImageResource(R.mipmap.shenfenzheng);
            inputPhone.setText("");
            inputCode.setText("");
            inputPhone.setHint("真实姓名");
            inputCode.setHint("身份证号");

            TextSizeUtils.setbg(tow, "#52BAFF");
            TextSizeUtils.setbg(towView, "#52BAFF");
            btStar.setText("下一步");
            tow.setTextColor(Color.WHITE);
            btGetcode.setVisibility(View.GONE);
            type = 1;
        }

    }


    /**
     * Empty until validated input is stored; phone and captcha are set in step one and only read
     * again by Submit.
     */
    private String name = "";
    private String card = "";
    private String phone = "";
    private String captcha = "";

    /**
     * 0 is the phone step, 1 the identity step and 2 finished; any other value makes the main
     * button do nothing.
     */
    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler through RealNameActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_getcode, R.id.bt_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_getcode:
                getcode();
                break;
            case R.id.bt_star:
                // The same button performs a different action per step, so its label is changed
                // together with type in onSuccess.
                switch (type) {
                    case 0:
                        PhoneReal();
                        break;
                    case 1:
                        Submit();
                        break;
                    case 2:
                        finish();
                        break;
                }
                break;
        }
    }


    /**
     * Both fields are trimmed and must be non-empty before the ID format check, so "  Li " is sent
     * as "Li". Step one's phone and captcha are posted along with them.
     */
    private void Submit() {
        if (inputPhone.getText().toString().trim().isEmpty()) {
            showToast("请输入真实姓名");
            return;
        }
        if (inputCode.getText().toString().trim().isEmpty()) {
            showToast("请输入身份证号码");
            return;
        }
        name = inputPhone.getText().toString().trim();
        card = inputCode.getText().toString().trim();

        if (!LiveUtils.isIDNumber(card)) {
            showToast("请输入正确的身份证号");
            return;
        }

        getPostReal(this, "/user/real/auth", new RequestParams().put("name", name)
                .put("card", card).put("phone", phone).put("captcha", captcha).get(), BaseVo.class);
    }

    /**
     * Stores the trimmed phone only after it passes the mobile format check, then posts it with
     * the captcha; the screen moves on only when the "/user/real/check_verify" response arrives.
     */
    private void PhoneReal() {
        if (inputPhone.getText().toString().trim().isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        if (inputCode.getText().toString().trim().isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        phone = inputPhone.getText().toString().trim();
        if (!LiveUtils.validateMobilePhone(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        captcha = inputCode.getText().toString().trim();

        getPostReal(this, "/user/real/check_verify", new RequestParams().put("phone", phone)
                .put("captcha", captcha).get(), BaseVo.class);
    }

    private void getcode() {
        if (inputPhone.getText().toString().trim().isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        phone = inputPhone.getText().toString().trim();
        if (!LiveUtils.validateMobilePhone(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The button is handed to LiveUtils.Downtime before the request is posted, so this happens
        // whatever the server then replies.
        LiveUtils.Downtime(btGetcode);

        getPostReal(this, "/phone/verify", new RequestParams().put("type", "auth").get(), BaseVo.class);
    }
}
