/*
 * Tests the user video page and the follow lists against the stub backend, and provides helpers
 * the other video tests share. signInWithProfile signs in and stores the profile in Hawk, next
 * waits until the app starts a screen of a given class and builds it from that intent, and text
 * reads a TextView's text. One test follows an author from the author's page and then unfollows
 * from the follow list, checking both the labels and the server's is_follow. The other test
 * creates eleven fans and checks that the fans list pages all of them in without duplicates.
 */
package com.zenvetix.study.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.video.FollowListActivity;
import com.zenvetix.study.ui.video.UserVideoInfoActivity;
import com.zenvetix.study.ui.video.adapter.FollowAdapter;
import com.zenvetix.study.ui.video.bean.FollowInfo;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's video page: follow and unfollow, and the follow and fans lists that change with it. */
@RunWith(RobolectricTestRunner.class)
public class UserVideoInfoTest {

    /** Signs in and keeps the profile where LoginActivity keeps it after /user/info. */
    static String signInWithProfile(String phone) throws Exception {
        String token = Backend.signIn(phone);
        // The /user/info reply is mapped through Gson into the app's own bean, so Hawk holds the
        // same type the app reads back.
        UserInfoBean me = new Gson().fromJson(Backend.post("/user/info", token).toString(), UserInfoBean.class);
        Hawk.put("userinfobean", me);
        Hawk.put("uid", me.getUid());
        return token;
    }

    /** The activity the last tap started, built from the intent the app sent. */
    static <T extends Activity> T next(Class<T> screen) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so polling does not consume it; only
        // the get below removes it. If no matching class is started, waitUntil fails with an
        // AssertionError.
        Backend.waitUntil(screen.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        // Builds the screen from the app's own intent so that its extras reach it, and setup runs
        // it through to resumed.
        return Robolectric.buildActivity(screen, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    static String text(Activity a, int id) {
        // The id must name a TextView; any other view type throws a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followFromTheAuthorsPageShowsInBothListsAndUnfollowUndoesIt() throws Exception {
        String token = signInWithProfile("13800011003");
        JsonObject video = Backend.post("/video/one", token, "type", "0", "page", "1");
        String author = video.getAsJsonObject("user").get("nickname").getAsString();
        // The signed-in user's nickname is what the author's fans list and the user's own page
        // must show.
        String me = Backend.post("/user/info", token).get("nickname").getAsString();
        MainActivity main = StartApp.start();
        VideoTabTest.firstVideo(main, video.get("title").getAsString()).findViewById(R.id.fl_avatar).performClick();
        UserVideoInfoActivity page = next(UserVideoInfoActivity.class);
        Backend.waitUntil("the author's page", () -> text(page, R.id.tv_user_name).equals(author));
        // Before the tap, the fresh account does not follow the author.
        assertEquals("关注", text(page, R.id.tv_follow));
        Backend.waitUntil("the author's works", () -> VideoTabTest.holds(page.findViewById(R.id.viewPager), video.get("title").getAsString()));

        page.findViewById(R.id.tv_follow).performClick();
        Backend.waitUntil("the follow", () -> text(page, R.id.tv_follow).equals("已关注"));
        assertEquals(1, Backend.post("/info/homepage", token, "uid", video.get("uid").getAsString()).get("is_follow").getAsInt());
        page.findViewById(R.id.ll_fans).performClick();
        FollowListActivity fans = next(FollowListActivity.class);
        RecyclerView fanRows = fans.findViewById(R.id.recyclerView);
        Backend.waitUntil("me among the author's fans", () -> {
            // Scrolling to the last row on each poll lets load-more bring in further pages, so the
            // signed-in user is found even beyond the first page.
            fanRows.scrollToPosition(fanRows.getAdapter().getItemCount() - 1);
            return VideoTabTest.holds(fanRows, me);
        });

        page.findViewById(R.id.tv_user_info).performClick();
        UserVideoInfoActivity mine = next(UserVideoInfoActivity.class);
        Backend.waitUntil("my page", () -> text(mine, R.id.tv_user_name).equals(me));
        mine.findViewById(R.id.ll_follow).performClick();
        FollowListActivity follows = next(FollowListActivity.class);
        RecyclerView rows = follows.findViewById(R.id.recyclerView);
        Backend.waitUntil("the author in my follow list", () -> VideoTabTest.holds(rows, author));
        // Row 0 is expected to be the author, the account's only follow, and its button offers to
        // unfollow.
        assertEquals("取消关注", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        // Unfollowing the only entry must empty the list and show the empty view.
        Backend.waitUntil("an empty follow list", () -> follows.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE
                && rows.getChildCount() == 0);
        // The server must also report is_follow 0 again after the unfollow.
        assertEquals(0, Backend.post("/info/homepage", token, "uid", video.get("uid").getAsString()).get("is_follow").getAsInt());
    }

    @Test
    public void aLongFansListLoadsItsNextPageBelowTheFirst() throws Exception {
        String star = Backend.signIn("13800011050");
        int uid = Backend.post("/user/info", star).get("uid").getAsInt();
        // Eleven other accounts follow the star with type 1. Their phones run from 13800011060 at
        // i = 0 to 13800011070 at i = 10.
        for (int i = 0; i < 11; i++) {
            Backend.post("/user/handle_follow", Backend.signIn("138000110" + (60 + i)), "follow_uid", "" + uid, "type", "1");
        }
        // Type 2 together with the star's uid opens this list as that user's fans.
        FollowListActivity fans = Robolectric.buildActivity(FollowListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FollowListActivity.class).putExtra("type", 2).putExtra("uid", uid)).setup().get();
        RecyclerView rows = fans.findViewById(R.id.recyclerView);
        FollowAdapter adapter = (FollowAdapter) rows.getAdapter();
        Backend.waitUntil("all eleven fans", () -> {
            // The list enables its load-more 50 ms after a page is set, once it sees the page fill.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Scrolling to the last row lets load-more request the next page once it has been
            // enabled.
            rows.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 11;
        });
        // Collecting the uids into a set catches a page loaded twice: repeated fans would shrink
        // the set below eleven while the data size still reads eleven.
        Set<Integer> uids = new HashSet<>();
        for (FollowInfo fan : adapter.getData()) {
            uids.add(fan.getUid());
        }
        assertEquals(11, uids.size());
    }
}
