// Stand-in for the older store app's app_api (both CallAPI classes: form POSTs named by action, answers
// {"status": true|false, "error", "msg", ...}), its member-point query and the beacon SDK's beacon_api, answered
// from stubserver/oldfamily.json and what requests write (coupons taken, push tracks, push tokens).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Comparator;

public class OldFamilyApi extends Api {
    private int nextCoupon = 1;

    public OldFamilyApi() {
        super("oldfamily", "oldfamily.json", "fm.oldapi.url", "fm.oldapi.memberpoint.url", "beacon.api.url");
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        if (key != null) o.add(key, value);
        return o;
    }

    private static JsonObject fail(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("error", error);
        return o;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject member(String userid) {
        return userid == null ? null : find(data.getAsJsonArray("members"), "userid", userid);
    }

    /** A news item or store coupon as a member sees it: taken or not, its state and the server time. */
    private JsonObject view(JsonObject item, JsonObject member) {
        JsonObject v = item.deepCopy();
        String id = item.get("id").getAsString();
        v.addProperty("is_get", member != null && find(member.getAsJsonArray("coupons"), "id", id) != null ? "Y" : "N");
        v.addProperty("now_time", now());
        v.addProperty("status", now().compareTo(item.get("over_date").getAsString()) > 0 ? "expired"
                : item.get("coupon_total_count").getAsInt() > 0 && item.get("coupon_count").getAsInt() <= 0 ? "soldout" : "ok");
        v.addProperty("last_coupon_count", item.get("coupon_count").getAsInt());
        return v;
    }

    /** Metres between the request's position and a store. */
    private static double metres(Request r, JsonObject store) {
        double lat1 = Math.toRadians(Double.parseDouble(r.params.get("lat"))), lon1 = Math.toRadians(Double.parseDouble(r.params.get("lon")));
        double lat2 = Math.toRadians(store.get("s_py").getAsDouble()), lon2 = Math.toRadians(store.get("s_px").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Stores filtered by cafe, city, town and search key; with a position, nearest first with "dist" in metres. */
    private JsonArray stores(Request r) {
        JsonArray out = new JsonArray();
        String city = r.params.getOrDefault("city", ""), town = r.params.getOrDefault("town", "");
        String key = r.params.getOrDefault("skey", "");
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if ("Y".equals(r.params.get("is_cafe")) && !s.get("is_cafe").getAsString().equals("Y")) continue;
            if (!city.isEmpty() && !city.equals(s.get("city").getAsString())) continue;
            if (!town.isEmpty() && !town.equals(s.get("town").getAsString())) continue;
            if (!key.isEmpty() && !s.get("s_name").getAsString().contains(key) && !s.get("s_addr").getAsString().contains(key)) continue;
            JsonObject row = s.deepCopy();
            JsonArray services = new JsonArray();
            for (JsonElement sv : data.getAsJsonArray("services")) {
                if (Arrays.asList(s.get("s_all").getAsString().split(",")).contains(sv.getAsJsonObject().get("key").getAsString())) services.add(sv);
            }
            row.add("service", services);
            if (r.params.containsKey("lat")) row.addProperty("dist", String.format("%.0f", metres(r, s)));
            out.add(row);
        }
        if (r.params.containsKey("lat")) {
            JsonArray sorted = new JsonArray();
            out.asList().stream().sorted(Comparator.comparingDouble(e -> e.getAsJsonObject().get("dist").getAsDouble())).forEach(sorted::add);
            return sorted;
        }
        return out;
    }

    private JsonObject beacon(Request r) {
        for (JsonElement e : data.getAsJsonArray("beacons")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("uuid").getAsString().equalsIgnoreCase(r.params.getOrDefault("uuid", ""))
                    && b.get("major").getAsDouble() == Double.parseDouble(r.params.getOrDefault("major", "-1"))
                    && b.get("minor").getAsDouble() == Double.parseDouble(r.params.getOrDefault("minor", "-1"))) return b;
        }
        return null;
    }

    @Override
    protected Reply answer(Request r) {
        JsonObject m = member(r.params.get("userid"));
        switch (r.path) {
            case "get_version": {
                JsonObject ver = data.getAsJsonObject("version").deepCopy();
                ver.addProperty("point_url", "http://" + r.header("Host") + "/" + prefix + "/app/api_8089/P0022_TFMAPPQRY.php");
                return Reply.json(ok("ver", ver));
            }
            case "get_home":
                return Reply.json(ok("rows", data.get("home")));
            case "get_stores": {
                JsonObject o = ok("rows", stores(r));
                o.add("service", data.get("services"));
                if ("Y".equals(r.params.get("is_cafe"))) o.add("coffee_home", data.get("coffee_home"));
                return Reply.json(o);
            }
            case "get_news": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("news")) {
                    if (e.getAsJsonObject().get("type").getAsString().equals(r.params.get("type"))) rows.add(view(e.getAsJsonObject(), m));
                }
                return Reply.json(ok("rows", rows));
            }
            case "get_news_detail": {
                JsonObject n = find(data.getAsJsonArray("news"), "id", r.params.getOrDefault("newsid", ""));
                return Reply.json(n == null ? fail("news not found") : ok("rows", view(n, m)));
            }
            case "put_coupon": {
                JsonObject n = find(data.getAsJsonArray("news"), "id", r.params.getOrDefault("newsid", ""));
                if (m == null) return Reply.json(fail("member unknown"));
                if (n == null) return Reply.json(fail("news not found"));
                JsonObject v = view(n, m);
                if (v.get("is_get").getAsString().equals("Y")) return Reply.json(fail("coupon already taken"));
                if (!v.get("status").getAsString().equals("ok")) return Reply.json(fail("coupon " + v.get("status").getAsString()));
                n.addProperty("coupon_count", n.get("coupon_count").getAsInt() - 1);
                v.addProperty("is_get", "Y");
                v.addProperty("coupon_id", "C" + nextCoupon);
                v.addProperty("coupon_1", String.format("%s%07d", n.get("id").getAsString(), nextCoupon++));
                m.getAsJsonArray("coupons").add(v);
                JsonObject o = ok(null, null);
                o.addProperty("msg", "coupon taken");
                return Reply.json(o);
            }
            case "remove_coupon": {
                JsonObject c = m == null ? null : find(m.getAsJsonArray("coupons"), "coupon_id", r.params.getOrDefault("coupon_id", ""));
                if (c == null) return Reply.json(fail("coupon not found"));
                m.getAsJsonArray("coupons").remove(c);
                return Reply.json(ok(null, null));
            }
            case "get_my_coupon": {
                JsonObject rows = new JsonObject();
                JsonArray valid = new JsonArray(), expired = new JsonArray();
                if (m != null) {
                    for (JsonElement c : m.getAsJsonArray("coupons")) {
                        (now().compareTo(c.getAsJsonObject().get("over_date").getAsString()) > 0 ? expired : valid).add(c);
                    }
                }
                rows.add("push", m == null ? new JsonArray() : m.get("push"));
                rows.add("valid", valid);
                rows.add("expired", expired);
                JsonElement device = data.getAsJsonObject("devices").get(r.params.getOrDefault("deviceid", ""));
                rows.add("vaild_nouser", device == null ? new JsonArray() : device);
                return Reply.json(ok("rows", rows));
            }
            case "get_store_intro":
                return Reply.json(ok("rows", data.get("store_intro")));
            case "get_store_act_gps": {
                // the nearest store's coupons, which the device is handed (listed by get_my_coupon as vaild_nouser)
                JsonArray near = stores(r);
                if (near.isEmpty()) return Reply.json(ok("rows", new JsonArray()));
                JsonObject store = near.get(0).getAsJsonObject();
                JsonArray rows = new JsonArray();
                JsonObject devices = data.getAsJsonObject("devices");
                String device = r.params.getOrDefault("deviceid", "");
                if (!devices.has(device)) devices.add(device, new JsonArray());
                for (JsonElement e : data.getAsJsonArray("store_acts")) {
                    if (!e.getAsJsonObject().get("s_pkey").equals(store.get("s_pkey"))) continue;
                    rows.add(view(e.getAsJsonObject(), m));
                    if (!devices.getAsJsonArray(device).contains(e)) devices.getAsJsonArray(device).add(e);
                }
                JsonObject o = ok("rows", rows);
                o.add("store", store);
                return Reply.json(o);
            }
            case "get_store_act_beacon": {
                JsonObject b = beacon(r);
                if (b == null || !b.has("act")) return Reply.json(fail("no activity for this beacon"));
                JsonObject o = b.getAsJsonObject("act").deepCopy();
                o.addProperty("status", true);
                return Reply.json(o);
            }
            case "beacon_api": {
                JsonObject b = beacon(r);
                return Reply.json(b == null || !b.has("act") ? fail("no activity for this beacon") : ok("rows", b.get("act")));
            }
            case "beacon_api/banner": {
                JsonObject b = beacon(r);
                return Reply.json(b == null || !b.has("banner") ? fail("no banner for this beacon") : ok("data", b.get("banner")));
            }
            case "put_track":
                data.getAsJsonArray("push_tracks").add(r.params.getOrDefault("push_id", ""));
                return Reply.json(ok(null, null));
            case "put_user_token":
                data.getAsJsonObject("push_tokens").addProperty(r.params.getOrDefault("member_id", ""), r.params.getOrDefault("object_id", ""));
                return Reply.json(ok(null, null));
            case "get_member_point":
            case "":
            case "app/api_8089/P0022_TFMAPPQRY.php": {
                // the member-point query (P0022_TFMAPPQRY): points after and before the last transaction
                if (m == null) return Reply.json(fail("member unknown"));
                JsonObject o = ok("AFT_TXN_POINT", m.get("AFT_TXN_POINT"));
                o.add("PRE_TXN_POINT", m.get("PRE_TXN_POINT"));
                return Reply.json(o);
            }
            default:
                return null;
        }
    }
}
