/*
 * Robolectric tests of the invite screen. With the share app's launcher registered, the share
 * dialog sends a mini-program card whose path ends with the user's sn, read from the screen
 * through reflection. The poster option loads its image before sharing it as a picture. Without
 * that app installed, the card share starts no activity once the cover thread has finished and the
 * main looper is idle.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.click;
import static com.zenvetix.study.home.Screens.dialog;
import static com.zenvetix.study.home.Screens.installWeChat;
import static com.zenvetix.study.home.Screens.nextShare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.customview.PosterDialog;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.ui.home.activity.InviteActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 7: inviting: the invite card with the user's invite code, and the poster, both from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InviteTest {

    @Test
    public void theInviteCardCarriesTheCodeAndThePosterIsShared() throws Exception {
        String token = Backend.signIn("13810070001");
        // The user's sn comes from the server's user info. It is the value the shared path must
        // end with.
        String sn = Backend.post("/user/info", token).get("sn").getAsString();
        // Registers a launcher activity for the share app's package in the package manager, so the
        // app sees it as installed.
        installWeChat();
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();

        click(screen, R.id.iv_invite);
        click(dialog(ShareDialog.class).findViewById(R.id.all_wechat));
        // nextShare skips started activities until the reply to the app's entry screen and returns
        // its transaction. Here it names a mini-program card.
        assertEquals("miniProgram", nextShare());
        // Reads the private field shareInfoBean by reflection. Renaming that field breaks this
        // test with NoSuchFieldException.
        Field info = InviteActivity.class.getDeclaredField("shareInfoBean");
        info.setAccessible(true);
        assertTrue(((ShareInfoBean) info.get(screen)).path.endsWith("sn=" + sn));

        click(screen, R.id.iv_invite);
        click(dialog(ShareDialog.class).findViewById(R.id.all_poster));
        View poster = dialog(PosterDialog.class);
        // The poster image loads asynchronously, so sharing is tapped only once the ImageView has
        // a drawable. The reply's transaction then marks an image share.
        Backend.waitUntil("the poster image", () -> ((ImageView) poster.findViewById(R.id.iv_poster_pic)).getDrawable() != null);
        click(poster.findViewById(R.id.tv_share_pic));
        assertEquals("img", nextShare());
    }

    @Test
    public void withoutWeChatTheInviteCardIsNotShared() throws Exception {
        Backend.signIn("13810070002");
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();

        click(screen, R.id.iv_invite);
        click(dialog(ShareDialog.class).findViewById(R.id.all_wechat));
        // Gets the dialog through the private field shareDialog, then waits until its cover thread
        // has run and ended. Idling the main looper then runs any work that thread posted before
        // the check that nothing started.
        Field field = InviteActivity.class.getDeclaredField("shareDialog");
        field.setAccessible(true);
        ShareDialog share = (ShareDialog) field.get(screen);
        Backend.waitUntil("the cover image", () -> share.thread != null && !share.thread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
