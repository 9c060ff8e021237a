/*
 * Exercises the article screen against the stub server. A signed-in reader likes, dislikes,
 * collects, comments, replies, votes, answers a quiz, earns a reading reward and shares, with each
 * action checked on screen and through Backend.post requests. The other tests cover a guest sent
 * to sign in, a recommended article opened in place, and a quiz confirmed with no choice. open
 * builds ArticleDetailActivity for an article id, type fills the comment dialog the screen shows,
 * and comment finds a top comment of article 1 in the server's list.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.click;
import static com.zenvetix.study.home.Screens.dialog;
import static com.zenvetix.study.home.Screens.guest;
import static com.zenvetix.study.home.Screens.installWeChat;
import static com.zenvetix.study.home.Screens.list;
import static com.zenvetix.study.home.Screens.nextShare;
import static com.zenvetix.study.home.Screens.row;
import static com.zenvetix.study.home.Screens.started;
import static com.zenvetix.study.home.Screens.tap;
import static com.zenvetix.study.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.activity.ArticleDetailActivity;
import com.zenvetix.study.ui.home.activity.CommentAdapter;
import com.zenvetix.study.ui.home.dialog.QuestionAnswerDialog;
import com.zenvetix.study.ui.home.dialog.QuestionDialog;
import com.zenvetix.study.ui.home.dialog.RewardDialog;
import com.zenvetix.study.ui.home.dialog.Share2Dialog;
import com.zenvetix.study.ui.login.activity.LoginActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: reading an article, with likes, collect, comments, the vote, the quiz, the reward and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleTest {

    static ArticleDetailActivity open(int id) throws Exception {
        Backend.start();
        // The id extra chooses which article the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
    }

    /** Types into the comment box the screen opened and sends it. */
    static void type(ArticleDetailActivity screen, String text) {
        // The box is a DialogFragment found by the tag chatdialog, so a click on et_content or
        // tv_reply must have shown it first or box is null.
        DialogFragment box = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("chatdialog");
        ((EditText) box.getView().findViewById(R.id.et_chat_input)).setText(text);
        click(box.getView().findViewById(R.id.tv_chat_send));
    }

    /** A top comment of article 1 as the server lists it. */
    static JsonObject comment(String token, int commentId) {
        // Fetches article 1's whole comment list on every call and returns the entry with that id,
        // or null. A failed request is rethrown as AssertionError so the waits' lambdas need not
        // declare checked exceptions.
        try {
            for (JsonElement c : list("/info/comment/list", token, "id", "1")) {
                if (c.getAsJsonObject().get("comment_id").getAsInt() == commentId) {
                    return c.getAsJsonObject();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return null;
    }

    @Test
    public void readingAnArticleLikesCommentsVotesAnswersEarnsAndShares() throws Exception {
        String token = Backend.signIn("13810020001");
        ArticleDetailActivity screen = open(1);
        waitFor(screen, "如何高效学习：番茄工作法");
        waitFor(screen, "亲测有效，专注力提升很多！");
        waitFor(screen, "你会尝试番茄工作法吗？");
        TextView likes = screen.findViewById(R.id.tv_like_num);
        // The count shown before any tap is the baseline: the like must raise it by one and the
        // dislike bring it back.
        int likeNum = Integer.parseInt(likes.getText().toString());

        click(screen, R.id.iv_like);
        Backend.waitUntil("the like", () -> likes.getText().toString().equals(String.valueOf(likeNum + 1)));
        click(screen, R.id.iv_collect);
        click(screen, R.id.ll_dislike);
        // Disliking after liking must undo the like, so the server reports is_like 0 while
        // is_dislike and is_collect are 1.
        Backend.waitUntil("the dislike", () -> likes.getText().toString().equals(String.valueOf(likeNum)));
        JsonObject detail = Backend.post("/info/detail", token, "id", "1");
        assertEquals(1, detail.get("is_dislike").getAsInt());
        assertEquals(0, detail.get("is_like").getAsInt());
        assertEquals(1, detail.get("is_collect").getAsInt());

        // a comment, a reply to the first comment and a like of it
        click(screen, R.id.et_content);
        type(screen, "番茄钟真好用");
        RecyclerView comments = screen.findViewById(R.id.rv_comment);
        CommentAdapter rows = (CommentAdapter) comments.getAdapter();
        // The list already holds at least one comment, so a size above 1 means the new one has
        // arrived, and it is taken as the last row.
        Backend.waitUntil("the new comment", () -> rows.getData().size() > 1);
        waitFor(row(comments, rows.getData().size() - 1), "番茄钟真好用");
        // Ids come from the adapter so that the server checks below target this comment and the
        // first one.
        int mine = rows.getItem(rows.getData().size() - 1).getComment_id();
        int first = rows.getItem(0).getComment_id();
        // Reply on row 0 opens the same box, so type sends a reply under that comment rather than
        // a top comment.
        click(row(comments, 0).findViewById(R.id.tv_reply));
        type(screen, "谢谢分享");
        waitFor(row(comments, 0), "谢谢分享");
        // The row's iv_icon likes that comment, which is confirmed through the server's is_like.
        click(row(comments, 0).findViewById(R.id.iv_icon));
        Backend.waitUntil("the comment like on the server", () -> comment(token, first).get("is_like").getAsInt() == 1);
        JsonArray replies = comment(token, first).getAsJsonArray("reply");
        assertEquals("谢谢分享", replies.get(replies.size() - 1).getAsJsonObject().get("content").getAsString());
        assertEquals("番茄钟真好用", comment(token, mine).get("content").getAsString());

        // the vote shows the server's percentages
        click(screen, R.id.tv_vote_yes);
        // The result row appearing marks the vote handled, and the shown percentage must equal the
        // server's left_percent plus a percent sign.
        Backend.waitUntil("the vote result", () -> screen.findViewById(R.id.rl_vote_yes).isShown());
        JsonObject vote = Backend.post("/info/vote", token, "vote_id", "1");
        assertEquals(1, vote.get("choose_type").getAsInt());
        assertEquals(vote.get("left_percent").getAsString() + "%", ((TextView) screen.findViewById(R.id.tv_yes_percent)).getText().toString());

        // the quiz: the right answer (B) earns coins
        int integral = Backend.post("/user/info", token).get("integral").getAsInt();
        click(screen, R.id.iv_question);
        View quiz = dialog(QuestionDialog.class);
        // Tapping the option's text selects it. The answer dialog must then show +10.0, and the
        // server's total must rise by exactly 10.
        tap(quiz, "B.25分钟");
        click(quiz.findViewById(R.id.btn_confirm));
        View answer = dialog(QuestionAnswerDialog.class);
        assertEquals("+10.0", ((TextView) answer.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals(integral + 10, Backend.post("/user/info", token).get("integral").getAsInt());

        // the reading reward: the timer reaches its first stage
        Field progress = ArticleDetailActivity.class.getDeclaredField("currentProgress");
        // The reward timer is skipped by setting the private currentProgress to maxProgress
        // through reflection, after which the first stage's RewardDialog is expected.
        progress.setAccessible(true);
        Field max = ArticleDetailActivity.class.getDeclaredField("maxProgress");
        max.setAccessible(true);
        progress.setInt(screen, max.getInt(screen));
        View reward = dialog(RewardDialog.class);
        assertEquals("+5积土币", ((TextView) reward.findViewById(R.id.tv_integral)).getText().toString());
        // The total rises by 15 in all: 10 from the quiz and 5 from the reward.
        assertEquals(integral + 15, Backend.post("/user/info", token).get("integral").getAsInt());

        // sharing to a WeChat chat and to the moments
        installWeChat();
        // With WeChat installed through Screens, the chat share must send a miniProgram and the
        // poster share must send something non-null.
        click(screen, R.id.iv_share);
        click(dialog(Share2Dialog.class).findViewById(R.id.all_wechat));
        assertEquals("miniProgram", nextShare());
        click(screen, R.id.iv_share);
        click(dialog(Share2Dialog.class).findViewById(R.id.all_poster));
        assertNotNull(nextShare());
    }

    @Test
    public void aGuestLikingIsSentToSignIn() throws Exception {
        // With no user signed in, liking the article must start LoginActivity.
        guest();
        ArticleDetailActivity screen = open(2);
        waitFor(screen, "每天十分钟，轻松背单词");
        click(screen, R.id.iv_like);
        started(LoginActivity.class);
    }

    @Test
    public void aRecommendedArticleWithAVoteShowsItsVote() throws Exception {
        Backend.signIn("13810020002");
        ArticleDetailActivity screen = open(2);
        waitFor(screen, "每天十分钟，轻松背单词");
        // Tapping a recommended title loads that article in the same screen, and its vote must
        // then show.
        tap(screen.findViewById(R.id.recyclerView), "如何高效学习：番茄工作法");
        waitFor(screen.findViewById(R.id.tv_content_title), "如何高效学习：番茄工作法");
        waitFor(screen, "你会尝试番茄工作法吗？");
        assertTrue(screen.findViewById(R.id.vote_title).isShown());
    }

    @Test
    public void confirmingTheQuizWithoutAChoiceSendsNoAnswer() throws Exception {
        Backend.signIn("13810020003");
        ArticleDetailActivity screen = open(1);
        waitFor(screen, "如何高效学习：番茄工作法");
        click(screen, R.id.iv_question);
        View quiz = dialog(QuestionDialog.class);
        // With no option chosen, confirming must leave the quiz as the latest dialog and still
        // showing.
        click(quiz.findViewById(R.id.btn_confirm));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuestionDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
