package com.zenvetix.study.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.SPUtils;
import com.zenvetix.study.Backend;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Small helpers for the home and study tests: finding, tapping and waiting on the screen. */
final class Screens {

    private Screens() {
    }

    /** Signs the app out (the stored sign-in can outlive a test). */
    static void guest() {
        SPUtils.getInstance().put("is_login", false);
        SPUtils.getInstance().put("token", "");
    }

    /** The view showing exactly this text, or null. */
    static TextView text(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view under root shows text containing the part. */
    static boolean shows(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void waitFor(View root, String text) throws Exception {
        Backend.waitUntil("\"" + text + "\"", () -> text(root, text) != null);
    }

    static void waitFor(Activity screen, String text) throws Exception {
        waitFor(screen.getWindow().getDecorView(), text);
    }

    /** A tap, then the main looper idled (ButterKnife lets the next tap through in a post). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps the text's view or, when it takes no taps, the row holding it. */
    static void tap(View root, String text) {
        View v = text(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The row of a list at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Backend.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the app started, which must be of the given class. */
    static Intent started(Class<? extends Activity> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for a dialog of the given class to show and returns its window's view. */
    static View dialog(Class<? extends Dialog> type) throws Exception {
        Backend.waitUntil(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** WeChat installed, so the share can bring it to the front. */
    static void installWeChat() {
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);
    }

    /** The next WeChat request's reply to the app's entry screen, by its transaction. */
    static String nextShare() throws Exception {
        String[] transaction = new String[1];
        Backend.waitUntil("a WeChat share", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().endsWith(".wxapi.WXEntryActivity")) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            transaction[0] = next == null ? null : next.getStringExtra("_wxapi_baseresp_transaction");
            return next != null;
        });
        return transaction[0];
    }

    /** GETs a path whose reply's data is a list. */
    static JsonArray list(String path, String token, String... pairs) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().base() + path + query).openConnection();
        c.setRequestProperty("Authori-zation", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("data");
        }
    }
}
