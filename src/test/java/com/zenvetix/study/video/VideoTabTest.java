/*
 * Drives the app's video tab end to end under Robolectric against a live backend. Each test signs
 * in (or clears the login), reads or seeds videos over HTTP with Backend.post, starts MainActivity
 * with StartApp.start, taps views, then checks both the screen and the server. The static helpers
 * find things: feed walks the fragment tree to a page's RecyclerView, find and holds search a view
 * tree by text, shows compares a page's title, and firstVideo opens the tab and waits for its
 * first item. Checks that depend on a network reply poll through Backend.waitUntil, directly or
 * via server and type. Several tests read the static Jzvd.CURRENT_JZVD to tell which page is
 * playing.
 */
package com.zenvetix.study.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.home.HomeTest;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.UserInfoActivity;
import com.zenvetix.study.ui.video.fragment.FollowFragment;
import com.zenvetix.study.ui.video.fragment.VideovideoFragment;
import com.zenvetix.study.wxapi.WXEntryActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The video tab: the recommend and follow feeds, one video a page, and what a page's buttons do. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    /** The RecyclerView of the video tab's page of the given class, once it has a page laid out. */
    static RecyclerView feed(MainActivity main, Class<? extends Fragment> page) {
        // Searches two levels: the activity's top-level fragments, then each one's child
        // fragments. Only the children are matched against page, so a page added straight to the
        // activity would not be found.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // A page that exists but has no view yet (or no longer has one) is skipped. The
                // caller then gets null and keeps polling instead of failing on a missing view.
                if (page.isInstance(f) && f.getView() != null) {
                    return f.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        // Null means the page isn't laid out yet; callers wrap feed in waitUntil until it returns
        // a list.
        return null;
    }

    /**
     * A typed findViewById lookup, so a wrong id gives null rather than an error here.
     */
    static TextView text(View v, int id) {
        return v.findViewById(id);
    }

    /** The TextView under v showing exactly the text, or null. */
    static View find(View v, String text) {
        // A view matches only when its whole text equals text, so a substring never matches. The
        // search is depth-first, checking a view before its children, and returns the first hit in
        // child order.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        // Only ViewGroups have children to recurse into; any other view that didn't match ends
        // this branch.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when any TextView under v shows exactly text, as find decides.
     */
    static boolean holds(View v, String text) {
        return find(v, text) != null;
    }

    static boolean shows(View page, String title) {
        // page is null while the RecyclerView has no child at index 0. Returning false then lets
        // waitUntil keep polling instead of throwing.
        return page != null && text(page, R.id.tv_small_title).getText().toString().equals(title);
    }

    /** A GET whose reply data is a list, e.g. rows(token, "/info/comment/list?id=7"). */
    static JsonArray rows(String token, String pathAndQuery) throws Exception {
        // The URL is the backend's base address followed by pathAndQuery as given, so any query
        // string must already be encoded.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().base() + pathAndQuery).openConnection();
        // String concatenation turns a null token into the literal word null after Bearer.
        c.setRequestProperty("Authori-zation", "Bearer " + token);
        // getInputStream throws on an HTTP error status, so a failed request fails the test rather
        // than yielding an empty list. Try-with-resources closes the stream on both paths.
        try (InputStream in = c.getInputStream()) {
            // The whole body is read as UTF-8 and parsed as an object. Its data member must be an
            // array, which callers index from 0.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    /** Runs the main looper until the server's state, read by the check, holds. */
    static void server(String what, Callable<Boolean> check) throws Exception {
        // Adapts the Callable to the boolean lambda waitUntil polls.
        Backend.waitUntil(what, () -> {
            try {
                return check.call();
            } catch (Exception e) {
                // Checked exceptions from the check, such as an IOException from rows, become an
                // AssertionError that keeps the cause, so the test fails at once.
                throw new AssertionError(e);
            }
        });
    }

    /** Types text into the comment box the app opened and sends it. */
    static void type(MainActivity main, String text) throws Exception {
        // Waits for both the fragment tagged chatdialog and its Dialog. A DialogFragment is
        // findable before its dialog is created, and until then getDialog returns null.
        Backend.waitUntil("the comment box", () -> main.getSupportFragmentManager().findFragmentByTag("chatdialog") != null
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("chatdialog")).getDialog() != null);
        // Looked up again after the wait, because the lambda's result is only a boolean.
        Dialog box = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("chatdialog")).getDialog();
        ((EditText) box.findViewById(R.id.et_chat_input)).setText(text);
        // Only submits the text; callers wait for the comment or reply to show up themselves.
        box.findViewById(R.id.tv_chat_send).performClick();
    }

    /** Opens the video tab and waits for the recommend page's first video. */
    static View firstVideo(MainActivity main, String title) throws Exception {
        main.findViewById(R.id.ll_tab_video).performClick();
        // feed is null until the recommend page has a view. The title check makes this wait for
        // the server's first video, not just an empty list.
        Backend.waitUntil("the first video", () -> feed(main, VideovideoFragment.class) != null
                && shows(feed(main, VideovideoFragment.class).getChildAt(0), title));
        // Child 0 is the topmost attached item view. With one video per page, that is the one on
        // screen.
        return feed(main, VideovideoFragment.class).getChildAt(0);
    }

    @Test
    public void recommendPlaysEachVideoAndItsButtonsChangeTheServer() throws Exception {
        // Reads the feed's first two videos from the server first, so each expectation uses the
        // same data the app receives.
        String token = Backend.signIn("13800011001");
        JsonObject first = Backend.post("/video/one", token, "type", "0", "page", "1");
        JsonObject second = Backend.post("/video/one", token, "type", "0", "page", "2");
        int id = first.get("id").getAsInt();
        MainActivity main = StartApp.start();
        View page = firstVideo(main, first.get("title").getAsString());
        RecyclerView feed = feed(main, VideovideoFragment.class);
        // Opening the tab starts the first page's player: it becomes Jzvd's current player and is
        // in the preparing state.
        assertEquals(page.findViewById(R.id.small_video_play), Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
        // While the recommend page shows, the bottom bar's home label is white. The last step
        // expects it back at black_8 once the pager is on item 2.
        assertEquals(main.getResources().getColor(R.color.white), text(main.findViewById(R.id.lin), R.id.tv_tab_home).getCurrentTextColor());

        page.findViewById(R.id.rl_small_video_like).performClick();
        // The count changes locally with no wait. Evaluation runs left to right, so a like_num of
        // 5 gives 5 + 1 = 6, then the text "6".
        assertEquals(first.get("like_num").getAsInt() + 1 + "", text(page, R.id.tv_small_video_like).getText().toString());
        // The server is polled separately until the video's detail reports is_like 1.
        server("the like", () -> Backend.post("/info/detail", token, "id", "" + id).get("is_like").getAsInt() == 1);

        page.findViewById(R.id.rl_small_video_comment).performClick();
        Backend.waitUntil("the comments", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog comments = ShadowDialog.getLatestDialog();
        // Tapping the input opens the chatdialog fragment that type fills in and sends.
        comments.findViewById(R.id.et_send).performClick();
        type(main, "讲得真清楚");
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        // The new comment is expected as the first row of the dialog's list.
        Backend.waitUntil("the comment", () -> rows.getChildCount() > 0
                && text(rows.getChildAt(0), R.id.tv_content).getText().toString().equals("讲得真清楚"));
        // For example, a comment_num of 3 must show "4条评论" after the new comment.
        assertEquals(first.get("comment_num").getAsInt() + 1 + "条评论", ((TextView) comments.findViewById(R.id.tv_comment)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        type(main, "同感");
        // The reply goes under the first comment, whose nested list must then hold exactly one
        // row.
        Backend.waitUntil("the reply", () -> ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_reply)).getChildCount() == 1);
        // The server must agree: the first comment in the video's list has this content, and its
        // first reply is the one just sent.
        JsonObject comment = rows(token, "/info/comment/list?id=" + id).get(0).getAsJsonObject();
        assertEquals("讲得真清楚", comment.get("content").getAsString());
        assertEquals("同感", comment.getAsJsonArray("reply").get(0).getAsJsonObject().get("content").getAsString());
        comments.findViewById(R.id.tv_close).performClick();

        page.findViewById(R.id.rl_follow).performClick();
        Backend.waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful follow, the follow button on the page is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_follow).getVisibility());
        // is_follow on the author's homepage confirms the follow reached the server.
        assertEquals(1, Backend.post("/info/homepage", token, "uid", first.get("uid").getAsString()).get("is_follow").getAsInt());

        // Scrolls to adapter position 1. The wait needs both the second title on top and its
        // player as Jzvd's current one, so playback has moved along with the page.
        feed.smoothScrollToPosition(1);
        Backend.waitUntil("the second video playing", () -> shows(feed.getChildAt(0), second.get("title").getAsString())
                && Jzvd.CURRENT_JZVD == feed.getChildAt(0).findViewById(R.id.small_video_play));

        ((ViewPager) main.findViewById(R.id.video_vp)).setCurrentItem(0);
        // The follow feed should list the author followed above, so that author's video shows as
        // its first row.
        RecyclerView follows = feed(main, FollowFragment.class);
        Backend.waitUntil("the followed author's video", () -> shows(follows.getChildAt(0), first.get("title").getAsString()));
        ((ViewPager) main.findViewById(R.id.video_vp)).setCurrentItem(2);
        // Leaving the recommend page (here for pager item 2) brings the tab bar back to its
        // default colours.
        Backend.waitUntil("the tab bar in its default colours", () -> text(main.findViewById(R.id.lin), R.id.tv_tab_home).getCurrentTextColor()
                == main.getResources().getColor(R.color.black_8));
    }

    @Test
    public void aPullOnTheRecommendFeedStartsItAgainFromTheNewestVideo() throws Exception {
        String token = Backend.signIn("13800011003");
        JsonObject first = Backend.post("/video/one", token, "type", "0", "page", "1");
        MainActivity main = StartApp.start();
        firstVideo(main, first.get("title").getAsString());
        RecyclerView feed = feed(main, VideovideoFragment.class);
        // A feed holding two items shows it has loaded the video after the first before the new
        // one is added.
        Backend.waitUntil("the next video", () -> ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size() == 2);
        // A video added now is newer than everything the feed loaded.
        Backend.post("/video/add", token, "title", "刷新后的新视频", "url", Backend.start().store().url("/media/clip.mp4"));

        // The pull goes to the RecyclerView's parent rather than to the list itself.
        HomeTest.pullDown((View) feed.getParent());
        Backend.waitUntil("the new video on top", () -> shows(feed.getChildAt(0), "刷新后的新视频"));
        // Two items again after the refresh, with the new one on top, shows the refresh replaced
        // the old list rather than appending to it.
        Backend.waitUntil("the video after it", () -> ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size() == 2);
    }

    @Test
    public void shareSheetCollectsSharesToWeChatReportsAndSaves() throws Exception {
        String token = Backend.signIn("13800011002");
        JsonObject video = Backend.post("/video/one", token, "type", "0", "page", "1");
        MainActivity main = StartApp.start();
        View page = firstVideo(main, video.get("title").getAsString());

        // The share-count view opens the share sheet. Its collect action must toast and set
        // is_collect on the server.
        page.findViewById(R.id.tv_small_video_share_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect).performClick();
        Backend.waitUntil("the collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.post("/info/detail", token, "id", video.get("id").getAsString()).get("is_collect").getAsInt());

        page.findViewById(R.id.tv_small_video_share_num).performClick();
        // This sheet is kept as share because the report step waits for a dialog other than it.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_friends).performClick();
        // Sharing to friends is checked through the next started activity. Its intent must target
        // WXEntryActivity, and its extras, read as a SendMessageToWX.Resp, must carry a
        // transaction starting with video.
        Backend.waitUntil("WeChat's answer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(new SendMessageToWX.Resp(answer.getExtras()).transaction.startsWith("video"));

        share.findViewById(R.id.tv_report).performClick();
        Backend.waitUntil("the report reasons", () -> ShadowDialog.getLatestDialog() != share);
        Dialog report = ShadowDialog.getLatestDialog();
        // Submitting with no reason chosen only shows a toast, and it is asserted without waiting.
        report.findViewById(R.id.jb_tv).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.jb_rlv);
        // Picking the first listed reason makes the same submit go through.
        reasons.getChildAt(0).performClick();
        report.findViewById(R.id.jb_tv).performClick();
        Backend.waitUntil("the report", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        // What the user grants (storage) and the device has (the Download folder, free space) before
        // a save; the report closed the sheet (and Aria's listener with it), so it opens again.
        // Each video saves from its own address, the server's bytes under its title.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Saves land in the Download folder under external storage, so the folder is created
        // first.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        // Registers file-system stats for the folder, with free and available blocks equal to the
        // total.
        ShadowStatFs.registerStats(download, 1024, 1024, 1024);
        RecyclerView feed = feed(main, VideovideoFragment.class);
        // Runs twice so each save is checked against a different video: page i + 1's title, at
        // adapter position i.
        for (int i = 0; i < 2; i++) {
            String title = Backend.post("/video/one", token, "type", "0", "page", "" + (i + 1)).get("title").getAsString();
            feed.smoothScrollToPosition(i);
            Backend.waitUntil(title, () -> shows(feed.getChildAt(0), title));
            // Clears the toast so this pass waits for its own success toast, not the previous
            // pass's.
            ShadowToast.reset();
            feed.getChildAt(0).findViewById(R.id.tv_small_video_share_num).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
            Backend.waitUntil("the saved video", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
            // The saved file, named after the title, must equal byte for byte the file at this
            // relative path, resolved against the working directory.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/clip.mp4")),
                    Files.readAllBytes(new File(download, title + ".mp4").toPath()));
        }
    }

    @Test
    public void aLikeAfterPagingBackCountsFromTheVideoOnScreen() throws Exception {
        String fan = Backend.signIn("13800011013");
        String token = Backend.signIn("13800011012");
        // Adds one more video so the feed surely holds at least two.
        Backend.post("/video/add", token, "title", "各有点赞数的视频", "url", Backend.start().store().url("/media/clip.mp4"));
        JsonObject first = Backend.post("/video/one", token, "type", "0", "page", "1");
        JsonObject second = Backend.post("/video/one", token, "type", "0", "page", "2");
        // A second account likes the second video, so the two pages start from different counts.
        Backend.post("/info/like", fan, "id", second.get("id").getAsString(), "type", "1");
        MainActivity main = StartApp.start();
        firstVideo(main, first.get("title").getAsString());
        RecyclerView feed = feed(main, VideovideoFragment.class);
        feed.smoothScrollToPosition(1);
        Backend.waitUntil("the second video playing", () -> shows(feed.getChildAt(0), second.get("title").getAsString())
                && Jzvd.CURRENT_JZVD == feed.getChildAt(0).findViewById(R.id.small_video_play));
        feed.smoothScrollToPosition(0);
        Backend.waitUntil("the first video playing", () -> shows(feed.getChildAt(0), first.get("title").getAsString())
                && Jzvd.CURRENT_JZVD == feed.getChildAt(0).findViewById(R.id.small_video_play));
        // After paging to the second video and back, the like must count from the first video's
        // own number. If the first has 4 likes and the second 7, the text must read "5", not "8".
        feed.getChildAt(0).findViewById(R.id.rl_small_video_like).performClick();
        assertEquals(first.get("like_num").getAsInt() + 1 + "", text(feed.getChildAt(0), R.id.tv_small_video_like).getText().toString());
    }

    @Test
    public void progressAfterAPullMovesTheSeekBarOfTheVideoOnScreen() throws Exception {
        String token = Backend.signIn("13800011014");
        JsonObject first = Backend.post("/video/one", token, "type", "0", "page", "1");
        JsonObject second = Backend.post("/video/one", token, "type", "0", "page", "2");
        MainActivity main = StartApp.start();
        firstVideo(main, first.get("title").getAsString());
        RecyclerView feed = feed(main, VideovideoFragment.class);
        HomeTest.pullDown((View) feed.getParent());
        // Waits for the first title and a two-item list, so the refreshed data is in place before
        // scrolling.
        Backend.waitUntil("the feed again", () -> shows(feed.getChildAt(0), first.get("title").getAsString())
                && ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size() == 2);
        feed.smoothScrollToPosition(1);
        Backend.waitUntil("the second video playing", () -> shows(feed.getChildAt(0), second.get("title").getAsString())
                && Jzvd.CURRENT_JZVD == feed.getChildAt(0).findViewById(R.id.small_video_play));
        // Jzvd's onProgress takes the percentage first, then position and duration in
        // milliseconds. The seek bar of the page on screen must show the 40.
        Jzvd.CURRENT_JZVD.onProgress(40, 4000, 10000);
        assertEquals(40, ((SeekBar) feed.getChildAt(0).findViewById(R.id.seekbar)).getProgress());
    }

    @Test
    public void theHomepageTabShowsTheAuthorOnScreenAfterTheProfileWasOpened() throws Exception {
        String token = UserVideoInfoTest.signInWithProfile("13800011015");
        // The uid the server reports for this account, which the profile step must store.
        int me = Backend.post("/user/info", token).get("uid").getAsInt();
        // Read without a token, just to learn the feed's first two videos.
        JsonObject first = Backend.post("/video/one", null, "type", "0", "page", "1");
        JsonObject second = Backend.post("/video/one", null, "type", "0", "page", "2");
        MainActivity main = StartApp.start();
        firstVideo(main, first.get("title").getAsString());
        RecyclerView feed = feed(main, VideovideoFragment.class);
        feed.smoothScrollToPosition(1);
        Backend.waitUntil("the second video playing", () -> shows(feed.getChildAt(0), second.get("title").getAsString())
                && Jzvd.CURRENT_JZVD == feed.getChildAt(0).findViewById(R.id.small_video_play));
        main.findViewById(R.id.ll_tab_mine).performClick();
        Backend.waitUntil("the Mine tab", () -> main.findViewById(R.id.my_touxiang) != null);
        main.findViewById(R.id.my_touxiang).performClick();
        UserVideoInfoTest.next(UserInfoActivity.class);
        // Opening the profile must leave this account's uid in Hawk before the test returns to the
        // video tab.
        Backend.waitUntil("my profile", () -> Hawk.get("uid").equals(me));
        main.findViewById(R.id.ll_tab_video).performClick();
        ((ViewPager) main.findViewById(R.id.video_vp)).setCurrentItem(2);
        // Pager item 2 must show the author of the video on screen (the second one), found by
        // exact nickname.
        Backend.waitUntil("the second video's author", () -> holds(main.findViewById(R.id.video_vp),
                second.getAsJsonObject("user").get("nickname").getAsString()));
    }

    @Test
    public void aGuestWhoTapsLikeIsSentToSignIn() throws Exception {
        // Clears the stored login so the app starts as a guest.
        SPUtils.getInstance().put("is_login", false);
        SPUtils.getInstance().put("token", "");
        JsonObject video = Backend.post("/video/one", null, "type", "0", "page", "1");
        MainActivity main = StartApp.start();
        firstVideo(main, video.get("title").getAsString()).findViewById(R.id.rl_small_video_like).performClick();
        // A guest's like starts LoginActivity instead of liking.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The server's like count, read without a token, is unchanged.
        assertEquals(video.get("like_num").getAsInt(), Backend.post("/info/detail", null, "id", video.get("id").getAsString()).get("like_num").getAsInt());
    }
}
