// Stand-in for the app's backend API server (not available): its in-memory data, seeded from
// backend/seed.json on the class path. Handlers change it under the server's lock (this object);
// a test that reads it while the app runs may synchronize on it too.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class User {
        public int id;
        public String tel = "";
        public String pwd = "";
        public String nickname = "";
        public String headimgurl = "";
        /** epoch seconds */
        public long reg_time;
        /** cash balance, two decimals */
        public String money = "0.00";
        public int coin;
        public int is_gexing;
        /** the user's IM user id */
        public String tim_user = "";
        /** the résumé (resume/*): null until one is saved */
        public JsonObject resume;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final List<JsonObject> jobs = new ArrayList<>();
    public final List<JsonObject> shops = new ArrayList<>();
    /** ad slots by code: indexBanner, indexAdDialog, hallSpecial (at most 5 rows), userBanner */
    public final Map<String, List<JsonObject>> banners = new LinkedHashMap<>();
    public final List<JsonObject> news = new ArrayList<>();
    public final List<JsonObject> navs = new ArrayList<>();
    public final List<JsonObject> notices = new ArrayList<>();
    public final List<JsonObject> searchKeys = new ArrayList<>();
    public final List<JsonObject> specials = new ArrayList<>();
    /** localities known to area/getinfo: {city, province, resume_province, resume_city} */
    public final List<JsonObject> areas = new ArrayList<>();
    /** signups {id str, user_id, job_id, status 1|2|3|-1}; filled by the sign-up paths */
    public final List<JsonObject> signups = new ArrayList<>();
    /** favourites {user_id, job_id}, oldest first; favorite/* */
    public final List<JsonObject> favorites = new ArrayList<>();
    /** paid-job orders {id, extra_id, user_id, job_id, pay_type, money, paid bool}: pay/job opens them unpaid */
    public final List<JsonObject> payOrders = new ArrayList<>();
    /** IM messages that the server sent for the app {from, to, signup_id, kind, text}; tim/* */
    public final List<JsonObject> imMessages = new ArrayList<>();
    /** index/updevice events as sent, plus user_id and time */
    public final List<JsonObject> devices = new ArrayList<>();
    /** click counters, key "<kind>:<id>", e.g. "abill:1", "nav:2" */
    public final Map<String, Integer> hits = new HashMap<>();
    /** index/config data */
    public JsonObject config = new JsonObject();
    /** index/tabshow: true shows the task tab */
    public boolean tabShow = true;
    /** the task tab, lottery, scratch cards and wallet ledger (RewardApi) */
    public final RewardApi.Data rewards = new RewardApi.Data();
    /** index/checksmsv2: true makes the app pass the captcha page before login and reset codes go out */
    public boolean smsCheck;
    /** SMS codes by "<type>:<tel>", type 1 login, 2 new phone, 3 change password, 4 reset password */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();

    public static class SmsCode {
        public String code;
        /** epoch milliseconds */
        public long expires;
    }

    private final SecureRandom random = new SecureRandom();

    public static State load() {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json not on the class path");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            State st = new State();
            st.fill(seed);
            return st;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void fill(JsonObject seed) {
        long now = System.currentTimeMillis() / 1000;
        config = seed.getAsJsonObject("config");
        if (seed.has("tabShow")) {
            tabShow = seed.get("tabShow").getAsBoolean();
        }
        for (JsonObject o : list(seed, "users")) {
            User u = new User();
            u.id = Api.i(o, "id");
            u.tel = Api.str(o, "tel");
            u.pwd = Api.str(o, "pwd");
            u.nickname = Api.str(o, "nickname");
            u.headimgurl = Api.str(o, "headimgurl");
            u.reg_time = now - (long) Api.i(o, "reg_days_ago") * 86400;
            u.money = money(Api.num(o, "money"));
            u.coin = Api.i(o, "coin");
            u.is_gexing = Api.i(o, "is_gexing");
            u.tim_user = Api.str(o, "tim_user");
            users.put(u.id, u);
        }
        jobs.addAll(list(seed, "jobs"));
        shops.addAll(list(seed, "shops"));
        JsonObject b = seed.getAsJsonObject("banners");
        for (String code : b.keySet()) {
            banners.put(code, list(b, code));
        }
        news.addAll(list(seed, "news"));
        navs.addAll(list(seed, "navs"));
        notices.addAll(list(seed, "notices"));
        searchKeys.addAll(list(seed, "searchKeys"));
        specials.addAll(list(seed, "specials"));
        areas.addAll(list(seed, "areas"));
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray arr = o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : arr) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Money as the app shows it: two decimals. */
    public static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    // ---- users and tokens ----

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByTel(String tel) {
        for (User u : users.values()) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    /** Logs the user in: a new token that later requests carry. */
    public synchronized String issueToken(User user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String token = sb.toString();
        tokens.put(token, user);
        return token;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        User u = tokens.get(token);
        // a deleted account's tokens stop working
        return u != null && users.get(u.id) == u ? u : null;
    }

    // ---- content ----

    public synchronized JsonObject job(int id) {
        return byId(jobs, id);
    }

    public synchronized JsonObject shop(int id) {
        return byId(shops, id);
    }

    public synchronized List<JsonObject> banners(String code) {
        List<JsonObject> rows = banners.get(code);
        return rows == null ? new ArrayList<>() : rows;
    }

    public synchronized JsonObject nav(String id) {
        return byStrId(navs, id);
    }

    public synchronized JsonObject special(String id) {
        return byStrId(specials, id);
    }

    public synchronized int hits(String kind, String id) {
        Integer n = hits.get(kind + ":" + id);
        return n == null ? 0 : n;
    }

    public synchronized void addHit(String kind, String id) {
        hits.merge(kind + ":" + id, 1, Integer::sum);
    }

    /** The user's signups, optionally only those with the given status (0 = all). */
    public synchronized List<JsonObject> signupsOf(User user, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : signups) {
            if (Api.i(s, "user_id") == user.id && (status == 0 || Api.i(s, "status") == status)) {
                out.add(s);
            }
        }
        return out;
    }

    /** The user's signup with this id, or null (another user's signups are not found). */
    public synchronized JsonObject signupOf(User user, String id) {
        for (JsonObject s : signupsOf(user, 0)) {
            if (Api.str(s, "id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    /**
     * The payment provider's notice that an order was paid. No provider exists here: only a test's own
     * call marks an order paid (as JPay.nextPaymentSucceeds(true) does on the app's side).
     */
    public synchronized boolean markPaid(String orderId) {
        JsonObject o = byStrId(payOrders, orderId);
        if (o != null) {
            o.addProperty("paid", true);
        }
        return o != null;
    }

    private static JsonObject byId(List<JsonObject> rows, int id) {
        for (JsonObject o : rows) {
            if (Api.i(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject byStrId(List<JsonObject> rows, String id) {
        for (JsonObject o : rows) {
            if (Api.str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }
}
