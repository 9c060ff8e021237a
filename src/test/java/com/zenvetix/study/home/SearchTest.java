/*
 * Robolectric tests for the home search screen. `open` builds `HomeSearchActivity` with the extra
 * the home tab's search box passes. `search` puts a keyword in the search field and runs its
 * editor action. `rows` counts an adapter's items, so a test can wait for a list to reach a size
 * before it checks the texts shown. The first test filters the article tab and then the video tab.
 * The second seeds 22 notes so one keyword returns more than a page, and it checks load-more and a
 * new search on two tabs. The third checks the toast for a blank keyword.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.tap;
import static com.zenvetix.study.home.Screens.text;
import static com.zenvetix.study.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.activity.HomeSearchActivity;

import stubserver.Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 5: searching articles and videos by keyword; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    /** The search screen as the home tab's search box opens it. */
    static HomeSearchActivity open() throws Exception {
        // This runs before `setup()`, because `setup()` takes the activity through creation, and
        // that is where the screen makes its first loads.
        Backend.start();
        // An "index" of 0 is the only extra given here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("index", 0);
        return Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
    }

    /** The list's rows (its adapter's data, without the load-more footer). */
    static int rows(RecyclerView list) {
        // The cast throws `ClassCastException` if a list has another kind of adapter. `getData`
        // holds only the item list, so a load-more footer row never adds to the count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static void search(HomeSearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(keyword);
        // This calls the field's editor-action handling directly, as a keyboard action would, with
        // the action code `IME_ACTION_UNSPECIFIED`.
        box.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    @Test
    public void aKeywordListsTheMatchingArticlesAndVideos() throws Exception {
        HomeSearchActivity screen = open();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        View articles = pager.getChildAt(0);
        // An unfiltered title must show first, so the search below replaces a list that has
        // finished loading and does not overlap the first load.
        waitFor(articles, "如何高效学习：番茄工作法");
        search(screen, "单词");
        // A count of exactly one shows the filter took effect. The next two lines check which row
        // stayed and that the earlier title is gone.
        Backend.waitUntil("one article", () -> rows(articles.findViewById(R.id.recyclerView)) == 1);
        waitFor(articles, "每天十分钟，轻松背单词");
        assertNull(text(articles, "如何高效学习：番茄工作法"));

        // The video tab is chosen before searching, so the keyword applies to that tab. Its list
        // is the pager's third child and uses a different view id from the article list.
        tap(screen.getWindow().getDecorView(), "视频");
        search(screen, "思维");
        RecyclerView videos = pager.getChildAt(2).findViewById(R.id.rv_shop_home_goods);
        Backend.waitUntil("one video", () -> rows(videos) == 1);
        waitFor(videos, "五分钟学会思维导图");
    }

    @Test
    public void aSearchStartsAtPageOneAndItsNextPagesKeepTheKeyword() throws Exception {
        // Ids 101 to 111 are articles and 112 to 122 are audio, eleven of each. A keyword matching
        // them all fills one page of ten and leaves one row for page two.
        for (int n = 1; n <= 22; n++) {
            Info note = new Info();
            note.id = 100 + n;
            note.type = n <= 11 ? Info.ARTICLE : Info.AUDIO;
            note.uid = 10002;
            note.title = "学习笔记" + n;
            // Each note and its cover URL go into `Backend.start().store()` before `open()` builds
            // the screen, so the first search can find them.
            note.cover.add(Backend.start().store().url("/media/grey.png"));
            note.create_time = "2024-04-01 00:00:00";
            Backend.start().store().infos.add(note);
        }
        HomeSearchActivity screen = open();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Each entry holds a tab label, a keyword that matches one seeded item, and that item's
        // title, which the unfiltered list shows before any search.
        String[][] tabs = {{"文章", "单词", "每天十分钟，轻松背单词"}, {"音频", "静夜思", "古诗词朗读：静夜思"}};
        for (int tab = 0; tab < 2; tab++) {
            String[] t = tabs[tab];
            tap(screen.getWindow().getDecorView(), t[0]);
            RecyclerView list = pager.getChildAt(tab).findViewById(R.id.recyclerView);
            waitFor(list, t[2]);
            search(screen, "笔记");
            // Ten rows with the seeded title gone means the list now holds the first page of the
            // search, not the unfiltered list.
            Backend.waitUntil("a page of notes", () -> rows(list) == 10 && text(list, t[2]) == null);
            ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
            // After `loadMoreToLoading` asks for the next page, exactly 11 rows means page two
            // held only the eleventh note, so the keyword was kept for paging.
            Backend.waitUntil("the next page of notes", () -> rows(list) == 11);
            // A new search must start again at page one. The count falls from 11 to 1 instead of
            // adding to the 11 rows.
            search(screen, t[1]);
            Backend.waitUntil("one row", () -> rows(list) == 1);
            waitFor(list, t[2]);
        }
    }

    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        HomeSearchActivity screen = open();
        // Two spaces count as no keyword, so the screen checks the keyword after trimming.
        search(screen, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
