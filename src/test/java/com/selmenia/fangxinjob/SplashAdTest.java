/*
 * Runs SplashActivity under Robolectric for a user whose token is already stored, and checks that
 * the main screen is started exactly once. It is started when the splash ad closes, at once when
 * the backend's tabShow is off, and by a fallback timer when the backend is stopped and never
 * answers. startSplash gets each run through the privacy dialog and the notification prompt. idle
 * moves the main looper clock forward, so the timers that follow can be checked without waiting in
 * real time.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.SplashActivity;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash of a logged-in user: the IM login, the splash ad, and the ways on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends BackendTestBase {

    @Before
    public void setUp() {
        // The token is issued by the test backend's own state for user 1, so its requests are read
        // as that user's. The IM login check in the first test expects "user_1".
        TokenUtils.setToken(server.state.issueToken(server.state.user(1)));
    }

    /** The first launch up to the moment the splash decides: privacy agreed, notifications allowed. */
    private SplashActivity startSplash() {
        // setup() takes the activity through create, start and resume. The privacy dialog is then
        // showing, is agreed to, and the notification request is granted, in the order a user
        // would meet them.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(shownDialog(), R.id.btn_positive);
        answerPermissions(true);
        return splash;
    }

    private static void idle(long ms) {
        // Advances the paused main looper by ms and runs every delayed post that falls due in that
        // time. This is how the 5 s fallback can fire or be ruled out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theSplashAdShowsThenItsCloseOpensMain() {
        SplashActivity splash = startSplash();
        waitFor("the splash ad", () -> texts(splash.getWindow().getDecorView()).contains("广告"));
        waitFor("the IM login", () -> "user_1".equals(TUILogin.getLoginUser()));
        // While the ad is on screen no MainActivity start may have been recorded yet.
        assertNull("main opens only when the ad closes", nextStarted(MainActivity.class));
        waitFor("the ad to close", () -> nextStarted(MainActivity.class) != null);
        assertTrue(splash.isFinishing());
        // 6000 ms is past the 5 s fallback. If the fallback were still armed, a second
        // MainActivity start would show at the next check.
        idle(6000);
        assertNull("the 5 s fallback opens no second main screen", nextStarted(MainActivity.class));
    }

    @Test
    public void withoutTheAdTheSplashStillOpensMain() {
        // tabshow off: no ad, the main screen at once
        server.state.tabShow = false;
        SplashActivity splash = startSplash();
        waitFor("the main screen", () -> nextStarted(MainActivity.class) != null);
        // The ad text must never have been added to this splash.
        assertFalse(texts(splash.getWindow().getDecorView()).contains("广告"));
        idle(6000);
        assertNull(nextStarted(MainActivity.class));

        // no answer at all (the backend is gone): the 5 s fallback
        server.stop();
        // Unlike startSplash, no dialog is tapped and no permission is answered for this second
        // launch.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 4000 ms is still short of the 5 s, so no main screen may be started yet. The waitFor
        // that follows then lets the remaining time run out.
        idle(4000);
        assertNull(nextStarted(MainActivity.class));
        waitFor("the fallback", () -> nextStarted(MainActivity.class) != null);
        assertTrue(again.isFinishing());
    }
}
