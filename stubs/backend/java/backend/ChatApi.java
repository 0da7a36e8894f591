// Stand-in for the app's backend API server (not available): the chats — a sign-up's chat header and
// settings (signup/signdetail, getaddon, editaddon) and the IM messages that the server sends for the
// app (tim/*), kept in State.imMessages since no IM server exists here.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public class ChatApi implements Api.Area {

    /** the merchant's automatic replies, tim/sendtimmsg2 index 1..6 */
    private static final String[] SCRIPT = {"您好，感谢报名！", "请问您什么时间方便上岗？", "岗位详情请看上方卡片。",
            "如有疑问可直接在这里留言。", "我们会尽快安排面试。", "添加联系方式可以更快沟通哦。"};
    private static final String[] CONTACT = {"", "微信", "电话", "", "公众号", "QQ", "QQ群"};

    private final State st;

    public ChatApi(State st) {
        this.st = st;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("signup/signdetail", this::detail);
        routes.put("signup/getaddon", this::getAddon);
        routes.put("signup/editaddon", this::editAddon);
        routes.put("tim/getcontract", req -> fromShop(req, "contract", null));
        routes.put("tim/changecontract", req -> toShop(req, "change", "想和您交换联系方式"));
        routes.put("tim/sendtimmsg1", this::jobCard);
        routes.put("tim/sendtimmsg2", req -> req.i("index") >= 1 && req.i("index") <= SCRIPT.length
                ? fromShop(req, "script", SCRIPT[req.i("index") - 1]) : Api.fail("没有这条消息"));
        routes.put("tim/sendstatus", req -> toShop(req, "status", "有求职者在等待您的回复"));
        routes.put("tim/sendkefuwelcome", req -> kefu(req, "welcome", "您好，请问有什么可以帮您？"));
        routes.put("tim/sendkefuunlinemsg", req -> kefu(req, "offline", "客服暂时不在线，上线后会第一时间回复您"));
    }

    /**
     * The chat header of the user's own sign-up: the merchant (shop), its IM id and contact, and
     * is_show_back 1 until the user has asked for the contact.
     */
    private JsonObject detail(Req req) {
        JsonObject s = mine(req, "id");
        if (s == null) {
            return Api.fail("报名信息不存在");
        }
        JsonObject job = st.job(Api.i(s, "job_id"));
        JsonObject shop = st.shop(Api.i(job, "shop_id"));
        int signType = Api.i(shop, "sign_type");
        JsonObject d = new JsonObject();
        d.addProperty("nickname", Api.str(shop, "nickname"));
        d.addProperty("shop_name", Api.str(shop, "shop_name"));
        d.addProperty("status", Api.i(s, "status"));
        d.addProperty("im_user", Api.str(shop, "im_user"));
        // merchants do not log in to this stand-in's IM
        d.addProperty("im_status", "false");
        d.addProperty("is_show_back", signType != 3 && Api.i(s, "contract_sent") == 0 ? 1 : 0);
        d.addProperty("sign_type", signType);
        d.addProperty("get_contract_type", Api.i(shop, "get_contract_type"));
        d.addProperty("contract", Api.str(shop, "contract"));
        d.addProperty("send_status", Api.i(s, "send_status"));
        d.addProperty("job_type", Api.i(job, "type"));
        d.addProperty("job_id", Api.i(job, "id"));
        d.addProperty("is_pay", Api.i(job, "is_pay"));
        return Api.ok(d);
    }

    private JsonObject getAddon(Req req) {
        JsonObject s = mine(req, "signup_id");
        if (s == null) {
            return Api.fail("报名信息不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_black", Api.i(s, "is_black"));
        return Api.ok(d);
    }

    /** The block switch of this chat; sent again on every open, so setting is idempotent. */
    private JsonObject editAddon(Req req) {
        JsonObject s = mine(req, "signup_id");
        if (s == null) {
            return Api.fail("报名信息不存在");
        }
        s.addProperty("is_black", req.i("is_black") == 1 ? 1 : 0);
        return Api.ok("");
    }

    /** The first automatic message: the job's card from the user to the merchant. */
    private JsonObject jobCard(Req req) {
        JsonObject s = mine(req, "id");
        if (s == null) {
            return Api.fail("报名信息不存在");
        }
        s.addProperty("send_status", 1);
        return toShop(req, "job", Api.str(st.job(Api.i(s, "job_id")), "title"));
    }

    /** A message from the merchant to the user; text null sends the merchant's contact. */
    private JsonObject fromShop(Req req, String kind, String text) {
        JsonObject s = mine(req, "id");
        if (s == null) {
            return Api.fail("报名信息不存在");
        }
        JsonObject shop = st.shop(Api.i(st.job(Api.i(s, "job_id")), "shop_id"));
        if (text == null) {
            if (Api.i(shop, "sign_type") == 3) {
                return Api.fail("商家未留联系方式");
            }
            text = CONTACT[Api.i(shop, "sign_type")] + "：" + Api.str(shop, "contract");
            s.addProperty("contract_sent", 1);
        }
        return message(Api.str(shop, "im_user"), req.user.tim_user, s, kind, text);
    }

    private JsonObject toShop(Req req, String kind, String text) {
        JsonObject s = mine(req, "id");
        if (s == null) {
            return Api.fail("报名信息不存在");
        }
        JsonObject shop = st.shop(Api.i(st.job(Api.i(s, "job_id")), "shop_id"));
        return message(req.user.tim_user, Api.str(shop, "im_user"), s, kind, text);
    }

    /** Customer service (im_user, "preservice" by default) writes to the user, who may be logged out. */
    private JsonObject kefu(Req req, String kind, String text) {
        if (req.str("im_user").isEmpty()) {
            return Api.fail("缺少客服账号");
        }
        return message(req.str("im_user"), req.user == null ? "" : req.user.tim_user, null, kind, text);
    }

    private JsonObject message(String from, String to, JsonObject signup, String kind, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("from", from);
        m.addProperty("to", to);
        m.addProperty("signup_id", Api.str(signup, "id"));
        m.addProperty("kind", kind);
        m.addProperty("text", text);
        st.imMessages.add(m);
        return Api.ok("");
    }

    private JsonObject mine(Req req, String key) {
        return req.user == null ? null : st.signupOf(req.user, req.str(key));
    }
}
