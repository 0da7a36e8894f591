/*
 * Tests the notice tab, the main screen's back-press handling and push-notification clicks. The
 * notice test follows one path: the nav badge, the tab's count and latest message, and the banner
 * asking to enable notifications. It then opens the notice list with its per-type buttons and
 * refreshes it after the backend's notices are edited and again after the network goes down. Push
 * clicks enter through MfrMessageActivity, which finishes and hands the message to SplashActivity.
 * The splash then opens a main tab, a screen or a web page according to the message's open_type
 * and open_url.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenia.fangxinjob.activity.JobDetailActivity;
import com.selmenia.fangxinjob.activity.JobListActivity;
import com.selmenia.fangxinjob.activity.KefuActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.MfrMessageActivity;
import com.selmenia.fangxinjob.activity.NoticeActivity;
import com.selmenia.fangxinjob.activity.SplashActivity;
import com.selmenia.fangxinjob.activity.WebActivity;
import com.selmenia.fangxinjob.dialog.QuitTipDialog;
import com.selmenia.fangxinjob.fragment.RenwuFragment;
import com.selmenia.fangxinjob.fragment.UserFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeAndPushTest extends BackendTestBase {

    /**
     * Unlike MainTabsTest's shown, returns the first visible fragment without checking that it is
     * the only one; returns null if none is visible.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.isVisible()) return f;
        }
        return null;
    }

    /**
     * Returns null for a hidden view, so one waitFor condition can test visibility and then read
     * the text.
     */
    private static View visible(TextView v) {
        return v.getVisibility() == View.VISIBLE ? v : null;
    }

    @Test
    public void theNoticeTabBannerCountsAndRows() {
        // Notifications are turned off before launch so the banner asking to enable them appears.
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = launchApp();
        TextView badge = main.findViewById(R.id.badge_notice);
        waitFor("the unread badge (notice/index)", () -> badge.getVisibility() == View.VISIBLE);
        // Every seeded notice is counted as unread on the badge.
        assertEquals(String.valueOf(server.state.notices.size()), badge.getText().toString());

        tap(main.findViewById(R.id.nav_notice));
        waitFor("the notice tab", () -> main.findViewById(R.id.line_notice) != null);
        TextView unread = main.findViewById(R.id.txt_notice_noread);
        waitFor("the tab's count", () -> visible(unread) != null && unread.getText().toString().equals("3"));
        assertEquals("日结岗位专区上线", ((TextView) main.findViewById(R.id.txt_notice_msg)).getText().toString());

        View pushTip = main.findViewById(R.id.line_push);
        assertEquals("notifications are off: the banner shows", View.VISIBLE, pushTip.getVisibility());
        // a device's settings screen for the app
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "AppDetails";
        // Registering this ResolveInfo for the app-details intent of this package lets that intent
        // resolve when line_push_open is tapped.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app().getPackageName())), settingsApp);
        tap(main.findViewById(R.id.line_push_open));
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        tap(main.findViewById(R.id.img_push_close));
        assertEquals(View.GONE, pushTip.getVisibility());

        tap(main.findViewById(R.id.line_kefu));
        assertNotNull(nextStarted(KefuActivity.class));
        tap(main.findViewById(R.id.line_notice));
        // Opening the list marks notices read, so both the tab's count and the nav badge hide.
        assertEquals("read once the list is opened", View.GONE, unread.getVisibility());
        assertEquals(View.GONE, badge.getVisibility());

        NoticeActivity notices = open(NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        waitFor("the notices", () -> list.getAdapter().getItemCount() >= 3);
        // A fixed layout of 1080 by 4000 pixels makes the RecyclerView create its child views;
        // without a layout, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // seeded order: a link (type 2), a plain notice (no button), a job (type 1)
        assertEquals("日结岗位专区上线", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.txt_btn));
        // The link notice's param is turned into extras, so its title reaches JobListActivity.
        assertEquals("日结", nextStarted(JobListActivity.class).getStringExtra("title"));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.txt_btn).getVisibility());
        tap(list.getChildAt(2).findViewById(R.id.txt_btn));
        // The job notice opens JobDetailActivity with its job id, 1.
        assertEquals(1, nextStarted(JobDetailActivity.class).getIntExtra("id", 0));

        // the plain notice becomes a job notice: every row, the reused one too, has its button
        synchronized (server.state) {
            // The plain notice becomes type 1 with job_id 2, so after the refresh it must show a
            // job button.
            server.state.notices.get(1).addProperty("type", 1);
            server.state.notices.get(1).addProperty("job_id", 2);
            // and the link's parameters end with an empty one
            server.state.notices.get(0).addProperty("param", "title=日结&flag=");
        }
        pullToRefresh(notices.findViewById(R.id.refresh_layout));
        // Layout is redone at every poll because the refresh rebinds the rows; all three buttons
        // must be visible, including on the row reused for the former plain notice.
        waitFor("three rows with their buttons", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            int shown = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                View button = list.getChildAt(i).findViewById(R.id.txt_btn);
                if (button != null && button.getVisibility() == View.VISIBLE) shown++;
            }
            return shown == 3;
        });
        tap(list.getChildAt(0).findViewById(R.id.txt_btn));
        // Even with the trailing empty "flag=" parameter, the link still opens the list with its
        // title.
        assertEquals("日结", nextStarted(JobListActivity.class).getStringExtra("title"));

        networkDown();
        SwipeRefreshLayout pull = notices.findViewById(R.id.refresh_layout);
        pullToRefresh(pull);
        waitFor("the failure told", () -> footer(list).equals("网络请求失败"));
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void backPressOffersTheTaskTabOnceThenLeavesOnASecondPress() throws InterruptedException {
        MainActivity main = launchApp();
        waitFor("the task tab (index/tabshow)", () -> main.findViewById(R.id.nav_renwu).getVisibility() == View.VISIBLE);
        // The first back press shows QuitTipDialog; its btn_open closes it and switches to the
        // task tab.
        main.onBackPressed();
        Dialog quit = shownDialog();
        assertTrue(quit instanceof QuitTipDialog);
        click(quit, R.id.btn_open);
        settle();
        assertFalse(quit.isShowing());
        assertTrue("the dialog leads to the task tab", shownTab(main) instanceof RenwuFragment);

        Thread.sleep(1600); // MainActivity times the presses by the wall clock: this starts a new pair
        main.onBackPressed();
        // The first press of a new pair only shows a toast, and the second press finishes the
        // activity.
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A notification click as the push channel delivers it: MfrMessageActivity with the message JSON in "body". */
    private static SplashActivity pushClick(String openType, String openUrl, String param, String title) throws Exception {
        // The custom object is serialised to a string inside body, so the message carries JSON
        // nested as text.
        JSONObject custom = new JSONObject().put("open_type", openType).put("open_url", openUrl).put("param", param).put("title", title);
        String message = new JSONObject().put("body", new JSONObject().put("custom", custom.toString())).toString();
        MfrMessageActivity click = Robolectric.buildActivity(MfrMessageActivity.class,
                new Intent(app(), MfrMessageActivity.class).putExtra("body", message)).setup().get();
        // MfrMessageActivity only forwards: it finishes and starts SplashActivity.
        assertTrue(click.isFinishing());
        Intent splash = nextStarted(SplashActivity.class);
        // The expected value goes through JSONObject's parse and toString, so the comparison does
        // not depend on the original formatting.
        assertEquals(new JSONObject(message).toString(), splash.getStringExtra("push_message"));
        return Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
    }

    @Test
    public void aPushClickOpensTheTabTheScreenOrThePageItNames() throws Exception {
        MainActivity main = launchApp();
        // open_type "1" with a class name opens that tab or screen, here the me tab of the running
        // main screen.
        SplashActivity splash = pushClick("1", "UserFragment", "", "");
        waitFor("the me tab", () -> shownTab(main) instanceof UserFragment);
        assertTrue("the splash gives way to the tab", splash.isFinishing());

        pushClick("1", "JobListActivity", "title=日结&flag=rijie", "");
        // One-element arrays let the lambda keep the intent it polls for, since captured locals
        // must be effectively final.
        Intent[] list = new Intent[1];
        waitFor("the job list", () -> (list[0] = nextStarted(JobListActivity.class)) != null);
        // The param string is split into extras, so "flag=rijie" arrives as "rijie".
        assertEquals("rijie", list[0].getStringExtra("flag"));

        // open_type "2" with a URL opens WebActivity with that URL and the message title.
        pushClick("2", "https://app.example/wap.php/info/detail?id=60", "", "岗位资讯");
        Intent[] web = new Intent[1];
        waitFor("the web page", () -> (web[0] = nextStarted(WebActivity.class)) != null);
        assertEquals("https://app.example/wap.php/info/detail?id=60", web[0].getStringExtra("web_url"));
        // The page is built from the captured intent to check that the title reaches its header.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web[0]).setup().get();
        assertEquals("岗位资讯", ((TextView) page.findViewById(R.id.header_txt)).getText().toString());
    }
}
