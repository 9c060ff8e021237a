/*
 * Joins a live room as a signed-in viewer under Robolectric and exercises its features against a
 * running Backend. Each step is checked on screen and, where it changes data, also on the server
 * through Backend.post. enter builds LiveWatch straight from an Intent carrying the live id, and
 * dialog and popup return the latest dialog or popup window for lookups. choose and row climb from
 * a found text to its grid cell or list row so that can be clicked. Some tests play the other side
 * of the live through a server-only sign-in (serverSignIn, makeAnchor, anchorOnAir), then wait for
 * the viewer's screen to react; each test signs in its own phone number.
 */
package com.zenvetix.study.live;

import static com.zenvetix.study.live.LiveTabTest.find;
import static com.zenvetix.study.live.LiveTabTest.signIn;
import static com.zenvetix.study.live.LiveTabTest.tap;
import static com.zenvetix.study.live.LiveTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.lzf.easyfloat.EasyFloat;
import com.zenvetix.study.ui.live.Service.FloatingWindowService;
import com.zenvetix.study.ui.live.dialog.PayDialogPassWorld;
import com.zenvetix.study.ui.live.dialog.PhDialog;
import com.zenvetix.study.ui.live.ui.LiveEedActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.ui.live.ui.LiveWatch;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Watching a live: the room, chat, likes, follow, gifts, rankings, treasure boxes, goods, calls, leaving. */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {

    /** LiveWatch for a live, as the live tab's cards open it. */
    static LiveWatch enter(String id) {
        // Builds and sets up the activity directly, so the room opens with nothing but the id
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWatch.class).putExtra("id", id);
        return Robolectric.buildActivity(LiveWatch.class, intent).setup().get();
    }

    static View dialog() {
        // The decor view of the latest dialog Robolectric recorded, so lookups search that
        // dialog's whole window.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static int room(String token, String key) throws Exception {
        // Always reads room 1, whatever the token; key picks a numeric field such as like_num.
        return Backend.post("/user/live/room", token, "id", "1").get(key).getAsInt();
    }

    @Test
    public void aViewerChatsLikesFollowsAndSendsAGift() throws Exception {
        String token = signIn("13800001302");
        // Read before entering, so the expected count is one more than whatever the server holds
        // now, e.g. 41 becomes 42.
        int likes = room(token, "like_num");
        StartApp.start();
        LiveWatch watch = enter("1");
        // Anchor name, room ID and notice must all show before any buttons are used.
        waitFor(watch, "知识主播");
        waitFor(watch, "ID:L0001");
        waitFor(watch, "公告：欢迎来到晚自习直播间");

        tap(watch, R.id.watch_Et_bt);
        // The chat input sits in a DialogFragment; the last one in the manager's list is taken,
        // and chat stays null if there is none.
        DialogFragment chat = null;
        for (Fragment f : watch.getSupportFragmentManager().getFragments()) {
            chat = f instanceof DialogFragment ? (DialogFragment) f : chat;
        }
        ((EditText) chat.getView().findViewById(R.id.et_chat_input)).setText("老师好");
        tap(chat.getView().findViewById(R.id.tv_chat_send));
        waitFor(watch, "老师好");
        // Shown once: the IM service does not hand a sender's own message back.
        assertEquals(1, ((RecyclerView) watch.findViewById(R.id.watch_msg)).getAdapter().getItemCount());

        tap(watch, R.id.watch_dz_bt);
        // Confirms the like on the server before looking at the counter on screen.
        Backend.waitUntil("the like on the server", () -> {
            try {
                return room(token, "like_num") == likes + 1;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a failed request is rethrown as
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        // Only the like counter is searched, so the same number elsewhere on screen does not
        // match.
        waitFor(watch.findViewById(R.id.number_dz), String.valueOf(likes + 1));

        // Following must change the button label, add a line naming this user to the chat, and set
        // is_follow to 1 on the server for uid 10002.
        tap(watch, R.id.watch_gz);
        waitFor(watch, "已关注");
        waitFor(watch, "学员1302关注了主播");
        assertEquals(1, Backend.post("/user/live/user_info", token, "uid", "10002").get("is_follow").getAsInt());

        tap(watch, R.id.watch_lw_bt);
        // Polls until a dialog exists and lists the gift, since the list arrives from the server.
        Backend.waitUntil("the gift dialog", () -> ShadowDialog.getLatestDialog() != null
                && find(dialog(), "鲜花") != null);
        choose("鲜花");
        tap(dialog().findViewById(R.id.tv_fs));
        // This first send must be refused with the server's low-balance toast.
        Backend.waitUntil("the server's answer", () -> "金豆不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // Reopens the gift dialog and follows its recharge entry; a package priced 648.00 showing
        // means the recharge list loaded.
        tap(watch, R.id.watch_lw_bt);
        Backend.waitUntil("the gift dialog", () -> find(dialog(), "鲜花") != null);
        tap(dialog().findViewById(R.id.vt_cz));
        Backend.waitUntil("the recharge packages", () -> find(dialog(), "648.00") != null);
    }

    /** The viewer's 金豆 on the server. */
    static String coins(String token) throws Exception {
        // The balance is read as a string and compared as text, e.g. "5".
        return Backend.post("/user/live/gift_list", token).get("user_virtual_amount").getAsString();
    }

    /** The gift dialog's grid: selects the gift named so. */
    static void choose(String gift) {
        // Climbs from the gift's label to the GridView's direct child; the index passed as
        // position and id is that cell's place among the grid's current children.
        View cell = find(dialog(), gift);
        while (!(cell.getParent() instanceof GridView)) {
            cell = (View) cell.getParent();
        }
        GridView grid = (GridView) cell.getParent();
        grid.performItemClick(cell, grid.indexOfChild(cell), grid.indexOfChild(cell));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTreasureBoxPaysForAGiftThatRanksTheViewer() throws Exception {
        String token = signIn("13800001303");
        StartApp.start();
        LiveWatch watch = enter("1");
        waitFor(watch, "知识主播");
        // Waits a little over a second of real time, then advances the main looper's clock four
        // seconds before the box is opened.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(watch, R.id.kaibaoxiang);
        waitFor(dialog(), "待领取");
        // Claiming the box pays 5 coins, checked on the dialog and on the server.
        tap(dialog().findViewById(R.id.ImageButton));
        waitFor(dialog(), "5金豆");
        assertEquals("5", coins(token));
        ShadowDialog.getLatestDialog().dismiss();

        tap(watch, R.id.watch_lw_bt);
        // Another gift label appearing shows the grid is filled before the flower is picked.
        Backend.waitUntil("the gift dialog", () -> find(dialog(), "奖杯") != null);
        choose("鲜花");
        tap(dialog().findViewById(R.id.tv_fs));
        Backend.waitUntil("the gift sent", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // 5 coins less 1 for the flower leaves "4".
        assertEquals("4", coins(token));

        tap(watch, R.id.catch_more);
        // The ranking must open as PhDialog and list this viewer with the 1 coin just spent.
        Backend.waitUntil("the ranking", () -> ShadowDialog.getLatestDialog() instanceof PhDialog
                && find(dialog(), "1金豆") != null);
    }
    /** Signs a phone in on the server only (for the other side of a live), returns the token. */
    static String serverSignIn(String phone) throws Exception {
        // Requests a login code from the server and signs in with it, without touching any app
        // screen.
        String code = Backend.post("/register/verify", null, "phone", phone).get("code").getAsString();
        return Backend.post("/login/mobile", null, "phone", phone, "captcha", code).get("token").getAsString();
    }

    /** Passes the real-name check and becomes an anchor named 李老师, on the server. */
    static void makeAnchor(String token, String phone) throws Exception {
        // Fetches a phone code for this token and sends it with name and card to the real-name
        // route, then applies as an anchor.
        String code = Backend.post("/phone/verify", token).get("code").getAsString();
        Backend.post("/user/real/auth", token, "phone", phone, "captcha", code, "name", "李老师", "card", "110101199001011237");
        Backend.post("/anchor/live/apply", token, "choose", "1", "avatar", "a.png", "nickname", "李老师", "tags", "语文");
    }

    /** A new anchor, on the server only, with a live on air; returns {token, live id}. */
    static String[] anchorOnAir(String phone, String password) throws Exception {
        String token = serverSignIn(phone);
        makeAnchor(token, phone);
        // Creates a live with start_time 0 and the given password, then starts it; the id is
        // returned as a string.
        String id = Backend.post("/anchor/live/create", token, "image", "a.png", "title", "李老师的直播",
                "start_time", "0", "password", password).get("id").getAsString();
        Backend.post("/anchor/live/start", token, "id", id);
        return new String[]{token, id};
    }

    @Test
    public void aViewerGrabsTheAnchorsRedPacketAndSeesTheLog() throws Exception {
        String token = signIn("13800001304");
        StartApp.start();
        LiveWatch watch = enter("1");
        waitFor(watch, "知识主播");
        // A different, server-only account sends one packet worth 0.01 to live 1 while the viewer
        // is inside.
        Backend.post("/anchor/live/red_packet/send", serverSignIn("13800000002"), "live_id", "1", "num", "1",
                "amount", "0.01", "type", "0", "use_balance", "1");
        Backend.waitUntil("the red packet", () -> ShadowDialog.getLatestDialog() != null
                && dialog().findViewById(R.id.sq_bt) != null);
        // Advances the main looper five seconds before the grab button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(dialog().findViewById(R.id.sq_bt));
        Backend.waitUntil("the packet opened", () -> find(dialog(), "0.01元") != null);
        // The server balance must read exactly 0.01 after the grab.
        assertEquals("0.01", Backend.post("/user/info", token).get("balance").getAsString());
        tap(dialog().findViewById(R.id.open_tv_wu));
        Backend.waitUntil("the log", () -> find(dialog(), "红包领取记录") != null && find(dialog(), "抢红包") != null);
    }

    @Test
    public void aRoomWithAPasswordAsksForItAndAnEndedLiveShowsItsFigures() throws Exception {
        signIn("13800001305");
        // A new anchor goes on air with a password, so entering its live brings up the password
        // dialog.
        String[] anchor = anchorOnAir("13800001395", "123456");
        StartApp.start();
        LiveWatch watch = enter(anchor[1]);
        Backend.waitUntil("the password dialog", () -> ShadowDialog.getLatestDialog() instanceof PayDialogPassWorld);
        tap(watch, R.id.watch_dz_bt); // before the room's reply: nothing happens
        View box = dialog().findViewById(R.id.ppet);
        ((EditText) ((ViewGroup) box).getChildAt(0)).setText("123456");
        tap(dialog().findViewById(R.id.bt_ok));
        waitFor(watch, "李老师");
        tap(watch, R.id.watch_dz_bt);
        // Stopping the live returns its duration, which the end screen must show.
        JsonObject end = Backend.post("/anchor/live/stop", anchor[0], "id", anchor[1]);
        Backend.waitUntil("the end screen", () -> {
            // peek leaves the Intent in place so LiveTabTest.next can consume and build it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LiveEedActivity.class.getName().equals(next.getComponent().getClassName());
        });
        LiveEedActivity ended = LiveTabTest.next(LiveEedActivity.class);
        waitFor(ended, end.get("duration").getAsString());
        assertEquals("1", ((TextView) ended.findViewById(R.id.ah_end_gk_num)).getText().toString());
        // Moving to the end screen must also finish the room.
        assertTrue(watch.isFinishing());
        // Back to the app: the live tab reloads its lists once, its host started afresh.
        tap(ended, R.id.ah_end_bt);
        MainActivity main = LiveTabTest.next(MainActivity.class);
        tap(main, R.id.ll_tab_live);
        Backend.waitUntil("the live tab reloaded", main::isFinishing);
    }

    @Test
    public void goodsReportACallRequestAndLeavingToTheFloatingWindow() throws Exception {
        signIn("13800001306");
        StartApp.start();
        LiveWatch watch = enter("1");
        waitFor(watch, "知识主播");

        tap(watch, R.id.watch_iv_cat_bt);
        Backend.waitUntil("the goods list", () -> find(dialog(), "高考作文素材精选") != null);
        // row lifts the tap from the title text to its list row, whose click must open goods
        // details for id 1.
        tap(row(find(dialog(), "高考作文素材精选")));
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("id", 0));
        // Dismissed so later dialog() lookups reach newer dialogs.
        ShadowDialog.getLatestDialog().dismiss();
        // The anchor pushes it: its card shows, and a tap opens it.
        String pushed = LiveTabTest.rows("/user/live/product", null, "id", "1").get(0).getAsJsonObject()
                .get("live_product_id").getAsString();
        // The first product of live 1 on the server is pushed by the other account, which brings
        // up the recommended-goods card.
        Backend.post("/anchor/live/product/push", serverSignIn("13800000002"), "live_id", "1", "live_product_id", pushed);
        waitFor(watch, "主播正在推荐");
        tap(watch, R.id.cd_view);
        goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("id", 0));

        // The more button opens a popup whose report entry lists reasons; sending before picking
        // one only toasts.
        tap(watch, R.id.watch_gd_bt);
        tap(popup().findViewById(R.id.jb));
        Backend.waitUntil("the reasons", () -> find(dialog(), "垃圾广告") != null);
        tap(dialog().findViewById(R.id.jb_tv));
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        tap(row(find(dialog(), "垃圾广告")));
        tap(dialog().findViewById(R.id.jb_tv));
        Backend.waitUntil("the report taken", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        // Permissions are granted first so the call request goes ahead without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap(watch, R.id.watch_lm_bt);
        // The call popup's entry sends a voice call request and shows a waiting dialog.
        tap(popup().findViewById(R.id.xz_app));
        Backend.waitUntil("the call waiting", () -> find(dialog(), "正等待对方接受语音连麦邀请") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // Creates the floating window service by hand so its window can appear once the room is
        // left.
        Robolectric.buildService(FloatingWindowService.class).create();
        // Back is sent as a down and an up event; the room must then show in the floating window
        // tagged bofang while LiveWatch finishes.
        watch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        watch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Backend.waitUntil("the floating window", () -> EasyFloat.appFloatIsShow("bofang"));
        assertTrue(watch.isFinishing());
    }

    @Test
    public void hangingUpOnesOwnCallRequestEndsThatCall() throws Exception {
        signIn("13800001320");
        StartApp.start();
        LiveWatch watch = enter("1");
        waitFor(watch, "知识主播");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap(watch, R.id.watch_lm_bt);
        tap(popup().findViewById(R.id.xz_app));
        Backend.waitUntil("the call waiting", () -> find(dialog(), "正等待对方接受语音连麦邀请") != null);
        // Keeps this dialog itself, since dialog() would return any newer one.
        Dialog call = ShadowDialog.getLatestDialog();
        tap(call.findViewById(R.id.call_dialog_ck_guaduan));
        // Hanging up must close the waiting dialog.
        Backend.waitUntil("the call ended", () -> !call.isShowing());
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    static View row(View v) {
        // Climbs parents until the RecyclerView's direct child, which is the row that takes the
        // click.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View popup() {
        // The latest popup window Robolectric recorded; its content view holds the menu entries.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
