package com.zenvetix.study.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.video.SearchSmallVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Small-video search: a keyword lists the matching users and videos; a user is followed from there. */
@RunWith(RobolectricTestRunner.class)
public class SearchSmallVideoTest {

    @Test
    public void aKeywordListsUsersAndVideosAndAUserIsFollowedFromTheResults() throws Exception {
        String token = Backend.signIn("13800011007");
        JsonObject video = Backend.post("/video/one", token, "type", "0", "page", "1");
        String title = video.get("title").getAsString();
        String author = video.getAsJsonObject("user").get("nickname").getAsString();
        MainActivity main = StartApp.start();
        VideoTabTest.firstVideo(main, title);
        main.findViewById(R.id.iv_search).performClick();
        SearchSmallVideoActivity search = UserVideoInfoTest.next(SearchSmallVideoActivity.class);

        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText(author);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView users = search.findViewById(R.id.rv_user);
        Backend.waitUntil("the author among the users", () -> users.getChildCount() > 0 && VideoTabTest.holds(users.getChildAt(0), author));
        TextView follow = users.getChildAt(0).findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Backend.waitUntil("the follow", () -> "已关注".equals(((TextView) users.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString()));
        assertEquals(1, Backend.post("/info/homepage", token, "uid", video.get("uid").getAsString()).get("is_follow").getAsInt());

        ((EditText) search.findViewById(R.id.et_search)).setText(title);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView videos = search.findViewById(R.id.rv_video);
        Backend.waitUntil("the video", () -> videos.getChildCount() == 1 && VideoTabTest.holds(videos.getChildAt(0), title));
    }
}
