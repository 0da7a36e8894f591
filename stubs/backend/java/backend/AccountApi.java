// Stand-in for the app's backend API server (not available): the account paths: SMS codes
// (index/checksmsv2, index/sendsmsv2, index/sendvmsv2), login/*, the account changes under user/*
// and the notice list (notice/index). No SMS goes out: every code is printed to the console.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

public class AccountApi implements Api.Area {

    /** how long a code stays valid */
    static final long CODE_TTL_MS = 5 * 60 * 1000;
    /** the app's own rule: a letter and a digit, 6 to 18 characters */
    private static final String PWD_RULE = "^(?=.*[a-zA-Z])(?=.*[0-9]).{6,18}$";

    private final State st;
    private final SecureRandom random = new SecureRandom();

    public AccountApi(State st) {
        this.st = st;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("index/checksmsv2", req -> Api.reply(st.smsCheck ? 1 : 0, "", ""));
        routes.put("index/sendsmsv2", req -> sendCode(req, "短信"));
        routes.put("index/sendvmsv2", req -> sendCode(req, "语音"));
        routes.put("login/loginbycode", this::loginByCode);
        routes.put("login/loginbypwd", this::loginByPwd);
        routes.put("login/findpwd", this::findPwd);
        routes.put("login/logoff", this::logoff);
        routes.put("user/editgexing", this::editGexing);
        routes.put("user/changepwd", this::changePwd);
        routes.put("user/changetel", this::changeTel);
        routes.put("notice/index", req -> Api.page(st.notices, req.i("page"), req.i("num"), ""));
    }

    /** A 6-digit code for (type, tel): 1 login, 2 a new phone, 3 the user's password, 4 a forgotten password. */
    private JsonObject sendCode(Req req, String channel) {
        int type = req.i("type");
        String tel = req.str("tel");
        if (!tel.matches("1\\d{10}")) {
            return Api.fail("请输入正确的手机号");
        }
        if (st.smsCheck && (type == 1 || type == 4) && (req.str("ticket").isEmpty() || req.str("randstr").isEmpty())) {
            return Api.fail("请先完成安全验证");
        }
        State.User owner = st.userByTel(tel);
        if (type == 2 && owner != null) {
            return Api.fail("该手机号已被绑定");
        } else if (type == 3 && (req.user == null || !req.user.tel.equals(tel))) {
            return req.user == null ? Api.needLogin() : Api.fail("请使用账号绑定的手机号");
        } else if (type == 4 && owner == null) {
            return Api.fail("该手机号未注册");
        } else if (type < 1 || type > 4) {
            return Api.fail("验证码类型错误");
        }
        State.SmsCode c = new State.SmsCode();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.expires = System.currentTimeMillis() + CODE_TTL_MS;
        st.smsCodes.put(type + ":" + tel, c);
        System.out.println("backend: " + channel + " code for " + tel + " (type " + type + "): " + c.code);
        return Api.ok(channel + "验证码已发送", "");
    }

    /** null when the code is right (it is used up then), otherwise the reason. */
    private String useCode(int type, String tel, String code) {
        State.SmsCode c = st.smsCodes.get(type + ":" + tel);
        if (c == null || !c.code.equals(code)) {
            return "验证码错误";
        }
        st.smsCodes.remove(type + ":" + tel);
        return c.expires < System.currentTimeMillis() ? "验证码已过期，请重新获取" : null;
    }

    /** Logs in by a type-1 code; a phone not seen before becomes a new account. */
    private JsonObject loginByCode(Req req) {
        String tel = req.str("tel");
        String err = useCode(1, tel, req.str("code"));
        if (err != null) {
            return Api.fail(err);
        }
        State.User u = st.userByTel(tel);
        if (u == null) {
            u = new State.User();
            u.id = st.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            u.tel = tel;
            u.nickname = "用户" + tel.substring(7);
            u.reg_time = System.currentTimeMillis() / 1000;
            u.tim_user = "user_" + u.id;
            st.users.put(u.id, u);
        }
        return loggedIn(u);
    }

    private JsonObject loginByPwd(Req req) {
        State.User u = st.userByTel(req.str("tel"));
        if (u == null || u.pwd.isEmpty() || !u.pwd.equals(req.str("pwd"))) {
            return Api.fail("手机号或密码错误");
        }
        return loggedIn(u);
    }

    private JsonObject loggedIn(State.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("userToken", st.issueToken(u));
        d.addProperty("reg_time", u.reg_time);
        d.addProperty("nickname", u.nickname);
        d.addProperty("tel", u.tel);
        return Api.ok("登录成功", d);
    }

    /** Sets a new password after a type-4 code. */
    private JsonObject findPwd(Req req) {
        State.User u = st.userByTel(req.str("tel"));
        String pwd = req.str("pwd");
        if (u == null) {
            return Api.fail("该手机号未注册");
        } else if (!pwd.matches(PWD_RULE) || !pwd.equals(req.str("pwd2"))) {
            return Api.fail("密码须为6~18位字母和数字的组合，且两次输入一致");
        }
        String err = useCode(4, u.tel, req.str("code"));
        if (err != null) {
            return Api.fail(err);
        }
        u.pwd = pwd;
        return Api.ok("密码已重置，请使用新密码登录", "");
    }

    /** Deletes the account: its tokens stop working and its phone can register anew. */
    private JsonObject logoff(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        st.users.remove(req.user.id);
        st.tokens.values().removeIf(u -> u == req.user);
        return Api.ok("账号已注销", "");
    }

    private JsonObject editGexing(Req req) {
        if (req.user == null) {
            return Api.needLogin();
        }
        req.user.is_gexing = req.i("is_gexing") == 1 ? 1 : 0;
        return Api.ok("");
    }

    /** A new password after a type-3 code sent to the user's own phone. */
    private JsonObject changePwd(Req req) {
        State.User u = req.user;
        if (u == null) {
            return Api.needLogin();
        } else if (!req.str("pwd").matches(PWD_RULE)) {
            return Api.fail("密码须为6~18位字母和数字的组合");
        }
        String err = useCode(3, u.tel, req.str("code"));
        if (err != null) {
            return Api.fail(err);
        }
        u.pwd = req.str("pwd");
        return Api.ok("密码修改成功", "");
    }

    /** Binds a new phone after a type-2 code sent to it; the new phone is then the login. */
    private JsonObject changeTel(Req req) {
        State.User u = req.user;
        String tel = req.str("tel");
        if (u == null) {
            return Api.needLogin();
        } else if (st.userByTel(tel) != null) {
            return Api.fail("该手机号已被绑定");
        }
        String err = useCode(2, tel, req.str("code"));
        if (err != null) {
            return Api.fail(err);
        }
        u.tel = tel;
        return Api.ok("手机号修改成功", "");
    }
}
