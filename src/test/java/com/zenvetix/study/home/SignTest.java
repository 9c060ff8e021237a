/*
 * A Robolectric test of the daily sign-in screen. The first visit in a day shows the reward dialog
 * with 5 coins and sets the day count to 1. It also raises the user's integral on the server to 5.
 * The screen's links open the sign-in rules dialog, the record list and the coin rules. A second
 * `SignActivity` the same day must open neither `SignDialog` nor `SignIntegralDialog` and must
 * leave the integral at 5.
 */
package com.zenvetix.study.home;

import static com.zenvetix.study.home.Screens.click;
import static com.zenvetix.study.home.Screens.dialog;
import static com.zenvetix.study.home.Screens.shows;
import static com.zenvetix.study.home.Screens.started;
import static com.zenvetix.study.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.home.activity.IntegralRuleActivity;
import com.zenvetix.study.ui.home.activity.SignActivity;
import com.zenvetix.study.ui.home.activity.SignListActivity;
import com.zenvetix.study.ui.home.dialog.SignDialog;
import com.zenvetix.study.ui.home.dialog.SignIntegralDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the daily sign-in, its reward, the record, the rules; a second sign-in the same day adds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignTest {

    @Test
    public void signingInOnceADayAddsTheDaysCoinsAndIsRecorded() throws Exception {
        // A new phone number gives a user with no sign-ins yet, so one sign-in brings the integral
        // to exactly 5.
        String token = Backend.signIn("13810060001");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class).setup().get();
        assertEquals("+5积土币", ((TextView) dialog(SignDialog.class).findViewById(R.id.tv_sign_integral)).getText().toString());
        waitFor(screen, "5 >");
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_ge)).getText().toString());
        assertEquals(5, Backend.post("/user/info", token).get("integral").getAsInt());

        // the rules, the record and the coin rules
        click(screen, R.id.tv_right_title);
        Backend.waitUntil("the sign-in rules", () -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "连续签到第7天"));
        click(screen, R.id.tv_sign_record);
        // Robolectric does not run an activity that a click starts, so the test sets up
        // `SignListActivity` itself from the intent that `started` supplies.
        Activity record = Robolectric.buildActivity(SignListActivity.class, started(SignListActivity.class)).setup().get();
        waitFor(record, "第1天签到");
        assertTrue(shows(record.findViewById(R.id.recyclerView), "+5"));
        click(screen, R.id.tv_integral_rule);
        Activity rules = Robolectric.buildActivity(IntegralRuleActivity.class, started(IntegralRuleActivity.class)).setup().get();
        Backend.waitUntil("the coin rules", () -> shows(rules.findViewById(R.id.tv_content), "积土币可在商城兑换商品"));

        // a second visit the same day: no reward, nothing added
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The number of dialogs already shown is taken first, so the loop below looks only at
        // dialogs opened by this second visit.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitFor(again, "5 >");
        for (Dialog shown : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertFalse(shown instanceof SignDialog || shown instanceof SignIntegralDialog);
        }
        // The integral is still 5, so the second visit added nothing on the server.
        assertEquals(5, Backend.post("/user/info", token).get("integral").getAsInt());
    }
}
