// Stand-in for the app's backend API server (not available): the task tab, the lottery, the scratch
// cards and the wallet (reward/*, index/rewarddialog, lottery/*, guaguaka/*, wallet/*). The
// balances are State.User.coin and .money; the rest of this area's state is State.rewards.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class RewardApi implements Api.Area {

    /** the new-user red packets (yuan), claimed in this order */
    static final String[] CASH_ITEMS = {"0.30", "0.50", "0.80", "1.00", "1.50"};
    /** today's coin items, claimed in this order */
    static final int[] COIN_ITEMS = {10, 20, 30, 50, 80};
    static final int VIDEO_COIN = 50;
    static final int VIDEO_MAX = 5;
    static final int DAILY_DRAWS = 3;
    static final int AD_MAX = 10;
    /** how long a scratched card stays locked, seconds */
    static final long CARD_LOCK = 2 * 3600;
    static final int[] CASH_AMOUNTS = {10, 50, 100, 200, 300, 500};

    /** This area's state (State.rewards). */
    public static class Data {
        /** index/rewarddialog: true asks before each sign-in video */
        public boolean rewardDialog = true;
        /** lottery prizes {id, title, picurl, type (1 no prize, 2 coins), coin, weight} */
        public final List<JsonObject> prizes = new ArrayList<>();
        /** scratch cards {id, title, picurl, min, max (the coin prize range)} */
        public final List<JsonObject> cards = new ArrayList<>();
        public final Map<Integer, Book> books = new HashMap<>();
        public final Random random = new Random();
        int nextGiftId = 1;

        Data() {
            Object[][] p = {{"10金币", 2, 10, 30}, {"谢谢参与", 1, 0, 20}, {"20金币", 2, 20, 20}, {"50金币", 2, 50, 10},
                    {"再接再厉", 1, 0, 10}, {"100金币", 2, 100, 5}, {"30金币", 2, 30, 4}, {"200金币", 2, 200, 1}};
            for (int i = 0; i < p.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("title", (String) p[i][0]);
                o.addProperty("picurl", "");
                o.addProperty("type", (Integer) p[i][1]);
                o.addProperty("coin", (Integer) p[i][2]);
                o.addProperty("weight", (Integer) p[i][3]);
                prizes.add(o);
            }
            String[] titles = {"幸运刮刮卡", "金币刮刮卡", "惊喜刮刮卡", "好运刮刮卡"};
            for (int i = 0; i < titles.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("title", titles[i]);
                o.addProperty("picurl", "");
                o.addProperty("min", 10 * (i + 1));
                o.addProperty("max", 50 * (i + 1));
                cards.add(o);
            }
        }

        /** The user's book, its daily counters reset when the day has changed. */
        public synchronized Book book(State.User u) {
            Book b = books.computeIfAbsent(u.id, k -> new Book());
            String today = LocalDate.now().toString();
            if (!today.equals(b.day)) {
                b.day = today;
                b.videoCount = 0;
                b.coinClaimed = 0;
                b.draws = DAILY_DRAWS;
                b.adCount = 0;
            }
            return b;
        }
    }

    /** One user's counters, draws, cards and ledger. */
    public static class Book {
        /** the day the daily counters belong to (yyyy-MM-dd) */
        public String day = "";
        public int videoCount;
        public int coinClaimed;
        /** new-user red packets claimed (not daily) */
        public int cashClaimed;
        /** lottery draws left today, and videos watched for draws today */
        public int draws;
        public int adCount;
        /** draws made {gift_id str, id (prize), type, coin, claimed bool} */
        public final List<JsonObject> drawLog = new ArrayList<>();
        /** scratch card id → the time it unlocks again (epoch s) */
        public final Map<Integer, Long> cardEnd = new HashMap<>();
        /** the card opened last (guaguaka/info) and its prize; 0 when none is waiting */
        public int cardId;
        public int cardCoin;
        /** ledger rows {type_name, money, addtime}, newest first */
        public final List<JsonObject> coinLog = new ArrayList<>();
        public final List<JsonObject> moneyLog = new ArrayList<>();
    }

    private final Data d;

    public RewardApi(State st) {
        this.d = st.rewards;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("reward/renwulist", req -> withBook(req, this::renwuList));
        routes.put("reward/signlist0520", req -> withBook(req, this::signList));
        routes.put("reward/addcoin", req -> withBook(req, this::addCoin));
        routes.put("reward/addmoney0520", req -> withBook(req, this::addMoney));
        routes.put("index/rewarddialog", req -> d.rewardDialog ? Api.ok("") : Api.fail(""));
        routes.put("lottery/index", this::lotteryIndex);
        routes.put("lottery/getinfo", req -> withBook(req, this::lotteryInfo));
        routes.put("lottery/getgift", req -> withBook(req, this::getGift));
        routes.put("lottery/addjiang", req -> withBook(req, this::addJiang));
        routes.put("lottery/addcount", req -> withBook(req, this::addCount));
        routes.put("guaguaka/index", req -> withBook(req, this::cardList));
        routes.put("guaguaka/info", req -> withBook(req, this::cardInfo));
        routes.put("wallet/addcash", req -> withBook(req, this::addCash));
        routes.put("wallet/coinlist", req -> withBook(req, (r, b) -> Api.page(b.coinLog, r.i("page"), r.i("num"), "")));
        routes.put("wallet/moneylist", req -> withBook(req, (r, b) -> Api.page(b.moneyLog, r.i("page"), r.i("num"), "")));
    }

    private interface BookHandler {
        JsonObject handle(Req req, Book b);
    }

    private JsonObject withBook(Req req, BookHandler h) {
        return req.user == null ? Api.needLogin() : h.handle(req, d.book(req.user));
    }

    // ---- the task tab ----

    private JsonObject renwuList(Req req, Book b) {
        JsonObject o = new JsonObject();
        o.addProperty("video_count", b.videoCount);
        return Api.ok(o);
    }

    /** status 1: the new-user red packets while some are left; then status 2: today's coin items */
    private JsonObject signList(Req req, Book b) {
        JsonArray rows = new JsonArray();
        boolean cash = b.cashClaimed < CASH_ITEMS.length;
        int n = cash ? CASH_ITEMS.length : COIN_ITEMS.length;
        for (int i = 0; i < n; i++) {
            JsonObject o = new JsonObject();
            if (cash) {
                o.addProperty("money", CASH_ITEMS[i]);
            } else {
                o.addProperty("money", COIN_ITEMS[i]);
            }
            o.addProperty("status", i < (cash ? b.cashClaimed : b.coinClaimed) ? 1 : 0);
            rows.add(o);
        }
        return Api.reply(cash ? 1 : 2, "", rows);
    }

    /** type 1: a video (VIDEO_MAX a day); 2: the next coin item; 24: the scratch card opened last */
    private JsonObject addCoin(Req req, Book b) {
        int coin;
        String what;
        switch (req.i("type")) {
            case 1:
                if (b.videoCount >= VIDEO_MAX) {
                    return Api.fail("今日次数已用完，请明天再次参与！");
                }
                b.videoCount++;
                coin = VIDEO_COIN;
                what = "看视频奖励";
                break;
            case 2:
                if (b.cashClaimed < CASH_ITEMS.length) {
                    return Api.fail("请先领取新手红包");
                }
                if (b.coinClaimed >= COIN_ITEMS.length) {
                    return Api.fail("今日奖励已领完，请明日再来！");
                }
                coin = COIN_ITEMS[b.coinClaimed++];
                what = "签到金币";
                break;
            case 24:
                // the amount the app sends must be the prize of the card it opened last
                if (b.cardId == 0 || req.i("coin") != b.cardCoin) {
                    return Api.fail("没有可领取的刮刮卡奖励");
                }
                b.cardEnd.put(b.cardId, now() + CARD_LOCK);
                b.cardId = 0;
                coin = b.cardCoin;
                what = "刮刮卡奖励";
                break;
            default:
                return Api.fail("未知的奖励类型");
        }
        credit(req.user, b, coin, what);
        JsonObject o = new JsonObject();
        o.addProperty("coin", coin);
        return Api.ok("领取成功", o);
    }

    /** type 1: the first new-user red packet (no video); type 2: the next one */
    private JsonObject addMoney(Req req, Book b) {
        int type = req.i("type");
        if (type != 1 && type != 2) {
            return Api.fail("未知的红包类型");
        }
        if (type == 1 && b.cashClaimed > 0) {
            return Api.fail("新手红包已领取");
        }
        if (b.cashClaimed >= CASH_ITEMS.length) {
            return Api.fail("新手红包已领完");
        }
        String money = CASH_ITEMS[b.cashClaimed++];
        addMoney(req.user, b, new BigDecimal(money), "新手红包");
        JsonObject o = new JsonObject();
        o.addProperty("money", money);
        o.addProperty("count", b.cashClaimed);
        return Api.ok("领取成功", o);
    }

    // ---- the lottery ----

    private JsonObject lotteryIndex(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : d.prizes) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "picurl"}) {
                o.add(k, p.get(k));
            }
            rows.add(o);
        }
        return Api.ok(rows);
    }

    private JsonObject lotteryInfo(Req req, Book b) {
        JsonObject o = new JsonObject();
        o.addProperty("count", b.draws);
        o.addProperty("adcount", b.adCount);
        return Api.ok(o);
    }

    /** Uses up a draw and picks a prize by weight; status 2 when no draw is left. */
    private JsonObject getGift(Req req, Book b) {
        if (b.draws <= 0) {
            return Api.reply(2, "今日抽奖次数已用完，观看视频可获得1次抽奖机会", "");
        }
        int total = 0;
        for (JsonObject p : d.prizes) {
            total += Api.i(p, "weight");
        }
        int r = d.random.nextInt(Math.max(1, total));
        JsonObject prize = d.prizes.get(0);
        for (JsonObject p : d.prizes) {
            prize = p;
            r -= Api.i(p, "weight");
            if (r < 0) {
                break;
            }
        }
        b.draws--;
        JsonObject draw = new JsonObject();
        draw.addProperty("gift_id", String.valueOf(d.nextGiftId++));
        draw.addProperty("id", Api.i(prize, "id"));
        draw.addProperty("type", Api.i(prize, "type"));
        draw.addProperty("coin", Api.str(prize, "coin"));
        b.drawLog.add(draw);
        JsonObject reply = draw.deepCopy();
        draw.addProperty("claimed", false);
        return Api.ok(reply);
    }

    /** Credits a coin prize once; the id and amount must be those of the user's own draw. */
    private JsonObject addJiang(Req req, Book b) {
        for (JsonObject draw : b.drawLog) {
            if (Api.str(draw, "gift_id").equals(req.str("id")) && Api.i(draw, "type") == 2
                    && !draw.get("claimed").getAsBoolean() && Api.str(draw, "coin").equals(req.str("coin"))) {
                draw.addProperty("claimed", true);
                int coin = Api.i(draw, "coin");
                credit(req.user, b, coin, "抽奖奖励");
                JsonObject o = new JsonObject();
                o.addProperty("coin", coin);
                return Api.ok("领取成功", o);
            }
        }
        return Api.fail("该奖励不存在或已领取");
    }

    private JsonObject addCount(Req req, Book b) {
        if (b.adCount >= AD_MAX) {
            return Api.fail("今日次数已用完，明天再接再厉~");
        }
        b.adCount++;
        b.draws++;
        return Api.ok("获得1次抽奖机会", "");
    }

    // ---- scratch cards ----

    private JsonObject cardList(Req req, Book b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : d.cards) {
            long end = b.cardEnd.getOrDefault(Api.i(c, "id"), 0L);
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("title", c.get("title"));
            o.add("picurl", c.get("picurl"));
            o.addProperty("is_can", end <= now());
            o.addProperty("endtime", end);
            rows.add(o);
        }
        return Api.page(rows, req.i("page"), 10, "");
    }

    /** Opens an unlocked card: its prize waits for reward/addcoin type 24. */
    private JsonObject cardInfo(Req req, Book b) {
        for (JsonObject c : d.cards) {
            if (Api.i(c, "id") == req.i("id")) {
                if (b.cardEnd.getOrDefault(req.i("id"), 0L) > now()) {
                    return Api.fail("该刮刮卡还未刷新");
                }
                int min = Api.i(c, "min");
                b.cardId = req.i("id");
                b.cardCoin = min + d.random.nextInt(Api.i(c, "max") - min + 1);
                JsonObject o = new JsonObject();
                o.addProperty("coin", b.cardCoin);
                o.add("picurl", c.get("picurl"));
                return Api.ok(o);
            }
        }
        return Api.fail("刮刮卡不存在");
    }

    // ---- wallet ----

    /** A withdrawal of one of the offered amounts, within the balance. */
    private JsonObject addCash(Req req, Book b) {
        int money = req.i("money");
        String payType = req.str("pay_type");
        boolean offered = false;
        for (int a : CASH_AMOUNTS) {
            offered |= a == req.num("money");
        }
        if (!offered) {
            return Api.fail("请选择提现金额");
        }
        if (!payType.equals("wxpay") && !payType.equals("alipay")) {
            return Api.fail("请选择提现方式");
        }
        BigDecimal amount = new BigDecimal(money);
        if (new BigDecimal(req.user.money).compareTo(amount) < 0) {
            return Api.fail("余额不足");
        }
        addMoney(req.user, b, amount.negate(), payType.equals("wxpay") ? "提现到微信" : "提现到支付宝");
        return Api.ok("提现申请已提交", "");
    }

    private static void credit(State.User u, Book b, int coin, String what) {
        u.coin += coin;
        b.coinLog.add(0, row(what, "+" + coin));
    }

    private static void addMoney(State.User u, Book b, BigDecimal v, String what) {
        u.money = new BigDecimal(u.money).add(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
        String s = v.setScale(2, RoundingMode.HALF_UP).toPlainString();
        b.moneyLog.add(0, row(what, v.signum() < 0 ? s : "+" + s));
    }

    private static JsonObject row(String typeName, String money) {
        JsonObject o = new JsonObject();
        o.addProperty("type_name", typeName);
        o.addProperty("money", money);
        o.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
