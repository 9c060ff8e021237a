/*
 * Checks the start-up update prompt against the version object in the stub server's config. A
 * first start shows no UpdateDialog, and a raised versionCode and versionName make the next start
 * show it. Tapping update must first ask for storage permission, and once that is granted the
 * downloaded package must be refused with the check-failure toast.
 */
package com.zenvetix.study.account;

import static com.zenvetix.study.account.SignInTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.zenvetix.study.Backend;
import com.zenvetix.study.R;
import com.zenvetix.study.StartApp;
import com.zenvetix.study.utils.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update check at start: a newer /version offers the update; the package must be signed like the app. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Returns the first showing UpdateDialog among all the dialogs Robolectric recorded, or null,
     * passing over those already dismissed.
     */
    static UpdateDialog shownUpdate() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog && dialog.isShowing()) {
                return (UpdateDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedAndAPackageNotSignedLikeTheAppIsRefused() throws Exception {
        // version is edited in place below, and the server's next /version reply is expected to
        // reflect the change.
        JsonObject version = Backend.start().store().config.getAsJsonObject("version");
        StartApp.start();
        // The wait uses the splash key in Hawk as the sign that the version check has run.
        Backend.waitUntil("the version checked", () -> Hawk.contains("splash"));
        assertEquals(null, shownUpdate());

        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "1.1");
        // The finally puts back versionCode 1 and versionName 1.0 even if the start throws, so the
        // raised version doesn't outlast this check.
        try {
            StartApp.start();
        } finally {
            version.addProperty("versionCode", 1);
            version.addProperty("versionName", "1.0");
        }
        Backend.waitUntil("the update offered", () -> shownUpdate() != null);
        UpdateDialog update = shownUpdate();
        assertEquals("是否升级到1.1版本？", ((TextView) update.findViewById(R.id.tv_update_info)).getText().toString());
        update.findViewById(R.id.btn_update).performClick();
        toast("请允许权限进行下载安装");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.findViewById(R.id.btn_update).performClick();
        toast("安装包校验失败");
    }
}
