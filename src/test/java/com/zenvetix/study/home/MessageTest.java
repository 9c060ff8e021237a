/*
 * Robolectric tests of the messages screen against the test backend. A second account replies to
 * the user's comment, which must show as an unread comment message. Opening the comment list and
 * tapping the reply opens article 2 and drops the server's unread count for type 4 to 0. The test
 * also checks empty lists for system notices and likes, then posts another reply and confirms that
 * clearing marks it read. The helpers sign in a second account and read one category's unread
 * count straight from the server.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.click;
import static com.zenvetix.study.home.Screens.list;
import static com.zenvetix.study.home.Screens.started;
import static com.zenvetix.study.home.Screens.tap;
import static com.zenvetix.study.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.activity.ArticleDetailActivity;
import com.zenvetix.study.ui.home.activity.CommentMsgActivity;
import com.zenvetix.study.ui.home.activity.LikeAndCollectActivity;
import com.zenvetix.study.ui.home.activity.MessageActivity;
import com.zenvetix.study.ui.home.activity.MsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 8: messages: categories with unread counts, a category's items, an item's target, read and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageTest {

    /** Another account's token, without touching the app's stored sign-in. */
    static String other(String phone) throws Exception {
        // The test server's verify call returns the code directly, and login with it yields a
        // token. The app's own stored sign-in is left untouched.
        String code = Backend.post("/register/verify", null, "phone", phone).get("code").getAsString();
        return Backend.post("/login/mobile", null, "phone", phone, "captcha", code).get("token").getAsString();
    }

    /** The server's unread count of a category. */
    static int unread(String token, int type) throws Exception {
        // Walks the categories from /user/msg/index and returns the unread count of the first with
        // a matching type. It returns -1 when the type is absent, so a missing category never
        // passes as 0.
        for (JsonElement c : list("/user/msg/index", token)) {
            if (c.getAsJsonObject().get("type").getAsInt() == type) {
                return c.getAsJsonObject().get("unread_num").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void aReplyShowsAsAnUnreadCommentOpensItsArticleAndIsReadAfter() throws Exception {
        String token = Backend.signIn("13810080001");
        String friend = other("13810080002");
        // comment_id is read as a string because post takes its parameters as string pairs.
        String comment = Backend.post("/info/comment", token, "id", "2", "content", "记下了").get("comment_id").getAsString();
        Backend.post("/info/comment", friend, "id", "2", "content", "一起加油", "comment_id", comment);

        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View categories = screen.findViewById(R.id.recyclerView);
        waitFor(categories, "学员0002回复了你的评论");
        // Matches any view under the list whose whole text is 1, which the single unread reply
        // should produce.
        waitFor(categories, "1");
        tap(categories, "评论");
        // The intent recorded for the comment category is used to build that screen, since
        // Robolectric does not launch it.
        Activity comments = Robolectric.buildActivity(CommentMsgActivity.class, started(CommentMsgActivity.class)).setup().get();
        waitFor(comments, "一起加油");
        tap(comments.findViewById(R.id.recyclerView), "一起加油");
        assertEquals(2, started(ArticleDetailActivity.class).getIntExtra("id", 0));
        // Category type 4 is the one checked for replies here. Opening the reply's target leaves
        // the server count at 0.
        assertEquals(0, unread(token, 4));

        // the header rows and the like list, empty for a new account
        click(screen, R.id.rl_one);
        // The first header row starts MsgListActivity. Its empty text must become visible for a
        // new account.
        Activity system = Robolectric.buildActivity(MsgListActivity.class, started(MsgListActivity.class)).setup().get();
        waitFor(system, "系统通知");
        Backend.waitUntil("the empty text", () -> system.findViewById(R.id.tv_empty).isShown());
        tap(categories, "赞和收藏");
        Activity likes = Robolectric.buildActivity(LikeAndCollectActivity.class, started(LikeAndCollectActivity.class)).setup().get();
        Backend.waitUntil("the empty text", () -> likes.findViewById(R.id.tv_empty).isShown());

        // a second reply, then clearing marks it read
        Backend.post("/info/comment", friend, "id", "2", "content", "明天见", "comment_id", comment);
        // A second reply on the same comment makes the count 1 again, so the clear below has
        // something to mark.
        assertEquals(1, unread(token, 4));
        click(screen, R.id.tv_right_title);
        // Waits for the exact toast text the clear shows on success, then confirms on the server
        // that the count is 0.
        Backend.waitUntil("the clear", () -> "清楚未读消息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, unread(token, 4));
    }
}
