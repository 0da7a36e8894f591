// Stand-in for the app's backend API server (not available): the résumé paths (resume/*).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public class ResumeApi implements Api.Area {

    /** what resume/edit saves; resume/add saves the first four */
    private static final String[] FIELDS = {"name", "sex", "birthday", "worker", "edu", "school_name", "province", "city", "county"};

    private final State st;

    public ResumeApi(State st) {
        this.st = st;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("resume/info", this::info);
        routes.put("resume/add", req -> save(req, 4));
        routes.put("resume/edit", req -> save(req, FIELDS.length));
    }

    /** status 1 with the résumé, or status 2 with only the phone number while there is none */
    private JsonObject info(Req req) {
        State.User u = req.user;
        if (u == null) {
            return Api.needLogin();
        }
        JsonObject d = new JsonObject();
        if (u.resume == null) {
            d.addProperty("tel", u.tel);
            return Api.reply(2, "请先完善简历", d);
        }
        for (String f : FIELDS) {
            d.addProperty(f, u.resume.has(f) ? u.resume.get(f).getAsString() : "");
        }
        d.addProperty("tel", u.tel);
        d.addProperty("dialog_info", "");
        return Api.ok(d);
    }

    /** name, sex and birthday are required; the first n FIELDS are taken from the request */
    private JsonObject save(Req req, int n) {
        State.User u = req.user;
        if (u == null) {
            return Api.needLogin();
        }
        for (String f : new String[]{"name", "sex", "birthday"}) {
            if (req.str(f).isEmpty()) {
                return Api.fail("请填写完整的简历信息");
            }
        }
        JsonObject r = u.resume == null ? new JsonObject() : u.resume;
        for (int i = 0; i < n; i++) {
            r.addProperty(FIELDS[i], req.str(FIELDS[i]));
        }
        u.resume = r;
        return Api.ok("保存成功", "");
    }
}
