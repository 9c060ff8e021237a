/*
 * Drives the publish flow end to end against the stub backend. It signs in with a stored profile,
 * opens the add screen from the video tab, and checks the two toasts the push button gives before
 * a usable clip exists. It then answers the picker with a copied ten-second file and waits for the
 * author's works page to list the new title. Each tap relies on the screen state the previous step
 * left, so the steps must run in this order.
 */
package com.zenvetix.study.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.video.AddSmallVideoActivity;
import com.zenvetix.study.ui.video.UserVideoInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Publishing a small video: pick, compress, upload, add; it then shows in the author's works. */
@RunWith(RobolectricTestRunner.class)
public class AddSmallVideoTest {

    @Test
    public void aPickedVideoIsUploadedAndShowsInMyWorks() throws Exception {
        // Uses the helper that also writes the profile into Hawk, so screens that read the current
        // user find one, as after a real login.
        String token = UserVideoInfoTest.signInWithProfile("13800011004");
        // The first feed title is fetched only so firstVideo can wait until the video tab shows it
        // before the add button is tapped.
        String title = Backend.post("/video/one", token, "type", "0", "page", "1").get("title").getAsString();
        MainActivity main = StartApp.start();
        VideoTabTest.firstVideo(main, title);
        main.findViewById(R.id.iv_add_video).performClick();
        AddSmallVideoActivity add = UserVideoInfoTest.next(AddSmallVideoActivity.class);

        add.findViewById(R.id.rl_push).performClick();
        assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("我的第一个小视频");
        // Idling the main looper lets ButterKnife pass the next click; without it the second tap
        // can be dropped and the assertion would read the earlier toast.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.rl_push).performClick();
        assertEquals("视频时长必须大于5s", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.rl_add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        // Checks that the picker was started for a result with request code 188 before the result
        // is handed back on its intent.
        assertEquals(188, picker.requestCode);
        // What the picker hands back for a 10 s video from the gallery.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The stub clip is copied into the app's cache, so the screen gets a real file it can
        // compress and upload.
        Files.copy(Paths.get("stubs/server/media/clip.mp4"), clip.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(clip.getPath());
        media.setAndroidQToPath(clip.getPath());
        // Ten seconds, so the duration check that failed on the previous push now passes.
        media.setDuration(10000);
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The device's Downloads folder, where the compressed copy goes. The upload then needs the
        // JVM flag --add-opens java.base/java.io=ALL-UNNAMED: the request log turns a File to JSON.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.rl_push).performClick();

        // next polls until the works screen's intent appears, which gives the compress, upload and
        // add chain time to run.
        UserVideoInfoActivity mine = UserVideoInfoTest.next(UserVideoInfoActivity.class);
        assertEquals("视频上传成功", ShadowToast.getTextOfLatestToast());
        // holds searches the pager's pages for the title, and the wait allows for the works list
        // loading after the screen opens.
        Backend.waitUntil("the new video in my works", () -> VideoTabTest.holds(mine.findViewById(R.id.viewPager), "我的第一个小视频"));
    }
}
