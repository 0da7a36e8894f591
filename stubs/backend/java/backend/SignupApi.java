// Stand-in for the app's backend API server (not available): taking a job — the job's detail as this
// user sees it (job/detail), favourites (favorite/*), sign-ups and paid sign-ups (signup/*, pay/job)
// and the insurance promo (partbaoxian/*, routed in both letter cases).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignupApi implements Api.Area {

    /** the promo pictures (a plain solid box each) and where the promo leads, by promo type 1|2 */
    private static final String[] PROMO_IMG = {
            "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAAoCAIAAAAt2Q6oAAAAO0lEQVR42u3OQQkAAAgEsEtiXovawxQ+hMECLNXzTqSlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlpS8tT6d38xnDVGQAAAAASUVORK5CYII=",
            "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAAoCAIAAAAt2Q6oAAAAO0lEQVR42u3OQQkAAAgEsOvmw5pGNYUPYbAAS02/E2lpaWlpaWlpaWlpaWlpaWlpaWlpaWlpaWlp6UsLYQ7qV8CsG3gAAAAASUVORK5CYII="};
    private static final String PROMO_LINK = "https://insure.example/partbaoxian?type=";
    /** how often a device sees each promo a day (the app sends its own count) */
    private static final int PROMO_PER_DAY = 1;
    private static final String[] STATUS_NAME = {"已取消", "", "已报名", "已录取", "已结束"};

    private final State st;
    /** paycheck tokens by "user:job", spent by pay/job */
    private final Map<String, String> checks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public SignupApi(State st) {
        this.st = st;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("job/detail", this::detail);
        routes.put("favorite/addfavorite", this::addFavorite);
        routes.put("favorite/index", this::favorites);
        routes.put("signup/addsign", this::addSign);
        routes.put("signup/signlist", this::signList);
        routes.put("signup/signcancel", this::cancel);
        routes.put("signup/paycheck", this::payCheck);
        routes.put("pay/job", this::payJob);
        routes.put("signup/payresult", this::payResult);
        for (String p : new String[]{"partbaoxian/", "Partbaoxian/"}) {
            routes.put(p + "isshow", req -> req.i("count") < PROMO_PER_DAY ? Api.ok("") : Api.fail(""));
            routes.put(p + "detail", this::promo);
            routes.put(p + "detail2", this::promo);
            routes.put(p + "addhits", req -> {
                st.addHit("partbaoxian", req.str("type"));
                return Api.ok("");
            });
        }
    }

    /** The job as this user sees it: is_sign/signup_id from the sign-ups, is_favorite from the favourites. */
    private JsonObject detail(Req req) {
        JsonObject job = st.job(req.i("id"));
        if (job == null) {
            return Api.fail("岗位不存在或已下架");
        }
        int id = Api.i(job, "id");
        st.addHit("job", String.valueOf(id));
        JsonObject shop = st.shop(Api.i(job, "shop_id"));
        JsonObject d = new JsonObject();
        for (String k : new String[]{"title", "price", "per", "real_type_name", "person", "address", "work_date", "work_time",
                "tag", "content", "longitude", "latitude", "pay_money", "pay_oldmoney"}) {
            d.addProperty(k, Api.str(job, k));
        }
        for (String k : new String[]{"real_type", "shop_id", "type", "is_pay", "job_show_dialog", "job_show_dialog2", "is_special"}) {
            d.addProperty(k, Api.i(job, k));
        }
        d.addProperty("shop_name", Api.str(shop, "shop_name"));
        d.addProperty("hits", Api.i(job, "hits") + st.hits("job", String.valueOf(id)));
        JsonArray signers = new JsonArray();
        for (JsonObject s : st.signups) {
            State.User u = st.user(Api.i(s, "user_id"));
            if (Api.i(s, "job_id") == id && Api.i(s, "status") != -1 && u != null) {
                JsonObject a = new JsonObject();
                a.addProperty("headimgurl", u.headimgurl);
                signers.add(a);
            }
        }
        d.addProperty("signed_count", signers.size());
        d.add("sign_list", signers);
        JsonObject mine = req.user == null ? null : active(req.user, id);
        int isSign = mine != null ? 1 : 0;
        if (mine == null && req.user != null) {
            for (JsonObject s : st.signupsOf(req.user, 0)) {
                JsonObject other = st.job(Api.i(s, "job_id"));
                if (Api.i(s, "status") != -1 && other != null && Api.i(other, "shop_id") == Api.i(job, "shop_id")) {
                    isSign = 2;
                }
            }
        }
        d.addProperty("is_sign", isSign);
        d.addProperty("signup_id", mine == null ? "" : Api.str(mine, "id"));
        d.addProperty("is_favorite", req.user != null && favorite(req.user, id) != null ? "1" : "0");
        int status = Api.i(job, "status");
        String msg = status == 2 ? "该岗位已招满" : status == 3 ? "该岗位已结束" : "";
        return Api.reply(status == 2 || status == 3 ? status : 1, msg, d);
    }

    private JsonObject addFavorite(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        JsonObject job = st.job(req.i("id"));
        if (job == null) {
            return Api.fail("岗位不存在或已下架");
        }
        JsonObject f = favorite(req.user, req.i("id"));
        JsonObject d = new JsonObject();
        if (f != null) {
            st.favorites.remove(f);
            d.addProperty("is_favorite", 0);
            return Api.ok("已取消收藏", d);
        }
        f = new JsonObject();
        f.addProperty("user_id", req.user.id);
        f.addProperty("job_id", req.i("id"));
        st.favorites.add(f);
        d.addProperty("is_favorite", 1);
        return Api.ok("收藏成功", d);
    }

    /** The user's favourites, newest first: {job_id, is_pay, title, price, per, tag}. */
    private JsonObject favorites(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.favorites) {
            JsonObject job = st.job(Api.i(f, "job_id"));
            if (Api.i(f, "user_id") == req.user.id && job != null) {
                JsonObject r = new JsonObject();
                r.addProperty("job_id", Api.i(job, "id"));
                r.addProperty("is_pay", Api.i(job, "is_pay"));
                for (String k : new String[]{"title", "price", "per", "tag"}) {
                    r.addProperty(k, Api.str(job, k));
                }
                rows.add(0, r);
            }
        }
        return Api.page(rows, req.i("page"), req.i("num"), "");
    }

    /** A free job's sign-up: status 2 while the user has no résumé; a paid job is signed up by paying. */
    private JsonObject addSign(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        JsonObject job = st.job(req.i("id"));
        if (job == null || Api.i(job, "status") != 1) {
            return Api.fail("该岗位已停止报名");
        }
        if (Api.i(job, "is_pay") == 1) {
            return Api.fail("该岗位需支付后报名");
        }
        if (req.user.resume == null) {
            return Api.reply(2, "请先完善简历", "");
        }
        if (active(req.user, Api.i(job, "id")) != null) {
            return Api.fail("您已报名该岗位");
        }
        JsonObject d = new JsonObject();
        d.addProperty("signup_id", Api.str(newSignup(req.user, job), "id"));
        return Api.ok("报名成功，请及时联系商家", d);
    }

    /** Tabs: 1 已报名, 2 已录取, 3 已结束 (with the cancelled ones); any other type lists all. Newest first. */
    private JsonObject signList(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        int type = req.i("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : st.signupsOf(req.user, 0)) {
            int status = Api.i(s, "status");
            JsonObject job = st.job(Api.i(s, "job_id"));
            if (type >= 1 && type <= 3 && status != type && !(type == 3 && status == -1) || job == null) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", Api.str(s, "id"));
            r.addProperty("title", Api.str(job, "title"));
            r.addProperty("status", status);
            r.addProperty("status_name", STATUS_NAME[status + 1]);
            r.addProperty("job_id", Api.i(job, "id"));
            r.addProperty("is_pay", Api.i(job, "is_pay"));
            rows.add(0, r);
        }
        return Api.page(rows, req.i("page"), req.i("num"), "");
    }

    private JsonObject cancel(Req req) {
        JsonObject s = req.user == null ? null : st.signupOf(req.user, req.str("id"));
        if (s == null) {
            return Api.fail("报名信息不存在");
        }
        if (Api.i(s, "status") != 1) {
            return Api.fail("当前状态不可取消");
        }
        s.addProperty("status", -1);
        return Api.ok("已取消报名", "");
    }

    /** May this user buy this paid job? Answers a one-time token for pay/job. */
    private JsonObject payCheck(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        JsonObject job = st.job(req.i("id"));
        if (job == null || Api.i(job, "is_pay") != 1 || Api.i(job, "status") != 1) {
            return Api.fail("该岗位不可购买");
        }
        if (active(req.user, Api.i(job, "id")) != null) {
            return Api.fail("您已报名该岗位");
        }
        String extra = hex(8);
        checks.put(req.user.id + ":" + Api.i(job, "id"), extra);
        JsonObject d = new JsonObject();
        d.addProperty("extra_id", extra);
        return Api.ok(d);
    }

    /** Opens an unpaid order and answers what the pay app needs: an order string (alipay) or the WeChat fields. */
    private JsonObject payJob(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        JsonObject job = st.job(req.i("id"));
        String extra = checks.remove(req.user.id + ":" + req.i("id"));
        String payType = req.str("pay_type");
        if (job == null || extra == null || !extra.equals(req.str("extra_id"))) {
            return Api.fail("订单校验失败，请重试");
        }
        if (!payType.equals("wxpay") && !payType.equals("alipay")) {
            return Api.fail("不支持的支付方式");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "P" + (st.payOrders.size() + 1001));
        o.addProperty("extra_id", extra);
        o.addProperty("user_id", req.user.id);
        o.addProperty("job_id", Api.i(job, "id"));
        o.addProperty("pay_type", payType);
        o.addProperty("money", Api.str(job, "pay_money"));
        o.addProperty("paid", false);
        st.payOrders.add(o);
        if (payType.equals("alipay")) {
            return Api.ok("out_trade_no=" + Api.str(o, "id") + "&total_amount=" + Api.str(o, "money")
                    + "&subject=" + Api.str(job, "title"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("appId", "wx_fangxin");
        d.addProperty("partnerId", "1900000001");
        d.addProperty("prepayId", Api.str(o, "id"));
        d.addProperty("nonceStr", hex(8));
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("sign", hex(16));
        return Api.ok(d);
    }

    /** Paid (a paid order of this user for the job): the sign-up that the payment made; otherwise status 0. */
    private JsonObject payResult(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        for (JsonObject o : st.payOrders) {
            JsonObject job = st.job(Api.i(o, "job_id"));
            if (Api.i(o, "user_id") == req.user.id && Api.i(o, "job_id") == req.i("id") && o.get("paid").getAsBoolean() && job != null) {
                if (Api.str(o, "signup_id").isEmpty()) {
                    o.addProperty("signup_id", Api.str(newSignup(req.user, job), "id"));
                }
                JsonObject d = new JsonObject();
                d.addProperty("id", Api.str(o, "signup_id"));
                d.addProperty("is_special", Api.i(job, "is_special"));
                return Api.ok("支付成功，报名已完成", d);
            }
        }
        return Api.fail("订单未支付");
    }

    private JsonObject promo(Req req) {
        int type = req.i("type") == 2 ? 2 : 1;
        JsonObject d = new JsonObject();
        d.addProperty("imgurl", PROMO_IMG[type - 1]);
        d.addProperty("linkurl", PROMO_LINK + type + "&job_id=" + req.i("job_id"));
        return Api.ok(d);
    }

    /** The user's sign-up for the job that is not cancelled, or null. */
    private JsonObject active(State.User u, int jobId) {
        for (JsonObject s : st.signupsOf(u, 0)) {
            if (Api.i(s, "job_id") == jobId && Api.i(s, "status") != -1) {
                return s;
            }
        }
        return null;
    }

    private JsonObject favorite(State.User u, int jobId) {
        for (JsonObject f : st.favorites) {
            if (Api.i(f, "user_id") == u.id && Api.i(f, "job_id") == jobId) {
                return f;
            }
        }
        return null;
    }

    private JsonObject newSignup(State.User u, JsonObject job) {
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(st.signups.size() + 1001));
        s.addProperty("user_id", u.id);
        s.addProperty("job_id", Api.i(job, "id"));
        s.addProperty("status", 1);
        s.addProperty("send_status", 0);
        s.addProperty("is_black", 0);
        st.signups.add(s);
        return s;
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }
}
