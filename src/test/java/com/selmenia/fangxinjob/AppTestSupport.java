/*
 * Helpers that drive the app under Robolectric as a user would. They start a local BackendServer
 * and point ConfigManager at it, switch the shadow network on and off, and pump the main looper
 * until a condition holds. Almost every helper builds on waitFor, which alternates looper idling
 * with short real sleeps so that replies from backend threads can be posted and run. Started
 * screens are read from the shadow application's start queue, which is consumed in order. Taps go
 * through enableTaps and a per-view timestamp map so that the app's debounced listeners accept
 * them.
 */
package com.selmenia.fangxinjob;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.SplashActivity;
import com.selmenia.fangxinjob.utils.ConfigManager;
import com.selmenia.fangxinjob.utils.TokenUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

/** Drives the app as a user would: the stand-in backend, the looper, started screens, dialogs and permission prompts. */
public final class AppTestSupport {
    /**
     * Only static helpers; no instances.
     */
    private AppTestSupport() {}

    /** A fresh stand-in backend on a free loopback port, with the app pointed at it. */
    public static BackendServer startBackend() {
        // Port 0 lets the server choose a free port. Both API_SERVERS entries get the same URL, so
        // whichever entry the app uses reaches this backend.
        BackendServer server = BackendServer.start(0);
        ConfigManager.getInstance().API_SERVERS = new String[]{server.url(), server.url()};
        return server;
    }

    /** The device loses its network: HttpUtils then fails every request ("网络不可用"). */
    public static void networkDown() {
        // With no active network info, the app's connectivity check sees no network.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The device is on Wi-Fi again. */
    public static void networkUp() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper (replies land there, timers move on) until the condition holds; fails after ~15 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        // There are up to 600 rounds. Each advances the looper 50 ms and sleeps 25 ms of real
        // time, so a timeout costs 30 s of looper time and at least 15 s of wall time.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked only after an idle, so even a condition that already holds
            // costs one 50 ms idle.
            if (done.getAsBoolean()) return;
            try {
                // The looper cannot hurry backend threads; the real sleep gives their replies
                // wall-clock time to arrive.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets in-flight requests land without waiting for anything in particular. */
    public static void settle() {
        // There are always 20 rounds: 1 s of looper time and at least 400 ms of wall time. Work
        // slower than that is not waited for.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next activity that the app started, of the given class (other starts before it are skipped). */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent;
        // getNextStartedActivity removes every intent it returns, so starts of other screens
        // skipped here are lost to later calls. The loop ends with null once the queue is empty.
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            // Intents without a component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits for the app to start the given screen and answers the intent the app built. */
    public static Intent started(Class<? extends Activity> cls) {
        // The one-element array lets the lambda hand out the intent it consumed.
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to be started", () -> (found[0] = nextStarted(cls)) != null);
        return found[0];
    }

    /** Waits for the app to start the given screen and opens it with the intent the app built. */
    public static <T extends Activity> T open(Class<T> cls) {
        // setup() takes the screen through create, start, resume and visible, with the exact
        // intent the app built.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** Answers the permission prompt that utilcode's PermissionUtils opened, granting or denying every asked permission. */
    public static void answerPermissions(boolean grant) {
        // The prompt runs inside UtilsTransActivity, so this first waits for that screen to be
        // started, then opens it.
        UtilsTransActivity prompt = open(UtilsTransActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertNotNull("no permission was asked", request);
        // There is one result per asked permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The shadow application's permission state is changed before the callback, so code that
        // checks the permission from inside the callback sees the answer.
        if (grant) shadowOf(app()).grantPermissions(request.requestedPermissions);
        else shadowOf(app()).denyPermissions(request.requestedPermissions);
        // No system dialog exists, so the result callback is called directly on the prompt screen.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** The dialog on top, once one is showing. */
    public static Dialog shownDialog() {
        // A dialog that was created but is no longer showing does not count.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog of that class on top, once it is showing. */
    public static <T extends Dialog> T shownDialog(Class<T> cls) {
        // isInstance is false for null, so this is safe before any dialog exists.
        waitFor("a " + cls.getSimpleName(), () -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Goes through tap, so the debounce handling and the clickable assertion apply. It fails at
     * once if the dialog has no view with that id.
     */
    public static void click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertNotNull("no view " + id + " in " + dialog, view);
        tap(view);
    }

    /** A first launch: the splash, "agree" on the privacy dialog, the notification prompt granted, then the main screen. */
    public static MainActivity launchApp() {
        // The splash is taken through its whole startup lifecycle.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The privacy dialog appears only while TokenUtils has no recorded agreement, so it is
        // clicked only then.
        if (!TokenUtils.isAgreePrivacy()) {
            click(shownDialog(), R.id.btn_positive);
        }
        // peek leaves the intent in the queue, so answerPermissions or open can still consume it.
        waitFor("the main screen or the permission prompt", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // If the first start is the permission prompt, it is granted; MainActivity is then
        // expected as a later start.
        if (shadowOf(app()).peekNextStartedActivity().getComponent().getClassName().equals(UtilsTransActivity.class.getName())) {
            answerPermissions(true);
        }
        return open(MainActivity.class);
    }

    /** The row of a list that shows the text, once the list holds it (the list is laid out to find it). */
    public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        // The array lets the lambda return the matching row.
        View[] found = new View[1];
        waitFor("a row with " + text, () -> {
            // The list is measured 1080 px wide with unbounded height, then laid out at least 5000
            // px tall, so rows beyond the screen's own height become children too. This is redone
            // each round because the adapter can change between rounds.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 5000));
            // The loop stops at the first child whose visible texts contain the text.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Weak keys let views of finished screens be collected despite their entries.
     */
    private static final java.util.Map<View, Long> lastTaps = new java.util.WeakHashMap<>();

    /**
     * A user's tap, at a person's pace: the app's global tap debounce (ClickUtils, 1 s of looper time) is over, and a
     * RadiusButton (which debounces by wall-clock time, 500 ms) is not tapped twice within that time.
     */
    public static void tap(View view) {
        enableTaps();
        try {
            Long last = lastTaps.get(view);
            // A view tapped before waits out the rest of 550 ms. For example, a last tap 200 ms
            // ago means a 350 ms sleep. A first tap never waits.
            if (last != null) Thread.sleep(Math.max(0, 550 - (System.currentTimeMillis() - last)));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The time is recorded before the click, so it marks the click itself.
        lastTaps.put(view, System.currentTimeMillis());
        // performClick would call the listener even on a disabled view, so the assertion keeps
        // taps to what a user could do.
        assertTrue("not clickable: " + view, view.isEnabled() && view.isClickable());
        view.performClick();
    }

    /** Ends utilcode's global tap debounce (a static flag that a delayed task would set back after 1 s of looper time). */
    public static void enableTaps() {
        try {
            // The flag is a private static field, which is why it is set through reflection with a
            // null receiver.
            java.lang.reflect.Field enabled = com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded user in as the app would after login: a token that the backend issued, stored by TokenUtils. */
    public static State.User logInAs(BackendServer server, int userId) {
        // The token comes from the backend's own state, so its requests accept it.
        State.User user = server.state.user(userId);
        TokenUtils.setToken(server.state.issueToken(user));
        return user;
    }

    /** Waits for the backend to issue an SMS code for (type, tel) and the app to say so; returns it, as the user would read it from the SMS. */
    public static String codeFor(BackendServer server, int type, String tel) {
        // Backend threads write smsCodes, so reads lock server.state. The key is "type:tel"; for
        // example type 2 and tel t give "2:t".
        waitFor("a type-" + type + " code for " + tel, () -> {
            synchronized (server.state) {
                return server.state.smsCodes.containsKey(type + ":" + tel);
            }
        });
        // the app's reply toast ("…验证码已发送"), so that it cannot land after what the test does next
        waitFor("the app told the code is sent", () -> {
            CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            return toast != null && toast.toString().endsWith("验证码已发送");
        });
        synchronized (server.state) {
            // The entry was already seen, so get does not return null here.
            return server.state.smsCodes.get(type + ":" + tel).code;
        }
    }

    public static void waitForToast(String text) {
        // Only the latest toast is compared, and it must match exactly.
        waitFor("the toast " + text, () -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Every non-empty text shown in the view tree, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) return;
        // Texts of length zero are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The list's footer text, "" when it is hidden. */
    public static String footer(RecyclerView list) {
        // The footer is taken to be the last laid-out child. An empty list gives getChildAt(-1),
        // which is null, so the result is "".
        View last = list.getChildAt(list.getChildCount() - 1);
        TextView txt = last == null ? null : last.findViewById(R.id.footer_txt);
        return txt == null || txt.getVisibility() != View.VISIBLE ? "" : txt.getText().toString();
    }

    /** Scrolls to the very bottom, where the screens load their next page. */
    public static void scrollToEnd(NestedScrollView scroll) {
        // Settling first lets loaded rows update the measured heights used below.
        settle();
        // The end offset is content height minus viewport height; for example, 3000 and 1920 give
        // 1080.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** A pull-down at the top of the page: the spinner on and the screen's refresh listener called. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        // Nested scroll children are moved to the top first, where a real pull-down starts.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof NestedScrollView) layout.getChildAt(i).scrollTo(0, 0);
        }
        settle();
        refreshNow(layout);
    }

    /** The spinner on and the screen's refresh listener called at once, whatever is still loading. */
    public static void refreshNow(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // setRefreshing(true) turns on the spinner but does not call the listener, so the
            // stored listener is fetched and called by hand.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
