/*
 * Robolectric tests of the home tab against the test backend. The main test checks the menu row,
 * the recommend, article, video and small-video tabs, and load-more ending on an empty page. It
 * also checks the message count after a reply and a pull to refresh, and that each entry starts
 * the expected activity with the expected extras. Another test adds a record to the stub server's
 * store and removes it in finally, so tests sharing the store do not see it. The guest tests check
 * redirects to sign-in, and that the small banner opens nothing while the API cannot be reached.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.click;
import static com.zenvetix.study.home.Screens.guest;
import static com.zenvetix.study.home.Screens.started;
import static com.zenvetix.study.home.Screens.tap;
import static com.zenvetix.study.home.Screens.text;
import static com.zenvetix.study.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.fragment.HomeFragment;
import com.zenvetix.study.ui.home.activity.ArticleDetailActivity;
import com.zenvetix.study.ui.home.activity.RadioActivity;
import com.zenvetix.study.ui.home.activity.SignActivity;
import com.zenvetix.study.ui.home.activity.TabsActivity;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.ExtensionActivity;
import com.zenvetix.study.ui.my.adapter.ArtivleAdapter;
import com.zenvetix.study.ui.shop.ui.SoilCoinChangeActivity;
import com.zenvetix.study.ui.shop.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Info;

/** Job 1: the home tab from the server, its four content tabs, refresh, paging and its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    /**
     * Returns the first HomeFragment among the main activity's added fragments, or null before one
     * is attached.
     */
    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /**
     * Synthesises a downward drag at x=100: down at y=10, moves to 100 and then 500, and up at
     * 500, a 490 px pull. All events share one timestamp. The message-count wait below relies on
     * this drag setting off the refresh.
     */
    public static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    @Test
    public void homeShowsTheServersContentAndOpensItsEntries() throws Exception {
        String token = Backend.signIn("13810010001");
        MainActivity main = StartApp.start();
        View root = home(main).getView();
        RecyclerView menus = root.findViewById(R.id.rlv_menu);
        // The server supplies five menu entries. The count is read straight away, while the entry
        // labels are waited for on the next line.
        assertEquals(5, menus.getAdapter().getItemCount());
        waitFor(menus, "签到");
        // A fresh account has no unread messages, so the count badge is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_msg).getVisibility());

        // the recommend tab: articles and videos from the server
        waitFor(root, "五分钟学会思维导图");
        assertTrue(text(root, "如何高效学习：番茄工作法") != null);
        // the article, video and small-video tabs
        ViewPager pager = root.findViewById(R.id.vp_live_home);
        tap(root, "文章");
        // Reads the article page as the pager's child 1, which assumes the child order matches the
        // tab order. The later lookups of this page make the same assumption.
        waitFor(pager.getChildAt(1), "每天十分钟，轻松背单词");
        // paging: the next page is empty, which ends the list
        RecyclerView articles = pager.getChildAt(1).findViewById(R.id.rv_shop_home_goods);
        BaseLoadMoreModule more = ((ArtivleAdapter) articles.getAdapter()).getLoadMoreModule();
        // Forces the adapter's load-more listener to fetch the next page. The server's empty page
        // moves the status to End.
        more.loadMoreToLoading();
        Backend.waitUntil("the end of the articles", () -> more.getLoadMoreStatus() == LoadMoreStatus.End);
        // The load-more footer sits right after the data rows, so position 2 means the first page
        // held two articles.
        assertEquals(2, more.getLoadMoreViewPosition());
        tap(root, "视频");
        waitFor(root, "名师公开课：高考作文（付费）");
        tap(root, "精彩小视频");
        waitFor(root, "今天的学习打卡");

        // a reply to this user's comment, then a pull to refresh shows the message count
        int comment = Backend.post("/info/comment", token, "id", "2", "content", "好文").get("comment_id").getAsInt();
        String other = Backend.post("/login/mobile", null, "phone", "13810010002",
                "captcha", Backend.post("/register/verify", null, "phone", "13810010002").get("code").getAsString())
                .get("token").getAsString();
        Backend.post("/info/comment", other, "id", "2", "content", "同意", "comment_id", String.valueOf(comment));
        pullDown(root.findViewById(R.id.refresh));
        // The badge text is polled because the refresh fetches the count asynchronously. 1 matches
        // the single reply posted above.
        Backend.waitUntil("the message count", () -> ((TextView) root.findViewById(R.id.tv_msg)).getText().toString().equals("1"));

        // entries: a category menu, sign-in, invite, the small banner, the audio list, a banner
        tap(menus, "英语");
        Intent tabs = started(TabsActivity.class);
        // The category entry passes its category id as cate_id, here 2. The same intent is reused
        // at the end to build the category screen.
        assertEquals(2, tabs.getIntExtra("cate_id", 0));
        tap(menus, "签到");
        started(SignActivity.class);
        tap(menus, "邀请");
        started(ExtensionActivity.class);
        click(root.findViewById(R.id.ad));
        started(SoilCoinChangeActivity.class);
        click(root.findViewById(R.id.tv_audio_list));
        started(RadioActivity.class);
        // The banner's first child is its inner pager, and children 0 and 1 are its first two
        // pages. The first opens article 1, and the second opens a web page whose url ends with
        // the share path.
        ViewGroup bannerPager = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner_home)).getChildAt(0);
        click(bannerPager.getChildAt(0));
        assertEquals(1, started(ArticleDetailActivity.class).getIntExtra("id", 0));
        click(bannerPager.getChildAt(1));
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("/share/pages/index/index"));

        // the category screen lists that category's articles
        Activity category = Robolectric.buildActivity(TabsActivity.class, tabs).setup().get();
        waitFor(category.getWindow().getDecorView(), "每天十分钟，轻松背单词");
        // The recommend article is absent from this category's list. That shows the screen filters
        // by cate_id rather than repeating the home feed.
        assertTrue(text(category.getWindow().getDecorView(), "如何高效学习：番茄工作法") == null);
    }

    @Test
    public void anArticleWithTwoCoversShowsInTheRecommendAndArticleTabs() throws Exception {
        // Info is the stub server's content record. This one is an article with id 500 and two
        // cover URLs from the stub's own store.
        Info article = new Info();
        article.id = 500;
        article.type = Info.ARTICLE;
        article.uid = 10002;
        article.title = "两张封面的文章";
        article.cover.add(Backend.start().store().url("/media/grey.png"));
        article.cover.add(Backend.start().store().url("/media/red.png"));
        article.create_time = "2024-06-01 00:00:00";
        // The record goes into the store reached through Backend.start(). The finally removes it
        // even when a wait fails, so later tests see the original content.
        Backend.start().store().infos.add(article);
        try {
            View root = home(StartApp.start()).getView();
            waitFor(root, "两张封面的文章");
            tap(root, "文章");
            waitFor(((ViewPager) root.findViewById(R.id.vp_live_home)).getChildAt(1), "两张封面的文章");
        } finally {
            Backend.start().store().infos.remove(article);
        }
    }

    @Test
    public void aGuestIsSentToSignInFromMessagesAndTheSignInMenu() throws Exception {
        // Clears the stored sign-in flags so the app treats the user as a guest.
        guest();
        MainActivity main = StartApp.start();
        View root = home(main).getView();
        // Both the message icon and the sign-in menu entry must start LoginActivity for a guest.
        click(root.findViewById(R.id.rl_msg));
        started(LoginActivity.class);
        waitFor(root, "签到");
        tap(root.findViewById(R.id.rlv_menu), "签到");
        started(LoginActivity.class);
    }

    @Test
    public void theSmallBannerTappedBeforeThePageLoadsOpensNothing() throws Exception {
        guest();
        // Points the app's API base at a local port expected to refuse connections, so the home
        // data never arrives before the banner is tapped.
        System.setProperty("study.api", "http://127.0.0.1:1/api");
        try {
            // The activity is built directly rather than through StartApp.start, with the
            // unreachable API set.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(home(main).getView().findViewById(R.id.ad));
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Backend.start() runs whether or not the assertion passes.
            Backend.start();
        }
    }
}
