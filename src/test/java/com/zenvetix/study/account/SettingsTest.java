/*
 * Takes one signed-in user through the settings reached from the Mine tab. A reply to their
 * comment first raises an unread badge. Then come a password reset with a too-short and then a
 * valid password, the agreement and about pages, and logout, after which the Mine tab must show
 * its sign-in entry and no badge. Screens started by clicks are built through SignInTest.opened.
 * The main screen is paused and resumed before each Mine tab check, so the shown tab is looked at
 * only after a resume.
 */
package com.zenvetix.study.account;

import static com.zenvetix.study.account.SignInTest.opened;
import static com.zenvetix.study.account.SignInTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartTest;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.login.activity.ResetPwdActivity;
import com.zenvetix.study.ui.login.activity.UserAgreement;
import com.zenvetix.study.ui.my.AboutJtActivity;
import com.zenvetix.study.ui.my.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import stubserver.User;

/** Settings from the Mine tab: reset the password, the agreement and about pages, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void resetsThePasswordOpensThePagesAndLogsOut() throws Exception {
        // A reply to the account's comment: one unread message, badged on the Mine tab.
        String token = Backend.signIn("13800009005");
        // The reply names the first comment by sending its comment_id, and comes from a second
        // account signed in inline.
        int comment = Backend.post("/info/comment", token, "id", "2", "content", "好文").get("comment_id").getAsInt();
        Backend.post("/info/comment", Backend.signIn("13800009006"), "id", "2", "content", "同意", "comment_id", String.valueOf(comment));
        ActivityController<MainActivity> main = ProfileTest.mineTab("13800009005");
        // MyApp.msgNum is a static count, and the badge is looked up only once it reaches 1.
        Backend.waitUntil("the unread count", () -> MyApp.msgNum == 1);
        main.pause().resume();
        // This badge view is kept and checked again after logout, when it must be hidden.
        View badge = StartTest.shownTab(main.get()).getView().findViewById(R.id.tv_msg);
        assertTrue(badge.isShown());
        Store store = Backend.start().store();
        User user = store.userByPhone("13800009005");
        main.get().findViewById(R.id.my_setting).performClick();
        SettingActivity settings = opened(SettingActivity.class);

        settings.findViewById(R.id.rl_reset_pwd).performClick();
        ResetPwdActivity reset = opened(ResetPwdActivity.class);
        // The reset screen shows the signed-in phone itself, so no phone is typed.
        assertEquals("13800009005", ((TextView) reset.findViewById(R.id.tv_mobile)).getText().toString());
        reset.findViewById(R.id.btn_verification_code).performClick();
        TextView getCode = reset.findViewById(R.id.btn_verification_code);
        // The button's countdown text shows the code request was accepted, and only after that is
        // the store's code read.
        Backend.waitUntil("the code sent", () -> getCode.getText().toString().endsWith("s后重新发送"));
        ((EditText) reset.findViewById(R.id.et_verification_code)).setText(store.codes.get("13800009005"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("123");
        // A 3-character password is under the 6 required and must be refused. The valid one is
        // then typed on the same screen, and the server's user.password must equal it.
        reset.findViewById(R.id.btn_confirm).performClick();
        toast("密码长度不能少于6位");
        ((EditText) reset.findViewById(R.id.et_password)).setText("study2024");
        reset.findViewById(R.id.btn_confirm).performClick();
        toast("密码修改成功");
        assertEquals("study2024", user.password);

        settings.findViewById(R.id.rl_agreement).performClick();
        WebView page = opened(UserAgreement.class).findViewById(R.id.webView);
        // The agreement HTML arrives through loadDataWithBaseURL, so the wait polls the shadow
        // WebView until such a load is recorded.
        Backend.waitUntil("the agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("欢迎使用学习社区"));
        settings.findViewById(R.id.rl_about).performClick();
        AboutJtActivity about = opened(AboutJtActivity.class);
        Backend.waitUntil("about", () -> ((TextView) about.findViewById(R.id.tv_service_phone)).getText().toString().equals("400-000-0000"));

        settings.findViewById(R.id.tv_logout).performClick();
        // Logout finishes the settings screen at once, with no wait needed.
        assertTrue(settings.isFinishing());
        main.pause().resume();
        TextView signIn = main.get().findViewById(R.id.tv_login);
        Backend.waitUntil("the sign-in on the Mine tab", signIn::isShown);
        assertEquals("登录", signIn.getText().toString());
        assertFalse(main.get().findViewById(R.id.my_name).isShown());
        assertFalse(badge.isShown());
        // The sign-in entry on the Mine tab must lead to LoginActivity.
        signIn.performClick();
        opened(LoginActivity.class);
    }
}
