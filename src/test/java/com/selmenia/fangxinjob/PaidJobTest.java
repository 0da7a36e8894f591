/*
 * Drives a paid job through the app and the test backend, from the job screen to the chat that
 * follows a sign-up. A logged-in user opens the tutoring job from the recommendations. The first
 * tap meets the résumé form, because the user has none, and then the pay sheet. That payment stays
 * unpaid, so the order remains unpaid and no sign-up is stored. The second tap goes straight to a
 * new pay sheet; the payment app succeeds and the test marks the order paid on the server, which
 * leads to the sign-up and the chat screen. The payment switch on JPay is shared static state, and
 * tearDown puts it back to failing.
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
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.javen205.jpay.JPay;
import com.selmenia.fangxinjob.activity.ChatActivity;
import com.selmenia.fangxinjob.activity.JobPdetailActivity;
import com.selmenia.fangxinjob.dialog.ResumeDialog;
import com.selmenia.fangxinjob.dialog.SignPayDialog;
import com.selmenia.fangxinjob.utils.TokenUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A paid job: the résumé gate, the pay sheet, and a sign-up only once the payment is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PaidJobTest extends BackendTestBase {

    @After
    public void tearDown() {
        // Resets the static switch so that the success set in the second attempt does not carry
        // into a later test, which would then pay without meaning to.
        JPay.nextPaymentSucceeds(false);
    }

    private JsonObject order(int i) {
        // The backend appends to payOrders on its own thread while the app runs, so the list is
        // read under the state's lock; i is the order's place in creation order (0 for the first
        // attempt, 1 for the second).
        synchronized (server.state) {
            return server.state.payOrders.get(i);
        }
    }

    @Test
    public void aPaidJobSignsUpOnlyOnceThePaymentIsConfirmed() {
        // Stores a token the backend has issued for user 1 before the app starts, so the launch
        // already sees a logged-in user.
        TokenUtils.setToken(server.state.issueToken(server.state.user(1)));
        launchApp();
        View screen = fromRecommendations("小学数学家教", JobPdetailActivity.class).getWindow().getDecorView();
        assertEquals("9.90", text(screen, R.id.txt_pay_money));
        assertEquals("￥29.90", text(screen, R.id.txt_pay_oldmoney));
        assertEquals("同意并立即抢购", text(screen, R.id.btn_baoming));

        // resume/info has no résumé: the form comes first, then the pay sheet
        assertTrue(screen.findViewById(R.id.btn_baoming).performClick());
        ResumeDialog resume = shownDialog(ResumeDialog.class);
        ((EditText) resume.findViewById(R.id.txt_name)).setText("王五");
        click(resume, R.id.btn_sex_man);
        click(resume, R.id.btn_worker_2);
        // Lets the sex and worker choices' handlers run before "next" is tapped.
        settle();
        click(resume, R.id.btn_next);
        SignPayDialog sheet = shownDialog(SignPayDialog.class);
        // Checks that the résumé reached the server before the pay sheet appeared: worker choice 2
        // is stored as "非学生".
        assertEquals("非学生", server.state.user(1).resume.get("worker").getAsString());

        // the pay app answers unpaid: payresult keeps saying so and no sign-up is made
        settle();
        click(sheet, R.id.btn_pay_confirm);
        waitFor("the order", () -> server.state.payOrders.size() == 1);
        // Several settle rounds give the app time to ask about the payment more than once; the
        // order must still be unpaid afterwards, and its pay type must be the one the sheet
        // defaulted to.
        for (int i = 0; i < 4; i++) settle();
        assertFalse(order(0).get("paid").getAsBoolean());
        assertEquals("wxpay", order(0).get("pay_type").getAsString());
        assertTrue(server.state.signups.isEmpty());
        assertTrue(sheet.isShowing());
        // Closing the unpaid sheet with back leaves the job screen ready for a second attempt.
        sheet.onBackPressed();
        assertFalse(sheet.isShowing());

        // again, now the résumé is there; this time the payment goes through
        assertTrue(screen.findViewById(R.id.btn_baoming).performClick());
        SignPayDialog again = shownDialog(SignPayDialog.class);
        // Each tap builds a fresh SignPayDialog, so the old sheet cannot be reused by mistake.
        assertTrue(again != sheet);
        JPay.nextPaymentSucceeds(true);
        settle();
        click(again, R.id.btn_pay_confirm);
        waitFor("the second order", () -> server.state.payOrders.size() == 2);
        // The payment app says success, but the server order is only flipped here; markPaid
        // returns true for a known order id, and the sign-up and chat screen are checked after it.
        assertTrue(server.state.markPaid(order(1).get("id").getAsString()));
        Intent chat = started(ChatActivity.class);
        assertEquals(1, server.state.signups.size());
        JsonObject signup = server.state.signups.get(0);
        // The sign-up belongs to job 6, the job opened above, with status 1, and its id is handed
        // to ChatActivity as "signup_id".
        assertEquals(6, signup.get("job_id").getAsInt());
        assertEquals(1, signup.get("status").getAsInt());
        assertEquals(signup.get("id").getAsString(), chat.getStringExtra("signup_id"));
        waitFor("the signed-up button", () -> text(screen, R.id.btn_baoming).equals("已报名(联系商家)"));
        assertFalse(again.isShowing());
    }
}
