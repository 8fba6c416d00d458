// Stand-in for the store API (FamilyRetrofit on API.FAMILY.BASE_URL): version, OAuth tickets, home, deals, news,
// members (and the web log-in page), push, stores and entry records, answered from stubserver/family.json and what
// requests write.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FamilyApi extends Api {
    private int nextTicket = 1;

    public FamilyApi() {
        super("family", "family.json", "fm.api.url");
    }

    private static String ok(JsonElement rows) {
        JsonObject o = new JsonObject();
        o.addProperty("error", "");
        o.add("rows", rows);
        o.addProperty("status", 1);
        return GSON.toJson(o);
    }

    private static String fail(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.add("rows", JsonNull.INSTANCE);
        o.addProperty("status", status);
        return GSON.toJson(o);
    }

    /** The version answer can be changed by a test (e.g. a forced update). */
    public JsonObject version() {
        return data.getAsJsonObject("version");
    }

    /** What it holds (members, tokens, tracks...), for a test to read and change. */
    public JsonObject data() {
        return data;
    }

    private JsonObject member(String code) {
        if (code == null) return null;
        for (JsonElement m : data.getAsJsonArray("members")) {
            if (code.equals(m.getAsJsonObject().get("member_code").getAsString())) return m.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (value.equals(e.getAsJsonObject().get(key).getAsString())) out.add(e);
        return out;
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** The web log-in page (Version/Get's user_login_url): phone and password, with what went wrong. */
    private String loginPage(Request r, String error) {
        return "<html><head><title>Log in</title></head><body><form method=\"post\" action=\"/" + prefix + "/Member/Login\">"
                + "<p class=\"error\">" + html(error) + "</p>"
                + "<input type=\"hidden\" name=\"forget_pay_pwd\" value=\"" + html(r.params.getOrDefault("forget_pay_pwd", "0")) + "\">"
                + "<input name=\"phone\" type=\"tel\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Log in</button></form></body></html>";
    }

    /**
     * The log-in form's post: a member it holds with that password is sent back to the app as
     * famiapp://app.login?s=True&code=(barcode, AES-256 with the app's barcode key)&ws=(member state).
     */
    private Reply login(Request r) throws Exception {
        if (!r.method.equals("POST")) return Reply.html(loginPage(r, ""));
        String phone = r.params.getOrDefault("phone", "").trim(), password = r.params.getOrDefault("password", "");
        if (phone.isEmpty() || password.isEmpty()) return Reply.html(loginPage(r, "Enter your phone number and password."));
        JsonObject m = null;
        for (JsonElement e : data.getAsJsonArray("members")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) m = e.getAsJsonObject();
        }
        if (m == null || !password.equals(m.get("password").getAsString())) {
            return Reply.html(loginPage(r, "Wrong phone number or password."));
        }
        m.addProperty("logged_in", true);
        String key = data.get("barcode_key").getAsString();
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8)), "AES"),
                new IvParameterSpec(MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8))));
        String code = Base64.getEncoder().encodeToString(aes.doFinal(m.get("member_code").getAsString().getBytes(UTF_8)));
        return Reply.status(302, "").header("Location", "famiapp://app.login?s=True&code="
                + URLEncoder.encode(code, UTF_8) + "&ws=" + m.get("state").getAsString());
    }

    @Override
    protected Reply answer(Request r) throws Exception {
        if (r.path.equals("Member/Login")) return login(r);
        if (r.path.equals("Oauth/GetTicket")) {
            String token = "ticket-" + nextTicket++ + "-" + r.json().get("device_id").getAsString();
            data.getAsJsonArray("tickets").add(token);
            JsonObject rows = new JsonObject();
            rows.addProperty("AccessToken", token);
            return Reply.json(ok(rows));
        }
        String auth = r.header("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer ?", "");
        boolean known = false;
        for (JsonElement t : data.getAsJsonArray("tickets")) known |= t.getAsString().equals(token);
        if (!known) return Reply.json(fail(410, "access token expired"));
        String code = r.params.getOrDefault("member_code", r.header("member_code"));
        switch (r.path) {
            case "Version/Get": {
                JsonObject v = version().deepCopy();
                v.addProperty("user_login_url", "http://" + r.header("Host") + "/" + prefix + "/" + v.get("user_login_url").getAsString());
                // the member pages it names as "web/PAGE" are WebApi's, on this server
                for (java.util.Map.Entry<String, JsonElement> e : v.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("web/")) {
                        e.setValue(new com.google.gson.JsonPrimitive("http://" + r.header("Host") + "/" + e.getValue().getAsString()));
                    }
                }
                return Reply.json(ok(v));
            }
            case "Home/Get": {
                JsonObject home = data.getAsJsonObject("home").deepCopy();
                JsonObject m = member(code);
                if (m != null) {
                    home.add("member_poInt", m.get("member_points"));
                    for (String k : new String[] {"member_pre_order_qty", "member_coupon_qty", "member_money_qty"}) {
                        home.add(k, m.get(k));
                    }
                }
                return Reply.json(ok(home));
            }
            case "Deal/GetList": {
                String category = r.params.get("category_id");
                JsonArray deals = data.getAsJsonArray("deals");
                JsonObject rows = new JsonObject();
                rows.addProperty("category_id", Integer.parseInt(category));
                rows.add("deals", category.equals("0") ? deals : filter(deals, "category_id", category));
                rows.addProperty("total_count", rows.getAsJsonArray("deals").size());
                return Reply.json(ok(rows));
            }
            case "Deal/GetDetail": {
                JsonArray found = filter(data.getAsJsonArray("deals"), "id", r.params.get("id"));
                return Reply.json(found.isEmpty() ? fail(0, "no such deal") : ok(found.get(0)));
            }
            case "News/GetList":
                return Reply.json(ok(data.getAsJsonArray("news")));
            case "News/GetDetail": {
                JsonArray found = filter(data.getAsJsonArray("news"), "news_id", r.params.get("id"));
                return Reply.json(found.isEmpty() ? fail(0, "no such news") : ok(found.get(0)));
            }
            case "Member/Get":
            case "Member/get_8089": {
                JsonObject m = member(code);
                // a session that was ended (Member/Logout, here or on another device) must log in again
                if (m != null && m.has("logged_in") && !m.get("logged_in").getAsBoolean()) {
                    return Reply.json(fail(403, "logged out, log in again"));
                }
                return Reply.json(m == null || !m.get("state").getAsString().equals("1") ? fail(401, "member unknown") : ok(m));
            }
            case "Member/DeviceCheck":
                return Reply.json(member(code) == null ? fail(401, "member unknown") : ok(new JsonObject()));
            case "Member/Logout": {
                JsonObject m = member(r.json().get("member_code").getAsString());
                if (m != null) m.addProperty("logged_in", false);
                return Reply.json(ok(new JsonObject()));
            }
            case "Member/AddEntryRecord": {
                JsonObject req = r.json();
                String store = req.get("store_id").getAsString();
                if (filter(data.getAsJsonArray("stores"), "s_pkey", store).isEmpty()) return Reply.json(fail(0, "Unknown store " + store));
                JsonObject record = new JsonObject();
                record.addProperty("store_id", store);
                record.addProperty("member_code", req.get("member_code").getAsString());
                record.addProperty("guest_count", req.get("guest_count").getAsInt());
                record.addProperty("RegistrationTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                data.getAsJsonArray("entry_records").add(record);
                return Reply.json(ok(record));
            }
            case "Push/PutToken": {
                JsonObject req = r.json(), device = new JsonObject();
                device.add("token", req.get("token"));
                device.add("member_code", req.get("member_code"));
                data.getAsJsonObject("push_tokens").add(req.get("device_id").getAsString(), device);
                return Reply.json(ok(new JsonObject()));
            }
            case "Push/PostTrack":
                data.getAsJsonArray("push_tracks").add(r.json().get("push_id"));
                return Reply.json(ok(new JsonObject()));
            case "Push/GetMessageList": {
                // messages to everyone, and those to this member
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("push_messages")) {
                    JsonElement to = e.getAsJsonObject().get("member_code");
                    if (to == null || to.getAsString().equals(code)) list.add(e);
                }
                JsonObject rows = new JsonObject();
                rows.add("push_messages", list);
                return Reply.json(ok(rows));
            }
            case "Store/GetList": {
                JsonArray stores = new JsonArray();
                boolean cafe = Boolean.parseBoolean(r.params.get("is_cafe"));
                String city = r.params.getOrDefault("city", ""), town = r.params.getOrDefault("town", "");
                String key = r.params.getOrDefault("skey", "");
                for (JsonElement e : data.getAsJsonArray("stores")) {
                    JsonObject s = e.getAsJsonObject();
                    if (cafe && !s.get("is_cafe").getAsBoolean()) continue;
                    if (!city.isEmpty() && !city.equals(s.get("city").getAsString())) continue;
                    if (!town.isEmpty() && !town.equals(s.get("town").getAsString())) continue;
                    if (!key.isEmpty() && !s.get("s_name").getAsString().contains(key)
                            && !s.get("s_addr").getAsString().contains(key)) continue;
                    stores.add(s);
                }
                JsonObject rows = new JsonObject();
                rows.add("coffee_home", data.getAsJsonObject("home").get("coffee_home"));
                rows.add("service", data.getAsJsonArray("store_services"));
                rows.add("stores", stores);
                return Reply.json(ok(rows));
            }
            default:
                return null;
        }
    }
}
