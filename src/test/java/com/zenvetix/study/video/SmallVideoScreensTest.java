/*
 * Opens the app's single-video screens directly with Robolectric and checks how they page through
 * the stub server's feed, where /video/one returns one video per page. Each test reads the
 * expected videos from the server first. It then builds VideoActivity or VideoListActivity,
 * usually with a starting page extra, and polls the RecyclerView until the wanted row shows. The
 * tests cover playback following the visible page, the list ending after the last video,
 * pull-to-refresh inserting the earlier page above the others, and likes and follows on rows that
 * scrolling has rebound.
 */
package com.zenvetix.study.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.home.HomeTest;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.home.activity.VideoActivity;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zenvetix.study.ui.video.SmallVideoTActivity;
import com.zenvetix.study.ui.video.UserVideoInfoActivity;
import com.zenvetix.study.ui.video.VideoListActivity;

import cn.jzvd.Jzvd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The single-video screens, opened as the app opens them, paging through the server's videos. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoScreensTest {

    @Test
    public void theFeedsPageOneVideoAtATimeFromTheServer() throws Exception {
        String token = Backend.signIn("13800011005");
        String first = Backend.post("/video/one", token, "type", "0", "page", "1").get("title").getAsString();
        // Pages 1 and 2 of /video/one are the two feed entries the screen should show in turn.
        String second = Backend.post("/video/one", token, "type", "0", "page", "2").get("title").getAsString();
        // What the home recommend list's small-video entry sends (HomeRecommendFragment.videoList).
        VideoActivity feed = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup().get();
        RecyclerView pages = feed.findViewById(R.id.recyclerView);
        Backend.waitUntil("the first video", () -> VideoTabTest.shows(pages.getChildAt(0), first));
        // The player inside the first row must be the one Jzvd tracks as current, so playback
        // started on the page that is shown.
        assertEquals(pages.getChildAt(0).findViewById(R.id.small_video_play), Jzvd.CURRENT_JZVD);
        pages.smoothScrollToPosition(1);
        // After the scroll, row 0 holds the second video, and the current player must have moved
        // to that row's player too.
        Backend.waitUntil("the second video playing", () -> VideoTabTest.shows(pages.getChildAt(0), second)
                && Jzvd.CURRENT_JZVD == pages.getChildAt(0).findViewById(R.id.small_video_play));

        // Nothing in the app starts VideoListActivity; opened bare it shows the feed's first video.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView listPages = list.findViewById(R.id.recyclerView);
        // Checks that a child exists before reading it, because the list is empty until its first
        // page arrives.
        Backend.waitUntil("the list's first video", () -> listPages.getChildCount() > 0
                && VideoTabTest.holds(listPages.getChildAt(0), first));
    }

    @Test
    public void theVideoListEndsAfterTheLastVideo() throws Exception {
        String token = Backend.signIn("13800011009");
        // Probes upward, asking for the page after last until its url comes back empty. With three
        // feed videos, pages 2 and 3 return urls, page 4 returns an empty one, and last ends at 3.
        int last = 1;
        while (!Backend.post("/video/one", token, "type", "0", "page", "" + (last + 1)).get("url").getAsString().isEmpty()) {
            last++;
        }
        // Starting on the last page means the next load-more request finds no video.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("page", last)).setup().get();
        RecyclerView pages = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) pages.getAdapter();
        // Each poll scrolls to the bottom row to trigger load-more again, until the module reports
        // End.
        Backend.waitUntil("the end of the list", () -> {
            pages.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        // Only the starting page's video is in the list; the empty page added nothing to it.
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void aVideoLoadedAfterAPullToRefreshGoesBelowTheOthers() throws Exception {
        String token = Backend.signIn("13800011010");
        String url = Backend.post("/video/one", token, "type", "0", "page", "1").get("url").getAsString();
        for (int i = 1; i <= 3; i++) {
            // Adds three videos so the feed has a fourth page to load, giving each copy a
            // different url through its n parameter.
            Backend.post("/video/add", token, "title", "翻页视频" + i, "url", url + "?n=" + i);
        }
        // Page 4 is read after the adds, so the expected title takes them into account.
        String fourth = Backend.post("/video/one", token, "type", "0", "page", "4").get("title").getAsString();
        VideoActivity feed = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("page", 2)).setup().get();
        RecyclerView pages = feed.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) pages.getAdapter();
        // Entering at page 2 preloads page 3.
        Backend.waitUntil("two videos", () -> adapter.getData().size() == 2);
        // Pulling down loads page 1 and places it above pages 2 and 3, which makes three entries.
        HomeTest.pullDown(feed.findViewById(R.id.refresh));
        Backend.waitUntil("the first video on top", () -> adapter.getData().size() == 3);
        // Each poll idles 100 ms and scrolls half a screen, moving the list toward its end until
        // load-more fetches page 4 as the fourth entry.
        Backend.waitUntil("the fourth video", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pages.scrollBy(0, pages.getHeight() / 2);
            return adapter.getData().size() == 4;
        });
        // Index 3 must hold page 4's title; this holds only if the refreshed page went on top and
        // page 4 was appended after page 3.
        assertEquals(fourth, ((ArticleDetailBean) adapter.getData().get(3)).getTitle());
    }

    @Test
    public void aLikeOnTheVideoBelowAPulledInOneCountsOnIt() throws Exception {
        String token = Backend.signIn("13800011011");
        JsonObject first = Backend.post("/video/one", token, "type", "0", "page", "1");
        JsonObject second = Backend.post("/video/one", token, "type", "0", "page", "2");
        VideoActivity feed = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("page", 2)).setup().get();
        RecyclerView pages = feed.findViewById(R.id.recyclerView);
        Backend.waitUntil("the second video", () -> VideoTabTest.shows(pages.getChildAt(0), second.get("title").getAsString()));
        // After the refresh the first video sits above the second, so the second video's position
        // moves from 0 to 1.
        HomeTest.pullDown(feed.findViewById(R.id.refresh));
        Backend.waitUntil("the first video on top", () -> VideoTabTest.shows(pages.getChildAt(0), first.get("title").getAsString()));
        pages.smoothScrollToPosition(1);
        Backend.waitUntil("the second video again", () -> VideoTabTest.shows(pages.getChildAt(0), second.get("title").getAsString()));
        // The like is tapped on the second video after it has moved down one position.
        pages.getChildAt(0).findViewById(R.id.rl_small_video_like).performClick();
        // The label must read the server's like_num for the second video plus one. For a like_num
        // of 7 it must read "8", which fails if the like was counted against the entry that used
        // to sit at that position.
        assertEquals(second.get("like_num").getAsInt() + 1 + "", VideoTabTest.text(pages.getChildAt(0), R.id.tv_small_video_like).getText().toString());
    }

    @Test
    public void aFollowOnAVideoScrolledBackToHidesItsButton() throws Exception {
        String token = Backend.signIn("13800011012");
        JsonObject first = Backend.post("/video/one", token, "type", "0", "page", "1");
        VideoActivity feed = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("page", 1)).setup().get();
        RecyclerView pages = feed.findViewById(R.id.recyclerView);
        // Also waits for the preloaded page 2, so the list holds two entries before it is
        // scrolled.
        Backend.waitUntil("the next video", () -> VideoTabTest.shows(pages.getChildAt(0), first.get("title").getAsString())
                && ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().size() == 2);
        JsonObject second = Backend.post("/video/one", token, "type", "0", "page", "2");
        pages.smoothScrollToPosition(1);
        Backend.waitUntil("the second video", () -> VideoTabTest.shows(pages.getChildAt(0), second.get("title").getAsString()));
        // Scrolling back rebinds row 0 with the first video before its follow button is tapped.
        pages.smoothScrollToPosition(0);
        Backend.waitUntil("the first video again", () -> VideoTabTest.shows(pages.getChildAt(0), first.get("title").getAsString()));
        pages.getChildAt(0).findViewById(R.id.rl_follow).performClick();
        // The button on the rebound row must disappear once the follow request succeeds.
        Backend.waitUntil("the follow button gone", () -> pages.getChildAt(0).findViewById(R.id.rl_follow).getVisibility() == View.GONE);
        assertEquals(1, Backend.post("/info/homepage", token, "uid", first.get("uid").getAsString()).get("is_follow").getAsInt());
    }

    @Test
    public void aLikedVideoOpensInThePagerAndPagesToTheNext() throws Exception {
        // The route to the user's own page below relies on the profile stored in Hawk, so this
        // test uses signInWithProfile.
        String token = UserVideoInfoTest.signInWithProfile("13800011006");
        JsonObject first = Backend.post("/video/one", token, "type", "0", "page", "1");
        JsonObject second = Backend.post("/video/one", token, "type", "0", "page", "2");
        // Likes both videos with type 1, so the liked tab should list them.
        Backend.post("/info/like", token, "id", first.get("id").getAsString(), "type", "1");
        Backend.post("/info/like", token, "id", second.get("id").getAsString(), "type", "1");
        MainActivity main = StartApp.start();
        VideoTabTest.firstVideo(main, first.get("title").getAsString()).findViewById(R.id.fl_avatar).performClick();
        UserVideoInfoActivity author = UserVideoInfoTest.next(UserVideoInfoActivity.class);
        Backend.waitUntil("the author's page", () -> UserVideoInfoTest.text(author, R.id.tv_user_info).equals("进入我的主页>"));
        // This label on the author's page opens a second UserVideoInfoActivity, the signed-in
        // user's own page, which mine holds.
        author.findViewById(R.id.tv_user_info).performClick();
        UserVideoInfoActivity mine = UserVideoInfoTest.next(UserVideoInfoActivity.class);
        ViewPager tabs = mine.findViewById(R.id.viewPager);
        Backend.waitUntil("my tabs", () -> tabs.getAdapter() != null);
        // Page 2 of the pager is the tab where the liked videos are expected to appear.
        tabs.setCurrentItem(2);
        Backend.waitUntil("my liked videos", () -> VideoTabTest.find(tabs, second.get("title").getAsString()) != null);
        ((View) VideoTabTest.find(tabs, second.get("title").getAsString()).getParent()).performClick();

        SmallVideoTActivity pager = UserVideoInfoTest.next(SmallVideoTActivity.class);
        ViewPager videos = pager.findViewById(R.id.viewPager);
        Backend.waitUntil("the tapped video", () -> VideoTabTest.holds(videos, second.get("title").getAsString()));
        // The pager opens on the tapped second video; moving to page 0 must show the video liked
        // before it.
        videos.setCurrentItem(0);
        Backend.waitUntil("the video before it", () -> VideoTabTest.holds(videos, first.get("title").getAsString()));
    }
}
