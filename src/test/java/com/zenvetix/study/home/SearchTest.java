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
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("index", 0);
        return Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
    }

    /** The list's rows (its adapter's data, without the load-more footer). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static void search(HomeSearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    @Test
    public void aKeywordListsTheMatchingArticlesAndVideos() throws Exception {
        HomeSearchActivity screen = open();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        View articles = pager.getChildAt(0);
        waitFor(articles, "如何高效学习：番茄工作法");
        search(screen, "单词");
        Backend.waitUntil("one article", () -> rows(articles.findViewById(R.id.recyclerView)) == 1);
        waitFor(articles, "每天十分钟，轻松背单词");
        assertNull(text(articles, "如何高效学习：番茄工作法"));

        tap(screen.getWindow().getDecorView(), "视频");
        search(screen, "思维");
        RecyclerView videos = pager.getChildAt(2).findViewById(R.id.rv_shop_home_goods);
        Backend.waitUntil("one video", () -> rows(videos) == 1);
        waitFor(videos, "五分钟学会思维导图");
    }

    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        HomeSearchActivity screen = open();
        search(screen, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
