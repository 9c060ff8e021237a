/*
 * Robolectric tests of the audio feature against the test backend, with track lengths fed to
 * ShadowMediaPlayer because no real decoder runs. The first test goes from the radio list to a
 * track's detail screen and drives play and pause, the next track, and the track list dialog. It
 * then posts a comment, checked on screen and through the server's comment list, and leaves while
 * playing so the track moves to the service's float. It ends by checking that the video tab stops
 * RadioService. The second test gives the media a preparation delay and advances the main looper
 * clock to see playback start only once the track is prepared.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.click;
import static com.zenvetix.study.home.Screens.dialog;
import static com.zenvetix.study.home.Screens.list;
import static com.zenvetix.study.home.Screens.started;
import static com.zenvetix.study.home.Screens.tap;
import static com.zenvetix.study.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lzf.easyfloat.EasyFloat;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.ui.activity.MainActivity;
import com.zenvetix.study.ui.home.RadioService;
import com.zenvetix.study.ui.home.activity.AudioDetailActivity;
import com.zenvetix.study.ui.home.activity.RadioActivity;
import com.zenvetix.study.ui.home.dialog.AudioDialog;
import com.zenvetix.study.ui.home.fragment.AudioArticleFragment;
import com.zenvetix.study.ui.home.fragment.AudioCommentFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 3: the audio list, playing, the track list, comments and script, and the radio service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioTest {

    /**
     * Reads the resource id that the ImageView's current drawable was created from, using
     * Robolectric's shadow, so the play button's state can be compared with R.mipmap ids. It
     * throws ClassCastException when the id is not an ImageView.
     */
    static int image(AudioDetailActivity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Scans the fragments currently added to the activity and returns the first one that is an
     * instance of type, subclasses included. It returns null when none is attached, so a caller's
     * getView() then fails.
     */
    static Fragment page(AudioDetailActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void audioPlaysPausesSwitchesTakesCommentsAndGoesOnInTheService() throws Exception {
        // The returned token is kept for the later server-side check of the comment list.
        String token = Backend.signIn("13810030001");
        Application app = RuntimeEnvironment.getApplication();
        // the player here has no decoder: it is told the track's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Backend.start().store().url("/media/tone.mp3")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The media info is registered before any screen sets its data source. MediaInfo(60000, 0)
        // means a 60000 ms track with no preparation delay, so it is ready at once and its length
        // formats as 01:00.
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
        waitFor(radio, "每天听一点，进步多一点");
        waitFor(radio, "晨读英语 第一期");
        tap(radio.findViewById(R.id.recyclerView), "晨读英语 第一期");
        // started asserts that the next recorded start is AudioDetailActivity and returns its
        // intent. Robolectric only records the start, so the screen is built from that intent on
        // the next line.
        Intent open = started(AudioDetailActivity.class);

        AudioDetailActivity screen = Robolectric.buildActivity(AudioDetailActivity.class, open).setup().get();
        waitFor(screen, "晨读英语 第一期");
        assertEquals("01:00", Screens.text(screen.findViewById(R.id.tv_total_time), "01:00").getText().toString());
        // The detail screen's start of RadioService is only recorded. create() then runs the
        // service's creation so it exists later, when leaving hands it the track.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RadioService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(RadioService.class, service).create();
        // The script tab's WebView shadow keeps the data of the last loadDataWithBaseURL call,
        // which is compared with the HTML body the server holds for this track.
        WebView script = page(screen, AudioArticleFragment.class).getView().findViewById(R.id.webView);
        assertEquals("<p>The early bird catches the worm.</p>", shadowOf(script).getLastLoadDataWithBaseURL().data);

        // pause and play again
        click(screen, R.id.iv_audio_play);
        // Setup left the track playing, so the first click pauses it and the icon switches to the
        // play image. The second click restores the pause image.
        assertEquals(R.mipmap.audio_play, image(screen, R.id.iv_audio_play));
        click(screen, R.id.iv_audio_play);
        assertEquals(R.mipmap.pause, image(screen, R.id.iv_audio_play));

        // next track, then back to the first from the list
        waitFor(screen, "晨读英语 第一期");
        // Next switches to the second track, and the title view is polled until it shows that
        // track. The title view is polled rather than the whole screen because the list dialog and
        // other tabs can show the same text.
        click(screen, R.id.iv_audio_next);
        waitFor(screen.findViewById(R.id.tv_audio_title), "古诗词朗读：静夜思");
        click(screen, R.id.iv_audio_menu);
        // dialog waits until the latest dialog is a showing AudioDialog. tap climbs from the title
        // to the first ancestor with a click listener, which is the list row.
        tap(dialog(AudioDialog.class), "晨读英语 第一期");
        waitFor(screen.findViewById(R.id.tv_audio_title), "晨读英语 第一期");

        // a comment shows on the comment tab and is on the server
        click(screen, R.id.et_content);
        // The input box is a DialogFragment added under the tag chatdialog. The preceding click
        // already idled the main looper, so the fragment and its view exist here.
        DialogFragment box = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("chatdialog");
        ((EditText) box.getView().findViewById(R.id.et_chat_input)).setText("每天早上听一遍");
        click(box.getView().findViewById(R.id.tv_chat_send));
        waitFor(page(screen, AudioCommentFragment.class).getView(), "每天早上听一遍");
        // Queries the server's comments for item id 3, the track opened above, and checks only
        // element 0. This relies on the newest comment being listed first.
        assertEquals("每天早上听一遍", list("/info/comment/list", token, "id", "3").get(0).getAsJsonObject()
                .get("content").getAsString());

        // leaving while it plays hands the track to the service's float
        screen.onBackPressed();
        Backend.waitUntil("the radio float", () -> EasyFloat.appFloatIsShow("radio_play"));

        // the video tab stops the service
        MainActivity main = StartApp.start();
        // Drains the stopped-service queue so that the next read returns only the stop caused by
        // the video tab click.
        while (shadowOf(app).getNextStoppedService() != null) {
            // earlier stops (the list closes the radio before opening a track)
        }
        click(main, R.id.ll_tab_video);
        Intent stopped = shadowOf(app).getNextStoppedService();
        // Fails if no service stop was recorded, or if the one recorded was not RadioService.
        assertTrue(stopped != null && RadioService.class.getName().equals(stopped.getComponent().getClassName()));
    }

    @Test
    public void aTrackStillLoadingLetsItsScreenShowAndPlaysOnceLoaded() throws Exception {
        Backend.signIn("13810030002");
        // MediaInfo(60000, 5000) gives the same 60 s track a 5000 ms preparation delay. The screen
        // therefore comes up before its length is known.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Backend.start().store().url("/media/tone.mp3")),
                new ShadowMediaPlayer.MediaInfo(60000, 5000));
        // Opens the detail screen directly with the extra id 3, the same track the first test
        // reaches from the radio list.
        AudioDetailActivity screen = Robolectric.buildActivity(AudioDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioDetailActivity.class).putExtra("id", 3)).setup().get();
        waitFor(screen, "晨读英语 第一期");
        // Before the delay passes, no view shows the total time, because the player has not
        // reported its duration.
        assertFalse(Screens.shows(screen.getWindow().getDecorView(), "01:00"));
        // idleFor advances the paused main looper clock by exactly the 5 s preparation delay. This
        // runs the shadow player's delayed prepare, so the length appears and playback begins,
        // shown by the pause icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(screen, "01:00");
        assertEquals(R.mipmap.pause, image(screen, R.id.iv_audio_play));
    }
}
