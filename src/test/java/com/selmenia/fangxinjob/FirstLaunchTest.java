/*
 * Robolectric tests of the app's first launch, each driving SplashActivity or the whole app
 * against the fake backend held in the inherited server field. Stored flags such as the privacy
 * agreement, PUSH_PERMISSION and top_activity are set before the splash is built, because they
 * choose the path it takes: privacy dialogs, a delayed move to the main screen, or restoring a
 * stored screen from an incoming link.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.SplashActivity;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.dialog.PrivacyDialog;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest extends BackendTestBase {

    @Test
    public void agreeingOpensTheHomeTabWithJobsFromTheBackend() {
        MainActivity main = launchApp();
        RecyclerView list = main.findViewById(R.id.recycler_view2);
        // The adapter must exist and hold more than one item before a row is read, since the list
        // fills only after the backend replies.
        waitFor("the home list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // A RecyclerView creates child views only during layout, so it is measured and laid out in
        // a 1080 by 5000 box; without this, getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.iv_title);
        // The first row must show the first job the backend holds, so the app keeps the server's
        // order.
        assertEquals(server.state.jobs.get(0).get("title").getAsString(), firstTitle.getText().toString());
        // Checks that the config response was copied into ConfigManager's field.
        assertEquals("index/config reached the settings", "https://app.example/wap.php/info/detail?id=51",
                com.selmenia.fangxinjob.utils.ConfigManager.getInstance().infodetailzhizhao);
    }

    @Test
    public void decliningExplainsAndGoToAgreeBringsThePrivacyDialogBack() {
        // setup runs create, start and resume; with no stored agreement the privacy dialog is the
        // first thing shown.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = shownDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        click(privacy, R.id.btn_negtive);
        Dialog info = shownDialog();
        assertTrue(info instanceof InfoDialog);
        assertTrue(texts(info.getWindow().getDecorView()).toString().contains("才能继续使用我们的服务"));
        assertEquals("去同意", ((TextView) info.findViewById(R.id.btn_positive)).getText().toString());
        click(info, R.id.btn_positive);
        // Settling lets the info dialog's close and the privacy dialog's return both take effect
        // before their states are read.
        settle();
        assertTrue(privacy.isShowing());
        assertTrue(!info.isShowing());
    }

    /** A returning user leaves the splash (back) during its pause: no main screen opens after all. */
    @Test
    public void leavingTheSplashDuringItsPauseOpensNothing() {
        // Both stored flags are set so that the splash skips its dialogs and goes straight to its
        // pause before navigating.
        TokenUtils.setIsAgreePrivacy(true);
        MMKVUtils.put("PUSH_PERMISSION", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Several settle rounds give any pending delayed navigation the chance to run; none may
        // start MainActivity once the splash is gone.
        for (int i = 0; i < 5; i++) settle();
        assertNull(nextStarted(MainActivity.class));
    }

    /** The app's own link with a screen stored: that screen comes back, and the splash goes no further. */
    @Test
    public void theAppsOwnLinkBringsBackTheStoredScreenAndGoesNoFurther() {
        logInAs(server, 1);
        TokenUtils.setIsAgreePrivacy(true);
        MMKVUtils.put("PUSH_PERMISSION", true);
        // The stored class name is the screen that the link should bring back.
        MMKVUtils.put("top_activity", MainActivity.class.getName());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jlapps://open"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        assertTrue(splash.isFinishing());
        // The restored screen must be started with FLAG_ACTIVITY_CLEAR_TOP, so an existing
        // MainActivity is reused rather than stacked.
        assertTrue((nextStarted(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        for (int i = 0; i < 8; i++) settle();
        // After eight settle rounds, the splash's own delayed path must not have started another
        // MainActivity.
        assertNull("no second main screen from the splash", nextStarted(MainActivity.class));
    }
}
