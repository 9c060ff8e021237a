/*
 * Exercises the small-video search screen against the stub backend. One test searches by an
 * author's nickname, follows that author from the user results and checks that the server recorded
 * it, then searches by a title. The other test runs two searches in a row and checks that a tapped
 * result opens the later search's video, on both the combined tab and the video-only tab. opens is
 * the shared check that a player shows one title and not the other.
 */
package com.zenvetix.study.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.video.SearchSmallVideoActivity;
import com.zenvetix.study.ui.video.SmallVideoTActivity;
import com.zenvetix.study.ui.video.fragment.SearchVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Small-video search: a keyword lists the matching users and videos; a user is followed from there. */
@RunWith(RobolectricTestRunner.class)
public class SearchSmallVideoTest {

    @Test
    public void aKeywordListsUsersAndVideosAndAUserIsFollowedFromTheResults() throws Exception {
        // Each test signs in with its own phone number, so the follow made here is made from this
        // test's account only.
        String token = Backend.signIn("13800011007");
        JsonObject video = Backend.post("/video/one", token, "type", "0", "page", "1");
        String title = video.get("title").getAsString();
        // The author's nickname becomes the search keyword, so the first user row is expected to
        // be that author.
        String author = video.getAsJsonObject("user").get("nickname").getAsString();
        MainActivity main = StartApp.start();
        VideoTabTest.firstVideo(main, title);
        main.findViewById(R.id.iv_search).performClick();
        SearchSmallVideoActivity search = UserVideoInfoTest.next(SearchSmallVideoActivity.class);

        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText(author);
        // Idles the looper so the debounced search button accepts the next click after the
        // empty-search tap.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView users = search.findViewById(R.id.rv_user);
        // Row 0 is checked for the nickname because that row's follow button is the one tapped
        // below.
        Backend.waitUntil("the author among the users", () -> users.getChildCount() > 0 && VideoTabTest.holds(users.getChildAt(0), author));
        TextView follow = users.getChildAt(0).findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // Row 0 is looked up again on every poll instead of reusing follow, so the label is still
        // read if the list rebinds the row after the follow.
        Backend.waitUntil("the follow", () -> "已关注".equals(((TextView) users.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString()));
        // The server's homepage record for the author must now report is_follow 1, which shows the
        // tap reached the backend and did not only change the label.
        assertEquals(1, Backend.post("/info/homepage", token, "uid", video.get("uid").getAsString()).get("is_follow").getAsInt());

        ((EditText) search.findViewById(R.id.et_search)).setText(title);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView videos = search.findViewById(R.id.rv_video);
        // A full title is expected to match exactly one video row.
        Backend.waitUntil("the video", () -> videos.getChildCount() == 1 && VideoTabTest.holds(videos.getChildAt(0), title));
    }

    /** A tapped result of a second search opens that video, on the all tab and the video tab. */
    @Test
    public void aResultOfASecondSearchOpensItsOwnVideo() throws Exception {
        Backend.signIn("13800011008");
        MainActivity main = StartApp.start();
        VideoTabTest.firstVideo(main, "今天的学习打卡");
        main.findViewById(R.id.iv_search).performClick();
        SearchSmallVideoActivity search = UserVideoInfoTest.next(SearchSmallVideoActivity.class);
        RecyclerView all = search.findViewById(R.id.rv_video);
        // The second search replaces the first; waiting for exactly one row that holds each title
        // makes sure the list shows the new result before anything is tapped.
        for (String title : new String[] {"今天的学习打卡", "一分钟记忆小技巧"}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(title);
            shadowOf(Looper.getMainLooper()).idle();
            search.findViewById(R.id.tv_search).performClick();
            Backend.waitUntil(title, () -> all.getChildCount() == 1 && VideoTabTest.holds(all.getChildAt(0), title));
        }
        // Row 0 now belongs to the second search, so the player must open that video and not the
        // one from the first search.
        all.getChildAt(0).performClick();
        opens(UserVideoInfoTest.next(SmallVideoTActivity.class), "一分钟记忆小技巧", "今天的学习打卡");

        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling after the page switch lets the video tab's fragment be created and attached
        // before the manager's fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = null;
        // Keeps the last SearchVideoFragment found; if there is none, tab stays null and the next
        // line fails with a NullPointerException.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            tab = f instanceof SearchVideoFragment ? f : tab;
        }
        RecyclerView videos = tab.getView().findViewById(R.id.recyclerView);
        Backend.waitUntil("the video tab's result", () -> videos.getChildCount() == 1 && VideoTabTest.holds(videos.getChildAt(0), "一分钟记忆小技巧"));
        videos.getChildAt(0).performClick();
        opens(UserVideoInfoTest.next(SmallVideoTActivity.class), "一分钟记忆小技巧", "今天的学习打卡");
    }

    /**
     * Waits until the player's pager contains title, then asserts that other is absent, so a
     * player that also carries the earlier search's video fails.
     */
    static void opens(SmallVideoTActivity player, String title, String other) throws Exception {
        ViewPager pages = player.findViewById(R.id.viewPager);
        Backend.waitUntil(title, () -> VideoTabTest.holds(pages, title));
        assertFalse(VideoTabTest.holds(pages, other));
    }
}
