// Stand-in for the app's backend API server (not available): job paths (job/*).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JobApi implements Api.Area {

    private final State st;

    public JobApi(State st) {
        this.st = st;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("job/index", this::index);
    }

    /**
     * Job list. Filters: flag (the job's `flags` list holds it: c recommended, t home list,
     * n popup, plus nav flags), key (title contains), cid, nav_id (the nav item's param flag/key),
     * shop_id, special_id (the special's job_ids), city ("" = all; online jobs, type 1, show in
     * every city). Paged by page/num.
     */
    private JsonObject index(Req req) {
        List<String> flags = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        if (!req.str("flag").isEmpty()) {
            flags.add(req.str("flag"));
        }
        if (!req.str("key").isEmpty()) {
            keys.add(req.str("key"));
        }
        if (req.i("nav_id") > 0) {
            JsonObject nav = st.nav(String.valueOf(req.i("nav_id")));
            if (nav == null) {
                return Api.reply(0, "没有更多了", new ArrayList<JsonObject>());
            }
            for (String pair : Api.str(nav, "param").split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("flag") && !kv[1].isEmpty()) {
                    flags.add(kv[1]);
                } else if (kv.length == 2 && kv[0].equals("key") && !kv[1].isEmpty()) {
                    keys.add(kv[1]);
                }
            }
        }
        List<Integer> specialJobs = null;
        if (!req.str("special_id").isEmpty()) {
            specialJobs = new ArrayList<>();
            JsonObject sp = st.special(req.str("special_id"));
            if (sp != null) {
                for (JsonElement e : sp.getAsJsonArray("job_ids")) {
                    specialJobs.add(e.getAsInt());
                }
            }
        }
        String city = req.str("city").trim();
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        int cid = req.i("cid");
        int shopId = req.i("shop_id");

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : st.jobs) {
            List<String> jobFlags = List.of(Api.str(job, "flags").split(","));
            if (!jobFlags.containsAll(flags)) {
                continue;
            }
            boolean keyOk = true;
            for (String k : keys) {
                keyOk &= Api.str(job, "title").contains(k);
            }
            if (!keyOk
                    || (cid > 0 && Api.i(job, "cid") != cid)
                    || (shopId > 0 && Api.i(job, "shop_id") != shopId)
                    || (specialJobs != null && !specialJobs.contains(Api.i(job, "id")))
                    || (!city.isEmpty() && Api.i(job, "type") != 1 && !Api.str(job, "city").equals(city))) {
                continue;
            }
            rows.add(row(job, req.num("lng"), req.num("lat")));
        }
        return Api.page(rows, req.i("page"), req.i("num"), "");
    }

    /** A list row: every field the job lists read (ListDataUtils.bindJobItem, JobRecDialog). */
    JsonObject row(JsonObject job, double lng, double lat) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Api.i(job, "id"));
        r.addProperty("title", Api.str(job, "title"));
        r.addProperty("price", Api.str(job, "price"));
        r.addProperty("per", Api.str(job, "per"));
        JsonObject shop = st.shop(Api.i(job, "shop_id"));
        r.addProperty("shop_id", Api.i(job, "shop_id"));
        r.addProperty("shop_name", Api.str(shop, "shop_name"));
        r.addProperty("real_type", Api.i(job, "real_type"));
        r.addProperty("tag", Api.str(job, "tag"));
        r.addProperty("address", Api.str(job, "address"));
        r.addProperty("city", Api.str(job, "city"));
        r.addProperty("type", Api.i(job, "type"));
        r.addProperty("distance", distance(job, lng, lat));
        r.addProperty("is_pay", Api.i(job, "is_pay"));
        r.addProperty("pay_money", Api.str(job, "pay_money"));
        r.addProperty("pay_oldmoney", Api.str(job, "pay_oldmoney"));
        return r;
    }

    /** km to the job, one decimal; 0 when either position is unknown (the app then hides it). */
    static double distance(JsonObject job, double lng, double lat) {
        double jlng = Api.num(job, "longitude");
        double jlat = Api.num(job, "latitude");
        if ((lng == 0 && lat == 0) || (jlng == 0 && jlat == 0)) {
            return 0;
        }
        double p1 = Math.toRadians(lat);
        double p2 = Math.toRadians(jlat);
        double dp = p2 - p1;
        double dl = Math.toRadians(jlng - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(km * 10) / 10.0;
    }
}
