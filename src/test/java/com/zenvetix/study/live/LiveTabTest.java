/*
 * Drives the main screen's live tab and the live search screen under Robolectric against a running
 * Backend, checking that what the UI shows matches what the server returns. The static helpers are
 * also imported by LiveWatchTest. find walks a view tree for a shown TextView, and waitFor and
 * scrollTo poll it through Backend.waitUntil. next turns the last started Intent into a built
 * activity. rows and viewers read server lists over plain HTTP, so expected texts come from live
 * data rather than constants. The test signs in before StartApp.start, so the profile is already
 * stored when the main screen is built.
 */
package com.zenvetix.study.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.fragment.LiveFragment;
import com.zenvetix.study.ui.live.ui.LiveSearchActivity;
import com.zenvetix.study.ui.live.ui.LiveWatch;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The live tab: types, banners, lists and trailers from the server; the search with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    /** The shown view (under v) whose text contains text, or null. */
    static TextView find(View v, String text) {
        // Requires isShown, so matching text under a hidden parent is skipped; any TextView
        // subclass, such as a Button or EditText, can match too.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return (TextView) v;
        }
        // Searches depth-first with children in index order, so the first match in layout order
        // wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls the whole window, and names the screen class in the label so a timeout tells which
     * screen never showed the text.
     */
    static void waitFor(Activity a, String text) throws InterruptedException {
        Backend.waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(),
                () -> find(a.getWindow().getDecorView(), text) != null);
    }

    /**
     * Searches only under v, so the same text elsewhere on the screen does not end the wait.
     */
    static void waitFor(View v, String text) throws InterruptedException {
        Backend.waitUntil("\"" + text + "\"", () -> find(v, text) != null);
    }

    /** The next screen the app started, which must be of the class; built and shown. */
    static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity consumes the recorded Intent, so each call sees the start after
        // the one before.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity from that very Intent so its extras reach it; setup takes it through
        // create, start and resume and makes it visible.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Drains queued main-thread work so posted layout and callbacks have run before the caller
        // looks at views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps a view and lets the main looper run (ButterKnife's clicks take one tap per turn). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Signs the phone in and keeps its profile where LoginActivity keeps it; returns the token. */
    static String signIn(String phone) throws Exception {
        // The profile fetched with the new token is parsed into UserInfoBean and stored through
        // Hawk.
        String token = Backend.signIn(phone);
        Hawk.put("userinfobean", new Gson().fromJson(Backend.post("/user/info", token), UserInfoBean.class));
        return token;
    }

    /** The list a GET path answers on the server (Backend.post reads objects only). */
    static JsonArray rows(String path, String token, String... pairs) {
        // Pairs alternate name and value; each pair ends with '&', e.g. ("type","0","limit","100")
        // gives ?type=0&limit=100&, and no pairs give a bare ?.
        StringBuilder query = new StringBuilder("?");
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                // Only values are URL-encoded as UTF-8; names go in as given.
                query.append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8")).append('&');
            }
            // No request method is set, so this is a GET on the server root that
            // Backend.start().base() supplies.
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().base() + path + query).openConnection();
            c.setRequestProperty("Authori-zation", "Bearer " + (token == null ? "" : token));
            // getInputStream throws for an error status, which then surfaces as
            // UncheckedIOException.
            try (InputStream in = c.getInputStream()) {
                // The answer must be a JSON object holding a data array, or Gson throws.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("data");
            }
        } catch (IOException e) {
            // Rethrown unchecked so that viewers, which declares no checked exception, can call
            // this.
            throw new UncheckedIOException(e);
        }
    }

    /** A page of the live tab (0 all ... 4 following): its list, once the tab shows. */
    static RecyclerView page(MainActivity main, int index) throws Exception {
        // A one-element array lets the polling lambda write the found fragment back.
        Fragment[] live = new Fragment[1];
        Backend.waitUntil("the live tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps only a LiveFragment whose view exists, so the wait does not end before the
                // tab is laid out.
                live[0] = f instanceof LiveFragment && f.getView() != null ? f : live[0];
            }
            return live[0] != null;
        });
        ((ViewPager) live[0].getView().findViewById(R.id.vp_live_home)).setCurrentItem(index);
        // Pages are matched on their "type" argument, e.g. index 3 matches "3"; a page the
        // ViewPager has not created yet is absent and ends in the AssertionError.
        for (Fragment p : live[0].getChildFragmentManager().getFragments()) {
            if (String.valueOf(index).equals(p.getArguments().getString("type"))) {
                return p.getView().findViewById(R.id.rv_shop_home_goods);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Waits until the list, scrolled as a user scrolls it, shows a row with the text; that row. */
    static View scrollTo(RecyclerView list, String text) throws Exception {
        // Holds the row the lambda finds; once it is set, both the loop and later polls stop
        // scrolling.
        View[] row = new View[1];
        Backend.waitUntil("\"" + text + "\" in the list", () -> {
            // Each poll reads the adapter and its count afresh, so rows loaded after an earlier
            // try are reached; a null adapter just fails that poll.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                // Scrolls one position at a time and idles, so the row is bound before find
                // searches the list.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                row[0] = find(list, text);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The text a live's card shows for its viewers, from the server's list. */
    static String viewers(int type, int id, String suffix) {
        // Asks the server, without a token, for up to 100 lives of the type and matches on the
        // numeric id.
        for (JsonElement e : rows("/user/live/list", null, "type", String.valueOf(type), "limit", "100")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                // Builds the card text from the server's view_num, e.g. 37 with the suffix 人在看
                // gives 37人在看.
                return e.getAsJsonObject().get("view_num").getAsInt() + suffix;
            }
        }
        // Reached when the id is not among the first 100 lives of that type.
        throw new AssertionError("no live " + id);
    }

    static MainActivity liveTab() throws Exception {
        MainActivity main = StartApp.start();
        // The click only switches tabs; callers wait for content themselves.
        main.findViewById(R.id.ll_tab_live).performClick();
        return main;
    }

    @Test
    public void theTabShowsTheServersLivesAndTheSearchFollowsAUser() throws Exception {
        String token = signIn("13800001301");
        MainActivity main = liveTab();
        // A title sent by the server appearing shows the tab has loaded its data.
        waitFor(main, "周末作文课（预告）");
        RecyclerView all = page(main, 0);
        scrollTo(all, "晚自习直播间");
        // Page 0 must show live 1's current viewer text; page 3 then shows live 3's with the other
        // suffix.
        scrollTo(all, viewers(0, 1, "人在看"));
        scrollTo(page(main, 3), viewers(3, 3, "人看过"));

        // Tapping the tab's search field starts LiveSearchActivity, which is built next.
        main.findViewById(R.id.et_search).performClick();
        LiveSearchActivity search = next(LiveSearchActivity.class);
        // An empty query only shows a toast.
        tap(search, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("知识");
        tap(search, R.id.tv_search);
        // The fan-count label appearing means results for the keyword have loaded.
        waitFor(search, "粉丝数：");
        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Waiting and tapping only inside the user list keeps matches on other result tabs out.
        View users = search.findViewById(R.id.user_rlv);
        waitFor(users, "知识主播");
        // Taps the first shown follow button; its label turning to 已关注 shows the app handled the
        // server's answer.
        tap(find(users, "关注"));
        waitFor(users, "已关注");
        // Checks on the server, with this user's token, that the first user found for the keyword
        // is now followed.
        assertEquals(1, Backend.post("/user/live/search", token, "type", "1", "keyword", "知识")
                .getAsJsonArray("user").get(0).getAsJsonObject().get("is_follow").getAsInt());

        // Taps the first child of the banner's first child, which must start LiveWatch with id
        // "1".
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_live)).getChildAt(0);
        tap(banner.getChildAt(0));
        // Reads the Intent only, without building LiveWatch, so no room is joined here.
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveWatch.class.getName(), watch.getComponent().getClassName());
        assertEquals("1", watch.getStringExtra("id"));
    }
}
