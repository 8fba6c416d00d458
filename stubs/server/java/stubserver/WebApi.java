// Stand-in for the store's web pages (API.FAMILY.WEB_URL, setting fm.web.url): member, points, point card,
// preorder, pocket, stamp and friendly-map pages, answered from stubserver/web.json. A page shows the member that
// its encrypted mem_info (or the member-edit page's mem_infoFM) names, and what the request asks for; pages open to
// guests show without one.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WebApi extends Api {
    public WebApi() {
        super("web", "web.json", "fm.web.url");
    }

    /** AES-256/CBC of the app's Cryptography.encryptWithSHA256Hashkey: key SHA-256(secret), vector MD5(secret). */
    static String decrypt(String secret, String data) {
        try {
            byte[] s = secret.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(s), "AES"),
                    new IvParameterSpec(MessageDigest.getInstance("MD5").digest(s)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Reply page(int status, String title, String body) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return Reply.status(status, html).header("Content-Type", "text/html; charset=utf-8");
    }

    @Override
    protected Reply answer(Request r) {
        JsonObject pages = data.getAsJsonObject("pages");
        if (!pages.has(r.path)) return null;
        String title = pages.get(r.path).getAsString();
        JsonObject keys = data.getAsJsonObject("keys");
        String code;
        if (r.params.containsKey("mem_infoFM")) {
            // the member-edit page: {"Src": its key, "Barcode": the member} encrypted with that key
            String json = decrypt(keys.get("member_edit").getAsString(), r.params.get("mem_infoFM"));
            JsonObject req = json == null ? null : JsonParser.parseString(json).getAsJsonObject();
            code = req != null && keys.get("member_edit").getAsString().equals(req.get("Src").getAsString())
                    ? req.get("Barcode").getAsString() : null;
        } else {
            String memInfo = r.params.getOrDefault("mem_info", "");
            boolean open = data.getAsJsonArray("open_to_guests").contains(new JsonPrimitive(r.path));
            if (memInfo.isEmpty() && !open) return page(401, title, "<p>Please log in.</p>");
            code = memInfo.isEmpty() ? "" : decrypt(keys.get("source").getAsString(), memInfo);
        }
        JsonObject member = code == null ? null : code.isEmpty() ? new JsonObject() : data.getAsJsonObject("members").getAsJsonObject(code);
        if (member == null) return page(403, title, "<p>Unknown member.</p>");
        StringBuilder body = new StringBuilder("<p>" + (member.has("name") ? member.get("name").getAsString() : "Guest") + "</p>");
        for (Map.Entry<String, JsonElement> e : member.entrySet()) {
            if (!e.getKey().equals("name")) body.append("<p>").append(e.getKey()).append(": ").append(e.getValue().getAsString()).append("</p>");
        }
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!p.getKey().startsWith("mem_info") && !p.getValue().isEmpty()) {
                body.append("<p>").append(p.getKey()).append(" = ").append(p.getValue()).append("</p>");
            }
        }
        return page(200, title, body.toString());
    }
}
