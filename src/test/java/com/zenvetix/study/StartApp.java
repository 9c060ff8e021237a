/*
 * Drives the app inside Robolectric. start points the app at the stub server, launches
 * SplashActivity and advances the main looper past its delay. It then takes the intent that was
 * fired, checks that it targets MainActivity and builds MainActivity from it, and finally polls
 * until the home tab's menu list has items. show prints the decor view as an indented tree of
 * class names, ids, texts and flags. png does the same and also renders the decor view into a PNG
 * file.
 */
package com.zenvetix.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.login.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (Surefire's patterns don't match its name): the README's start command. Starts the
 * backend stand-in, launches SplashActivity, follows it to MainActivity, waits for the home tab's
 * data from the server and prints the screen's view tree.
 *   mvn -q test -Dtest=StartApp#show       (the view tree)
 *   mvn -q test -Dtest=StartApp#png        (also target/screenshots/MainActivity.png; x86 only)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Splash, then MainActivity with the home tab filled from the server. */
    public static MainActivity start() throws Exception {
        Backend.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock by 1100 ms so that delayed posts from the splash screen
        // run; the next lines expect MainActivity to have been started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Robolectric records started activities instead of launching them, so MainActivity is
        // built by hand from the same intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The menu adapter gets items only after the server's reply has been posted back to the
        // main thread.
        Backend.waitUntil("the home tab's menus from the server", () -> {
            RecyclerView menus = main.findViewById(R.id.rlv_menu);
            return menus != null && menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    @Test
    public void show() throws Exception {
        Activity main = start();
        StringBuilder tree = new StringBuilder();
        dump(main.getWindow().getDecorView(), "", tree);
        System.out.println(tree);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void png() throws Exception {
        Activity main = start();
        // show calls start again and prints the new activity's tree; the bitmap below is drawn
        // from the MainActivity started on the line above.
        show();
        View root = main.getWindow().getDecorView();
        // The qualifiers give a 360 × 640 dp screen at xhdpi (2 px per dp), that is 720 × 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/MainActivity.png");
        // Creates target/screenshots if it is missing; the result is not checked.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    static void dump(View v, String indent, StringBuilder out) {
        // GONE views and their whole subtrees are left out, while INVISIBLE views are listed with
        // a marker.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry throws NotFoundException, so the raw id is printed in
            // hex instead.
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        // Flags image views that have no drawable yet, such as an image still loading.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() == null) {
            out.append(" (no image)");
        }
        if (v.getVisibility() != View.VISIBLE) {
            out.append(" (invisible)");
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                dump(g.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
