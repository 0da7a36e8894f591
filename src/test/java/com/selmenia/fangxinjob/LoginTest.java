/*
 * Drives the login and password-reset screens under Robolectric against the backend object server,
 * whose state the tests both read and edit directly. Each test reaches LoginActivity, either from
 * the "me" tab or by building it, then fills fields through type and taps buttons. It fetches the
 * code the backend stored with codeFor, so every codeFor call comes after the tap that asks for a
 * code. It then waits on toasts, the countdown label or TokenUtils.hasLogin. Results are checked
 * on both sides: the saved token must map back to the backend user, and wrong or expired codes
 * must leave no login and no account.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenia.fangxinjob.activity.ForgetActivity;
import com.selmenia.fangxinjob.activity.LoginActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.WebActivity;
import com.selmenia.fangxinjob.dialog.CheckSmsDialog;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTestBase {
    /**
     * Fixed number for a new account; its masked form is checked later as the first three digits,
     * four asterisks and the last four, "139****1111".
     */
    private static final String NEW_TEL = "13900001111";

    /** The login screen as the "me" tab opens it for a logged-out user (ToolUtils.toLogin). */
    private LoginActivity openLoginFromMeTab(MainActivity main) {
        tap(main.findViewById(R.id.nav_user));
        waitFor("the me tab", () -> main.findViewById(R.id.txt_name) != null);
        TextView name = main.findViewById(R.id.txt_name);
        // Both the logged-out text and a click listener are awaited, since tapping txt_name before
        // its listener is set would start nothing.
        waitFor("the logged-out me tab", () -> name.hasOnClickListeners() && name.getText().toString().equals("立即登录"));
        tap(name);
        return open(LoginActivity.class);
    }

    /**
     * Sets text straight on the EditText without key events; the id must belong to an EditText or
     * the cast throws ClassCastException.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserLogsInByAnSmsCodeFromTheMeTab() {
        MainActivity main = launchApp();
        LoginActivity login = openLoginFromMeTab(main);
        TextView btnCode = login.findViewById(R.id.btn_code);
        // Links and titles are paired by index, so both arrays must keep the same length and
        // order.
        int[] links = {R.id.login_txt_xieyi, R.id.login_txt_yinsi, R.id.nav_right};
        String[] titles = {"用户协议", "隐私政策", "意见反馈"};
        for (int i = 0; i < links.length; i++) {
            tap(login.findViewById(links[i]));
            assertEquals(titles[i], nextStarted(WebActivity.class).getStringExtra("title"));
        }

        type(login, R.id.txt_tel, NEW_TEL);
        tap(btnCode);
        // Read right after the tap, before the toast and countdown are awaited.
        String code = codeFor(server, 1, NEW_TEL);
        waitForToast("短信验证码已发送");
        // A running countdown such as "59s" matches digits followed by s; the initial label does
        // not, so a match proves the timer started.
        waitFor("the countdown", () -> btnCode.getText().toString().matches("\\d+s"));

        // The agreement box must also be ticked, otherwise submit only shows a toast, as the
        // field-check test shows.
        type(login, R.id.txt_code, code);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        tap(login.findViewById(R.id.btn_submit));
        waitFor("the token", TokenUtils::hasLogin);

        State.User user = server.state.userByTel(NEW_TEL);
        assertNotNull("the backend made the account", user);
        assertEquals(user, server.state.userByToken(TokenUtils.getToken()));
        assertEquals(user.reg_time, MMKVUtils.getLong("USER_REG_TIME", 0));
        // reg_time is in seconds, so milliseconds are divided by 1000; a reg_time 5 seconds before
        // now gives 5, inside the 60-second window.
        assertTrue("registered now", Math.abs(System.currentTimeMillis() / 1000 - user.reg_time) < 60);
        // The IM login completes later, so it is polled until the logged-in IM user equals the
        // account's tim_user.
        waitFor("the IM login", () -> user.tim_user.equals(TUILogin.getLoginUser()));
        TextView name = main.findViewById(R.id.txt_name);
        waitFor("the me tab reloaded (UserReloadEvent)", () -> name.getText().toString().equals(user.nickname));
        assertEquals("139****1111", ((TextView) main.findViewById(R.id.txt_tel)).getText().toString());
        waitFor("the login screen to close", login::isFinishing);
        // Code entries are keyed as the type number, a colon and the phone, here "1:13900001111";
        // a null entry shows the code was removed once used.
        assertNull("a code is used once", server.state.smsCodes.get("1:" + NEW_TEL));
    }

    @Test
    public void theCaptchaPageAnswersThroughItsBridgeBeforeTheCodeGoesOut() {
        // Turning smsCheck on before the tap makes the code button show CheckSmsDialog instead of
        // sending at once.
        server.state.smsCheck = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txt_tel, NEW_TEL);

        // the page is closed without passing: no code
        tap(login.findViewById(R.id.btn_code));
        Dialog first = shownDialog();
        assertTrue(first instanceof CheckSmsDialog);
        // Fetches the object the dialog registered on its WebView under the name "android", so the
        // test can call it the way the page's script would.
        CheckSmsDialog.AndroidInterface page = (CheckSmsDialog.AndroidInterface)
                shadowOf((WebView) first.findViewById(R.id.webview)).getJavascriptInterface("android");
        page.close();
        // The checks come after settle so any work queued by close() has run.
        settle();
        assertFalse(first.isShowing());
        assertTrue(server.state.smsCodes.isEmpty());

        // the page passes: its ticket goes with the SMS request (the backend refuses one without)
        tap(login.findViewById(R.id.btn_code));
        // Polls until a dialog other than the first is the latest and showing, since the second
        // tap builds a fresh one.
        waitFor("a new check page", () -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        page = (CheckSmsDialog.AndroidInterface) shadowOf((WebView) second.findViewById(R.id.webview)).getJavascriptInterface("android");
        // The JSON mimics the captcha result; its ticket and randstr are what the SMS request must
        // carry.
        page.success("{\"ticket\":\"t-1\",\"randstr\":\"r-1\"}");
        assertNotNull(codeFor(server, 1, NEW_TEL));
        assertFalse(second.isShowing());
    }

    @Test
    public void theVoiceCodeAndThePasswordLogIn() {
        State.User seeded = server.state.user(1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txt_tel, seeded.tel);
        // btn_code2 asks for a voice code, which is read back with the same first argument as an
        // SMS login code.
        tap(login.findViewById(R.id.btn_code2));
        assertNotNull(codeFor(server, 1, seeded.tel));
        waitForToast("语音验证码已发送");

        // line_change switches to password mode, swapping the visibility of line_pwd and
        // line_code.
        tap(login.findViewById(R.id.line_change));
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.line_pwd).getVisibility());
        assertEquals(android.view.View.GONE, login.findViewById(R.id.line_code).getVisibility());
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        // A wrong password must show the error toast and leave no token.
        type(login, R.id.txt_pwd, "wrong123");
        tap(login.findViewById(R.id.btn_submit));
        waitForToast("手机号或密码错误");
        assertFalse(TokenUtils.hasLogin());

        type(login, R.id.txt_pwd, seeded.pwd);
        tap(login.findViewById(R.id.btn_submit));
        waitFor("the token", TokenUtils::hasLogin);
        assertEquals(seeded, server.state.userByToken(TokenUtils.getToken()));
    }

    @Test
    public void theFieldChecksAndTheBackendRefuseBadInput() {
        // The checks run in a fixed order: agreement box, phone format, then code length, so the
        // agreement toast comes first even though the number is valid.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txt_tel, NEW_TEL);
        type(login, R.id.txt_code, "123456");
        tap(login.findViewById(R.id.btn_submit));
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        // Seven digits are too few; submit and the code button reject the number with the same
        // toast.
        type(login, R.id.txt_tel, "1390000");
        tap(login.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.btn_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Pending work is drained before asserting the code map is still empty, so a late request
        // would still be caught.
        settle();
        assertTrue("no code for a bad number", server.state.smsCodes.isEmpty());

        type(login, R.id.txt_tel, NEW_TEL);
        type(login, R.id.txt_code, "");
        tap(login.findViewById(R.id.btn_submit));
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());

        // a wrong code, then the right one after it expired
        tap(login.findViewById(R.id.btn_code));
        String code = codeFor(server, 1, NEW_TEL);
        // Picks a value sure to differ from the real code: if the code is "000000" it types
        // "111111", otherwise "000000".
        type(login, R.id.txt_code, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_submit));
        waitForToast("验证码错误");
        // Setting expires one millisecond in the past makes the next attempt with the right code
        // hit the expiry branch.
        server.state.smsCodes.get("1:" + NEW_TEL).expires = System.currentTimeMillis() - 1;
        type(login, R.id.txt_code, code);
        tap(login.findViewById(R.id.btn_submit));
        waitForToast("验证码已过期，请重新获取");
        assertFalse(TokenUtils.hasLogin());
        assertNull("no account without a valid code", server.state.userByTel(NEW_TEL));
    }

    @Test
    public void forgetResetsThePasswordWithACode() {
        State.User seeded = server.state.user(1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.txt_forget));
        ForgetActivity forget = open(ForgetActivity.class);

        type(forget, R.id.txt_tel, seeded.tel);
        tap(forget.findViewById(R.id.btn_send));
        // Reset codes are read with first argument 4, where login codes use 1.
        String code = codeFor(server, 4, seeded.tel);
        TextView btnSend = forget.findViewById(R.id.btn_send);
        waitFor("the countdown", () -> btnSend.getText().toString().matches("\\d+s"));

        type(forget, R.id.txt_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.txt_pwd, "newpass1");
        type(forget, R.id.txt_pwd2, "newpass1");
        tap(forget.findViewById(R.id.btn_submit));
        waitForToast("验证码错误");
        // The reset edits the seeded User in place, so its pwd field shows directly whether it
        // happened; after a wrong code it still holds the seeded value.
        assertEquals("abc12345", seeded.pwd);

        type(forget, R.id.txt_code, code);
        tap(forget.findViewById(R.id.btn_submit));
        waitForToast("密码已重置，请使用新密码登录");
        assertEquals("newpass1", seeded.pwd);
        waitFor("the screen to close", forget::isFinishing);
    }
}
