/*
 * Robolectric tests of the video detail screen as the home video tab opens it. `open` builds
 * `VideoDetailActivity` with an id, a type of 2 and a duration of 1. Each test waits for server
 * data to show, then acts through the screen's buttons and the "chatdialog" comment fragment.
 * Results are read back from the server through `Backend.post` and `Screens.list`, so like,
 * collect, follow and comments are checked where they are stored and not only on screen. Each test
 * signs in with its own phone number.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.click;
import static com.zenvetix.study.home.Screens.dialog;
import static com.zenvetix.study.home.Screens.list;
import static com.zenvetix.study.home.Screens.started;
import static com.zenvetix.study.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.activity.VideoDetailActivity;
import com.zenvetix.study.ui.live.dialog.PlayChargeDialog;
import com.zenvetix.study.ui.my.RechargeActivity;

import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a video from the home video tab: the player, like, collect, comment, follow, a paid video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoTest {

    /** The screen as the home video tab opens it. */
    static VideoDetailActivity open(int id) throws Exception {
        Backend.start();
        // These are the extras the home video tab passes. The tests change only the id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", id).putExtra("type", 2).putExtra("duration", 1);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aVideoPlaysAndTakesLikesCollectsCommentsAndFollows() throws Exception {
        String token = Backend.signIn("13810040001");
        VideoDetailActivity screen = open(5);
        waitFor(screen, "五分钟学会思维导图");
        waitFor(screen.findViewById(R.id.tv_video_user_name), "知识主播");
        JzvdStd player = screen.findViewById(R.id.jz_play);
        // The URL check below needs the player's data source, so the test waits until the loaded
        // detail has set it.
        Backend.waitUntil("the player", () -> player.jzDataSource != null);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/media/clip.mp4"));

        TextView likes = screen.findViewById(R.id.tv_like_num);
        // The like count is read from the screen, so the check is that one tap raises it by
        // exactly one, whatever it started at.
        int likeNum = Integer.parseInt(likes.getText().toString());
        click(screen, R.id.iv_like);
        Backend.waitUntil("the like", () -> likes.getText().toString().equals(String.valueOf(likeNum + 1)));
        click(screen, R.id.iv_collect);
        click(screen, R.id.tv_follow);
        // Collect shows nothing to check here. It is checked in the server's detail at the end of
        // the test.
        waitFor(screen.findViewById(R.id.tv_follow), "已关注");

        click(screen, R.id.et_content);
        // Tapping the content field adds the comment box as a `DialogFragment` with the tag
        // "chatdialog". Its input and send views are reached through `getView()`.
        DialogFragment box = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("chatdialog");
        ((EditText) box.getView().findViewById(R.id.et_chat_input)).setText("思路清晰");
        click(box.getView().findViewById(R.id.tv_chat_send));
        // The screen's comment count must read 2 after this send.
        waitFor(screen.findViewById(R.id.tv_video_comment), "2");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Read with this user's token, the server's detail for video 5 must report 1 for like,
        // collect and follow.
        JsonObject detail = Backend.post("/info/detail", token, "id", "5");
        assertEquals(1, detail.get("is_like").getAsInt());
        assertEquals(1, detail.get("is_collect").getAsInt());
        assertEquals(1, detail.get("is_follow").getAsInt());
        // Index 0 must be this comment, so the server's comment list puts it first.
        assertEquals("思路清晰", list("/info/comment/list", token, "id", "5").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void eachNewCommentCounts() throws Exception {
        Backend.signIn("13810040003");
        VideoDetailActivity screen = open(6);
        waitFor(screen, "名师公开课：高考作文（付费）");
        TextView count = screen.findViewById(R.id.tv_video_comment);
        // The start value is read from the loaded screen, and each send must add one. From 3, for
        // example, the label reads 4 and then 5.
        int loaded = Integer.parseInt(count.getText().toString());
        for (int n = 1; n <= 2; n++) {
            click(screen, R.id.et_content);
            // The box is looked up again on each pass because the tap above opens it again.
            DialogFragment box = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("chatdialog");
            ((EditText) box.getView().findViewById(R.id.et_chat_input)).setText("第" + n + "条");
            click(box.getView().findViewById(R.id.tv_chat_send));
            waitFor(count, String.valueOf(loaded + n));
        }
        // A second counter shows the same total in brackets, for example (5) when the first count
        // was 3.
        waitFor(screen.findViewById(R.id.tv_comment_num), "(" + (loaded + 2) + ")");
    }

    @Test
    public void buyingAPaidVideoWithoutEnoughBeansOpensRecharge() throws Exception {
        Backend.signIn("13810040002");
        VideoDetailActivity screen = open(6);
        waitFor(screen, "名师公开课：高考作文（付费）");
        JzvdStd player = screen.findViewById(R.id.jz_play);
        Backend.waitUntil("the player", () -> player.mediaInterface != null);
        click(screen, R.id.tv_jindou);
        click(dialog(PlayChargeDialog.class).findViewById(R.id.tv_play));
        // This user has too few beans for paid video 6, so the server's refusal comes back as this
        // toast. The screen must then start `RechargeActivity`, which `started` looks for.
        Backend.waitUntil("the reply", () -> "金豆不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        started(RechargeActivity.class);
    }

    @Test
    public void aRecommendedVideoWithAVoteShowsItsVote() throws Exception {
        Backend.signIn("13810040004");
        VideoDetailActivity screen = open(6);
        waitFor(screen, "名师公开课：高考作文（付费）");
        // Tapping a recommended title loads that video into the same screen. The title view and
        // the vote question checked below both come from video 5.
        Screens.tap(screen.findViewById(R.id.recyclerView), "五分钟学会思维导图");
        waitFor(screen.findViewById(R.id.tv_video_title), "五分钟学会思维导图");
        waitFor(screen, "思维导图适合做笔记吗？");
        // `isShown` is true only when the view and all its ancestors are visible.
        assertTrue(screen.findViewById(R.id.vote_title).isShown());
    }
}
