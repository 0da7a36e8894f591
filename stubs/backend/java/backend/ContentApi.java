// Stand-in for the app's backend API server (not available): start-up and content paths
// (index/*, abill/*, news/*, nav/*, area/*, searchkey/*, jobspecial/*, shop/*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class ContentApi implements Api.Area {

    private final State st;

    public ContentApi(State st) {
        this.st = st;
    }

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("index/config", this::config);
        routes.put("index/tabshow", this::tabshow);
        routes.put("index/updevice", this::updevice);
        routes.put("abill/index", this::abillIndex);
        routes.put("abill/addhits", req -> addHits("abill", req));
        routes.put("news/index", this::newsIndex);
        routes.put("nav/index", this::navIndex);
        routes.put("nav/addhits", req -> addHits("nav", req));
        routes.put("area/getinfo", this::areaInfo);
        routes.put("news/detail", this::newsDetail);
        routes.put("searchkey/index", this::searchKeys);
        routes.put("jobspecial/share", this::specialShare);
        routes.put("jobspecial/open", this::specialOpen);
        routes.put("shop/detail", this::shopDetail);
    }

    private JsonObject config(Req req) {
        return Api.ok(st.config.deepCopy());
    }

    private JsonObject tabshow(Req req) {
        return st.tabShow ? Api.ok("") : Api.fail("");
    }

    private JsonObject updevice(Req req) {
        JsonObject ev = new JsonObject();
        for (String k : new String[]{"type", "ua", "ip", "ua2", "oaid", "android_id"}) {
            ev.addProperty(k, req.str(k));
        }
        ev.addProperty("user_id", req.user == null ? 0 : req.user.id);
        ev.addProperty("time", System.currentTimeMillis() / 1000);
        st.devices.add(ev);
        return Api.ok("");
    }

    /** Ad rows of one slot: {id str, picurl, flag int, linkurl, param}. */
    private JsonObject abillIndex(Req req) {
        String code = req.str("code");
        JsonArray rows = new JsonArray();
        for (JsonObject b : st.banners(code)) {
            // the jobs tab draws row i into the view tagged image_view<i>; it has five
            if (code.equals("hallSpecial") && rows.size() == 5) {
                break;
            }
            rows.add(link(b));
        }
        return rows.isEmpty() ? Api.fail("暂无数据") : Api.ok(rows);
    }

    private JsonObject addHits(String kind, Req req) {
        String id = req.str("id");
        boolean known = kind.equals("nav") ? st.nav(id) != null : isBanner(id);
        if (!known) {
            return Api.fail("记录不存在");
        }
        st.addHit(kind, id);
        return Api.ok("");
    }

    private boolean isBanner(String id) {
        for (java.util.List<JsonObject> rows : st.banners.values()) {
            for (JsonObject b : rows) {
                if (Api.str(b, "id").equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Headlines: {id int, title, flag int, linkurl}, at most `num`, of category `cid` when given. */
    private JsonObject newsIndex(Req req) {
        int cid = req.i("cid");
        int num = req.i("num") > 0 ? req.i("num") : 5;
        JsonArray rows = new JsonArray();
        for (JsonObject n : st.news) {
            if (rows.size() == num) {
                break;
            }
            if (cid > 0 && Api.i(n, "cid") != cid) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", Api.i(n, "id"));
            r.addProperty("title", Api.str(n, "title"));
            r.addProperty("flag", Api.i(n, "flag"));
            r.addProperty("linkurl", Api.str(n, "linkurl"));
            r.addProperty("addtime", Api.str(n, "addtime"));
            rows.add(r);
        }
        return rows.isEmpty() ? Api.reply(0, "暂无数据", new JsonArray()) : Api.ok(rows);
    }

    /** Home navigation icons: {id str, picurl, flag int, linkurl, param}. */
    private JsonObject navIndex(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject n : st.navs) {
            rows.add(link(n));
        }
        return rows.isEmpty() ? Api.fail("暂无数据") : Api.ok(rows);
    }

    private static JsonObject link(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Api.str(o, "id"));
        r.addProperty("picurl", Api.str(o, "picurl"));
        r.addProperty("flag", Api.i(o, "flag"));
        r.addProperty("linkurl", Api.str(o, "linkurl"));
        r.addProperty("param", Api.str(o, "param"));
        return r;
    }

    /** A Geocoder locality ("深圳市") to the app's city record. */
    private JsonObject areaInfo(Req req) {
        String city = req.str("city").trim();
        String shortName = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        for (JsonObject a : st.areas) {
            if (!city.isEmpty() && (Api.str(a, "city").equals(shortName) || Api.str(a, "resume_city").equals(city))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"city", "province", "resume_province", "resume_city"}) {
                    r.addProperty(k, Api.str(a, k));
                }
                return Api.ok(r);
            }
        }
        return Api.fail("暂不支持该城市");
    }

    /** One article: {title, addtime, content HTML}. */
    private JsonObject newsDetail(Req req) {
        for (JsonObject n : st.news) {
            if (Api.i(n, "id") == req.i("id")) {
                return Api.ok(copy(n, "title", "addtime", "content"));
            }
        }
        return Api.fail("文章不存在");
    }

    /** Suggested search words: {title (chip text), keyword (the query), picurl}. */
    private JsonObject searchKeys(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonObject k : st.searchKeys) {
            rows.add(copy(k, "title", "keyword", "picurl"));
        }
        return rows.isEmpty() ? Api.fail("暂无数据") : Api.ok(rows);
    }

    /** A special topic's head: {banner, title}. */
    private JsonObject specialShare(Req req) {
        JsonObject sp = st.special(req.str("special_id"));
        return sp == null ? Api.fail("专题不存在") : Api.ok(copy(sp, "banner", "title"));
    }

    /** Counts an opening of a special topic (hits "jobspecial:<id>"). */
    private JsonObject specialOpen(Req req) {
        String id = req.str("special_id");
        if (st.special(id) == null) {
            return Api.fail("专题不存在");
        }
        st.addHit("jobspecial", id);
        return Api.ok("");
    }

    /** An employer's registration details, all strings. */
    private JsonObject shopDetail(Req req) {
        JsonObject shop = st.shop(req.i("id"));
        if (shop == null) {
            return Api.fail("商家不存在");
        }
        return Api.ok(copy(shop, "shop_name", "management_state", "company_birthday", "reg_address",
                "license_code", "organization_code", "business"));
    }

    /** The named fields of a record as strings ("" when absent). */
    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            r.addProperty(k, Api.str(o, k));
        }
        return r;
    }
}
