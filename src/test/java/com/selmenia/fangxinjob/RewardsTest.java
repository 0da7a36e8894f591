/*
 * Runs the reward features through the real screens and the backend's per-user reward record: the
 * task tab, video coins, new-user red packets, the daily coin items, the lottery, scratch cards,
 * cash-out and the coin log. Each test logs in as user 1 in setUp, usually opens the task tab from
 * MainActivity, and taps through dialogs and activities. It then checks both what the screens show
 * and what the Book holds (coins, money, counts, logs). Tests often preset the Book or the prize
 * weights before launching to force one case, such as a spent daily cap or a fixed prize. The
 * helpers all work on Robolectric's main looper. tap moves the clock past the app's
 * one-tap-a-second guard, dialog waits for the latest shown dialog of a class, and post calls the
 * backend directly, as the app would, to test rules the screens cannot reach.
 */
package com.selmenia.fangxinjob;

import static com.selmenia.fangxinjob.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenia.fangxinjob.activity.GuaDetailActivity;
import com.selmenia.fangxinjob.activity.GuaListActivity;
import com.selmenia.fangxinjob.activity.LuckyActivity;
import com.selmenia.fangxinjob.activity.MainActivity;
import com.selmenia.fangxinjob.activity.UserCashActivity;
import com.selmenia.fangxinjob.activity.UserCoinActivity;
import com.selmenia.fangxinjob.activity.UserMoneyActivity;
import com.selmenia.fangxinjob.bean.BusBean;
import com.selmenia.fangxinjob.dialog.CoinDialog;
import com.selmenia.fangxinjob.dialog.InfoDialog;
import com.selmenia.fangxinjob.dialog.SignBagDialog;
import com.selmenia.fangxinjob.fragment.RenwuFragment;
import com.selmenia.fangxinjob.utils.MMKVUtils;
import com.selmenia.fangxinjob.utils.TokenUtils;
import com.selmenia.fangxinjob.widget.ScratchView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import backend.RewardApi;
import backend.State;

/** The task tab, its rewards after a video, the lottery, the scratch cards and the wallet, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest extends BackendTestBase {
    /**
     * Backend user 1; tests set its money and read its coin and money after credits.
     */
    private State.User user;
    /**
     * The backend's reward record for that user. Tests write its counters before launch to preset
     * a case, and read it afterwards to check what the server recorded.
     */
    private RewardApi.Book book;
    /**
     * Set by openTaskTab, or by a test that launches the app itself; used to switch bottom tabs.
     */
    private MainActivity main;
    /**
     * RenwuFragment's root view, found in openTaskTab's wait; every task-tab assertion reads from
     * it.
     */
    private View tab;

    @Before
    public void setUp() {
        // Taken before the token is issued so the same User object is the one the server credits.
        user = server.state.user(1);
        book = server.state.rewards.book(user);
        // Set before any launch so that both the app's requests and post carry this user's token.
        TokenUtils.setToken(server.state.issueToken(user));
    }

    /** The app from its start, then the task tab once it has loaded. */
    private void openTaskTab() {
        main = launchApp();
        // The nav item is visible only once MainActivity has laid out its tabs, so the click waits
        // for that.
        View nav = main.findViewById(R.id.nav_renwu);
        waitFor("the task tab", () -> nav.getVisibility() == View.VISIBLE);
        assertTrue(nav.performClick());
        waitFor("the task tab's data", () -> {
            // The fragment is looked up on every poll because RenwuFragment only exists after the
            // nav click has been handled.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof RenwuFragment) tab = f.getView();
            }
            // Waits for the video counter's "/5)" total and at least one sign row, i.e. both the
            // task counts and the sign list have loaded; taps before then could hit an empty tab.
            return tab != null && text(tab, R.id.txt_video_tip).endsWith("/5)") && signRows().getChildCount() > 0;
        });
    }

    /**
     * Reads a TextView's text; the Dialog and Activity overloads below start from their window's
     * decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private ViewGroup signRows() {
        return tab.findViewById(R.id.line_signlist);
    }

    /** The dialog of that class once it shows (the loading dialog of an ad comes and goes first). */
    private static <T extends Dialog> T dialog(Class<T> cls) {
        // Only the most recently shown dialog is checked. An earlier dialog of the class therefore
        // does not count once another has opened, and a dismissed one does not count at all.
        waitFor(cls.getSimpleName(), () -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    private static String coinShown(Dialog d) {
        return text(d, R.id.txt_coin);
    }

    /** A tap a second after the last one: the app's debounced buttons take one tap a second. */
    private static void tap(View view) {
        // Advances the main looper's clock by 1.1 s, just over the one-second guard, so
        // back-to-back taps in a test are never swallowed as double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(view.performClick());
    }

    private static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    @Test
    public void theTaskTabShowsBalancesAndAVideoCreditsCoins() {
        openTaskTab();
        assertEquals("0.00", text(tab, R.id.txt_money));
        assertEquals("0", text(tab, R.id.txt_coin));
        assertEquals("看视频领取金币(0/5)", text(tab, R.id.txt_video_tip));
        // the new-user red packets come first: five, none claimed
        assertEquals(5, signRows().getChildCount());
        // The first of the five packets shows 0.30 yuan; the later asserts see 0.3 in the dialog
        // and 0.30 on the tab for the same packet.
        assertEquals(List.of("0.30", "元", "新手红包"), texts(signRows().getChildAt(0)));
        // the feed ad's placeholder
        assertTrue(texts(tab.findViewById(R.id.express_container)).contains("广告"));

        tap(tab, R.id.line_video);
        // One video credits 50 coins: the CoinDialog shows the amount, and then the tab, the user
        // and the Book must agree (coin 50, count 1, a log entry of that type).
        assertEquals("50", coinShown(dialog(CoinDialog.class)));
        waitFor("the new balance and count", () -> text(tab, R.id.txt_coin).equals("50") && text(tab, R.id.txt_video_tip).equals("看视频领取金币(1/5)"));
        assertEquals(50, user.coin);
        assertEquals(1, book.videoCount);
        assertEquals("看视频奖励", book.coinLog.get(0).get("type_name").getAsString());

        // Dismissed first so that the next taps land on the tab and not on the dialog.
        dialog(CoinDialog.class).dismiss();
        tap(tab, R.id.line_lottery);
        // nextStarted consumes the started intent, so the lottery and the scratch-card list are
        // each checked on their own.
        assertNotNull(nextStarted(LuckyActivity.class));
        tap(tab, R.id.line_guaguaka);
        assertNotNull(nextStarted(GuaListActivity.class));
    }

    /** The red packets: a video per packet, SignBagDialog chains to the next; the one without a video when the code opens it. */
    @Test
    public void redPacketsAreClaimedThroughSignBagDialog() {
        openTaskTab();
        tap(tab, R.id.top_line_btn);
        // index/rewarddialog says 1: the app asks first
        InfoDialog ask = dialog(InfoDialog.class);
        click(ask, R.id.btn_positive);
        SignBagDialog bag = dialog(SignBagDialog.class);
        // The dialog shows the amount unformatted (0.3) while the tab shows two decimals (0.30).
        assertEquals("0.3", text(bag, R.id.txt_coin));
        assertEquals("继续领取", text(bag, R.id.btn_positive));
        waitFor("the new balance", () -> text(tab, R.id.txt_money).equals("0.30"));
        assertEquals(1, book.cashClaimed);
        assertEquals("0.30", user.money);

        // "继续领取" goes on to the next packet, once the list shows the first one claimed (grey)
        waitFor("the list reloaded", () -> signRows().getChildCount() > 0 && ((TextView) signRows().getChildAt(0).findViewById(R.id.txt_money)).getCurrentTextColor() == 0xFF9E9E9E);
        click(bag, R.id.btn_positive);
        // The next packet again asks first through an InfoDialog before it is claimed.
        click(dialog(InfoDialog.class), R.id.btn_positive);
        // Waits for a second SignBagDialog instance, since the first one may still be the latest
        // for a moment.
        waitFor("the second packet", () -> ShadowDialog.getLatestDialog() instanceof SignBagDialog && ShadowDialog.getLatestDialog() != bag);
        assertEquals("0.5", text(ShadowDialog.getLatestDialog(), R.id.txt_coin));
        // 0.30 + 0.50 = 0.80 in all, and the newest money log entry is the second packet's +0.50.
        assertEquals("0.80", user.money);
        assertEquals("+0.50", book.moneyLog.get(0).get("money").getAsString());
    }

    /** RenwuFragment opens SignBagDialog without an amount when the NEW_RENWU flag is set (nothing in the app sets it). */
    @Test
    public void theNewUserPacketDialogClaimsAndReloadsTheBalances() {
        openTaskTab();
        // Registered before the flag is set, so the reload that follows the claim cannot be
        // missed.
        ReloadListener listener = new ReloadListener();
        EventBus.getDefault().register(listener);
        try {
            MMKVUtils.put("NEW_RENWU", 1);
            // Leaving the task tab and coming back makes RenwuFragment show again and read the
            // flag.
            assertTrue(main.findViewById(R.id.nav_home).performClick());
            assertTrue(main.findViewById(R.id.nav_renwu).performClick());
            SignBagDialog bag = dialog(SignBagDialog.class);
            waitFor("the packet", () -> text(bag, R.id.txt_coin).equals("0.30"));
            waitFor("the reload event", () -> listener.heard);
            assertEquals("0.30", user.money);
            assertEquals(1, book.cashClaimed);
        } finally {
            // In finally, so a failed wait does not leave a subscriber on the default bus for
            // later tests.
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class ReloadListener {
        /**
         * Volatile because it is set by the delivering call and read by waitFor's polling.
         */
        volatile boolean heard;

        @Subscribe
        public void onUserReload(BusBean.UserReloadEvent e) {
            heard = true;
        }
    }

    /** Daily limits: the coin list once the packets are claimed, the video cap, and a new day. */
    @Test
    public void dailyLimitsShowTheCodesMessages() {
        // All five packets claimed, four of the day's coin items claimed and all five videos
        // watched, so the tab opens on the coin list with only the last item left.
        book.cashClaimed = 5;
        book.coinClaimed = 4;
        book.videoCount = 5;
        openTaskTab();
        // today's coins, the claimed ones with their amount, the rest hidden
        assertEquals(List.of("10", "金币", "今日金币"), texts(signRows().getChildAt(0)));
        // Claimed items show their amount, while the fifth, unclaimed one hides its amount behind
        // "?".
        assertEquals("?", text(signRows().getChildAt(4), R.id.txt_money));
        assertEquals("今日已完成", text(tab, R.id.btn_video));
        tap(tab, R.id.line_video);
        assertEquals("今日次数已用完，请明天再次参与！", ShadowToast.getTextOfLatestToast());

        tap(tab, R.id.top_line_btn);
        click(dialog(InfoDialog.class), R.id.btn_positive);
        // The last coin item is worth 80; the user started at 0 coins, so the total is 80.
        assertEquals("80", coinShown(dialog(CoinDialog.class)));
        waitFor("the list all claimed", () -> text(tab, R.id.txt_sign).equals("明天记得再来哦！"));
        assertEquals(80, user.coin);
        tap(tab, R.id.top_line_btn);
        assertEquals("今日已完成", ShadowToast.getTextOfLatestToast());

        // the server holds the same limits, and a new day resets them
        assertEquals(0, post("reward/addcoin", "type", 1).get("status").getAsInt());
        assertEquals("今日奖励已领完，请明日再来！", post("reward/addcoin", "type", 2).get("msg").getAsString());
        // An old date makes the server treat the next request as a new day. The counters reset,
        // the video credits 50 and counts 1, and the draws go back to 3.
        book.day = "2000-01-01";
        assertEquals(50, post("reward/addcoin", "type", 1).getAsJsonObject("data").get("coin").getAsInt());
        assertEquals(1, book.videoCount);
        assertEquals(3, book.draws);
    }

    @Test
    public void theLotterySpinsToThePrizeAndCreditsIt() {
        // only the 50-coin prize (id 4) can come up
        for (JsonObject p : server.state.rewards.prizes) p.addProperty("weight", p.get("id").getAsInt() == 4 ? 1 : 0);
        openTaskTab();
        tap(tab, R.id.line_lottery);
        LuckyActivity lucky = open(LuckyActivity.class);
        View box = lucky.findViewById(R.id.jiang_box);
        // Waits for both the draw count and the eighth cell's text, so the board is fully built
        // before the button is tapped.
        waitFor("the prizes and draws", () -> text(lucky, R.id.txt_count).equals("可抽奖次数：3")
                && texts(box.findViewWithTag("item8")).contains("200金币"));
        // Cells 1–4 in board order, which fixes which cell the prize ids map to (id 4 is "50金币").
        assertEquals(List.of("10金币", "谢谢参与", "20金币", "50金币"), List.of(itemText(box, 1), itemText(box, 2), itemText(box, 3), itemText(box, 4)));

        tap(lucky.findViewById(R.id.itemBtn));
        CoinDialog won = dialog(CoinDialog.class);
        assertEquals("50", coinShown(won));
        // the spin stopped on the prize's cell
        ImageView lit = box.findViewWithTag("item4").findViewWithTag("itemBg");
        // The lit background of cell 4 must be created from lottery_pic5, which proves the spin
        // stopped on the prize's cell.
        assertEquals(R.drawable.lottery_pic5, shadowOf(lit.getDrawable()).getCreatedFromResId());
        assertEquals("可抽奖次数：2", text(lucky, R.id.txt_count));
        // The draw is already spent, but the coins are only credited once the won dialog is
        // confirmed.
        assertEquals(0, user.coin);

        // Confirming sends the claim; a second CoinDialog then shows the credited amount, and the
        // draw log marks the draw claimed.
        click(won, R.id.btn_positive);
        waitFor("the credited coins", () -> ShadowDialog.getLatestDialog() != won && ShadowDialog.getLatestDialog() instanceof CoinDialog);
        assertEquals("50", coinShown(ShadowDialog.getLatestDialog()));
        assertEquals(50, user.coin);
        assertTrue(book.drawLog.get(0).get("claimed").getAsBoolean());
        // the task tab behind heard the reload
        waitFor("the tab's balance", () -> text(tab, R.id.txt_coin).equals("50"));
    }

    /**
     * The board's cells are tagged item1…item8, each with a child tagged itemTxt.
     */
    private static String itemText(View box, int n) {
        return ((TextView) box.findViewWithTag("item" + n).findViewWithTag("itemTxt")).getText().toString();
    }

    /** Draws left: none gives the video offer and an extra draw; after ten videos the day's message. */
    @Test
    public void noDrawsLeftOffersAVideoUntilTheDailyCap() {
        // No draws and nine videos watched: one extra draw can still be earned before the cap of
        // ten.
        book.draws = 0;
        book.adCount = 9;
        // only "谢谢参与" (id 2) can come up
        for (JsonObject p : server.state.rewards.prizes) p.addProperty("weight", p.get("id").getAsInt() == 2 ? 1 : 0);
        openTaskTab();
        tap(tab, R.id.line_lottery);
        LuckyActivity lucky = open(LuckyActivity.class);
        TextView count = lucky.findViewById(R.id.txt_count);
        waitFor("the draws", () -> count.getText().toString().equals("可抽奖次数：0"));
        tap(lucky.findViewById(R.id.itemBtn));
        InfoDialog offer = dialog(InfoDialog.class);
        assertEquals("今日抽奖次数已用完，观看视频可获得1次抽奖机会", text(offer, R.id.txt_content));
        // Accepting watches the video; the server adds a draw and counts the tenth ad.
        click(offer, R.id.btn_positive);
        waitFor("the extra draw", () -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertEquals("恭喜您获得1次抽奖机会", text(ShadowDialog.getLatestDialog(), R.id.txt_content));
        waitFor("the new count", () -> count.getText().toString().equals("可抽奖次数：1"));
        assertEquals(10, book.adCount);
        ShadowDialog.getLatestDialog().dismiss();

        // the extra draw (a miss), then none left and no more videos today
        tap(lucky.findViewById(R.id.itemBtn));
        waitFor("the miss", () -> ShadowDialog.getLatestDialog() instanceof InfoDialog
                && text(ShadowDialog.getLatestDialog(), R.id.txt_content).equals("本次未中奖，下次继续努力~"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(lucky.findViewById(R.id.itemBtn));
        waitFor("the day's message", () -> ShadowDialog.getLatestDialog() instanceof InfoDialog
                && text(ShadowDialog.getLatestDialog(), R.id.txt_content).equals("今日抽奖次数已用完，请明日再来！"));
        // At ten ads the server itself refuses more extra draws, not just the screen.
        assertEquals("今日次数已用完，明天再接再厉~", post("lottery/addcount").get("msg").getAsString());
        assertEquals(0, book.draws);
    }

    @Test
    public void aScratchCardIsScratchedClaimedAndLocked() {
        openTaskTab();
        tap(tab, R.id.line_guaguaka);
        GuaListActivity list = open(GuaListActivity.class);
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        // Five cards make up one page of the list.
        waitFor("the cards", () -> rows.getChildCount() == 5);
        assertEquals(List.of("幸运刮刮卡", "免费领取"), texts(rows.getChildAt(0)));

        assertTrue(rows.getChildAt(0).performClick());
        GuaDetailActivity detail = open(GuaDetailActivity.class);
        waitFor("the prize", () -> text(detail, R.id.txt_gua_coin).startsWith("获得"));
        // The prize is fixed when the card opens and is held in cardCoin, so the screen and the
        // credit must both match it.
        int coin = book.cardCoin;
        assertEquals("获得" + coin + "金币", text(detail, R.id.txt_gua_coin));
        // Clearing only the first panel prompts for the second one; the claim dialog comes only
        // after both panels are cleared.
        scratch(detail.findViewById(R.id.guaguaka_view));
        assertEquals("再完成第二幅获得奖励", ShadowToast.getTextOfLatestToast());
        scratch(detail.findViewById(R.id.guaguaka_view2));
        CoinDialog claim = dialog(CoinDialog.class);
        assertEquals("" + coin, coinShown(claim));
        click(claim, R.id.btn_positive);
        waitFor("the credited coins", () -> ShadowDialog.getLatestDialog() != claim && ShadowDialog.getLatestDialog() instanceof CoinDialog);
        assertEquals("我知道了", text(ShadowDialog.getLatestDialog(), R.id.txt_positive));
        assertEquals(coin, user.coin);
        // Card 1's end time, in epoch seconds, is now in the future, which locks that card in the
        // list.
        assertTrue(book.cardEnd.get(1) > System.currentTimeMillis() / 1000);

        // the list reloads from page 1: the card is locked now, with its countdown
        waitFor("the locked card", () -> rows.getChildCount() == 5 && texts(rows.getChildAt(0)).get(1).endsWith("后刷新"));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.bg_mask).getVisibility());
        assertEquals("免费领取", texts(rows.getChildAt(1)).get(1));
    }

    /** Wipes a scratch panel with a finger, row by row. */
    private static void scratch(ScratchView view) {
        // The sweep uses the panel's width and height, so it must wait until the panel has been
        // laid out.
        waitFor("the panel laid out", () -> view.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // Every event shares time t. Each MOVE goes 10 px lower and alternates sides: y=0 at
        // x=width, y=10 at x=0, y=20 at x=width, and so on. The zigzag therefore covers the whole
        // panel before the UP at the bottom-left.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= view.getHeight(); y += 10) {
            float x = (y / 10) % 2 == 0 ? view.getWidth() : 0;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, view.getHeight(), 0));
        settle();
    }

    /** A cash-out with the pay type chosen: accepted within the balance, refused beyond it; the balance log shows it. */
    @Test
    public void aCashOutIsCheckedAgainstTheBalanceAndLogged() {
        // Set before launch so that the tab loads 15.00 as its balance.
        user.money = "15.00";
        openTaskTab();
        waitFor("the task tab's balance", () -> text(tab, R.id.txt_money).equals("15.00"));
        tap(tab, R.id.btn_money);
        UserCashActivity cash = open(UserCashActivity.class);
        waitFor("the balance", () -> text(cash, R.id.txt_money).equals("15.00"));
        // The first amount is 10, as the balances show: 15.00 − 10 = 5.00, and the log below reads
        // −10.00元.
        tap(cash.findViewById(R.id.cashItem1));
        tap(cash.findViewById(R.id.line_alipay));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.img_alipay).getVisibility());
        assertEquals(View.INVISIBLE, cash.findViewById(R.id.img_wxpay).getVisibility());
        tap(cash.findViewById(R.id.btn_submit));
        waitFor("the answer", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5.00", user.money);
        // An accepted cash-out closes the screen, while a refused one keeps it open.
        waitFor("the screen to close", cash::isFinishing);

        tap(tab, R.id.btn_money);
        UserCashActivity again = open(UserCashActivity.class);
        waitFor("the balance", () -> text(again, R.id.txt_money).equals("5.00"));
        tap(again.findViewById(R.id.cashItem1));
        tap(again.findViewById(R.id.btn_submit));
        // 10 yuan against a 5.00 balance is refused, and the server leaves the balance untouched.
        waitFor("the answer", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5.00", user.money);
        assertFalse(again.isFinishing());

        tap(again.findViewById(R.id.btn_moneylist));
        UserMoneyActivity log = open(UserMoneyActivity.class);
        ViewGroup rows = log.findViewById(R.id.recycler_view);
        waitFor("the log", () -> rows.getChildCount() == 2);
        List<String> row = texts(rows.getChildAt(0));
        // The newest entry comes first and names the chosen pay type.
        assertEquals("提现到支付宝", row.get(0));
        assertEquals("-10.00元", row.get(2));
    }

    /** The coin log lists what the rewards credited, ten a page, newest first. */
    @Test
    public void theCoinLogPages() {
        for (int i = 0; i < 12; i++) {
            // Resets the day at i = 0, 5 and 10, giving runs of 5, 5 and 2 videos, so the
            // five-a-day cap never refuses any of the twelve credits.
            if (i % 5 == 0) book.day = "";
            assertEquals(1, post("reward/addcoin", "type", 1).get("status").getAsInt());
        }
        openTaskTab();
        tap(tab, R.id.btn_coin);
        UserCoinActivity log = open(UserCoinActivity.class);
        ViewGroup rows = log.findViewById(R.id.recycler_view);
        androidx.core.widget.NestedScrollView scroll = log.findViewById(R.id.scroll_layout);
        // Ten log rows plus one extra last child. After the second page the twelve rows plus that
        // child make 13, and the last child then reads "暂无金币记录".
        waitFor("the first page", () -> rows.getChildCount() == 11);
        assertEquals(List.of("看视频奖励", book.coinLog.get(0).get("addtime").getAsString(), "+50"), texts(rows.getChildAt(0)));
        // Scrolling far past the end triggers the next page load.
        scroll.scrollTo(0, 100000);
        waitFor("the second page", () -> rows.getChildCount() == 13);
        scroll.scrollTo(0, 100000);
        waitFor("the end", () -> texts(rows.getChildAt(12)).contains("暂无金币记录"));
        assertEquals(13, rows.getChildCount());
    }

    /** The amounts the app sends are checked against the server's own records. */
    @Test
    public void clientAmountsAreCheckedAgainstTheServersRecords() {
        // a scratch-card claim needs a card opened, with its prize
        assertEquals(0, post("reward/addcoin", "type", 24, "coin", 100).get("status").getAsInt());
        // Opening card 2 fixes its prize. A claim for coin + 1 is refused and the exact coin is
        // accepted once. The card is then locked, so both a new open and a repeated claim are
        // refused.
        int coin = post("guaguaka/info", "id", 2).getAsJsonObject("data").get("coin").getAsInt();
        assertEquals(0, post("reward/addcoin", "type", 24, "coin", coin + 1).get("status").getAsInt());
        assertEquals(1, post("reward/addcoin", "type", 24, "coin", coin).get("status").getAsInt());
        assertEquals("该刮刮卡还未刷新", post("guaguaka/info", "id", 2).get("msg").getAsString());
        assertEquals(0, post("reward/addcoin", "type", 24, "coin", coin).get("status").getAsInt());
        assertEquals(coin, user.coin);

        // a lottery prize: once, with the drawn amount, and only a coin prize
        for (JsonObject p : server.state.rewards.prizes) p.addProperty("weight", p.get("id").getAsInt() <= 2 ? 1 : 0);
        JsonObject coinDraw = null;
        JsonObject noPrize = null;
        // Draws until both a coin prize (type 2) and a non-coin prize have been seen, setting
        // draws back to 1 before each draw because each one spends a draw.
        while (coinDraw == null || noPrize == null) {
            book.draws = 1;
            JsonObject d = post("lottery/getgift").getAsJsonObject("data");
            if (d.get("type").getAsInt() == 2) coinDraw = d;
            else noPrize = d;
        }
        // The coin draw is the 10-coin cell. Claiming 100 is refused, a non-coin prize cannot be
        // claimed, 10 is accepted once and a repeat is refused, leaving coin + 10.
        assertEquals(0, post("lottery/addjiang", "id", coinDraw.get("gift_id").getAsString(), "coin", "100").get("status").getAsInt());
        assertEquals(0, post("lottery/addjiang", "id", noPrize.get("gift_id").getAsString(), "coin", "0").get("status").getAsInt());
        assertEquals(1, post("lottery/addjiang", "id", coinDraw.get("gift_id").getAsString(), "coin", "10").get("status").getAsInt());
        assertEquals(0, post("lottery/addjiang", "id", coinDraw.get("gift_id").getAsString(), "coin", "10").get("status").getAsInt());
        assertEquals(coin + 10, user.coin);
        // no draws left
        book.draws = 0;
        // With no draws left the server answers status 2 instead of drawing.
        assertEquals(2, post("lottery/getgift").get("status").getAsInt());
    }

    /** A login the server no longer knows: the task counts do not load, and the video row still answers a tap. */
    @Test
    public void theVideoRowAnswersBeforeTheTaskCountsHaveLoaded() {
        // A token the backend never issued, so every request for the task counts fails as logged
        // out.
        TokenUtils.setToken("expired");
        main = launchApp();
        View nav = main.findViewById(R.id.nav_renwu);
        waitFor("the task tab", () -> nav.getVisibility() == View.VISIBLE);
        assertTrue(nav.performClick());
        settle();
        // The video row must still react, telling the user to log in instead of doing nothing.
        tap(main.findViewById(R.id.line_video));
        waitForToast("请先登录");
    }

    /** Two reloads at once (two reward screens closing, say) rebuild the day's coin items once. */
    @Test
    public void overlappingReloadsShowTheDaysCoinItemsOnce() {
        // All packets claimed, so the sign list shows the day's five coin items.
        book.cashClaimed = 5;
        openTaskTab();
        assertEquals(5, signRows().getChildCount());
        EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
        EventBus.getDefault().post(new BusBean.UserReloadEvent("user_reload", null));
        // Both reloads run, and the list must end with 5 items, not 10. The settle and the recheck
        // catch a second rebuild that arrives late.
        waitFor("the reloaded items", () -> signRows().getChildCount() == 5);
        settle();
        assertEquals(5, signRows().getChildCount());
    }

    /** A draw that fails, is refused, or wins a prize that the board does not show: told, and the button draws again. */
    @Test
    public void aFailedRefusedOrOffBoardDrawLeavesTheButtonWorking() {
        openTaskTab();
        tap(tab, R.id.line_lottery);
        LuckyActivity lucky = open(LuckyActivity.class);
        View box = lucky.findViewById(R.id.jiang_box);
        waitFor("the prizes", () -> texts(box.findViewWithTag("item8")).contains("200金币"));

        networkDown();
        tap(lucky.findViewById(R.id.itemBtn));
        waitForToast("网络不可用");
        networkUp();
        String token = TokenUtils.getToken();
        // Removing the token under the state's lock makes the backend answer as logged out.
        synchronized (server.state) {
            server.state.tokens.remove(token);
        }
        tap(lucky.findViewById(R.id.itemBtn));
        waitForToast("请先登录");
        synchronized (server.state) {
            // Restores the login, zeroes every board prize and adds id 9 with weight 1. The only
            // possible win is a prize with no cell on the board, and it must still reach the
            // CoinDialog.
            server.state.tokens.put(token, user);
            for (JsonObject p : server.state.rewards.prizes) p.addProperty("weight", 0);
            server.state.rewards.prizes.add(JsonParser.parseString("{id:9,title:'500金币',picurl:'',type:2,coin:500,weight:1}").getAsJsonObject());
        }
        tap(lucky.findViewById(R.id.itemBtn));
        assertEquals("500", coinShown(dialog(CoinDialog.class)));
    }

    /** A reload re-binds every card with its own state (no countdown left running in a free card); a failed reload is told. */
    @Test
    public void reloadedCardsShowTheirOwnStateAndAFailedReloadIsTold() {
        // Card 1 is locked for 90 s, so the list shows its countdown.
        book.cardEnd.put(1, System.currentTimeMillis() / 1000 + 90);
        openTaskTab();
        tap(tab, R.id.line_guaguaka);
        GuaListActivity list = open(GuaListActivity.class);
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitFor("the countdown", () -> rows.getChildCount() == 5 && texts(rows.getChildAt(0)).get(1).endsWith("后刷新"));
        synchronized (server.state) {
            // Freed on the server before the refresh, so the refreshed row must drop the
            // countdown.
            book.cardEnd.put(1, 0L);
        }
        pullToRefresh(list.findViewById(R.id.refresh_layout));
        waitFor("the card free again", () -> rows.getChildCount() == 5 && texts(rows.getChildAt(0)).get(1).equals("免费领取"));
        // Three seconds of looper time: a countdown left running in a rebound row would rewrite
        // its text in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 4; i++) assertEquals("免费领取", texts(rows.getChildAt(i)).get(1));

        networkDown();
        pullToRefresh(list.findViewById(R.id.refresh_layout));
        // A failed refresh shows its message in the list's footer and stops the refresh spinner.
        waitFor("the failure told", () -> footer((RecyclerView) rows).equals("网络请求失败"));
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.refresh_layout)).isRefreshing());
    }

    /** A scratch-card credit or a cash-out that cannot reach the server is told, not dropped. */
    @Test
    public void aCreditOrCashOutThatCannotBeSentIsTold() {
        user.money = "15.00";
        openTaskTab();
        tap(tab, R.id.line_guaguaka);
        GuaListActivity list = open(GuaListActivity.class);
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitFor("the cards", () -> rows.getChildCount() == 5);
        assertTrue(rows.getChildAt(0).performClick());
        GuaDetailActivity detail = open(GuaDetailActivity.class);
        waitFor("the prize", () -> text(detail, R.id.txt_gua_coin).startsWith("获得"));
        scratch(detail.findViewById(R.id.guaguaka_view));
        scratch(detail.findViewById(R.id.guaguaka_view2));
        CoinDialog claim = dialog(CoinDialog.class);
        // The network goes down after the claim dialog opens but before it is confirmed, so the
        // credit cannot be sent and the coins stay at 0.
        networkDown();
        click(claim, R.id.btn_positive);
        waitForToast("网络不可用");
        assertEquals(0, user.coin);

        networkUp();
        tap(tab, R.id.btn_money);
        UserCashActivity cash = open(UserCashActivity.class);
        waitFor("the balance", () -> text(cash, R.id.txt_money).equals("15.00"));
        tap(cash.findViewById(R.id.cashItem1));
        networkDown();
        // Cleared so that the earlier "网络不可用" toast from the claim cannot satisfy the next wait.
        ShadowToast.reset();
        tap(cash.findViewById(R.id.btn_submit));
        waitForToast("网络不可用");
        assertEquals("15.00", user.money);
    }

    /** A POST to the backend as the app sends one (a JSON body with the stored token); the reply envelope. */
    private JsonObject post(String path, Object... kv) {
        // The token goes in the body as userToken. kv alternates key and value, and Gson keeps
        // each value's JSON kind. For example, post("reward/addcoin", "type", 1) sends
        // {"userToken":…,"type":1}.
        JsonObject body = new JsonObject();
        body.addProperty("userToken", TokenUtils.getToken());
        for (int i = 0; i < kv.length; i += 2) body.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // HttpURLConnection throws an IOException for an error status, so only a successful
            // reply is parsed; any failure becomes an AssertionError.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
