/*
 * Drives the trailer screens under Robolectric against the stub backend, from an anchor's side and
 * from a viewer's. The anchor test fills in CreateLive, picks a time through the date dialog, and
 * saves. It then follows the started list screen into the editor twice, once to rename the trailer
 * and once to delete it. After each step it checks the server's /anchor/live/trailer rows. The
 * viewer tests book and unbook a trailer made through server calls. They also open the details of
 * a deleted one and check that tapping reserve there changes nothing. turn and trailer are small
 * helpers for the date wheels and the server rows.
 */
package com.zenvetix.study.live;

import static com.zenvetix.study.live.LiveTabTest.find;
import static com.zenvetix.study.live.LiveTabTest.liveTab;
import static com.zenvetix.study.live.LiveTabTest.next;
import static com.zenvetix.study.live.LiveTabTest.signIn;
import static com.zenvetix.study.live.LiveTabTest.tap;
import static com.zenvetix.study.live.LiveTabTest.waitFor;
import static com.zenvetix.study.live.LiveWatchTest.dialog;
import static com.zenvetix.study.live.LiveWatchTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.live.ui.CreateLive;
import com.zenvetix.study.ui.live.ui.TrailerActivity;
import com.zenvetix.study.ui.live.ui.TrailerDetailsActivity;
import com.zenvetix.study.ui.my.BookingManagementActivity;
import com.zenvetix.study.ui.my.MyLiveAnnouncementActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Trailers: an anchor schedules, edits and deletes one; a viewer books one and lets it go. */
@RunWith(RobolectricTestRunner.class)
public class TrailerTest {

    /** Turns a wheel of the date dialog one step on, as a finger does. */
    static void turn(View wheel) throws Exception {
        // NumberPicker's setValueInternal is private; calling it with notify true raises the same
        // value-change callback as a user's swipe, which setValue would not do.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        // The new value is the current one plus one; past the maximum the picker wraps or clamps
        // by its own wheel setting.
        set.invoke(wheel, ((NumberPicker) wheel).getValue() + 1, true);
    }

    /** The anchor's trailers on the server. */
    static JsonObject trailer(String token) {
        // Only the first row is returned; with no trailers, get(0) throws.
        return LiveTabTest.rows("/anchor/live/trailer", token).get(0).getAsJsonObject();
    }

    @Test
    public void anAnchorSchedulesEditsAndDeletesATrailer() throws Exception {
        String token = HostingTest.anchor("13800001311");
        CreateLive create = HostingTest.create();
        tap(create, R.id.create_iv);
        HostingTest.pickPicture("trailer.png");
        ((EditText) create.findViewById(R.id.create_et_title)).setText("下周作文课");
        ((EditText) create.findViewById(R.id.create_et_details)).setText("讲议论文");
        tap(create, R.id.Savenotice);
        // Saving without a chosen time is refused locally with a toast, before any request.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        tap(create, R.id.create_start_time);
        // The year wheel is moved before OK, so the dialog confirms a time other than the one it
        // opened with.
        turn(dialog().findViewById(R.id.wpYear));
        tap(dialog().findViewById(R.id.time_ok));
        tap(create, R.id.Savenotice);
        // A successful save finishes CreateLive, so waiting on isFinishing waits for the server's
        // answer.
        Backend.waitUntil("the trailer saved", create::isFinishing);
        assertEquals("下周作文课", trailer(token).get("title").getAsString());

        // The save also started the announcement list; getNextStartedActivity takes that intent
        // off the queue, and the list is built from it.
        ActivityController<MyLiveAnnouncementActivity> shown = Robolectric.buildActivity(MyLiveAnnouncementActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MyLiveAnnouncementActivity list = shown.get();
        waitFor(list, "下周作文课");
        tap(list.findViewById(R.id.live_log_tv_liu));
        BookingManagementActivity booking = next(BookingManagementActivity.class);
        // The goods count shows only once the editor has loaded the trailer, so the title is typed
        // over loaded data.
        waitFor(booking, "已选择0件商品");
        ((EditText) booking.findViewById(R.id.create_et_title)).setText("下周作文课（改）");
        tap(booking, R.id.create_begin_show);
        Backend.waitUntil("the trailer edited", booking::isFinishing);
        assertEquals("下周作文课（改）", trailer(token).get("title").getAsString());

        // Pausing and resuming the list is what must bring the edited title into view; the list is
        // not rebuilt.
        shown.pause().resume();
        waitFor(list, "下周作文课（改）");
        tap(list.findViewById(R.id.live_log_tv_liu));
        BookingManagementActivity again = next(BookingManagementActivity.class);
        waitFor(again, "已选择0件商品");
        // In the editor, Savenotice is the action that removes the trailer, finishing the screen
        // once the server has answered.
        tap(again, R.id.Savenotice);
        Backend.waitUntil("the trailer deleted", again::isFinishing);
        assertEquals(0, LiveTabTest.rows("/anchor/live/trailer", token).size());
    }

    @Test
    public void aViewerBooksATrailerAndLetsItGo() throws Exception {
        String anchor = LiveWatchTest.serverSignIn("13800001392");
        LiveWatchTest.makeAnchor(anchor, "13800001392");
        String id = Backend.post("/anchor/live/create", anchor, "image", "a.png", "title", "明早英语角",
                "start_time", "4102444800").get("id").getAsString();
        String token = signIn("13800001312");
        MainActivity main = liveTab();
        // The trailers' entry is polled until shown, since it appears only after the tab's data
        // loads.
        Backend.waitUntil("the trailers' entry", () -> main.findViewById(R.id.live_more).isShown());
        tap(main, R.id.live_more);
        TrailerActivity trailers = next(TrailerActivity.class);
        View row = row(LiveTabTest.scrollTo(trailers.findViewById(R.id.trailer_rlv), "明早英语角"));
        // The book button in the row sends the booking; its label turns to 已预约 when the server
        // accepts.
        tap(row.findViewById(R.id.item_tl_tv_five));
        waitFor(row, "已预约");
        // The room endpoint's is_subscribe field confirms the booking on the server, not just on
        // screen.
        assertEquals(1, Backend.post("/user/live/room", token, "id", id).get("is_subscribe").getAsInt());

        tap(row);
        TrailerDetailsActivity details = next(TrailerDetailsActivity.class);
        waitFor(details, "已预约");
        waitFor(details, "李老师");
        // On the details screen the same button cancels the booking, returning the label to 立即预约
        // and is_subscribe to 0.
        tap(details, R.id.trailerdetails_tv_wu);
        waitFor(details, "立即预约");
        assertEquals(0, Backend.post("/user/live/room", token, "id", id).get("is_subscribe").getAsInt());
    }

    @Test
    public void reservingATrailerThatFailedToLoadDoesNothing() throws Exception {
        String anchor = LiveWatchTest.serverSignIn("13800001343");
        LiveWatchTest.makeAnchor(anchor, "13800001343");
        String id = Backend.post("/anchor/live/create", anchor, "image", "a.png", "title", "周末数学课",
                "start_time", "4102444800").get("id").getAsString();
        // Deleting the trailer first makes the details screen's room request fail with 直播不存在.
        Backend.post("/anchor/live/trailer/del", anchor, "id", id);
        signIn("13800001344");
        TrailerDetailsActivity details = Robolectric.buildActivity(TrailerDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        Backend.waitUntil("the room refused", () -> "直播不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Reserve is tapped after that failure; the label must stay 立即预约 and the screen must not
        // crash on the missing room.
        tap(details, R.id.trailerdetails_tv_wu);
        waitFor(details, "立即预约");
    }
}
