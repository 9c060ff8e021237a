/*
 * Tests the sign-in paths against the stub server and supplies helpers that the other account
 * tests import. started drains Robolectric's queue of started intents until it finds one for a
 * given activity, and opened builds that activity from it. signIn types a phone and the SMS code
 * the store recorded, and toast waits for a toast's text. Robolectric doesn't launch activities on
 * startActivity, so each flow moves on by taking the recorded intent and building the next screen
 * by hand, pausing the previous one as a real launch would.
 */
package com.zenvetix.study.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.tools.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.home.activity.MessageActivity;
import com.zenvetix.study.ui.login.activity.BindingPhoneActivity;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.UserInfoActivity;
import com.zenvetix.study.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.User;

/** Signing in: by phone and SMS code, by WeChat, by binding a phone to WeChat; the 410000 rule. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** The screen the app started (waiting for it), built and shown; other screens started are passed over. */
    static <T extends Activity> T opened(Class<T> screen) throws InterruptedException {
        // setup runs create, start, post-create, resume and visible, so the returned screen has
        // its views ready for clicks.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // found is a one-element array because the lambda can only capture effectively final
        // locals, yet it must hand back the matching intent.
        Intent[] found = new Intent[1];
        Backend.waitUntil(screen.getSimpleName() + " started", () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents are consumed in order: one for another class leaves found[0] null and
                // the loop goes on, and the first match stops it, leaving later intents queued for
                // the next call.
                found[0] = screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Types the phone, asks for a code and types the code the server sent, then taps sign-in. */
    static void signIn(Activity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Asking for a code makes the server record one. The countdown text ending in s后重新发送 shows
        // the request was accepted, after which the store holds this phone's code.
        login.findViewById(R.id.tv_get_code).performClick();
        TextView getCode = login.findViewById(R.id.tv_get_code);
        Backend.waitUntil("the code sent", () -> getCode.getText().toString().endsWith("s后重新发送"));
        ((EditText) login.findViewById(R.id.et_code)).setText(Backend.start().store().codes.get(phone));
        login.findViewById(R.id.tv_login).performClick();
        // Success is judged by the sign-in screen finishing itself.
        Backend.waitUntil("signed in", login::isFinishing);
    }

    /** Signs the phone in through LoginActivity, which also stores the profile and IM account. */
    static void signIn(String phone) throws Exception {
        // Backend.start is called first so the stub server is up before the login screen is built.
        Backend.start();
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
    }

    static void toast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast's null into the text null, so the check fails
        // rather than throwing.
        Backend.waitUntil("the message " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aGuestSignsInByPhoneFromTheHomeTabAndGoesOnFromTheMainScreenItOpens() throws Exception {
        Store store = Backend.start().store();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication())).setup();
        // For a guest, the home tab's message icon leads to LoginActivity.
        main.get().findViewById(R.id.rl_msg).performClick();
        LoginActivity login = opened(LoginActivity.class);

        // With the phone field empty, asking for a code must be refused by toast.
        login.findViewById(R.id.tv_get_code).performClick();
        toast("请输入手机号");
        // Pausing the main screen mirrors the login screen being launched over it.
        main.pause();
        signIn(login, "13800009001");
        // The new account's nickname ends with the last four digits of its phone.
        assertEquals("学员9001", store.userByPhone("13800009001").nickname);

        // As after WeChat's, the main screen opens afresh: its home tab knows the user signed in.
        MainActivity home = opened(MainActivity.class);
        // Opening the message center instead of LoginActivity proves the new main screen is signed
        // in.
        home.findViewById(R.id.rl_msg).performClick();
        assertEquals("消息中心", ((TextView) opened(MessageActivity.class).findViewById(R.id.tv_middle_title)).getText().toString());
        home.findViewById(R.id.ll_tab_mine).performClick();
        Backend.waitUntil("the user on the Mine tab", () -> home.findViewById(R.id.my_name) != null
                && ((TextView) home.findViewById(R.id.my_name)).getText().toString().equals("学员9001"));
    }

    @Test
    public void aKnownWeChatAccountIsSignedInAtOnce() throws Exception {
        Store store = Backend.start().store();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.ll_wechat).performClick();
        // The intent recorded for WXEntryActivity carries the extras that SendAuth.Resp reads from
        // and writes back to.
        Intent fromWeChat = started(WXEntryActivity.class);
        // The WeChat user is the seeded one bound to an account, whose auth code is "bound-code".
        Bundle extras = fromWeChat.getExtras();
        // The reply is read from the intent's extras, given the code and written back into the
        // same Bundle, so WXEntryActivity receives it as a WeChat auth reply.
        SendAuth.Resp auth = new SendAuth.Resp(extras);
        auth.code = "bound-code";
        auth.toBundle(extras);
        login.pause();
        // replaceExtras puts the edited bundle on the recorded intent before the screen is built
        // from it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat.replaceExtras(extras)).setup().get();

        Backend.waitUntil("signed in", entry::isFinishing);
        started(MainActivity.class);
        // The token the app saved through SPUtils must belong to the server session of the bound
        // WeChat user.
        User user = store.userByToken(SPUtils.getInstance().getString("token"));
        assertEquals("wx-openid-bound", user.openid);
        assertEquals(user.nickname + "|" + user.uid, ((UserInfoBean) Hawk.get("userinfobean")).getNickname() + "|" + Hawk.get("im_uid"));
        // Resuming the paused login screen shows that it finished itself after the WeChat sign-in.
        assertTrue(login.resume().get().isFinishing());
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneAndIsSignedIn() throws Exception {
        Store store = Backend.start().store();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.ll_wechat).performClick();
        login.pause();
        // WXEntryActivity is set up from its intent as recorded, without the code edit of the
        // previous test, and must go on to BindingPhoneActivity.
        opened(WXEntryActivity.class);
        BindingPhoneActivity bind = opened(BindingPhoneActivity.class);

        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800009002");
        // Tapping sign-in with a phone but no code must be refused by toast before signIn fills
        // both.
        bind.findViewById(R.id.tv_login).performClick();
        toast("请输入验证码");
        signIn(bind, "13800009002");
        User user = store.userByPhone("13800009002");
        assertEquals("wx-openid-new|微信学员", user.openid + "|" + user.nickname);
        // The Hawk keys uid and im_uid must both equal the server's uid for the new account.
        assertEquals(user.uid + "|" + user.uid, Hawk.get("uid") + "|" + Hawk.get("im_uid"));
        assertTrue(login.resume().get().isFinishing());
    }

    @Test
    public void aSessionAnswered410000GoesToSignInThenToTheMainScreen() throws Exception {
        signIn("13800009003");
        Store store = Backend.start().store();
        // The session ends on the server; the profile's request is answered 410000.
        store.tokens.remove(SPUtils.getInstance().getString("token"));
        // The profile screen is only set up so that its request gets the 410000 answer, after
        // which LoginActivity must be among the started screens.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        LoginActivity login = opened(LoginActivity.class);

        info.pause();
        signIn(login, "13800009003");
        // After signing in again the main screen is started, and the newly saved token belongs to
        // the same phone.
        started(MainActivity.class);
        assertEquals("13800009003", store.userByToken(SPUtils.getInstance().getString("token")).phone);
    }
}
