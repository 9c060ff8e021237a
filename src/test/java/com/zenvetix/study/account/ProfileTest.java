/*
 * Covers editing the signed-in user's profile and the real-name check, verifying each change on
 * the stub store's User and again on screen. mineTab signs a phone in through SignInTest, builds
 * MainActivity and selects the Mine tab, and profile opens UserInfoActivity from there. Each edit
 * repeats the same steps: open its screen, type, tap R.id.tv_function through save, then wait.
 * Because the tests read fields of the store's User after the app's requests, the waits poll those
 * fields rather than the UI.
 */
package com.zenvetix.study.account;

import static com.zenvetix.study.account.SignInTest.opened;
import static com.zenvetix.study.account.SignInTest.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.live.ui.RealNameActivity;
import com.zenvetix.study.ui.live.ui.SetGenderActivity;
import com.zenvetix.study.ui.live.ui.SetNikeNameActivity;
import com.zenvetix.study.ui.live.ui.SetSignActivity;
import com.zenvetix.study.ui.my.UserInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.User;

/** The profile (UserInfoActivity from the Mine tab's avatar) and the real-name check (its "认证"). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Throws ClassCastException if the id names a view that isn't a TextView, and
     * NullPointerException if the screen has no such view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Signs the phone in, then the app's main screen on the Mine tab. */
    static ActivityController<MainActivity> mineTab(String phone) throws Exception {
        // Sign-in runs first so that the main screen is created with a session already stored.
        SignInTest.signIn(phone);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication())).setup();
        main.get().findViewById(R.id.ll_tab_mine).performClick();
        // Polls until the avatar view can be found, since profile clicks it and would fail on
        // null.
        Backend.waitUntil("the Mine tab", () -> main.get().findViewById(R.id.my_touxiang) != null);
        return main;
    }

    /** Opens the profile from the Mine tab's avatar. */
    static UserInfoActivity profile(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.my_touxiang).performClick();
        return opened(UserInfoActivity.class);
    }

    /** Types into an edit screen's field and taps its save. */
    static void save(Activity edit, int field, String value) throws Exception {
        ((EditText) edit.findViewById(field)).setText(value);
        edit.findViewById(R.id.tv_function).performClick();
    }

    /** Waits for the server to hold the edit and for the screen's loading dialog to close on its reply. */
    static void saved(String what, BooleanSupplier onServer) throws InterruptedException {
        // Both parts must hold on the same poll, so the test moves on only after the screen has
        // handled the reply, not merely once the server has stored the edit.
        Backend.waitUntil(what, () -> onServer.getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachEditIsSavedOnTheServerAndShowsAgain() throws Exception {
        MainActivity main = mineTab("13800009004").get();
        User user = Backend.start().store().userByPhone("13800009004");
        UserInfoActivity info = profile(main);

        // Puts a real file in the app's cache dir for the picker result to point at. Files.copy
        // without REPLACE_EXISTING throws if picked.png is already there.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.copy(Paths.get("stubs/server/media/green.png"), picked.toPath());
        info.findViewById(R.id.info_ck_head).performClick();
        // Only checks that the picker was launched. The picker activity isn't run, so the choice
        // is handed back through the static PictureSelectionConfig.listener.
        SignInTest.started(PictureSelectorActivity.class);
        // The picker hands back the image chosen.
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The wait passes once the server has changed the avatar to a path under /media/uploads/.
        saved("the new avatar", () -> user.avatar.contains("/media/uploads/"));

        info.findViewById(R.id.info_ck_nike).performClick();
        SetNikeNameActivity nickname = opened(SetNikeNameActivity.class);
        // A lone space must be refused with a toast and the screen kept open, so the next save
        // reuses the same activity.
        save(nickname, R.id.input_nikename, " ");
        toast("请输入昵称");
        save(nickname, R.id.input_nikename, "新的昵称");
        // An edit screen finishing itself is the sign that its save succeeded.
        Backend.waitUntil("the nickname saved", nickname::isFinishing);

        info.findViewById(R.id.info_ck_qm).performClick();
        SetSignActivity sign = opened(SetSignActivity.class);
        save(sign, R.id.input_sign, "每天进步一点");
        Backend.waitUntil("the signature saved", sign::isFinishing);

        info.findViewById(R.id.info_ck_xb).performClick();
        SetGenderActivity gender = opened(SetGenderActivity.class);
        // radio1 must come out as sex 1 on the server and 女 on the profile, as the checks below
        // require.
        gender.findViewById(R.id.radio1).performClick();
        gender.findViewById(R.id.tv_function).performClick();
        Backend.waitUntil("the gender saved", gender::isFinishing);

        info.findViewById(R.id.info_ck_dq).performClick();
        // The area picker is a dialog. Confirming it without scrolling takes its first selection,
        // and the final check reads that back as province-city.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_area_confirm).performClick();
        saved("the area saved", () -> !user.city.isEmpty());

        assertEquals("新的昵称|每天进步一点|1", user.nickname + "|" + user.signature + "|" + user.sex);
        // The screen and the Mine tab show the avatar the cache holds.
        assertEquals(user.avatar, ((UserInfoBean) Hawk.get("userinfobean")).getAvatar());
        // The first profile is finished and a fresh one opened, so the shown values come from a
        // new load rather than from fields the old screen updated.
        info.finish();
        UserInfoActivity again = profile(main);
        assertEquals("新的昵称|每天进步一点|女|" + user.province + "-" + user.city, text(again, R.id.info_nikename)
                + "|" + text(again, R.id.info_sig) + "|" + text(again, R.id.info_nannv) + "|" + text(again, R.id.info_iv_dq));
    }

    @Test
    public void realNameVerificationChecksTheCodeThenTheIdNumber() throws Exception {
        // Uses its own phone, so the user's check_real state is separate from the edit test's.
        MainActivity main = mineTab("13800009006").get();
        Store store = Backend.start().store();
        User user = store.userByPhone("13800009006");
        main.findViewById(R.id.my_ck_rz).performClick();
        RealNameActivity real = opened(RealNameActivity.class);
        // The same two fields serve both steps: phone and code first, then name and ID number once
        // the code is accepted, which the hint changing to 真实姓名 signals.
        EditText first = real.findViewById(R.id.input_phone);
        EditText second = real.findViewById(R.id.input_code);

        first.setText("13800009006");
        // Dropping any earlier code makes the wait below prove that this tap sent a new one.
        store.codes.remove("13800009006");
        real.findViewById(R.id.bt_getcode).performClick();
        Backend.waitUntil("the code sent", () -> store.codes.containsKey("13800009006"));
        real.findViewById(R.id.bt_star).performClick();
        // Tapping start with the code field empty must be refused by toast before any check.
        toast("请输入验证码");
        second.setText(store.codes.get("13800009006"));
        real.findViewById(R.id.bt_star).performClick();
        Backend.waitUntil("the code checked", () -> "真实姓名".equals(String.valueOf(first.getHint())));

        first.setText("张三");
        second.setText("11010519491231002X");
        real.findViewById(R.id.bt_star).performClick();
        // Verification counts as done when the button's text turns to 确定.
        Backend.waitUntil("verified", () -> "确定".equals(((TextView) real.findViewById(R.id.bt_star)).getText().toString()));
        // Checked in three places: the server's check_real and real_name, and the cached
        // UserInfoBean under the Hawk key userinfobean.
        assertEquals("1|张三|1", user.check_real + "|" + user.real_name + "|" + ((UserInfoBean) Hawk.get("userinfobean")).getCheck_real());
    }
}
