package com.zenvetix.study.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;
import com.lzy.okgo.OkGo;
import com.google.gson.JsonParser;
import com.zenvetix.study.Backend;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Shop;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.User;

/** Helpers of the shop tests: follow the app's screens, find what they show, read the server. */
final class Shopping {

    private Shopping() {
    }

    /** Signs a fresh account in: phone 1381200nnnn. */
    static String signIn(int n) throws Exception {
        return Backend.signIn(String.format("1381200%04d", n));
    }

    static Store store() throws Exception {
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return (Store) field.get(Backend.start());
    }

    /** The server's account of a token (to give it balance or coins, or read them). */
    static User user(String token) throws Exception {
        return store().userByToken(token);
    }

    /** One of the server's shop lists (carts, orders, ...), to set up a state no call makes. */
    @SuppressWarnings("unchecked")
    static <T> List<T> shop(String name) throws Exception {
        Field field = Shop.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<T>) field.get(Shop.of(store()));
    }

    /** The reply's data of a server call (GET endpoints answer a form post too). */
    static JsonElement data(String path, String token, String... pairs) {
        try {
            StringBuilder query = new StringBuilder();
            for (int i = 0; i < pairs.length; i += 2) {
                query.append(i == 0 ? "?" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().base() + path + query).openConnection();
            c.setRequestProperty("Authori-zation", "Bearer " + token);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Taps a view; the looper runs first, as ButterKnife lets one click through per frame. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Types into a field. */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The screens a test opened, closed after it so they leave EventBus and their timers. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Before each test: nobody signed in, and ButterKnife's click gate open (it lets one click
     * through per frame; a test ending between a click and the next frame leaves it shut, as the
     * main looper's queue is dropped between tests).
     */
    static void fresh() throws Exception {
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
        SPUtils.getInstance().put("is_login", false);
        SPUtils.getInstance().put("token", "");
    }

    /** After each test: the screens it opened are closed. */
    static void close() throws InterruptedException {
        // Replies still on their way would reach a destroyed screen in the next test.
        Backend.waitUntil("the open requests", () ->
                OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already gone with the test's state.
            }
        }
        OPENED.clear();
    }

    /** Opens the screen the app started last, which must be of that class. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Hands a screen's result back to the screen that started it for one. */
    static void giveBack(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Answers the image picker the screen opened (PictureSelector's gallery) with one image. */
    static void pickImage(Activity screen) {
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        started();
        String path = new File("stubs/server/media/red.png").getAbsolutePath();
        LocalMedia image = new LocalMedia();
        image.setPath(path);
        image.setRealPath(path);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(image))));
    }

    /** The intent of the screen the app started last. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row view at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The rows of a list (a BaseQuickAdapter's data, without its header, footer and load-more rows). */
    static int count(RecyclerView list) {
        if (list == null || list.getAdapter() == null) {
            return 0;
        }
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()
                : list.getAdapter().getItemCount();
    }

    /** Every text under a view, joined by '|'. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is exactly this one. */
    static View view(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = view(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Whether the test has shown this toast (a screen left by another test may toast too). */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the condition holds; on a timeout says what the screen shows. */
    static void await(Activity a, String what, BooleanSupplier condition) throws InterruptedException {
        try {
            Backend.waitUntil(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; " + a.getClass().getSimpleName() + " shows " + texts(a)
                    + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the screen shows the text. */
    static void waitFor(Activity a, String text) throws InterruptedException {
        await(a, text, () -> texts(a).contains(text));
    }
}
