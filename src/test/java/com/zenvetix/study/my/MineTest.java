/*
 * Holds the shared helpers that the Mine tests use, followed by two tests of the Mine tab itself.
 * login drives LoginActivity against the stub backend, so the app's own storage holds the session,
 * and it consumes the main-screen intent that the sign-in starts. tap, started and open work on
 * Robolectric's paused main looper and its queue of started intents. Each started() call takes one
 * intent off that queue, so a test reads the intent right after the tap that made it. The tests
 * open the Mine tab as a guest and as a signed-in user. They then check the profile figures, the
 * order badge, the copy action and where each entry leads.
 */
package com.zenvetix.study.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.SPUtils;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.StartTest;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.fragment.MineFragment;
import com.zenvetix.study.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab: the sign-in for a guest; the profile, counts, order states and entries when signed in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** A session token for the phone, without touching the app's storage. */
    static String token(String phone) throws Exception {
        // The stub's /register/verify returns the captcha in its response, so no message needs
        // reading.
        String code = Backend.post("/register/verify", null, "phone", phone).get("code").getAsString();
        return Backend.post("/login/mobile", null, "phone", phone, "captcha", code).get("token").getAsString();
    }

    /** Signs the phone in through LoginActivity (token, profile and IM account stored); returns the token. */
    static String login(String phone) throws Exception {
        // The server is started before LoginActivity is built, so the screen's first requests find
        // it running.
        Backend.start();
        String code = Backend.post("/register/verify", null, "phone", phone).get("code").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        // Sign-in runs over the network; isFinishing turns true only after the server has
        // answered.
        tap(login.findViewById(R.id.tv_login));
        Backend.waitUntil("the sign-in", login::isFinishing);
        // The sign-in opens the main screen afresh; the callers start their own.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // The token is read back from the store LoginActivity wrote to, proving that the sign-in
        // saved it.
        return SPUtils.getInstance().getString("token");
    }

    /**
     * Taps the view and runs the main looper once: ButterKnife's click debounce lets the next tap
     * through only after its posted re-enable has run.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen the app started last, left for started(). */
    static Intent peek() {
        // Unlike started(), this leaves the intent in the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The intent of the screen the last tap started (null when none). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view and opens the screen the tap started, as the app asked for it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, int id) throws Exception {
        tap(from.findViewById(id));
        Intent next = started();
        // The class is loaded from the intent's component name, and the screen is built with that
        // intent so its extras reach it.
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under v holds the text. */
    static boolean shows(View v, String text) {
        return StartTest.shows(v, text);
    }

    static boolean shows(Activity a, String text) {
        // The decor view covers the whole window, so the search includes every view the activity
        // shows.
        return shows(a.getWindow().getDecorView(), text);
    }

    private static View mineTab(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_tab_mine).performClick();
        View[] tab = new View[1];
        // Fragments attach after the click is handled, so the manager is polled until a
        // MineFragment has a view.
        Backend.waitUntil("the Mine tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A one-element array holds the result because the lambda cannot assign a local
                // variable.
                tab[0] = f instanceof MineFragment && f.getView() != null ? f.getView() : tab[0];
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    @Test
    public void aGuestSeesTheSignInAndIsSentToLogin() throws Exception {
        View tab = mineTab(StartApp.start());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_is_login).getVisibility());
        // For a guest, the wallet entry leads to LoginActivity instead of the wallet.
        tap(tab.findViewById(R.id.my_ck_qb));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserSeesProfileCountsOrderStatesAndEachEntry() throws Exception {
        String token = login("13800014001");
        // An order left unpaid: one to pay.
        String key = Backend.post("/order/confirm", token, "product_id", "1", "attr_id", "101", "num", "1").get("cache_key").getAsString();
        Backend.post("/order/create", token, "cache_key", key, "express_type", "1", "store_id", "1",
                "receiver", "小张", "mobile", "13800014001", "pay_type", "2");
        View tab = mineTab(StartApp.start());
        Backend.waitUntil("the order counts", () -> text(tab, R.id.h_dfk).equals("1"));

        JsonObject user = Backend.post("/user/info", token);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_is_login).getVisibility());
        assertEquals(user.get("nickname").getAsString(), text(tab, R.id.my_name));
        assertEquals("我的邀请码：" + user.get("sn").getAsString(), text(tab, R.id.my_yaoqingma));
        assertEquals(user.get("integral").getAsString(), text(tab, R.id.my_jt_number));
        assertEquals(user.get("coupon_num").getAsString(), text(tab, R.id.my_jh_number));
        assertEquals(user.get("balance").getAsString(), text(tab, R.id.my_ye_number));
        // Only the unpaid badge has a count; h_dfh stays GONE.
        assertEquals(View.GONE, tab.findViewById(R.id.h_dfh).getVisibility());
        // The avatar loads asynchronously, so the wait holds until the ImageView has a
        // BitmapDrawable.
        Backend.waitUntil("the avatar", () -> ((ImageView) tab.findViewById(R.id.my_touxiang)).getDrawable() instanceof BitmapDrawable);

        tap(tab.findViewById(R.id.my_ck_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.get("sn").getAsString(), clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Entries alternate a view id and the simple name of the screen its tap must start.
        Object[] entries = {R.id.ll_bargain, "MyBargainActivity", R.id.my_msg, "MessageActivity", R.id.my_collect, "MyCollectActivity",
                R.id.my_touxiang, "UserInfoActivity", R.id.my_jt_ck, "IntegralActivity", R.id.my_yh_ck, "MyCoupon",
                R.id.my_ye_ck, "BalanceActivity", R.id.my_ck_dfk, "OrderListActivity", R.id.my_ck_sh, "AfterSaleActivity",
                R.id.my_ck_dzgl, "ShippingAddressActivity", R.id.my_ck_gwc, "ShoppingCartActivity", R.id.my_ck_gz, "FollowListActivity",
                R.id.my_ck_rz, "RealNameActivity", R.id.my_ck_qb, "MyWalletActivity", R.id.my_ck_tgds, "ExtensionActivity",
                R.id.my_dd_ck, "OrderListActivity", R.id.my_setting, "SettingActivity", R.id.my_ck_zlz, "GanodermaLucidum",
                R.id.my_ck_cl_live, "MyLiveRoom"};
        // i steps by two, so i / 2 numbers the entry in the failure message: the seventh pair is
        // entry 6.
        for (int i = 0; i < entries.length; i += 2) {
            tap(tab.findViewById((Integer) entries[i]));
            Intent next = started();
            // Matching "." plus the name keeps a shorter class name from matching the end of a
            // longer one.
            assertTrue(entries[i + 1] + " from entry " + i / 2, next.getComponent().getClassName().endsWith("." + entries[i + 1]));
        }
    }
}
