/*
 * Tests the "me" tab's favourites list and the sign-up screen with its four pager pages, for user
 * 1, whom setUp logs in. Sign-ups are seeded straight into server.state.signups as JSON objects;
 * the screens are then opened from the me tab and their rows are found by visible text. Each test
 * follows an action through the backend and back to the UI. The actions are a favourite toggled on
 * a job's detail screen, a cancel confirmed in InfoDialog, a status change that moves a row to
 * another page, and a network failure that must stop the refresh spinner and show a footer.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static com.selmenia.fangxinjob.JobDetailTest.fromRecommendations;
import static com.selmenia.fangxinjob.JobDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selmenia.fangxinjob.activity.ChatActivity;
import com.selmenia.fangxinjob.activity.FavoriteActivity;
import com.selmenia.fangxinjob.activity.JobPdetailActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.UserSignupActivity;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.utils.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The "me" tab's lists: favourites and the four sign-up tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest extends BackendTestBase {

    @Before
    public void setUp() {
        // Runs before each test, so every screen sees user 1 as logged in.
        TokenUtils.setToken(server.state.issueToken(server.state.user(1)));
    }

    /** A sign-up as signup/addsign or a confirmed payment stores it. */
    static String signup(BackendServer server, int jobId, int status) {
        JsonObject s = new JsonObject();
        // The id is derived from the job: jobId 4 gives "2004", and two sign-ups for one job would
        // share an id.
        s.addProperty("id", String.valueOf(2000 + jobId));
        s.addProperty("user_id", 1);
        s.addProperty("job_id", jobId);
        s.addProperty("status", status);
        // The shared state is edited under the server.state monitor, as in every edit of it in
        // these tests.
        synchronized (server.state) {
            server.state.signups.add(s);
        }
        return s.get("id").getAsString();
    }

    /** The "me" tab once user/info has answered (the name is bound then). */
    static MainActivity meTab() {
        MainActivity main = launchApp();
        tap(main.findViewById(R.id.nav_user));
        // The listener on txt_name, not just the view, shows that the user info has been bound.
        waitFor("the me tab", () -> main.findViewById(R.id.txt_name) != null && main.findViewById(R.id.txt_name).hasOnClickListeners());
        return main;
    }

    @Test
    public void aFavouritedJobIsListedOpensAndLeavesTheListWhenUnfavourited() {
        MainActivity main = launchApp();
        JobPdetailActivity paid = fromRecommendations("文档数据录入", JobPdetailActivity.class);
        settle();
        // The wait on favorites.size() confirms the backend stored the favourite before the test
        // moves on.
        assertTrue(paid.findViewById(R.id.nav_favorite).performClick());
        waitFor("the favourite", () -> server.state.favorites.size() == 1);
        // Finishing the detail screen returns to the main screen for the me tab.
        paid.finish();

        assertTrue(main.findViewById(R.id.nav_user).performClick());
        settle();
        assertTrue(main.findViewById(R.id.line_favorite).performClick());
        FavoriteActivity favorites = open(FavoriteActivity.class);
        View r = row(favorites.findViewById(R.id.recycler_view), "文档数据录入");
        // The favourite row shows the same per-unit label as the paid job.
        assertEquals("元/单", text(r, R.id.txt_per));
        assertTrue(r.findViewById(R.id.item_view).performClick());
        JobPdetailActivity again = open(JobPdetailActivity.class);
        // Waits until the reopened screen is for id 7 and the favourite is still stored, so the
        // next click removes it rather than adding one.
        waitFor("the favourite shown", () -> again.getIntent().getIntExtra("id", 0) == 7 && server.state.favorites.size() == 1);
        settle();
        assertTrue(again.findViewById(R.id.nav_favorite).performClick());
        waitFor("the favourite removed", () -> server.state.favorites.isEmpty());
        settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        assertTrue(main.findViewById(R.id.line_favorite).performClick());
        FavoriteActivity emptied = open(FavoriteActivity.class);
        // Once the only favourite is removed, the reopened list shows its empty image.
        waitFor("the empty list", () -> emptied.findViewById(R.id.img_empty).getVisibility() == View.VISIBLE);
    }

    private static RecyclerView tab(UserSignupActivity signups, int i) {
        ViewPager pager = signups.findViewById(R.id.view_pager);
        // requireView throws IllegalStateException when that page's fragment has no view, so a
        // page must already be created before it is read.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void aRowReusedAfterThePageTwoLoadKeepsTheCancelButtonOfASignedUpJob() {
        synchronized (server.state) {
            // Nine sign-ups with ids 3000 to 3008; job_id cycles 1 to 8, and i = 8 gives job 1
            // again.
            for (int i = 0; i < 9; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("id", String.valueOf(3000 + i));
                s.addProperty("user_id", 1);
                s.addProperty("job_id", i % 8 + 1);
                s.addProperty("status", i == 5 ? 2 : 1); // newest first: the fourth row is hired
                server.state.signups.add(s);
            }
        }
        MainActivity main = meTab();
        assertTrue(main.findViewById(R.id.line_baoming1).performClick());
        UserSignupActivity signups = open(UserSignupActivity.class);
        RecyclerView all = tab(signups, 0);
        // Waits for the hired row on the first page before scrolling.
        row(all, "已录取");
        settle();
        // The list sits two levels below a NestedScrollView; a change in that nesting breaks this
        // cast.
        NestedScrollView scroll = (NestedScrollView) all.getParent().getParent();
        // Scrolling to the content height minus the view height reaches the bottom, which triggers
        // loading the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // A count above the nine seeded rows shows that page 2 was appended.
        waitFor("page 2", () -> all.getAdapter().getItemCount() > 9);
        row(all, "已录取");
        // Rows bound again after the load must still show cancel on every signed-up row, so a
        // recycled view from the hired row must not keep it hidden.
        for (int i = 0; i < all.getChildCount(); i++) {
            View r = all.getChildAt(i);
            if (texts(r).contains("已报名")) assertEquals(View.VISIBLE, r.findViewById(R.id.btn_cancel).getVisibility());
        }
    }

    @Test
    public void theSignUpTabsListCancelAndOpenTheChat() {
        String open = signup(server, 1, 1);
        signup(server, 4, 2);
        MainActivity main = meTab();
        // Both seeded sign-ups are counted on the me tab, giving "2".
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.txt_count1));
        assertTrue(main.findViewById(R.id.line_baoming1).performClick());
        UserSignupActivity signups = open(UserSignupActivity.class);
        // The status-2 sign-up for job 4 has no cancel button and also appears on page index 2.
        View hired = row(tab(signups, 0), "展会现场协助");
        assertTrue(texts(hired).contains("已录取"));
        assertEquals("only a signed-up row can be cancelled", View.GONE, hired.findViewById(R.id.btn_cancel).getVisibility());
        row(tab(signups, 2), "展会现场协助");

        View signed = row(tab(signups, 0), "商场周末促销员");
        assertTrue(signed.findViewById(R.id.btn_cancel).performClick());
        InfoDialog confirm = shownDialog(InfoDialog.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认取消该报名信息？"));
        click(confirm, R.id.btn_positive);
        // signups.get(0) is the first seeded sign-up, for job 1; cancelling sets its status to -1.
        waitFor("the cancel", () -> server.state.signups.get(0).get("status").getAsInt() == -1);
        settle();
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        View cancelled = row(tab(signups, 0), "商场周末促销员");
        assertTrue(texts(cancelled).contains("已取消"));

        // it is now among the ended ones, and its chat says so and closes
        signups.finish();
        assertTrue(main.findViewById(R.id.line_baoming4).performClick());
        UserSignupActivity ended = open(UserSignupActivity.class);
        // line_baoming4 opens the screen on page index 3, where ended sign-ups are listed.
        assertEquals(3, ((ViewPager) ended.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(row(tab(ended, 3), "商场周末促销员").findViewById(R.id.btn_kefu).performClick());
        Intent chat = started(ChatActivity.class);
        // The chat is tied to the id returned by signup, "2001" here.
        assertEquals(open, chat.getStringExtra("signup_id"));
        // started only yields the intent, so the chat screen is built from it to see it refuse the
        // cancelled sign-up and finish.
        ChatActivity closed = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        waitFor("the cancelled chat to close", closed::isFinishing);
        assertEquals("您已取消报名，无法继续沟通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadsOfFavouritesAndSignUpsStopTheSpinnerAndSaySo() {
        MainActivity main = meTab();
        assertTrue(main.findViewById(R.id.line_baoming1).performClick());
        UserSignupActivity signups = open(UserSignupActivity.class);
        RecyclerView all = tab(signups, 0);
        // The empty footer is reached first, so the later failure footer is a change caused by the
        // refresh.
        waitFor("the empty list", () -> footer(all).equals("暂无相关信息"));
        networkDown();
        // The SwipeRefreshLayout sits three parents above the list.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) all.getParent().getParent().getParent();
        pullToRefresh(pull);
        waitFor("the failure told", () -> footer(all).equals("网络请求失败"));
        // The spinner must stop on failure as well as on success.
        assertFalse(pull.isRefreshing());

        assertTrue(main.findViewById(R.id.line_favorite).performClick());
        FavoriteActivity favorites = open(FavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recycler_view);
        waitFor("the failure told", () -> footer(list).equals("网络请求失败"));
        // A second refresh with the network down must stop the spinner and keep the failure
        // footer.
        pullToRefresh(favorites.findViewById(R.id.refresh_layout));
        settle();
        assertFalse(((SwipeRefreshLayout) favorites.findViewById(R.id.refresh_layout)).isRefreshing());
        assertEquals("网络请求失败", footer(list));
    }
}
