/*
 * Tests of the merchant chat opened from a sign-up, its settings screen, and the customer-service
 * chat. Each test logs user 1 in and drives the screens. The kinds and order of the IM messages
 * the backend recorded serve as the app's visible output. Counting those messages shows which
 * automatic messages go out, and that they go out only once.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static com.selmenia.fangxinjob.JobDetailTest.text;
import static com.selmenia.fangxinjob.MyJobsTest.meTab;
import static com.selmenia.fangxinjob.MyJobsTest.signup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selmenia.fangxinjob.activity.ChatActivity;
import com.selmenia.fangxinjob.activity.ChatSetActivity;
import com.selmenia.fangxinjob.activity.KefuActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.UserSignupActivity;
import com.selmenia.fangxinjob.activity.WebActivity;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.utils.ToolUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The merchant chat of a sign-up, its settings, and the customer-service chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends BackendTestBase {
    /**
     * Kept so the report page URL can be checked for it.
     */
    private String token;

    @Before
    public void setUp() {
        token = server.state.issueToken(server.state.user(1));
        TokenUtils.setToken(token);
    }

    /** The kinds of the IM messages that the backend sent, in order. */
    private List<String> sent() {
        // The kinds are copied under the state's lock, since backend threads append to imMessages.
        List<String> kinds = new ArrayList<>();
        synchronized (server.state) {
            for (JsonObject m : server.state.imMessages) kinds.add(m.get("kind").getAsString());
        }
        return kinds;
    }

    @Test
    public void theSignUpChatShowsTheMerchantSendsTheFirstMessagesAndGetsTheContact() {
        String id = signup(server, 1, 1);
        MainActivity main = meTab();
        assertTrue(main.findViewById(R.id.line_baoming2).performClick());
        UserSignupActivity signups = open(UserSignupActivity.class);
        ViewPager pager = signups.findViewById(R.id.view_pager);
        // The second tab's fragment; requireView fails if its view has not been created.
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView();
        assertTrue(row(tab.findViewById(R.id.recycler_view), "商场周末促销员").findViewById(R.id.btn_kefu).performClick());
        ChatActivity chat = open(ChatActivity.class);
        View screen = chat.getWindow().getDecorView();
        waitFor("the chat header", () -> text(screen, R.id.nav_title).equals("张经理"));
        assertEquals("鹏城人力资源有限公司", text(screen, R.id.nav_title2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_status).getVisibility());
        assertEquals("获取微信", text(screen, R.id.txt_contract));
        assertTrue(texts(screen).contains("shop_1"));
        // an offline job with the merchant offline: the job card, then the status notice
        waitFor("the automatic messages", () -> sent().size() == 2);
        assertEquals(List.of("job", "status"), sent());
        // After sending, the backend records send_status 1 on the sign-up.
        assertEquals(1, server.state.signupOf(server.state.user(1), id).get("send_status").getAsInt());

        assertTrue(screen.findViewById(R.id.line_contract).performClick());
        waitFor("the contact", () -> sent().contains("contract"));
        // Index 2, because the two automatic messages come first.
        assertEquals("微信：pc_hr_zhang", server.state.imMessages.get(2).get("text").getAsString());
        assertEquals("user_1", server.state.imMessages.get(2).get("to").getAsString());

        // A false return leaves the key to the system.
        assertFalse("other keys stay the system's", chat.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Back asks whether contact was made, instead of finishing the screen.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        InfoDialog ask = shownDialog(InfoDialog.class);
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您是否已跟商家取得联系"));
        click(ask, R.id.btn_positive);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming copies the contact value without its label, and the chat stays open.
        assertEquals("pc_hr_zhang", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(chat.isFinishing());

        // settings: the block switch and the report page
        assertTrue(screen.findViewById(R.id.nav_more).performClick());
        ChatSetActivity set = open(ChatSetActivity.class);
        settle();
        Switch block = set.findViewById(R.id.switch_black);
        assertFalse(block.isChecked());
        // Toggling the switch saves to the backend. The wait checks has("is_black") first, since
        // the field is absent until saved.
        block.setChecked(true);
        waitFor("the block saved", () -> server.state.signupOf(server.state.user(1), id).has("is_black")
                && server.state.signupOf(server.state.user(1), id).get("is_black").getAsInt() == 1);
        assertTrue(screen.findViewById(R.id.nav_more).performClick());
        // A fresh settings screen must read the saved value back from the backend.
        ChatSetActivity reopened = open(ChatSetActivity.class);
        waitFor("the switch on", () -> ((Switch) reopened.findViewById(R.id.switch_black)).isChecked());
        assertTrue(reopened.findViewById(R.id.line_jubao).performClick());
        click(shownDialog(InfoDialog.class), R.id.btn_positive);
        // The report page URL carries the logged-in user's token.
        assertTrue(started(WebActivity.class).getStringExtra("web_url").endsWith("#/pages/kefu/index?app_id=20&userToken=" + token));
    }

    @Test
    public void automaticMessagesFollowTheJobTypeAndGoOutOnce() {
        String id = signup(server, 2, 1);
        // The chat is opened straight from extras, without the sign-up list.
        Intent intent = new Intent(app(), ChatActivity.class);
        intent.putExtra("type", 1).putExtra("signup_id", id).putExtra("back_type", 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        View screen = chat.getWindow().getDecorView();
        waitFor("the header", () -> text(screen, R.id.nav_title).equals("李老师"));
        // an online job: the job card and the merchant's six replies
        waitFor("the automatic messages", () -> sent().size() == 7);
        assertEquals(List.of("job", "script", "script", "script", "script", "script", "script"), sent());
        assertEquals("获取QQ", text(screen, R.id.txt_contract));
        // this merchant asks to exchange contacts instead of handing them out
        assertTrue(screen.findViewById(R.id.line_contract).performClick());
        waitFor("the exchange request", () -> sent().size() == 8);
        assertEquals("change", sent().get(7));

        // Opening the same sign-up again, plus 7 s of looper time for any delayed sends, must
        // leave the count at 8.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor("the header", () -> text(again.getWindow().getDecorView(), R.id.nav_title).equals("李老师"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        settle();
        assertEquals(8, sent().size());
    }

    @Test
    public void customerServiceWelcomesOnceAndTellsOfTheAgentBeingAwayOnceADay() {
        MainActivity main = launchApp();
        assertTrue(main.findViewById(R.id.nav_notice).performClick());
        settle();
        assertTrue(main.findViewById(R.id.line_kefu).performClick());
        KefuActivity kefu = open(KefuActivity.class);
        waitFor("the welcome", () -> sent().equals(List.of("welcome")));
        assertEquals("preservice", server.state.imMessages.get(0).get("from").getAsString());

        View screen = kefu.getWindow().getDecorView();
        // Two messages are sent, but only one offline notice follows.
        for (String text : new String[]{"你好", "在吗"}) {
            ((EditText) screen.findViewWithTag("chat_input")).setText(text);
            assertTrue(((Button) screen.findViewWithTag("chat_send")).performClick());
            settle();
        }
        assertEquals(List.of("welcome", "offline"), sent());

        // Reopening the same account must not send a second welcome.
        assertTrue(main.findViewById(R.id.line_kefu).performClick());
        open(KefuActivity.class);
        settle();
        assertEquals("no second welcome within half an hour", 2, sent().size());
        // A different im_user opens another account's chat, which gets its own welcome.
        ToolUtils.openPage("1", main, "KefuActivity", "im_user=service2&title=售后客服");
        KefuActivity other = open(KefuActivity.class);
        assertEquals("售后客服", text(other.getWindow().getDecorView(), R.id.nav_title));
        waitFor("the other account's welcome", () -> sent().size() == 3);
        assertEquals("service2", server.state.imMessages.get(2).get("from").getAsString());
    }

    @Test
    public void aClosedCustomerServiceChatNoLongerActsOnMessagesSentInAnother() {
        MainActivity main = launchApp();
        assertTrue(main.findViewById(R.id.nav_notice).performClick());
        settle();
        assertTrue(main.findViewById(R.id.line_kefu).performClick());
        // The controller is kept so the first screen can be destroyed.
        ActivityController<KefuActivity> first = Robolectric.buildActivity(KefuActivity.class, started(KefuActivity.class)).setup();
        waitFor("the welcome", () -> sent().size() == 1);
        assertTrue(first.get().findViewById(R.id.nav_back).performClick());
        // Once the first screen is destroyed, only the second chat answers the message: one
        // offline notice, from service2.
        first.pause().stop().destroy();

        ToolUtils.openPage("1", main, "KefuActivity", "im_user=service2&title=售后客服");
        View screen = open(KefuActivity.class).getWindow().getDecorView();
        waitFor("its welcome", () -> sent().size() == 2);
        ((EditText) screen.findViewWithTag("chat_input")).setText("你好");
        assertTrue(((Button) screen.findViewWithTag("chat_send")).performClick());
        settle();
        assertEquals(List.of("welcome", "welcome", "offline"), sent());
        assertEquals("service2", server.state.imMessages.get(2).get("from").getAsString());
    }
}
