/*
 * Drives the recorded-live screens under Robolectric against the stub backend. One test opens a
 * paid playback from the live tab as a viewer. It lets the main looper's clock run past the trial
 * and checks that the pay dialog's button starts the recharge screen. Another builds a finished
 * live through server calls, then, as the anchor, prices and hides the record through its dialogs
 * and confirms each change in the server's /anchor/live/log rows. The last holds the server's
 * store lock so that taps reach the details screen before its figures arrive.
 */
package com.zenvetix.study.live;

import static com.zenvetix.study.live.LiveTabTest.liveTab;
import static com.zenvetix.study.live.LiveTabTest.next;
import static com.zenvetix.study.live.LiveTabTest.signIn;
import static com.zenvetix.study.live.LiveTabTest.tap;
import static com.zenvetix.study.live.LiveTabTest.waitFor;
import static com.zenvetix.study.live.LiveWatchTest.dialog;
import static com.zenvetix.study.live.LiveWatchTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.live.ui.LiveRecordingActivity;
import com.zenvetix.study.ui.live.ui.MyLiveRoom;
import com.zenvetix.study.ui.live.ui.PlaybackActivity;
import com.zenvetix.study.ui.live.ui.SalesRankingActivity;
import com.zenvetix.study.ui.my.LiveBroadcastDetailsActivity;
import com.zenvetix.study.ui.my.RechargeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Playbacks: a paid one and the recharge; an anchor's records, their price, hiding and figures. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Test
    public void aPaidPlaybackRunsItsTrialThenSendsAViewerShortOfMoneyToTheRecharge() throws Exception {
        signIn("13800001313");
        MainActivity main = liveTab();
        // Page 3 of the live tab is scrolled until the playback's title shows, and row() turns
        // that text into its list item, which is then tapped.
        tap(row(LiveTabTest.scrollTo(LiveTabTest.page(main, 3), "数学思维课（回放）")));
        PlaybackActivity playback = next(PlaybackActivity.class);
        waitFor(playback, "知识主播");
        // The price text appears only once the room's details have loaded, so the clock below
        // starts from a loaded screen.
        waitFor(playback, "30金豆可购买");
        // idleFor moves the paused main looper's clock 11 seconds on and runs every task due in
        // that span, so anything the screen has timed for the end of the trial fires here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The pay dialog is only looked up until it exists; tapping earlier would hit a null view.
        Backend.waitUntil("the pay dialog", () -> dialog().findViewById(R.id.tv_play) != null);
        tap(dialog().findViewById(R.id.tv_play));
        // peekNextStartedActivity leaves the intent queued, so the poll can repeat without using
        // it up.
        Backend.waitUntil("the recharge", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && RechargeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void anAnchorPricesHidesAndReadsARecordedLive() throws Exception {
        String token = HostingTest.anchor("13800001314");
        String id = Backend.post("/anchor/live/create", token, "image", "a.png", "title", "周五复盘课",
                "start_time", "0").get("id").getAsString();
        Backend.post("/anchor/live/start", token, "id", id);
        // A second user likes the live with num 3 while it runs, so the stop response below
        // carries like_num 3, which both asserts at the end check.
        Backend.post("/user/live/like", LiveWatchTest.serverSignIn("13800001393"), "live_id", id, "num", "3");
        // The stop response is kept for its figures, which the details screen must repeat.
        JsonObject end = Backend.post("/anchor/live/stop", token, "id", id);

        MyLiveRoom room = Robolectric.buildActivity(MyLiveRoom.class).setup().get();
        // The count of one live shows that the room has read the anchor's single stopped live.
        waitFor(room, "已直播1场");
        tap(room, R.id.live_room_ck_record);
        LiveRecordingActivity records = next(LiveRecordingActivity.class);
        waitFor(records, "周五复盘课");
        tap(records.findViewById(R.id.live_log_tv_liu));
        // Confirming before a charge mode is picked must only toast and leave the dialog open,
        // which is why the same dialog is used again below.
        tap(dialog().findViewById(R.id.bt_wc));
        assertEquals("请选择收费方式", ShadowToast.getTextOfLatestToast());
        // Checking sfck picks the paid mode; the price 20 is then typed and confirmed.
        tap(dialog().findViewById(R.id.sfck));
        ((EditText) dialog().findViewById(R.id.sfet)).setText("20");
        tap(dialog().findViewById(R.id.bt_wc));
        // The server's first log row is polled until its playback_charge reads 20, since the save
        // goes out over the network.
        Backend.waitUntil("the price", () -> LiveTabTest.rows("/anchor/live/log", token).get(0).getAsJsonObject()
                .get("playback_charge").getAsInt() == 20);

        tap(records.findViewById(R.id.live_log_tv_qi));
        // The hide action asks for confirmation in a standard AlertDialog; its positive button
        // carries it out.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The action's label turns to 取消隐藏 once hiding has succeeded, and the server row then
        // reads is_hidden 1.
        waitFor(records, "取消隐藏");
        assertEquals(1, LiveTabTest.rows("/anchor/live/log", token).get(0).getAsJsonObject().get("is_hidden").getAsInt());

        tap(records.findViewById(R.id.live_log_tv_ba));
        LiveBroadcastDetailsActivity details = next(LiveBroadcastDetailsActivity.class);
        // 直播时长： shows only after the details request has answered.
        waitFor(details, "直播时长：");
        assertEquals(end.get("like_num").getAsString(), ((TextView) details.findViewById(R.id.live_more_num_dz)).getText().toString());
        assertEquals("3", end.get("like_num").getAsString());
    }

    @Test
    public void aRecordsDetailsTappedBeforeItsFiguresArriveStayOpen() throws Exception {
        String token = HostingTest.anchor("13800001315");
        String id = Backend.post("/anchor/live/create", token, "image", "a.png", "title", "周六复盘课",
                "start_time", "0").get("id").getAsString();
        Backend.post("/anchor/live/start", token, "id", id);
        Backend.post("/anchor/live/stop", token, "id", id);
        // The details screen takes the live's id from the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBroadcastDetailsActivity.class).putExtra("id", id);
        LiveBroadcastDetailsActivity details;
        // The server answers nothing while its store is held, so the taps come before the figures.
        synchronized (Backend.start().store()) {
            details = Robolectric.buildActivity(LiveBroadcastDetailsActivity.class, intent).setup().get();
            // These three taps land while the figures are still null; the test passes only if none
            // of them crashes the screen.
            tap(details, R.id.tv_function);
            tap(details, R.id.bt_ckxsxq);
            tap(details, R.id.live_more_pay);
        }
        // Leaving the synchronized block lets the server answer, so the figures now arrive.
        waitFor(details, "直播时长：");
        // With figures loaded, the same tv_function tap must start SalesRankingActivity, which
        // getNextStartedActivity reads off the queue.
        tap(details, R.id.tv_function);
        assertEquals(SalesRankingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
