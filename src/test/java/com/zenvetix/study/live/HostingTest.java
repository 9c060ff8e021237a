/*
 * Robolectric tests of an anchor hosting a live. The helpers build on each other. `anchor` signs
 * in, makes the user an anchor on the server, caches her profile in Hawk and grants storage,
 * camera and audio permissions. `create` opens `CreateLive` from the Mine tab. `onAir` fills in a
 * picked cover, title and details, creates the live, resets the start button's repeat guard and
 * goes on air. The tests then use the room's dialogs for chat, goods, red packets, viewer card,
 * calls and settings, while other users act through `Backend.post` and crafted messages go to
 * `IMManager`. Results are checked both on screen and on the server.
 */
package com.zenvetix.study.live;

import static com.zenvetix.study.live.LiveTabTest.find;
import static com.zenvetix.study.live.LiveTabTest.next;
import static com.zenvetix.study.live.LiveTabTest.signIn;
import static com.zenvetix.study.live.LiveTabTest.tap;
import static com.zenvetix.study.live.LiveTabTest.waitFor;
import static com.zenvetix.study.live.LiveWatchTest.dialog;
import static com.zenvetix.study.live.LiveWatchTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.StandInIMServer;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.live.dialog.ShopcatDialog;
import com.zenvetix.study.ui.live.ui.AdministratorsListActivity;
import com.zenvetix.study.ui.live.ui.CreateLive;
import com.zenvetix.study.ui.live.uitls.ButtonUtils;
import com.zenvetix.study.ui.live.uitls.IMManager;
import com.zenvetix.study.ui.live.ui.LiveAnchor;
import com.zenvetix.study.ui.live.ui.LiveEedAnChorActivity;
import com.zenvetix.study.ui.live.ui.MyLiveRoom;
import com.zenvetix.study.ui.live.ui.TabooManagementActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hosting: creating a live, the pusher and the IM group, goods, admins, mutes, red packets, calls, the end. */
@RunWith(RobolectricTestRunner.class)
public class HostingTest {

    /** An anchor signed in in the app (her profile kept as LoginActivity keeps it); returns the token. */
    static String anchor(String phone) throws Exception {
        // The profile is fetched only after `makeAnchor`, so the cached copy already carries the
        // change.
        String token = signIn(phone);
        LiveWatchTest.makeAnchor(token, phone);
        // Gson maps the server's user info to `UserInfoBean`, which is cached under
        // "userinfobean". The gender-row test deletes that same key.
        Hawk.put("userinfobean", new Gson().fromJson(Backend.post("/user/info", token), UserInfoBean.class));
        // These three are granted up front so the room has them when it opens. The permissions
        // test below denies them to cover the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return token;
    }

    /** Picks a picture in the gallery the app opened. */
    static void pickPicture(String name) throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // `Files.copy` fails if the name already exists in the cache directory, so callers pass a
        // new name each time. `onAir`, for example, uses the live's title plus ".png".
        Files.copy(Paths.get("stubs/server/media/green.png"), picked.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // The picked file goes straight to the picture selector's static listener, as if the user
        // had chosen it in the gallery.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** From the Mine tab's 开直播: the create screen. */
    static CreateLive create() throws Exception {
        MainActivity main = StartApp.start();
        // The create screen is reached through the main screen and the Mine tab, the same way a
        // user reaches it.
        tap(main, R.id.ll_tab_mine);
        tap(main, R.id.my_ck_cl_live);
        return next(CreateLive.class);
    }

    /** Creates a live to start now and goes on air. */
    static LiveAnchor onAir(String title) throws Exception {
        CreateLive create = create();
        // A cover is required. The first test shows that starting without one gives the toast
        // "请选择封面图".
        tap(create, R.id.create_iv);
        pickPicture(title + ".png");
        ((EditText) create.findViewById(R.id.create_et_title)).setText(title);
        ((EditText) create.findViewById(R.id.create_et_details)).setText("一起学习");
        tap(create, R.id.create_begin_show);
        // `CreateLive` finishes once the live is made. The screen it starts is `LiveAnchor`, which
        // carries the live's id as the "id" extra.
        Backend.waitUntil("the live created", create::isFinishing);
        LiveAnchor anchor = next(LiveAnchor.class);
        // The start button takes one tap per 10 s, kept in a static that a new process starts
        // without; this JVM ran earlier tests.
        Field last = ButtonUtils.class.getDeclaredField("lastButtonId");
        last.setAccessible(true);
        last.setInt(null, View.NO_ID);
        tap(anchor, R.id.live_star);
        // The room label beginning with "ID:L" appears once the live is on air.
        waitFor(anchor, "ID:L");
        return anchor;
    }

    /**
     * Returns the last `DialogFragment` in the manager's fragment list, or null when none is
     * attached. Earlier dialog fragments are passed over.
     */
    static DialogFragment dialogFragment(LiveAnchor anchor) {
        DialogFragment found = null;
        for (Fragment f : anchor.getSupportFragmentManager().getFragments()) {
            found = f instanceof DialogFragment ? (DialogFragment) f : found;
        }
        return found;
    }

    @Test
    public void aLiveStartedNowChatsAndEndsWithItsFigures() throws Exception {
        String token = anchor("13800001308");
        CreateLive create = create();
        tap(create, R.id.create_begin_show);
        // Without a cover the create is refused with a toast. The screen is closed so that `onAir`
        // can open a new one.
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());
        create.finish();
        LiveAnchor anchor = onAir("晚间答疑");
        String id = anchor.getIntent().getStringExtra("id");
        // A null token reads the room without a user. Status 1 is the running live, and its IM
        // group must hold only the anchor.
        JsonObject room = Backend.post("/user/live/room", null, "id", id);
        assertEquals(1, room.get("status").getAsInt());
        assertEquals(1, StandInIMServer.groupMembers(room.get("room_id").getAsString()).size());

        tap(anchor, R.id.Ck_msg);
        // The chat box is the dialog fragment that the `Ck_msg` tap added.
        DialogFragment chat = dialogFragment(anchor);
        ((EditText) chat.getView().findViewById(R.id.et_chat_input)).setText("同学们好");
        tap(chat.getView().findViewById(R.id.tv_chat_send));
        waitFor(anchor, "同学们好");
        // A viewer enters, another sends a flower.
        Backend.post("/user/live/room", LiveWatchTest.serverSignIn("13800001396"), "id", id);
        waitFor(anchor, "学员1396进入直播间");
        Backend.post("/user/live/give_gift", LiveWatchTest.serverSignIn("13800000001"), "live_id", id, "gift_id", "1", "num", "1");
        waitFor(anchor, "学习达人鲜花给主播 +1");

        tap(anchor, R.id.live_over);
        // Ending the live asks for confirmation in an `AlertDialog`, and its positive button
        // confirms.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.waitUntil("the live ended", anchor::isFinishing);
        LiveEedAnChorActivity end = next(LiveEedAnChorActivity.class);
        // Only the "00:00:" prefix is matched, since the seconds depend on how long the test ran.
        waitFor(end, "00:00:");
        // Status 2 on the server marks the ended live.
        assertEquals(2, Backend.post("/user/live/room", token, "id", id).get("status").getAsInt());
    }
    /** The goods shelf dialog, once shown. */
    static Dialog shelf() {
        // Keeps the last `ShopcatDialog` among all dialogs shown, so a reopened shelf is chosen
        // over one that was dismissed. Returns null until a shelf is shown.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = d instanceof ShopcatDialog ? d : found;
        }
        return found;
    }

    static View in(Dialog d, String text) {
        // Looks for a view showing the text within the dialog's decor view.
        return LiveTabTest.find(d.getWindow().getDecorView(), text);
    }

    /** Types key by key (the amount field clears pasted text) and lets its 1 s check run. */
    static void type(EditText field, String text) {
        // `append` adds one character at a time, so the field sees typing and not one pasted
        // value. Idling the main looper for 1.1 s lets its 1 s delayed check run.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void goodsAreAddedReleasedAndPushedAndRedPacketsGoOut() throws Exception {
        String token = anchor("13800001309");
        // Ten cents for her balance, from a shared red packet in another room.
        Backend.post("/anchor/live/red_packet/send", LiveWatchTest.serverSignIn("13800000002"), "live_id", "1",
                "num", "1", "amount", "0.10", "type", "1", "use_balance", "1");
        // Another user's shared packet of 0.10 in live 1 is claimed by this anchor, which gives
        // her a balance of exactly 0.10 for the packet she sends below.
        String sendId = Backend.post("/user/live/room", token, "id", "1").getAsJsonObject("shareRedPacket")
                .get("send_id").getAsString();
        Backend.post("/user/live/red_packet/receive", token, "live_id", "1", "send_id", sendId);
        LiveAnchor anchor = onAir("带货直播");
        String id = anchor.getIntent().getStringExtra("id");

        tap(anchor, R.id.ck_shop_cat);
        // The shelf dialog opens empty. Its add button opens a second dialog listing goods to add.
        Backend.waitUntil("the empty shelf", () -> shelf() != null);
        tap(shelf().findViewById(R.id.tv_add));
        Backend.waitUntil("the goods to add", () -> find(dialog(), "高考作文素材精选") != null);
        // The add button is the one in the row that holds the product's title.
        tap(row(find(dialog(), "高考作文素材精选")).findViewById(R.id.anchor_shop_tv_si));
        Backend.waitUntil("the goods added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add dialog is dismissed and the cart tapped again, so a new shelf opens and
        // `shelf()` returns it.
        ShadowDialog.getLatestDialog().dismiss();
        tap(anchor, R.id.ck_shop_cat);
        // The row's "发布", not the "待发布"/"已发布" tabs above the list.
        Backend.waitUntil("the goods to release", () -> LiveTabTest.find(shelf().findViewById(R.id.shop_recyclerview), "发布") != null);
        tap(LiveTabTest.find(shelf().findViewById(R.id.shop_recyclerview), "发布"));
        // `wushuju` showing means the unreleased list is empty, so the product moved to released.
        // The server's product list for the live must then hold one item.
        Backend.waitUntil("the goods released", () -> shelf().findViewById(R.id.wushuju).isShown());
        assertEquals(1, LiveTabTest.rows("/user/live/product", null, "id", id).size());
        // `yfb` switches to the released tab, where the row offers "推广". That label is gone once
        // the product has been pushed.
        tap(shelf().findViewById(R.id.yfb));
        Backend.waitUntil("the goods to push", () -> in(shelf(), "推广") != null);
        tap(in(shelf(), "推广"));
        Backend.waitUntil("the push", () -> in(shelf(), "推广") == null);
        shelf().dismiss();

        tap(anchor, R.id.ck_red_b);
        tap(dialog().findViewById(R.id.bt_sqhb));
        Backend.waitUntil("the red packet form", () -> dialog().findViewById(R.id.red_b_et_yi) != null);
        tap(dialog().findViewById(R.id.red_b_tv_er));
        // An empty amount is refused before any payment step.
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        // 0.1 for one packet, equal to the balance received above.
        type(dialog().findViewById(R.id.red_b_et_yi), "0.1");
        ((EditText) dialog().findViewById(R.id.red_b_et_er)).setText("1");
        tap(dialog().findViewById(R.id.red_b_tv_er));
        Backend.waitUntil("the payment choice", () -> find(dialog(), "确认支付 ¥0") != null);
        // `option_pay_tv_san` pays from the balance, so 0.10 minus 0.1 leaves "0.00" on the
        // server.
        tap(dialog().findViewById(R.id.option_pay_tv_san));
        Backend.waitUntil("the packet sent", () -> "发送红包成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", Backend.post("/user/info", token).get("balance").getAsString());

        tap(anchor, R.id.ck_red_b);
        // A second, shared packet of 0.5 split into 2 is taken up to payment with no balance left.
        tap(dialog().findViewById(R.id.bt_fxhb));
        Backend.waitUntil("the red packet form", () -> dialog().findViewById(R.id.red_b_et_yi) != null);
        type(dialog().findViewById(R.id.red_b_et_yi), "0.5");
        ((EditText) dialog().findViewById(R.id.red_b_et_er)).setText("2");
        tap(dialog().findViewById(R.id.red_b_tv_er));
        Backend.waitUntil("the payment choice", () -> find(dialog(), "确认支付 ¥0.5") != null);
        tap(dialog().findViewById(R.id.option_pay_tv_san));

        tap(anchor, R.id.ck_red_b);
        tap(dialog().findViewById(R.id.bt_ckjl));
        // The log must list the first packet as 0 of 1 claimed, and no entry for a packet of 2.
        Backend.waitUntil("the log", () -> find(dialog(), "已领0/1") != null);
        assertEquals(null, find(dialog(), "已领0/2"));
    }
    /** A viewer's chat line reaching the anchor through the IM service. */
    static void chatFrom(int uid, String name, String text) {
        TIMTextElem elem = new TIMTextElem();
        // The text is JSON holding uid, name, msg, level and level_name. `name` and `text` are
        // inserted with no escaping, so they must not contain quotes or backslashes.
        elem.setText("{\"uid\":" + uid + ",\"name\":\"" + name + "\",\"msg\":\"" + text + "\",\"level\":1,\"level_name\":\"新粉\"}");
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // The message is handed to `IMManager`'s `onNewMessages`, the same entry point incoming
        // group messages take.
        IMManager.getInstance().onNewMessages(Collections.singletonList(message));
    }

    @Test
    public void aViewerIsMadeAdminMutedAndTakenIntoACall() throws Exception {
        String token = anchor("13800001310");
        String viewer = LiveWatchTest.serverSignIn("13800001391");
        // The viewer's uid goes into the crafted chat line, so the card opened from that line is
        // hers.
        int uid = Backend.post("/user/info", viewer).get("uid").getAsInt();
        LiveAnchor anchor = onAir("连麦直播");
        String id = anchor.getIntent().getStringExtra("id");

        chatFrom(uid, "学员1391", "老师能连麦吗");
        waitFor(anchor, "老师能连麦吗");
        // Tapping the chat row opens the viewer's card. `guanli` and then `sheweiguanli` make her
        // an admin.
        tap(row(LiveTabTest.find(anchor.getWindow().getDecorView(), "老师能连麦吗")));
        Backend.waitUntil("the viewer's card", () -> find(dialog(), "学员1391") != null);
        tap(dialog().findViewById(R.id.guanli));
        tap(dialog().findViewById(R.id.sheweiguanli));
        Backend.waitUntil("the admin set", () -> "设置管理员成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(row(LiveTabTest.find(anchor.getWindow().getDecorView(), "老师能连麦吗")));
        Backend.waitUntil("the viewer's card", () -> dialog().findViewById(R.id.guanli) != null);
        tap(dialog().findViewById(R.id.guanli));
        tap(dialog().findViewById(R.id.jinyanshezhi));
        Backend.waitUntil("the mute form", () -> dialog().findViewById(R.id.jinyan_queding) != null);
        // Confirming with no duration chosen is refused. `jinyan_ck_shifenzhong` picks a duration
        // before the second confirm.
        tap(dialog().findViewById(R.id.jinyan_queding));
        assertEquals("请选择禁言时长", ShadowToast.getTextOfLatestToast());
        tap(dialog().findViewById(R.id.jinyan_ck_shifenzhong));
        tap(dialog().findViewById(R.id.jinyan_queding));
        // The mute list is keyed by the IM `room_id`, not by the live id.
        String room = Backend.post("/user/live/room", token, "id", id).get("room_id").getAsString();
        Backend.waitUntil("the mute", () -> LiveTabTest.rows("/anchor/live/forbid_msg/list", token, "room_id", room).size() == 1);

        // A voice call request (type "1") from the viewer must raise the `tv_lianmai` count to 1.
        Backend.post("/user/live/call/invite", viewer, "live_id", id, "type", "1");
        Backend.waitUntil("the request counted", () -> "1".equals(((TextView) anchor.findViewById(R.id.tv_lianmai)).getText().toString()));
        tap(anchor, R.id.ck_lianmai);
        Backend.waitUntil("the call requests", () -> find(dialog(), "申请语音连麦") != null);
        tap(dialog().findViewById(R.id.call_list_item_js));
        Backend.waitUntil("the call", () -> find(dialog(), "正在进行语音连麦") != null);
        // Accepting the request removes it from the server's pending call list.
        assertEquals(0, LiveTabTest.rows("/anchor/live/call/list", token, "live_id", id).size());
        tap(dialog().findViewById(R.id.call_dialog_ck_guaduan));
        Backend.waitUntil("the call over", () -> !ShadowDialog.getLatestDialog().isShowing());

        tap(anchor, R.id.CK_setting);
        tap(dialog().findViewById(R.id.sk_mkf));
        // The mic switch writes `isMic` as false. The default of true passed here means a missing
        // key would fail the check.
        assertEquals(false, SPUtils.getInstance().getBoolean("isMic", true));

        MyLiveRoom mine = Robolectric.buildActivity(MyLiveRoom.class).setup().get();
        // The live started above counts as one.
        waitFor(mine, "已直播1场");
        tap(mine, R.id.live_room_ck_administrators);
        AdministratorsListActivity admins = next(AdministratorsListActivity.class);
        waitFor(admins, "学员1391");
        // The remove button in her row must empty the server's admin list.
        tap(admins.findViewById(R.id.item_rewarddetails_san));
        Backend.waitUntil("the admin removed", () -> LiveTabTest.rows("/anchor/live/manager/list", token).size() == 0);
        tap(mine, R.id.live_room_ck_prohibit);
        TabooManagementActivity mutes = next(TabooManagementActivity.class);
        waitFor(mutes, "学员1391");
        tap(mutes.findViewById(R.id.chexiao));
        Backend.waitUntil("the mute lifted", () -> LiveTabTest.rows("/anchor/live/forbid_msg/list", token, "room_id", room).size() == 0);
    }

    @Test
    public void aCreateTheServerRefusesLeavesTheScreenUsable() throws Exception {
        anchor("13800001341");
        CreateLive create = create();
        tap(create, R.id.create_iv);
        pickPicture("refused.png");
        ((EditText) create.findViewById(R.id.create_et_title)).setText("午间练习");
        ((EditText) create.findViewById(R.id.create_et_details)).setText("一起学习");
        ((EditText) create.findViewById(R.id.create_et_jd)).setText("1.5");
        // The form passes a replay price of 1.5 beans, and the server refuses it with the message
        // shown as a toast.
        tap(create, R.id.create_begin_show);
        Backend.waitUntil("the refusal", () -> "回放收费须为整数金豆".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the loading dialog is closed and the start button is enabled again, so
        // the anchor can correct the price and resend.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        assertEquals(true, create.findViewById(R.id.create_begin_show).isEnabled());
    }

    @Test
    public void permissionsGrantedAtTheFirstStartSetTheRoomUp() throws Exception {
        String token = anchor("13800001345");
        String[] needed = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The permissions are denied before the room is built, so `LiveAnchor` starts without
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(needed);
        // The live is created directly on the server, without `CreateLive`. The room then gets its
        // id and a "horizontal" of "0" as extras.
        String id = Backend.post("/anchor/live/create", token, "image", "a.png", "title", "清晨朗读", "start_time", "0").get("id").getAsString();
        LiveAnchor anchor = Robolectric.buildActivity(LiveAnchor.class,
                new Intent().putExtra("id", id).putExtra("horizontal", "0")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(needed);
        // Request code 0 with three zeros, and 0 is `PERMISSION_GRANTED`. This reports the grant
        // as the system would after the user agrees.
        anchor.onRequestPermissionsResult(0, needed, new int[] {0, 0, 0});
        // The same reset of the start button's repeat guard as in `onAir`.
        Field last = ButtonUtils.class.getDeclaredField("lastButtonId");
        last.setAccessible(true);
        last.setInt(null, View.NO_ID);
        tap(anchor, R.id.live_star);
        waitFor(anchor, "ID:L");
    }

    @Test
    public void aCallRequestTakenBackLeavesTheAnchorsCount() throws Exception {
        anchor("13800001317");
        String viewer = LiveWatchTest.serverSignIn("13800001397");
        LiveAnchor anchor = onAir("连麦撤回");
        String id = anchor.getIntent().getStringExtra("id");
        TextView count = anchor.findViewById(R.id.tv_lianmai);
        // The request's `call_id` is kept so the same request can be taken back below.
        String call = Backend.post("/user/live/call/invite", viewer, "live_id", id, "type", "1").get("call_id").getAsString();
        Backend.waitUntil("the request counted", () -> "1".equals(count.getText().toString()));
        Backend.post("/user/live/call/finish", viewer, "call_id", call, "type", "1");
        // The count must return to "0" and the badge must no longer be shown.
        Backend.waitUntil("the request taken back", () -> "0".equals(count.getText().toString()) && !count.isShown());
    }

    @Test
    public void aMemberJoinTipInTheGroupLeavesTheChatGoing() throws Exception {
        anchor("13800001318");
        LiveAnchor anchor = onAir("进群提示");
        TIMMessage tip = new TIMMessage();
        // An element of type `GroupTips` is delivered first. The instance initializer sets its
        // `type` field. The chat line that follows must still reach the screen.
        tip.addElement(new TIMElem() {{
            type = TIMElemType.GroupTips;
        }});
        IMManager.getInstance().onNewMessages(Collections.singletonList(tip));
        chatFrom(1, "学员1398", "大家晚上好");
        waitFor(anchor, "大家晚上好");
    }

    @Test
    public void aRedPacketOf29CentsGoesTo29Viewers() throws Exception {
        anchor("13800001319");
        LiveAnchor anchor = onAir("红包分分");
        tap(anchor, R.id.ck_red_b);
        tap(dialog().findViewById(R.id.bt_sqhb));
        Backend.waitUntil("the red packet form", () -> dialog().findViewById(R.id.red_b_et_yi) != null);
        // 0.29 split into 29 packets is one cent each. The form must accept it and reach payment
        // showing ¥0.29.
        type(dialog().findViewById(R.id.red_b_et_yi), "0.29");
        ((EditText) dialog().findViewById(R.id.red_b_et_er)).setText("29");
        tap(dialog().findViewById(R.id.red_b_tv_er));
        Backend.waitUntil("the payment choice", () -> find(dialog(), "确认支付 ¥0.29") != null);
    }
}
