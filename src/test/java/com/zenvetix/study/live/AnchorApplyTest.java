/*
 * Robolectric tests of becoming an anchor through the Mine tab. The first test takes the whole
 * path in order. It passes the real-name check with an SMS code and an ID number. It then opens
 * the application screen from `MyLiveRoom` and fills in tags, an avatar handed to the picture
 * selector's listener, a reason and the agreement box. Last, it checks the submitted state and the
 * room that then opens. The other tests cover the gender row when no profile is cached under
 * "userinfobean", and a submit against an API address that refuses connections.
 */
package com.zenvetix.study.live;

import static com.zenvetix.study.live.LiveTabTest.find;
import static com.zenvetix.study.live.LiveTabTest.next;
import static com.zenvetix.study.live.LiveTabTest.signIn;
import static com.zenvetix.study.live.LiveTabTest.tap;
import static com.zenvetix.study.live.LiveTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.live.ui.ApplyForAnchorActivity;
import com.zenvetix.study.ui.live.ui.ApplyLastActivity;
import com.zenvetix.study.ui.live.ui.LabelActivity;
import com.zenvetix.study.ui.live.ui.MyLiveRoom;
import com.zenvetix.study.ui.live.ui.RealNameActivity;
import com.zenvetix.study.ui.live.ui.SetGenderActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Becoming an anchor: the real-name check, the application with tags and an uploaded avatar, its state. */
@RunWith(RobolectricTestRunner.class)
public class AnchorApplyTest {

    static MainActivity mineTab() throws Exception {
        // `StartApp.start` gives the main screen, and the Mine tab holds every entry these tests
        // tap.
        MainActivity main = StartApp.start();
        tap(main, R.id.ll_tab_mine);
        return main;
    }

    @Test
    public void aVerifiedUserAppliesAndHerRoomOpens() throws Exception {
        String token = signIn("13800001307");
        MainActivity main = mineTab();
        tap(main, R.id.my_ck_rz);
        RealNameActivity real = next(RealNameActivity.class);
        ((EditText) real.findViewById(R.id.input_phone)).setText("13800001307");
        tap(real, R.id.bt_getcode);
        // The code can be read from the server only after the request returns, which the closing
        // of the latest dialog marks.
        Backend.waitUntil("the code sent", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The SMS: the code the server sends to her phone (a new one replaces the last).
        String code = Backend.post("/phone/verify", token).get("code").getAsString();
        ((EditText) real.findViewById(R.id.input_code)).setText(code);
        tap(real, R.id.bt_star);
        // The screen moves to its second step with its button reading "下一步". The same two fields
        // are reused for the name and the ID number.
        waitFor(real, "下一步");
        ((EditText) real.findViewById(R.id.input_phone)).setText("张三");
        ((EditText) real.findViewById(R.id.input_code)).setText("11010119900101123");
        // A 17-digit ID number is refused with a toast. The 18-digit one below is accepted.
        tap(real, R.id.bt_star);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) real.findViewById(R.id.input_code)).setText("110101199001011237");
        tap(real, R.id.bt_star);
        waitFor(real, "确定");
        // `check_real` of 1 on the server shows the check was stored, not only shown on screen.
        assertEquals(1, Backend.post("/user/info", token).get("check_real").getAsInt());

        tap(main, R.id.my_ck_live);
        MyLiveRoom room = next(MyLiveRoom.class);
        // The apply entry only becomes visible after the room's data loads, so the tap waits for
        // `isShown`.
        Backend.waitUntil("the apply entry", () -> room.findViewById(R.id.live_room_sq).isShown());
        tap(room, R.id.live_room_sq);
        ApplyForAnchorActivity apply = next(ApplyForAnchorActivity.class);
        tap(apply, R.id.foranchor_ck_Submit);
        // An empty reason is refused before anything else is checked.
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        // Submit takes one tap per 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // Tags are chosen on `LabelActivity` and come back to the application screen joined by a
        // comma. Picking "数学" and "幽默" gives "数学,幽默".
        tap(apply, R.id.foranchor_ck_label);
        LabelActivity label = next(LabelActivity.class);
        waitFor(label, "数学");
        tap(find(label.getWindow().getDecorView(), "数学"));
        tap(find(label.getWindow().getDecorView(), "幽默"));
        tap(label, R.id.tv_function);
        assertEquals("数学,幽默", ((TextView) apply.findViewById(R.id.tv_label)).getText().toString());

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "anchor.png");
        // `Files.copy` with no options throws if the target exists, so each cache file name can be
        // used only once per run. The source path is relative to the working directory.
        Files.copy(Paths.get("stubs/server/media/green.png"), picked.toPath());
        tap(apply, R.id.foranchor_ck_iv);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // The gallery is not opened. The picked file goes straight to the static listener that the
        // avatar tap above set up.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        ((EditText) apply.findViewById(R.id.input_Reason)).setText("想和大家一起学习");
        tap(apply, R.id.foranchor_ck_checbox);
        tap(apply, R.id.foranchor_ck_Submit);
        // The apply screen finishes once the server accepts the application, and the screen it
        // starts is `ApplyLastActivity`.
        Backend.waitUntil("the application sent", apply::isFinishing);
        ApplyLastActivity last = next(ApplyLastActivity.class);
        waitFor(last, "申请已提交");
        // The avatar URL now points under /media/uploads/, which shows the picked file was
        // uploaded and saved to the profile.
        assertTrue(Backend.post("/user/info", token).get("avatar").getAsString().contains("/media/uploads/"));

        tap(main, R.id.my_ck_live);
        MyLiveRoom mine = next(MyLiveRoom.class);
        // The same entry now opens the anchor's own room, with a count of zero lives and the
        // user's display name.
        waitFor(mine, "已直播0场");
        waitFor(mine, "学员1307");
    }

    @Test
    public void theGenderRowOpensWithoutACachedProfile() throws Exception {
        signIn("13800001342");
        // The cached profile is removed so the test can check that the gender row still opens
        // without it.
        Hawk.delete("userinfobean");
        ApplyForAnchorActivity apply = Robolectric.setupActivity(ApplyForAnchorActivity.class);
        tap(apply, R.id.foranchor_ck_gender);
        SetGenderActivity gender = next(SetGenderActivity.class);
        tap(gender, R.id.radio1);
        tap(gender, R.id.tv_function);
        // `radio1` is the choice that shows as "女" on the application screen.
        assertEquals("女", ((TextView) apply.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void anApplicationCutOffByTheNetworkTakesItsLoadingDialogAway() throws Exception {
        signIn("13800001343");
        ApplyForAnchorActivity apply = Robolectric.setupActivity(ApplyForAnchorActivity.class);
        ((EditText) apply.findViewById(R.id.input_Reason)).setText("想和大家一起学习");
        tap(apply, R.id.foranchor_ck_checbox);
        // Port 1 on the loopback address refuses connections, so the submit fails and its toast
        // must carry "ConnectException".
        System.setProperty("study.api", "http://127.0.0.1:1/api");
        try {
            tap(apply, R.id.foranchor_ck_Submit);
            Backend.waitUntil("the failed application", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        } finally {
            // This is in `finally` so the backend setup runs again even if the wait above fails,
            // before later tests in this JVM run.
            Backend.start();
        }
        // The loading dialog opened for the submit must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
