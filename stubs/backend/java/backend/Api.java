// Stand-in for the app's backend API server (not available): reply helpers and the handler type
// shared by the area classes (ContentApi, JobApi, UserApi, ...).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

public final class Api {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Api() {
    }

    /** One path's handler; it runs under the server's lock and returns the reply envelope. */
    public interface Handler {
        JsonObject handle(Req req);
    }

    /** An area registers its paths into the server's table. */
    public interface Area {
        void register(Map<String, Handler> routes);
    }

    public static JsonObject reply(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data == null ? new JsonPrimitive("") : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok(Object data) {
        return reply(1, "", data);
    }

    public static JsonObject ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    public static JsonObject fail(String msg) {
        return reply(0, msg, "");
    }

    public static JsonObject needLogin() {
        return reply(-1, "请先登录", "");
    }

    /** One page of list; status 0 with data [] past the end (the app's only stop signal). */
    public static JsonObject page(List<JsonObject> list, int page, int num, String msgWhenMore) {
        if (page < 1) {
            page = 1;
        }
        if (num < 1) {
            num = 10;
        }
        long from = (long) (page - 1) * num;
        if (from >= list.size()) {
            return reply(0, "没有更多了", new JsonArray());
        }
        int to = (int) Math.min(list.size(), from + num);
        return reply(1, msgWhenMore, list.subList((int) from, to));
    }

    /** A field as text: "" when absent or null, whole numbers without ".0". */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return "";
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
        }
        return p.getAsString();
    }

    /** A field as a number: accepts ints, doubles and numeric strings; 0 otherwise. */
    public static double num(JsonObject o, String key) {
        String s = str(o, key).trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int i(JsonObject o, String key) {
        return (int) num(o, key);
    }
}
