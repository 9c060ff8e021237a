/*
 * Sends each settings row tap to its own screen; log-out instead clears the stored session and
 * closes this screen. Only the title is bound as a field, and all seven clickable ids reach
 * onViewClicked through one switch.
 */
package com.zenvetix.study.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.ui.login.activity.ResetPwdActivity;
import com.zenvetix.study.ui.login.activity.UserAgreement;
import com.luck.picture.lib.tools.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMManager;

/**
 * System settings from the Mine tab: password, user agreement, message push, feedback, about, and
 * log out.
 */
@ViewInject(contentViewId = R.layout.activity_setting)
public class SettingActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("系统设置");
    }

    @OnClick({R.id.iv_back, R.id.rl_reset_pwd, R.id.rl_agreement, R.id.rl_push, R.id.rl_feedback,
            R.id.rl_about, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_reset_pwd://修改密码
                skipActivity(ResetPwdActivity.class);
                break;
            case R.id.rl_agreement://用户协议
                Intent intent = new Intent(this, UserAgreement.class);
                // The agreement screen is opened with the extra "type" set to "user"; the other
                // rows open their screens through those screens' own start helpers.
                intent.putExtra("type", "user");
                startActivity(intent);
                break;
            case R.id.rl_push://消息推送
                PushMessageActivity.start(this);
                break;
            case R.id.rl_feedback://意见反馈
                FeedBackActivtiy.start(this);
                break;
            case R.id.rl_about://关于我们
                AboutJtActivity.start(this);
                break;
            case R.id.tv_logout://退出登录
                logout();
                break;
        }
    }

    /**
     * Removes what sign-in stored (WXEntryActivity, LoginActivity) and leaves IM; the Mine tab
     * then shows a guest.
     */
    private void logout() {
        // These are the keys LoginActivity writes during sign-in, in the same two stores: token
        // and is_login in SPUtils, and the profile and IM values in Hawk.
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("is_login");
        Hawk.delete("userinfobean");
        Hawk.delete("mobile");
        Hawk.delete("uid");
        Hawk.delete("im_uid");
        Hawk.delete("user_sig");
        // Clears the message count kept in MyApp, so the next account starts from zero.
        MyApp.msgNum = 0;
        // Passing null gives the IM logout no callback, so its result is not checked before the
        // screen closes.
        TIMManager.getInstance().logout(null);
        // isLoginOut marks the logout for code that reads CacheData after this screen has
        // finished.
        CacheData.shared().isLoginOut = true;
        finish();
    }
}
