// Stand-in for the app's backend API server (not available): the account paths (user/*).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public class UserApi implements Api.Area {

    private final State st;

    public UserApi(State st) {
        this.st = st;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("user/info", this::info);
    }

    /** The token's user: what UserFragment, UserSetActivity, RenwuFragment and getUserInfo read. */
    private JsonObject info(Req req) {
        State.User u = req.user;
        if (u == null) {
            return Api.needLogin();
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("nickname", u.nickname);
        d.addProperty("headimgurl", u.headimgurl);
        d.addProperty("tel", u.tel);
        d.addProperty("reg_time", u.reg_time);
        d.addProperty("money", u.money);
        d.addProperty("coin", u.coin);
        d.addProperty("is_gexing", u.is_gexing);
        d.addProperty("tim_user", u.tim_user);
        // TimUtils hands it to the IM login; the IM stand-in takes any
        d.addProperty("tim_sig", u.tim_user.isEmpty() ? "" : "sig_" + u.tim_user);
        d.addProperty("sign_count", st.signupsOf(u, 0).size());
        d.addProperty("sign_count1", st.signupsOf(u, 1).size());
        d.addProperty("sign_count2", st.signupsOf(u, 2).size());
        // the 已结束 tab (signup/signlist type 3) also holds the cancelled ones
        d.addProperty("sign_count3", st.signupsOf(u, 3).size() + st.signupsOf(u, -1).size());
        return Api.ok(d);
    }
}
