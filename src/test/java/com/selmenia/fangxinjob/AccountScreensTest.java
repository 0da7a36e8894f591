package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static com.selmenia.fangxinjob.MyJobsTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.ListPicker;
import com.google.gson.JsonObject;
import com.selmenia.fangxinjob.activity.FavoriteActivity;
import com.selmenia.fangxinjob.activity.LogOffActivity;
import com.selmenia.fangxinjob.activity.LoginActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.NoticeActivity;
import com.selmenia.fangxinjob.activity.QualificationActivity;
import com.selmenia.fangxinjob.activity.UserPwdActivity;
import com.selmenia.fangxinjob.activity.UserResumeActivity;
import com.selmenia.fangxinjob.activity.UserSecurityActivity;
import com.selmenia.fangxinjob.activity.UserSetActivity;
import com.selmenia.fangxinjob.activity.UserSignupActivity;
import com.selmenia.fangxinjob.activity.UserTelActivity;
import com.selmenia.fangxinjob.activity.WebActivity;
import com.selmenia.fangxinjob.fragment.JobFragment;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends BackendTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the intent of the screen it started. */
    private static Intent started(View view, Class<? extends Activity> cls) {
        tap(view);
        Intent intent = nextStarted(cls);
        assertNotNull(view.getResources().getResourceEntryName(view.getId()) + " opens " + cls.getSimpleName(), intent);
        return intent;
    }

    private static <T extends Activity> T follow(View view, Class<T> cls) {
        tap(view);
        return open(cls);
    }

    /** Opens a picker with its row and picks the given entries in turn (an address takes two). */
    private static void pick(View row, String... entries) {
        ListPicker before = ListPicker.lastShown;
        tap(row);
        ListPicker picker = ListPicker.lastShown;
        assertNotSame("a picker opened", before, picker);
        for (String entry : entries) {
            ListView list = picker.getListView();
            int i = 0;
            while (!list.getAdapter().getItem(i).equals(entry)) i++;
            list.performItemClick(null, i, i);
        }
        assertFalse(picker.getDialog().isShowing());
    }

    private void addSignup(int userId, int status) {
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(server.state.signups.size() + 1));
        s.addProperty("user_id", userId);
        s.addProperty("job_id", 1);
        s.addProperty("status", status);
        server.state.signups.add(s);
    }

    @Test
    public void theMeTabShowsTheUserAndEveryRowOpensItsScreen() {
        State.User user = logInAs(server, 1);
        addSignup(1, 1);
        addSignup(1, 2);
        MainActivity main = meTab();
        assertEquals(user.nickname, text(main, R.id.txt_name));
        assertEquals("138****0000", text(main, R.id.txt_tel));
        assertEquals("2 1 1 0", text(main, R.id.txt_count1) + " " + text(main, R.id.txt_count2) + " "
                + text(main, R.id.txt_count3) + " " + text(main, R.id.txt_count4));

        int[] counts = {R.id.line_baoming1, R.id.line_baoming2, R.id.line_baoming3, R.id.line_baoming4};
        for (int type = 0; type < 4; type++) {
            assertEquals(type, started(main.findViewById(counts[type]), UserSignupActivity.class).getIntExtra("type", -1));
        }
        started(main.findViewById(R.id.btn_resume), UserResumeActivity.class);
        started(main.findViewById(R.id.txt_name), UserResumeActivity.class);
        started(main.findViewById(R.id.line_favorite), FavoriteActivity.class);
        started(main.findViewById(R.id.line_set), UserSetActivity.class);
        int[] webRows = {R.id.line_hezuo, R.id.line_feedback, R.id.line_shop, R.id.line_kefu};
        String[] titles = {"商务合作", "报个BUG", "我要招聘", "平台客服"};
        Intent web = null;
        for (int i = 0; i < 4; i++) {
            web = started(main.findViewById(webRows[i]), WebActivity.class);
            assertEquals(titles[i], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("web_url").startsWith("https://"));
        }
        assertTrue("the support page knows the user", web.getStringExtra("web_url").endsWith("&userToken=" + TokenUtils.getToken()));

        // the banner (abill/index userBanner): a tap counts the hit and opens its target, the job tab
        ViewGroup banner = main.findViewById(R.id.user_banner);
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1000, 200);
        tap(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        waitFor("the hit", () -> server.state.hits("abill", "6") == 1);
        settle();
        JobFragment jobs = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobFragment && !f.isHidden()) jobs = (JobFragment) f;
        }
        assertNotNull("the banner's link opened the job tab", jobs);
    }

    @Test
    public void loggedOutTheGatedRowsOpenTheLoginScreen() {
        MainActivity main = meTab();
        assertEquals("立即登录", text(main, R.id.txt_name));
        assertEquals(View.GONE, main.findViewById(R.id.txt_tel).getVisibility());
        for (int row : new int[]{R.id.line_baoming1, R.id.line_baoming4, R.id.btn_resume, R.id.line_favorite, R.id.txt_name, R.id.img_avatar}) {
            started(main.findViewById(row), LoginActivity.class);
        }
        UserSetActivity set = follow(main.findViewById(R.id.line_set), UserSetActivity.class);
        assertEquals(View.GONE, set.findViewById(R.id.line_login_out).getVisibility());
        started(set.findViewById(R.id.line_account), LoginActivity.class);
    }

    @Test
    public void settingsSwitchCacheAgreementsAndLogout() throws IOException {
        State.User user = logInAs(server, 1);
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        MainActivity main = meTab();
        waitFor("the IM login on start", () -> user.tim_user.equals(TUILogin.getLoginUser()));
        UserSetActivity set = follow(main.findViewById(R.id.line_set), UserSetActivity.class);

        Switch gexing = set.findViewById(R.id.switch_gexing);
        waitFor("the switch from user/info", gexing::isChecked);
        tap(gexing);
        waitFor("user/editgexing", () -> user.is_gexing == 0);

        assertNotEquals0B(text(set, R.id.txt_cache));
        tap(set.findViewById(R.id.line_cache));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已为您腾出"));
        assertEquals("0B", text(set, R.id.txt_cache));
        assertFalse(junk.exists());
        assertEquals("v1.0.1", text(set, R.id.txt_version));

        Intent xieyi = started(set.findViewById(R.id.line_xieyi), WebActivity.class);
        assertEquals("用户协议", xieyi.getStringExtra("title"));
        assertTrue(xieyi.getStringExtra("web_url").endsWith("/xieyi"));
        Intent yinsi = started(set.findViewById(R.id.line_yinsi), WebActivity.class);
        assertEquals("隐私政策", yinsi.getStringExtra("title"));
        assertTrue(yinsi.getStringExtra("web_url").endsWith("/yinsi"));
        started(set.findViewById(R.id.line_zizhi), QualificationActivity.class);
        started(set.findViewById(R.id.line_account), UserSecurityActivity.class);

        tap(set.findViewById(R.id.line_login_out));
        click(shownDialog(), R.id.btn_positive);
        assertFalse(TokenUtils.hasLogin());
        assertNull(TUILogin.getLoginUser());
        assertTrue(set.isFinishing());
        waitFor("the me tab logged out", () -> text(main, R.id.txt_name).equals("立即登录"));
    }

    private static void assertNotEquals0B(String size) {
        assertFalse("the cache holds something: " + size, size.isEmpty() || size.equals("0B"));
    }

    private static UserSecurityActivity securityScreen() {
        MainActivity main = meTab();
        UserSetActivity set = follow(main.findViewById(R.id.line_set), UserSetActivity.class);
        return follow(set.findViewById(R.id.line_account), UserSecurityActivity.class);
    }

    @Test
    public void securityChangesThePasswordAndThePhone() {
        State.User user = logInAs(server, 1);
        UserSecurityActivity security = securityScreen();

        UserPwdActivity pwd = follow(security.findViewById(R.id.line_pwd), UserPwdActivity.class);
        waitFor("the masked phone", () -> text(pwd, R.id.txt_tel).equals("138****0000"));
        tap(pwd.findViewById(R.id.btn_send));
        ((EditText) pwd.findViewById(R.id.txt_code)).setText(codeFor(server, 3, user.tel));
        settle();
        tap(pwd.findViewById(R.id.btn_send));
        assertEquals("no second code during the countdown", "验证码获取中，请稍等片刻~", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.txt_pwd)).setText("abcdefg");
        tap(pwd.findViewById(R.id.btn_submit));
        assertEquals("密码必须是8~18位字母和数字的组合！", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.txt_pwd)).setText("newpass9");
        tap(pwd.findViewById(R.id.btn_submit));
        waitForToast("密码修改成功");
        assertEquals("newpass9", user.pwd);
        waitFor("the password screen to close", pwd::isFinishing);

        UserTelActivity tel = follow(security.findViewById(R.id.line_tel), UserTelActivity.class);
        waitFor("the masked phone", () -> text(tel, R.id.txt_old_tel).equals("138****0000"));
        ((EditText) tel.findViewById(R.id.txt_new_tel)).setText("13700002222");
        tap(tel.findViewById(R.id.btn_send));
        ((EditText) tel.findViewById(R.id.txt_code)).setText(codeFor(server, 2, "13700002222"));
        tap(tel.findViewById(R.id.btn_submit));
        waitForToast("手机号修改成功");
        assertEquals(user, server.state.userByTel("13700002222"));
        assertNull(server.state.userByTel("13800000000"));
    }

    /** The password screen whose phone lookup failed: a tap on "send" waits for the phone, and sends nothing. */
    @Test
    public void thePasswordScreenSendsNoCodeBeforeItKnowsThePhone() {
        logInAs(server, 1);
        UserSecurityActivity security = securityScreen();
        networkDown();
        UserPwdActivity pwd = follow(security.findViewById(R.id.line_pwd), UserPwdActivity.class);
        settle();
        tap(pwd.findViewById(R.id.btn_send));
        settle();
        assertTrue(server.state.smsCodes.isEmpty());
    }

    @Test
    public void logOffDeletesTheAccountAndLogsOut() {
        State.User user = logInAs(server, 1);
        UserSecurityActivity security = securityScreen();
        waitFor("the IM login on start", () -> user.tim_user.equals(TUILogin.getLoginUser()));
        LogOffActivity off = follow(security.findViewById(R.id.line_off), LogOffActivity.class);
        tap(off.findViewById(R.id.btn_off));
        click(shownDialog(), R.id.btn_positive);
        // after the reply the app exits (AppUtils.exitApp, 1 s later): the looper must not run that far
        waitFor("login/logoff", () -> !TokenUtils.hasLogin());
        assertNull(server.state.user(1));
        assertNull(TUILogin.getLoginUser());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResumeFormChecksPicksAndSaves() {
        State.User user = logInAs(server, 1);
        MainActivity main = meTab();
        UserResumeActivity resume = follow(main.findViewById(R.id.btn_resume), UserResumeActivity.class);
        waitFor("the phone (resume/info, no résumé yet)", () -> text(resume, R.id.txt_tel).equals("138****0000"));
        View next = resume.findViewById(R.id.btn_next);
        tap(next);
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) resume.findViewById(R.id.txt_name)).setText("李四");
        tap(next);
        assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());
        pick(resume.findViewById(R.id.line_sex), "女");
        tap(next);
        assertEquals("请选择您的生日", ShadowToast.getTextOfLatestToast());
        pick(resume.findViewById(R.id.line_birthday), "2001");
        pick(resume.findViewById(R.id.line_work), "学生");
        pick(resume.findViewById(R.id.line_edu), "本科");
        pick(resume.findViewById(R.id.line_address), "广东省", "深圳市");
        ((EditText) resume.findViewById(R.id.txt_school)).setText("深圳大学");
        assertEquals("女 2001 学生 本科 广东省 深圳市", text(resume, R.id.txt_sex) + " " + text(resume, R.id.txt_birthday) + " "
                + text(resume, R.id.txt_work) + " " + text(resume, R.id.txt_edu) + " " + text(resume, R.id.txt_province) + " " + text(resume, R.id.txt_city));
        tap(next);
        waitForToast("保存成功");
        assertEquals("李四", user.resume.get("name").getAsString());
        assertEquals("深圳市", user.resume.get("city").getAsString());
        assertEquals("深圳大学", user.resume.get("school_name").getAsString());
        waitFor("the form to close", resume::isFinishing);

        UserResumeActivity again = follow(main.findViewById(R.id.btn_resume), UserResumeActivity.class);
        waitFor("the saved résumé (resume/info)", () -> text(again, R.id.txt_name).equals("李四"));
        assertEquals("2001 广东省 深圳市", text(again, R.id.txt_birthday) + " " + text(again, R.id.txt_province) + " " + text(again, R.id.txt_city));
    }

    @Test
    public void licencePagesAndTheWebScreenWithItsBridge() {
        MainActivity main = meTab();
        UserSetActivity set = follow(main.findViewById(R.id.line_set), UserSetActivity.class);
        QualificationActivity licences = follow(set.findViewById(R.id.line_zizhi), QualificationActivity.class);
        int[] rows = {R.id.line_zhizhao, R.id.line_renli, R.id.line_dianxin, R.id.line_beian};
        String[] keys = {"infodetailzhizhao", "infodetailhan", "infodetailshandong", "infodetailbak"};
        Intent page = null;
        for (int i = 0; i < 4; i++) {
            page = started(licences.findViewById(rows[i]), WebActivity.class);
            assertEquals("from index/config", server.state.config.get(keys[i]).getAsString(), page.getStringExtra("web_url"));
        }
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("App服务备案号", text(web, R.id.header_txt));
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(page.getStringExtra("web_url"), shadowOf(view).getLastLoadedUrl());

        // a WeChat link goes to an app, which is not installed here
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/chat"));
        assertEquals("请安装微信后重试", ShadowToast.getTextOfLatestToast());

        // the page's bridge
        WebActivity.AndroidInterface js = (WebActivity.AndroidInterface) shadowOf(view).getJavascriptInterface("android");
        js.toast("已复制");
        waitForToast("已复制");
        assertFalse(js.checkPermission());
        js.navigateTo(1, "NoticeActivity");
        assertNotNull(nextStarted(NoticeActivity.class));
        assertTrue(web.isFinishing());

        WebActivity web2 = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        tap(web2.findViewById(R.id.icon_back));
        assertTrue("nothing to go back to: closes", web2.isFinishing());
        WebActivity web3 = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        tap(web3.findViewById(R.id.icon_close));
        assertTrue(web3.isFinishing());
    }
}
