/*
 * End-to-end tests of finding jobs: the home tab's banner, nav icons, news line, lists and ad; the
 * city picker with location; search; job lists, the job tab, special topics, paid-job lists and
 * shop pages. Each test starts from the backend's seeded state, sometimes adding jobs or removing
 * an area under the state's lock. It drives the screens through AppTestSupport and checks what
 * they show and what the backend counted as hits. List contents are read from laid-out
 * RecyclerView rows by their iv_title views. Paging is driven by scrolling a NestedScrollView to
 * its bottom.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selmenia.fangxinjob.activity.JobBaozhangActivity;
import com.selmenia.fangxinjob.activity.JobDetailActivity;
import com.selmenia.fangxinjob.activity.JobListActivity;
import com.selmenia.fangxinjob.activity.JobPdetailActivity;
import com.selmenia.fangxinjob.activity.JobSpecialActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.NewsActivity;
import com.selmenia.fangxinjob.activity.SearchActivity;
import com.selmenia.fangxinjob.activity.ShopInfoActivity;
import com.selmenia.fangxinjob.activity.WebActivity;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.dialog.AdDialog;
import com.selmenia.fangxinjob.dialog.LocationDialog;
import com.selmenia.fangxinjob.fragment.JobFragment;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.zaaach.citypicker.CityPicker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.State;

/** Issue 4, finding jobs: the home and job tabs, search, job lists, special topics, shops, news and the city. */
@RunWith(RobolectricTestRunner.class)
public class FindingJobsTest extends BackendTestBase {

    // ---- the home tab ----

    @Test
    public void homeBannerAndNavCountTheTapAndOpenTheirPage() {
        MainActivity main = launchApp();
        ViewGroup banner = main.findViewById(R.id.index_banner);
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE);
        settle();
        // The banner's first child is its ViewPager; the seeded data gives two pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(pages.getChildAt(0).performClick());
        // The first banner item opens special topic 14.
        Intent special = openedIntent(JobSpecialActivity.class);
        assertEquals("14", special.getStringExtra("special_id"));
        assertEquals("高薪专区", special.getStringExtra("title"));
        // The tap is counted on the backend as an abill hit for id 1.
        waitFor("abill/addhits", () -> hits("abill", "1") == 1);

        ViewGroup nav = main.findViewById(R.id.line_nav);
        // There is one nav view per seeded nav entry.
        assertEquals(server.state.navs.size(), nav.getChildCount());
        assertTrue(nav.getChildAt(0).performClick());
        JobListActivity list = open(JobListActivity.class);
        waitFor("nav/addhits", () -> hits("nav", "1") == 1);
        assertEquals("日结", ((TextView) list.findViewById(R.id.nav_title)).getText().toString());
        waitFor("the 日结 jobs", () -> titles(list).size() == 3);
        assertEquals(Arrays.asList("商场周末促销员", "展会现场协助", "快递分拣员"), titles(list));

        // "附近兼职" (flag=f4) asks about the location first; "取消" opens nothing
        settle();
        nav.getChildAt(2).performClick();
        Dialog ask = shownDialog();
        assertTrue(ask instanceof LocationDialog);
        // "取消" dismisses the dialog. No list is opened, and no hit is counted for nav 3.
        click(ask, R.id.btn_negtive);
        settle();
        assertFalse(ask.isShowing());
        assertNull(nextStarted(JobListActivity.class));
        assertEquals(0, hits("nav", "3"));
    }

    @Test
    public void newsLineOpensTheArticleOrItsWebPage() {
        MainActivity main = launchApp();
        ViewGroup news = main.findViewById(R.id.view_toutiao);
        // Three news entries are expected from the seeded data.
        waitFor("the news line", () -> news.getChildCount() == 3);
        assertEquals("兼职防骗指南：入职前不交任何费用", ((TextView) news.getChildAt(0)).getText().toString());

        // The third entry opens a web page; the second opens the in-app article.
        news.getChildAt(2).performClick();
        assertEquals("https://app.example/wap.php/info/detail?id=61", openedIntent(WebActivity.class).getStringExtra("web_url"));

        news.getChildAt(1).performClick();
        NewsActivity article = open(NewsActivity.class);
        TextView title = article.findViewById(R.id.txt_title);
        waitFor("news/detail", () -> title.getText().length() > 0);
        assertEquals("暑期兼职高峰来临，日结岗位上新", title.getText().toString());
        assertEquals("暑期兼职高峰来临，日结岗位上新", ((TextView) article.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("2024-06-15", ((TextView) article.findViewById(R.id.txt_time)).getText().toString());
    }

    @Test
    public void homeListsPageToTheEndRefreshAndOpenTheJobById() {
        // Five extra jobs give the paged list 10 rows on page 1 and 13 in all.
        addJobs(5, "t");
        MainActivity main = launchApp();
        RecyclerView recommended = main.findViewById(R.id.recycler_view);
        RecyclerView paged = main.findViewById(R.id.recycler_view2);
        waitFor("both lists", () -> titles(recommended).size() == 4 && titles(paged).size() == 10);
        assertEquals(Arrays.asList("商场周末促销员", "线上问卷调查", "展会现场协助", "小学数学家教"), titles(recommended));
        // The recommended list shows no footer, so footer() gives "".
        assertEquals("", footer(recommended));
        assertEquals("上拉加载更多", footer(paged));

        NestedScrollView scroll = main.findViewById(R.id.scroll_layout);
        // Page 2 is asked for at the bottom. One more scroll to the end then finds nothing left
        // and shows the end footer.
        hitBottomTwice(scroll);
        waitFor("page 2", () -> titles(paged).size() == 13);
        assertEquals("上拉加载更多", footer(paged));
        scrollToEnd(scroll);
        waitFor("the end of the list", () -> footer(paged).equals("暂无岗位信息"));
        assertEquals(13, titles(paged).size());

        // A refresh brings back page 1 only: 10 rows, and the load-more footer again.
        pullToRefresh(main.findViewById(R.id.refresh_layout));
        waitFor("page 1 again", () -> titles(paged).size() == 10 && footer(paged).equals("上拉加载更多") && titles(recommended).size() == 4);

        row(recommended, "商场周末促销员").performClick();
        // Job 1 opens JobDetailActivity while job 6 opens JobPdetailActivity, so the detail screen
        // depends on the job.
        assertEquals(1, openedIntent(JobDetailActivity.class).getExtras().getInt("id"));
        // Settling lets the tap debounce and the previous start pass.
        settle();
        row(recommended, "小学数学家教").performClick();
        assertEquals(6, openedIntent(JobPdetailActivity.class).getExtras().getInt("id"));
    }

    @Test
    public void homeAdShowsOnceToAUserPastTheFirstDay() {
        MainActivity main = launchApp();
        waitFor("the home lists", () -> titles(main.findViewById(R.id.recycler_view2)).size() > 0);
        State.User user = server.state.user(1);
        TokenUtils.setToken(server.state.issueToken(user));

        // as LoginActivity does after a login: the registration time, then the reload event
        MMKVUtils.put("USER_REG_TIME", (int) (System.currentTimeMillis() / 1000) - 3600);
        EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
        settle();
        assertEquals("no ad in the first day", 0, adsOn(main).size());

        // The seeded registration time is older, so the reload shows the ad.
        MMKVUtils.put("USER_REG_TIME", (int) user.reg_time);
        EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
        waitFor("the ad", () -> adsOn(main).size() == 1);
        Dialog ad = adsOn(main).get(0);
        // Tapping the ad image opens the list with flag rijie, counts an abill hit for 3, and
        // closes the ad.
        click(ad, R.id.img_bg);
        assertEquals("rijie", openedIntent(JobListActivity.class).getStringExtra("flag"));
        waitFor("abill/addhits", () -> hits("abill", "3") == 1);
        assertFalse(ad.isShowing());

        // A third reload shows no further ad; the count stays at 1.
        EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
        settle();
        assertEquals("shown once", 1, adsOn(main).size());
    }

    /** The ad dialogs shown over this screen (home tabs of earlier tests stay on the event bus). */
    private static List<Dialog> adsOn(Activity screen) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs whose wrapped base context is this screen are counted.
            if (d instanceof AdDialog && ((ContextWrapper) d.getContext()).getBaseContext() == screen) out.add(d);
        }
        return out;
    }

    // ---- the city ----

    /** The platform's reverse geocoder (a network service on a device) answers with one locality here. */
    @Implements(Geocoder.class)
    public static class ShenzhenGeocoder {
        /**
         * Whatever coordinates are asked, this gives one address at those coordinates with
         * locality 深圳市, ignoring maxResults.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("深圳市");
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = ShenzhenGeocoder.class)
    public void cityRowLocatesAndThePickedCityReloadsTheLists() {
        MainActivity main = launchApp();
        RecyclerView paged = main.findViewById(R.id.recycler_view2);
        // Eight jobs are expected for the starting city.
        waitFor("the home list", () -> titles(paged).size() == 8);

        main.findViewById(R.id.line_city).performClick();
        Dialog ask = shownDialog();
        assertTrue(ask instanceof LocationDialog);
        // Agreeing, then granting the permission, opens the city picker.
        click(ask, R.id.btn_positive);
        answerPermissions(true);
        waitFor("the city picker", () -> CityPicker.lastShown != null && CityPicker.lastShown.getDialog().isShowing());
        CityPicker picker = CityPicker.lastShown;
        // Row 0 is the locate row; the rest are the picker's cities.
        assertEquals(Arrays.asList("定位城市：点击定位", "北京", "上海", "广州", "深圳", "杭州", "重庆"), rows(picker));

        // the backend does not know the city yet: the row tells so, and a tap on it locates again instead of picking it
        JsonObject shenzhen;
        // Shenzhen is removed from the backend's areas under the lock, so area/getinfo fails for
        // it.
        synchronized (server.state) {
            shenzhen = server.state.areas.stream().filter(a -> a.get("city").getAsString().equals("深圳")).findFirst().get();
            server.state.areas.remove(shenzhen);
        }
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled so the location request can get a fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        picker.getListView().performItemClick(null, 0, 0);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix is geocoded by ShenzhenGeocoder above to 深圳市.
        shadowOf(lm).simulateLocation(fix);
        waitFor("area/getinfo fails", () -> rows(picker).get(0).equals("定位城市：定位失败"));
        // The saved city is noted to prove the next tap leaves it unchanged.
        String city = MMKVUtils.getString("LOCAL_CITY", "");
        synchronized (server.state) {
            server.state.areas.add(shenzhen);
        }
        // Tapping the failed row only locates again: LOCAL_CITY stays as it was and the picker
        // stays open.
        picker.getListView().performItemClick(null, 0, 0);
        assertEquals(city, MMKVUtils.getString("LOCAL_CITY", ""));
        assertTrue(picker.getDialog().isShowing());
        waitFor("area/getinfo", () -> rows(picker).get(0).equals("定位城市：深圳"));

        // Now the row shows 深圳, and tapping it picks the city.
        picker.getListView().performItemClick(null, 0, 0);
        assertEquals("深圳", MMKVUtils.getString("LOCAL_CITY", ""));
        assertEquals("深圳", ((TextView) main.findViewById(R.id.txt_city)).getText().toString());
        // Shenzhen has six jobs, without 展会现场协助.
        waitFor("the Shenzhen list", () -> titles(paged).size() == 6);
        assertFalse(titles(paged).contains("展会现场协助"));

        settle();
        main.findViewById(R.id.line_city).performClick();
        // Waits for a new picker instance, not the one shown before.
        waitFor("the picker again", () -> CityPicker.lastShown != picker);
        // Row 1 is the first listed city, 北京.
        CityPicker.lastShown.getListView().performItemClick(null, 1, 1);
        waitFor("the Beijing list", () -> titles(paged).size() == 4);
        assertEquals(Arrays.asList("线上问卷调查", "展会现场协助", "短视频剪辑", "文档数据录入"), titles(paged));
        waitFor("the Beijing picks", () -> titles(main.findViewById(R.id.recycler_view)).equals(Arrays.asList("线上问卷调查", "展会现场协助")));

        // with the permission held, "附近兼职" (flag=f4) opens at once
        settle();
        ((ViewGroup) main.findViewById(R.id.line_nav)).getChildAt(2).performClick();
        // With the permission already granted, no location dialog comes first.
        assertEquals("f4", openedIntent(JobListActivity.class).getStringExtra("flag"));
        waitFor("nav/addhits", () -> hits("nav", "3") == 1);
    }

    // ---- search and job lists ----

    @Test
    public void searchOffersHotWordsAndSearchesTypedTextButNotNothing() {
        MainActivity main = launchApp();
        main.findViewById(R.id.line_search).performClick();
        SearchActivity search = open(SearchActivity.class);
        ViewGroup words = search.findViewById(R.id.line_list);
        // Three hot words are expected from the seeded data.
        waitFor("searchkey/index", () -> words.getChildCount() == 3);
        assertEquals(Arrays.asList("促销", "家教", "线上"), texts(words));

        words.getChildAt(1).performClick();
        JobListActivity list = open(JobListActivity.class);
        assertEquals("搜索\"家教\"的结果", ((TextView) list.findViewById(R.id.nav_title)).getText().toString());
        waitFor("the 家教 jobs", () -> titles(list).size() == 1);
        assertEquals("小学数学家教", titles(list).get(0));

        EditText input = search.findViewById(R.id.txt_search_input);
        // Blank input is refused by both the button and the keyboard action: a toast is shown and
        // no list is started.
        input.setText("  ");
        search.findViewById(R.id.btn_search).performClick();
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(JobListActivity.class));

        // Trailing space is trimmed, so the key is "促销".
        input.setText("促销 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("促销", openedIntent(JobListActivity.class).getStringExtra("key"));
        // The button searches the same trimmed text, and the title is built from it.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("搜索\"促销\"的结果", openedIntent(JobListActivity.class).getStringExtra("title"));
    }

    @Test
    public void jobListPagesToItsEndAndShowsTheEmptyState() {
        // With 11 extra jobs, 12 jobs match "分拣": 10 on page 1 and 2 on page 2.
        addJobs(11, "t");
        Intent byKey = new Intent(app(), JobListActivity.class).putExtra("key", "分拣").putExtra("title", "搜索\"分拣\"的结果");
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, byKey).setup().get();
        waitFor("page 1", () -> titles(list).size() == 10);
        assertEquals(View.GONE, list.findViewById(R.id.img_empty).getVisibility());
        // a refresh while page 2 is on its way starts over: page 1 alone
        scrollToEnd(list.findViewById(R.id.scroll_layout));
        // The refresh starts right after the scroll asked for page 2. The settle and the count of
        // 10 show that the late page 2 reply was not appended.
        refreshNow(list.findViewById(R.id.refresh_layout));
        waitFor("page 1 again", () -> footer(list.findViewById(R.id.recycler_view)).equals("上拉加载更多"));
        settle();
        assertEquals(10, titles(list).size());
        hitBottomTwice(list.findViewById(R.id.scroll_layout));
        waitFor("page 2", () -> titles(list).size() == 12);
        scrollToEnd(list.findViewById(R.id.scroll_layout));
        waitFor("the end", () -> footer(list.findViewById(R.id.recycler_view)).equals("暂无岗位信息"));
        assertEquals(12, titles(list).size());
        assertEquals(View.GONE, list.findViewById(R.id.img_empty).getVisibility());

        // A key with no match shows the empty image and the end footer.
        Intent none = new Intent(app(), JobListActivity.class).putExtra("key", "潜水").putExtra("title", "搜索\"潜水\"的结果");
        JobListActivity empty = Robolectric.buildActivity(JobListActivity.class, none).setup().get();
        waitFor("the empty state", () -> empty.findViewById(R.id.img_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, titles(empty).size());
        assertEquals("暂无岗位信息", footer(empty.findViewById(R.id.recycler_view)));
    }

    // ---- the job tab ----

    @Test
    public void jobTabShowsItsTilesAndAPagedList() {
        // With 4 extra jobs, the job tab has 12 in all: 10 on page 1 and 2 on page 2.
        addJobs(4, "t");
        MainActivity main = launchApp();
        main.findViewById(R.id.nav_job).performClick();
        settle();
        View tab = null;
        // The tab's view is found through the fragment manager; the last JobFragment found is
        // used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobFragment) tab = f.requireView();
        }
        View firstTile = tab.findViewWithTag("image_view0");
        // Only tiles with data get a click listener: two tiles here, so the third has none.
        waitFor("abill/index hallSpecial", firstTile::hasOnClickListeners);
        assertTrue(tab.findViewWithTag("image_view1").hasOnClickListeners());
        assertFalse(tab.findViewWithTag("image_view2").hasOnClickListeners());
        firstTile.performClick();
        assertEquals("online", openedIntent(JobListActivity.class).getStringExtra("flag"));

        RecyclerView jobs = tab.findViewById(R.id.recycler_view);
        waitFor("page 1", () -> titles(jobs).size() == 10);
        hitBottomTwice(tab.findViewById(R.id.scroll_layout));
        waitFor("page 2", () -> titles(jobs).size() == 12);
        scrollToEnd(tab.findViewById(R.id.scroll_layout));
        waitFor("the end", () -> footer(jobs).equals("暂无岗位信息"));
        pullToRefresh(tab.findViewById(R.id.refresh_layout));
        waitFor("page 1 again", () -> titles(jobs).size() == 10 && footer(jobs).equals("上拉加载更多"));
    }

    // ---- special topic, shop, guarantee ----

    @Test
    public void specialTopicFromTheHomeNavListsItsJobsAndCountsTheOpening() {
        MainActivity main = launchApp();
        ViewGroup nav = main.findViewById(R.id.line_nav);
        // Five nav icons; index 3 opens topic 14.
        waitFor("the nav icons", () -> nav.getChildCount() == 5);
        nav.getChildAt(3).performClick();
        JobSpecialActivity special = open(JobSpecialActivity.class);
        assertEquals("高薪专区", ((TextView) special.findViewById(R.id.nav_title)).getText().toString());
        waitFor("the topic's jobs", () -> titles(special).size() == 3);
        assertEquals(Arrays.asList("展会现场协助", "小学数学家教", "快递分拣员"), titles(special));
        // Opening the topic is counted as a jobspecial hit for 14.
        waitFor("jobspecial/open", () -> hits("jobspecial", "14") == 1);

        // Back goes home with CLEAR_TOP and finishes the topic screen.
        special.findViewById(R.id.nav_back).performClick();
        Intent home = openedIntent(MainActivity.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(special.isFinishing());
    }

    @Test
    public void theTopicAndThePaidJobsListsLoadEachPageOnce() {
        // Nine jobs are added to topic 14 under ids 101 to 109, giving it 12 jobs: 10 on page 1
        // and 2 on page 2.
        addJobs(9, "t");
        synchronized (server.state) {
            // The ids match those addJobs gives: 100 + i.
            for (int i = 1; i <= 9; i++) server.state.specials.get(0).getAsJsonArray("job_ids").add(100 + i);
        }
        Intent topic = new Intent(app(), JobSpecialActivity.class).putExtra("special_id", "14").putExtra("title", "高薪专区");
        JobSpecialActivity special = Robolectric.buildActivity(JobSpecialActivity.class, topic).setup().get();
        waitFor("page 1", () -> titles(special).size() == 10);
        hitBottomTwice(special.findViewById(R.id.scroll_layout));
        waitFor("page 2", () -> titles(special).size() == 12);
        // Settling, then counting 12 again, shows the second bottom hit did not load page 2 twice.
        settle();
        assertEquals(12, titles(special).size());

        // The paid-job list for job 6 shows 17 rows over two pages.
        Intent paid = new Intent(app(), JobPdetailActivity.class).putExtra("id", 6);
        JobPdetailActivity detail = Robolectric.buildActivity(JobPdetailActivity.class, paid).setup().get();
        waitFor("page 1", () -> titles(detail).size() == 10);
        hitBottomTwice(detail.findViewById(R.id.scroll_layout));
        waitFor("page 2", () -> titles(detail).size() == 17);
        settle();
        assertEquals(17, titles(detail).size());
    }

    @Test
    public void failedJobListLoadsStopTheSpinnerAndSaySo() {
        MainActivity main = launchApp();
        RecyclerView paged = main.findViewById(R.id.recycler_view2);
        // Waits for the first load to finish before cutting the network.
        waitFor("the home list", () -> footer(paged).equals("上拉加载更多"));
        // Every request now fails. Each list shows the failure footer, and the spinner must end.
        networkDown();
        SwipeRefreshLayout home = main.findViewById(R.id.refresh_layout);
        pullToRefresh(home);
        waitFor("the failure told", () -> footer(paged).equals("网络请求失败"));
        assertFalse(home.isRefreshing());

        // The job tab first loads after the network is down, so its first load fails too.
        main.findViewById(R.id.nav_job).performClick();
        settle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobFragment) tab = f.requireView();
        }
        RecyclerView jobs = tab.findViewById(R.id.recycler_view);
        waitFor("the failure told", () -> footer(jobs).equals("网络请求失败"));
        SwipeRefreshLayout pull = tab.findViewById(R.id.refresh_layout);
        pullToRefresh(pull);
        settle();
        assertFalse(pull.isRefreshing());
        assertEquals("网络请求失败", footer(jobs));

        Intent topic = new Intent(app(), JobSpecialActivity.class).putExtra("special_id", "14").putExtra("title", "高薪专区");
        JobSpecialActivity special = Robolectric.buildActivity(JobSpecialActivity.class, topic).setup().get();
        waitFor("the failure told", () -> footer(special.findViewById(R.id.recycler_view)).equals("网络请求失败"));
        SwipeRefreshLayout topicPull = special.findViewById(R.id.refresh_layout);
        pullToRefresh(topicPull);
        settle();
        assertFalse(topicPull.isRefreshing());
    }

    @Test
    public void shopPageShowsTheEmployerAndItsJobs() {
        // JobDetailActivity's shop row opens it with the job's shop_id as an int "id"
        Intent intent = new Intent(app(), ShopInfoActivity.class).putExtra("id", 1);
        // Shop 1 is opened with an int id.
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, intent).setup().get();
        TextView name = shop.findViewById(R.id.txt_shop_name);
        waitFor("shop/detail", () -> name.getText().length() > 0);
        assertEquals("鹏城人力资源有限公司", name.getText().toString());
        assertEquals("91440300MA5D000001", ((TextView) shop.findViewById(R.id.txt_xydm)).getText().toString());
        assertEquals("人力资源服务；劳务派遣", ((TextView) shop.findViewById(R.id.txt_jyfw)).getText().toString());
        waitFor("the shop's jobs", () -> titles(shop).size() == 4);
        assertEquals(Arrays.asList("商场周末促销员", "展会现场协助", "文档数据录入", "快递分拣员"), titles(shop));

        // The guarantee page needs no backend data.
        JobBaozhangActivity guarantee = Robolectric.buildActivity(JobBaozhangActivity.class).setup().get();
        assertTrue(texts(guarantee.getWindow().getDecorView()).contains("平台保障"));
        guarantee.findViewById(R.id.nav_back).performClick();
        assertTrue(guarantee.isFinishing());
    }

    // ---- helpers ----

    private int hits(String kind, String id) {
        // Hits are read under the lock, since backend threads update them.
        synchronized (server.state) {
            return server.state.hits(kind, id);
        }
    }

    /** n more jobs like the last seeded one (same shop and city), flagged for the given list, titled "快递分拣员n". */
    private void addJobs(int n, String flags) {
        // The last job in the state is copied. For n = 3 this gives ids 101, 102 and 103, titled
        // 快递分拣员1 to 快递分拣员3.
        synchronized (server.state) {
            JsonObject last = server.state.jobs.get(server.state.jobs.size() - 1);
            for (int i = 1; i <= n; i++) {
                // deepCopy keeps the seeded job itself unchanged.
                JsonObject job = last.deepCopy();
                job.addProperty("id", 100 + i);
                job.addProperty("title", "快递分拣员" + i);
                job.addProperty("flags", flags);
                server.state.jobs.add(job);
            }
        }
    }

    /** The intent of the next screen the app started, of the given class. */
    private static Intent openedIntent(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to be started", () -> (found[0] = nextStarted(cls)) != null);
        return found[0];
    }

    private static List<String> titles(Activity screen) {
        return titles(screen.findViewById(R.id.recycler_view));
    }

    /** The job titles the list shows. */
    private static List<String> titles(RecyclerView list) {
        // Only laid-out children are read, and rows without iv_title, such as the footer, are
        // skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.iv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    /**
     * Unlike AppTestSupport.row, this neither waits nor lays out. It returns the row's item_view
     * and fails at once when no title matches.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.iv_title);
            if (t != null && t.getText().toString().equals(title)) return list.getChildAt(i).findViewById(R.id.item_view);
        }
        throw new AssertionError("no row " + title);
    }

    /** The bottom reached twice in a row, as a bouncing fling does, before the next page has come. */
    private static void hitBottomTwice(NestedScrollView scroll) {
        // Scrolling to the end, back one pixel, then to the end again reaches the bottom twice.
        scrollToEnd(scroll);
        int end = scroll.getScrollY();
        scroll.scrollTo(0, end - 1);
        scroll.scrollTo(0, end);
    }

        /**
         * Items are turned to text with String.valueOf, so a null item reads "null".
         */
        private static List<String> rows(CityPicker picker) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < picker.getListView().getAdapter().getCount(); i++) {
            out.add(String.valueOf(picker.getListView().getAdapter().getItem(i)));
        }
        return out;
    }
}
