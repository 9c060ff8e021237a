/*
 * Drives the app under Robolectric from its start through the tab bar, checking that each tab's
 * fragment becomes the visible one in the main container and shows data from the stub Backend.
 * shownTab and shows, which other tests also call, find the visible tab fragment and search a view
 * tree for shown text, and open pairs a tab click with a wait on both. The second test checks that
 * a splash screen finished at once starts no activity once the main looper has run on 1.1 seconds.
 */
package com.zenvetix.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.fragment.HomeFragment;
import com.zenvetix.study.ui.fragment.LiveFragment;
import com.zenvetix.study.ui.fragment.MineFragment;
import com.zenvetix.study.ui.fragment.ShopFragment;
import com.zenvetix.study.ui.fragment.VideoFragment;
import com.zenvetix.study.ui.login.activity.SplashActivity;
import com.zenvetix.study.ui.video.fragment.VideovideoFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: SplashActivity to MainActivity, and each tab from the tab bar with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the first fragment in R.id.fl_layout that isn't hidden, or null if there is none, so
     * it relies on every tab but the current one being hidden in that container.
     */
    public static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_layout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Depth-first search that is true only when a TextView containing the text is itself shown,
     * meaning it and all its ancestors are visible and attached. A matching but hidden TextView
     * returns false, so the loop goes on to its siblings.
     */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v.isShown();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * shownTab runs twice on each poll. When it returns null, isInstance is false and the && stops
     * before getView is reached.
     */
    private static void open(MainActivity main, int tab, Class<?> fragment, String text) throws Exception {
        main.findViewById(tab).performClick();
        Backend.waitUntil(fragment.getSimpleName() + " showing " + text,
                () -> fragment.isInstance(shownTab(main)) && shows(shownTab(main).getView(), text));
    }

    @Test
    public void startsOnHomeAndEachTabShowsTheServersData() throws Exception {
        MainActivity main = StartApp.start();
        assertTrue(shownTab(main) instanceof HomeFragment);

        main.findViewById(R.id.ll_tab_video).performClick();
        // The video tab holds its pages as child fragments. The wait checks only the first
        // VideovideoFragment that has a view, and ends when its list's adapter has at least one
        // item.
        Backend.waitUntil("the recommended small video", () -> {
            for (Fragment page : shownTab(main).getChildFragmentManager().getFragments()) {
                if (page instanceof VideovideoFragment && page.getView() != null) {
                    RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
                }
            }
            return false;
        });
        assertTrue(shownTab(main) instanceof VideoFragment);

        open(main, R.id.ll_tab_shop, ShopFragment.class, "高考作文素材精选");
        open(main, R.id.ll_tab_live, LiveFragment.class, "周末作文课（预告）");
        open(main, R.id.ll_tab_mine, MineFragment.class, "登录");

        // Back from the Mine tab must return to Home rather than finish the activity.
        main.onBackPressed();
        Backend.waitUntil("home after Back", () -> shownTab(main) instanceof HomeFragment);
        assertEquals(false, main.isFinishing());
    }

    @Test
    public void leavingTheSplashAtOnceOpensNothingLater() throws Exception {
        Backend.start();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is finished and taken through pause, stop and destroy at once. Idling the
        // main looper 1100 ms then runs tasks posted for that span, and the assertion requires
        // that none of them started an activity.
        splash.get().finish();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
