/*
 * Robolectric tests of a job's detail screen against the fake backend, checking both what the
 * screen shows and what reached server.state: favourites, sign-ups, résumés and promo hits. The
 * helpers set up each case: a token from issueToken logs the user in, giveResume stores a résumé
 * so addsign succeeds, openDetail opens a job by id, and fromRecommendations reaches a job through
 * the home tab's pop-up. Sign-up has two gates, an empty résumé that opens ResumeDialog and a
 * missing login that opens LoginActivity. The pending sign-up is carried across the login screen
 * by the stored AUTH_SIGN_FLAG, which the detail screen reads again when it resumes.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenia.fangxinjob.activity.ChatActivity;
import com.selmenia.fangxinjob.activity.JobDetailActivity;
import com.selmenia.fangxinjob.activity.LoginActivity;
import com.selmenia.fangxinjob.activity.ShopInfoActivity;
import com.selmenia.fangxinjob.dialog.JobRecDialog;
import com.selmenia.fangxinjob.dialog.PartBaoxian2Dialog;
import com.selmenia.fangxinjob.dialog.PartBaoxianDialog;
import com.selmenia.fangxinjob.dialog.ResumeDialog;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A free job: its detail, favourite, sign-up with the résumé and login gates, the promos and the chat it leads to. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest extends BackendTestBase {

    /**
     * Casts the found view to TextView, so an id that is missing or is not a TextView fails the
     * test with an exception instead of an assertion.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The job that the recommendations pop-up on the home tab lists under the title, opened by a tap on its row. */
    static <T extends Activity> T fromRecommendations(String title, Class<T> screen) {
        // Waits for the recommendations dialog, taps the item_view of the row whose text matches
        // the title, and returns the screen that tap opened.
        JobRecDialog rec = shownDialog(JobRecDialog.class);
        assertTrue(row(rec.findViewById(R.id.recommend_list), title).findViewById(R.id.item_view).performClick());
        T detail = open(screen);
        // The detail loads after opening, so the returned screen is ready only once its title
        // equals the tapped row's title.
        waitFor("the job's detail", () -> text(detail.getWindow().getDecorView(), R.id.txt_title).equals(title));
        return detail;
    }

    @Test
    public void aRecommendedJobSignsUpThroughTheResumeAndOpensItsChat() {
        // Storing a token for user 1 before launch makes the app start logged in, so only the
        // résumé gate applies.
        TokenUtils.setToken(server.state.issueToken(server.state.user(1)));
        launchApp();
        JobDetailActivity detail = fromRecommendations("商场周末促销员", JobDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("150", text(screen, R.id.txt_price));
        assertEquals("元/天", text(screen, R.id.txt_per));
        assertEquals("鹏城人力资源有限公司", text(screen, R.id.txt_shop_name));
        assertEquals("企业信息", text(screen, R.id.txt_real_title));
        assertEquals("立即报名", text(screen, R.id.btn_baoming));
        // The return value is unused: only the presence of this row in the detail's list is
        // checked.
        row(detail.findViewById(R.id.recycler_view), "线上问卷调查");

        assertTrue(detail.findViewById(R.id.line_shop).performClick());
        // Shop id 1 is the shop that runs this job; it is also job 1's shop, which the next test
        // depends on.
        assertEquals(1, nextStarted(ShopInfoActivity.class).getIntExtra("id", 0));

        settle();
        assertTrue(detail.findViewById(R.id.nav_favorite).performClick());
        waitFor("the favourite", () -> server.state.favorites.size() == 1);
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // no résumé yet: addsign answers 2 and the résumé form opens; its checks come first
        assertTrue(detail.findViewById(R.id.btn_baoming).performClick());
        // addsign answers 2 because user 1 has no résumé yet, so the résumé form opens instead of
        // a chat.
        Dialog resume = shownDialog(ResumeDialog.class);
        settle();
        click(resume, R.id.btn_next);
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) resume.findViewById(R.id.txt_name)).setText("李四");
        settle();
        click(resume, R.id.btn_next);
        assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());
        // Both rejected submits stopped on the client, so nothing reached the server.
        assertTrue(server.state.signups.isEmpty());
        click(resume, R.id.btn_sex_woman);
        click(resume, R.id.btn_worker_1);
        settle();
        click(resume, R.id.btn_next);

        // One valid submit saves the résumé, makes the sign-up and opens its chat, all checked
        // below against server state.
        Intent chat = started(ChatActivity.class);
        assertEquals("李四", server.state.user(1).resume.get("name").getAsString());
        assertEquals(1, server.state.signups.size());
        String signupId = server.state.signups.get(0).get("id").getAsString();
        assertEquals(signupId, chat.getStringExtra("signup_id"));
        assertEquals(1, chat.getIntExtra("type", 0));
        waitFor("the signed-up button", () -> text(screen, R.id.btn_baoming).equals("已报名(联系商家)"));
        // The sign-up count on the screen rises from 0 to 1 after the sign-up is refreshed.
        assertEquals("1", text(screen, R.id.txt_baoming_count));

        settle();
        assertTrue(detail.findViewById(R.id.btn_baoming).performClick());
        // Once signed up, the same button opens the existing sign-up's chat and does not create a
        // second one.
        assertEquals(signupId, nextStarted(ChatActivity.class).getStringExtra("signup_id"));
    }

    /** A saved résumé (what ResumeDialog posts), so that addsign goes through. */
    static void giveResume(BackendServer server) {
        com.google.gson.JsonObject r = new com.google.gson.JsonObject();
        for (String[] kv : new String[][]{{"name", "李四"}, {"sex", "女"}, {"birthday", "2002"}, {"worker", "学生"}}) {
            r.addProperty(kv[0], kv[1]);
        }
        // Replaces user 1's résumé outright; other users keep none, so only user 1 gets past the
        // résumé gate.
        server.state.user(1).resume = r;
    }

    static ActivityController<JobDetailActivity> openDetail(int jobId) {
        Intent intent = new Intent(app(), JobDetailActivity.class);
        intent.putExtra("id", jobId);
        // setup brings the screen to resumed; the controller is returned so a test can drive later
        // lifecycle steps, such as a return from login.
        return Robolectric.buildActivity(JobDetailActivity.class, intent).setup();
    }

    @Test
    public void loggedOutTheSignUpWaitsForTheLoginAndRunsOnReturn() {
        giveResume(server);
        ActivityController<JobDetailActivity> detail = openDetail(4);
        View screen = detail.get().getWindow().getDecorView();
        waitFor("the job's detail", () -> !text(screen, R.id.txt_title).isEmpty());
        assertEquals("立即报名", text(screen, R.id.btn_baoming));
        assertTrue(screen.findViewById(R.id.btn_baoming).performClick());
        LoginActivity login = open(LoginActivity.class);
        // A logged-out tap opens the login screen and stores flag 1, marking a sign-up that is
        // waiting for login.
        assertEquals(1, MMKVUtils.getInt("AUTH_SIGN_FLAG", 0));

        // back from the login screen without logging in: nothing is signed up
        detail.pause().stop().restart().start().resume();
        settle();
        assertTrue(server.state.signups.isEmpty());

        // logged in on the login screen the app opened (an SMS code): the flag moves from 1 to 2
        String tel = server.state.user(1).tel;
        ((android.widget.EditText) login.findViewById(R.id.txt_tel)).setText(tel);
        // Requests the SMS code; codeFor then reads the code the server issued for this number.
        tap(login.findViewById(R.id.btn_code));
        ((android.widget.EditText) login.findViewById(R.id.txt_code)).setText(codeFor(server, 1, tel));
        ((android.widget.CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        tap(login.findViewById(R.id.btn_submit));
        waitFor("the login", TokenUtils::hasLogin);
        // A successful login from this screen moves the flag to 2, which the detail takes as the
        // signal to finish the sign-up.
        assertEquals(2, MMKVUtils.getInt("AUTH_SIGN_FLAG", 0));
        // Resuming the detail runs the waiting sign-up for job 4 and opens its chat.
        detail.pause().stop().restart().start().resume();
        Intent chat = started(ChatActivity.class);
        assertEquals(1, server.state.signups.size());
        assertEquals(4, server.state.signups.get(0).get("job_id").getAsInt());
        assertEquals(server.state.signups.get(0).get("id").getAsString(), chat.getStringExtra("signup_id"));
        // The flag is reset to 0 after use, so a later resume does not sign up again.
        assertEquals(0, MMKVUtils.getInt("AUTH_SIGN_FLAG", 0));
        waitFor("the signed-up button", () -> text(screen, R.id.btn_baoming).equals("已报名(联系商家)"));

        // another job of the same shop now shows the sign-up with that shop
        View other = openDetail(1).get().getWindow().getDecorView();
        // Job 1 belongs to the same shop as job 4, so its button reports the sign-up already made
        // with that shop.
        waitFor("the other job's button", () -> text(other, R.id.btn_baoming).equals("已报名该商家其他职位"));
    }

    @Test
    public void theInsurancePromosShowOnTheDetailAndAfterTheSignUpOnceADay() {
        TokenUtils.setToken(server.state.issueToken(server.state.user(1)));
        giveResume(server);
        // Job 3's detail opens the first insurance promo by itself, without any tap.
        openDetail(3);
        PartBaoxianDialog promo = shownDialog(PartBaoxianDialog.class);
        waitFor("the promo picture", () -> promo.findViewById(R.id.line_box).getVisibility() == View.VISIBLE);
        click(promo, R.id.line_submit);
        assertTrue(!promo.isShowing());
        // Tapping the promo closes it and records one hit for partbaoxian with id 1 on the server.
        waitFor("the promo tap counted", () -> server.state.hits("partbaoxian", "1") == 1);

        ActivityController<JobDetailActivity> detail = openDetail(3);
        settle();
        // The latest dialog is still the promo dismissed earlier, so reopening job 3 on the same
        // day showed no new one.
        assertTrue("shown once a day", !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(detail.get().findViewById(R.id.btn_baoming).performClick());
        PartBaoxian2Dialog promo2 = shownDialog(PartBaoxian2Dialog.class);
        waitFor("the second promo's picture", () -> promo2.findViewById(R.id.line_box).getVisibility() == View.VISIBLE);
        // The sign-up is already stored while the second promo is still open.
        assertEquals(1, server.state.signups.size());
        click(promo2, R.id.txt_cancel);
        // Cancelling the second promo continues into the chat of the sign-up just made.
        assertEquals(server.state.signups.get(0).get("id").getAsString(), started(ChatActivity.class).getStringExtra("signup_id"));
        assertTrue(!promo2.isShowing());
    }
}
