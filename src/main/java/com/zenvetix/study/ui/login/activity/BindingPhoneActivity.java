package com.zenvetix.study.ui.login.activity;

import android.view.View;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.model.bean.LoginBean;
import com.zenvetix.study.net.RequestParams;

/**
 * Binds a phone to the WeChat account WXEntryActivity passes as "openid", then signs in as
 * LoginActivity does. It is the login screen without the WeChat button.
 */
@ViewInject(contentViewId = R.layout.activity_login)
public class BindingPhoneActivity extends LoginActivity {

    private String openid;

    @Override
    protected void initDataAndEvent() {
        openid = getIntent().getStringExtra("openid");
        tvTitle.setText("绑定手机号");
        tvLogin.setText("绑定");
        llWechat.setVisibility(View.GONE);
    }

    @Override
    protected void login(String phone, String captcha) {
        getPostReal(this, "/wechat_login/bind_phone", new RequestParams()
                .put("openid", openid)
                .put("phone", phone)
                .put("captcha", captcha)
                .get(), LoginBean.class);
    }
}
