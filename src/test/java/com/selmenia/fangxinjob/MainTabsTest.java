/*
 * Checks that MainActivity's bottom navigation shows exactly one fragment per tab. Each nav item
 * must select its tab, the backend's tabShow flag can hide the task tab, and a recreated activity
 * must still hold a single tab. shown() walks the fragment manager and asserts that no two
 * fragments are visible at once, so every test that calls it also checks the one-tab rule.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.fragment.HomeFragment;
import com.selmenia.fangxinjob.fragment.JobFragment;
import com.selmenia.fangxinjob.fragment.NoticeFragment;
import com.selmenia.fangxinjob.fragment.RenwuFragment;
import com.selmenia.fangxinjob.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends BackendTestBase {

    /**
     * Returns null when no fragment is visible; a second visible fragment fails the assertion
     * instead of being returned.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.isVisible()) {
                assertEquals("one tab at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void eachNavItemOpensItsTab() {
        MainActivity main = launchApp();
        assertTrue(shown(main) instanceof HomeFragment);
        View renwu = main.findViewById(R.id.nav_renwu);
        // The loop below taps nav_renwu, so this waits until the backend's answer has made that
        // item visible.
        waitFor("the task tab (index/tabshow)", () -> renwu.getVisibility() == View.VISIBLE);

        int[] navs = {R.id.nav_job, R.id.nav_renwu, R.id.nav_notice, R.id.nav_user, R.id.nav_home};
        Class<?>[] tabs = {JobFragment.class, RenwuFragment.class, NoticeFragment.class, UserFragment.class, HomeFragment.class};
        for (int i = 0; i < navs.length; i++) {
            // performClick returns true only when a click listener ran, so a nav item without one
            // fails here.
            assertTrue(main.findViewById(navs[i]).performClick());
            settle();
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(shown(main)));
        }
    }

    @Test
    public void theTaskTabStaysHiddenWhenTheBackendSaysSo() {
        // Set before launch, because the task tab's visibility follows the backend's answer after
        // the app starts.
        server.state.tabShow = false;
        MainActivity main = launchApp();
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.nav_renwu).getVisibility());
    }

    /** The main screen recreated (a rotation, a restore): its tabs are not laid twice over each other. */
    @Test
    public void aRecreatedMainScreenShowsOneTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertTrue(main.get().findViewById(R.id.nav_user).performClick());
        settle();
        // After recreate the activity is rebuilt, and the home tab is expected again even though
        // the me tab was selected before.
        main.recreate();
        settle();
        assertTrue(shown(main.get()) instanceof HomeFragment);
        int tabs = 0;
        // If restored fragments were kept and fresh ones were added as well, Home and User
        // together would count two or more.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof UserFragment) tabs++;
        }
        assertEquals(1, tabs);
    }
}
