// Stand-in for the mini-program info API (com.dorriza.unimini UniRepo, GET api/app/v1/info) and the wgt packages it
// points at: each mini-program of stubserver/unimini.json, packed on request as a zip with its manifest.json.
package stubserver;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UniMiniApi extends Api {

    public UniMiniApi() {
        super("unimini", "unimini.json", "unimini.api.url");
    }

    private JsonObject app(String appId) {
        JsonObject apps = data.getAsJsonObject("apps");
        return appId != null && apps.has(appId) ? apps.getAsJsonObject(appId) : null;
    }

    private static JsonObject result(int code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        o.addProperty("serverTime", System.currentTimeMillis());
        return o;
    }

    @Override
    protected Reply answer(Request r) throws IOException {
        if (r.path.equals("api/app/v1/info")) {
            JsonObject app = app(r.params.get("appId"));
            if (app == null) return Reply.json(result(404, "mini-program not found", null));
            JsonObject info = new JsonObject();
            info.addProperty("build", app.get("build").getAsInt());
            info.addProperty("uniDownloadUrl",
                    "http://" + r.header("Host") + "/" + prefix + "/wgt/" + r.params.get("appId") + ".wgt");
            return Reply.json(result(0, "success", info));
        }
        if (r.path.startsWith("wgt/") && r.path.endsWith(".wgt")) {
            String appId = r.path.substring(4, r.path.length() - 4);
            JsonObject app = app(appId);
            return app == null ? null : Reply.bytes(wgt(appId, app), "application/zip");
        }
        return null;
    }

    /** The package: manifest.json (id, name, version name and code) and a first page. */
    private static byte[] wgt(String appId, JsonObject app) throws IOException {
        JsonObject version = new JsonObject();
        version.addProperty("name", app.get("version").getAsString());
        version.addProperty("code", app.get("build").getAsInt());
        JsonObject manifest = new JsonObject();
        manifest.addProperty("id", appId);
        manifest.addProperty("name", app.get("name").getAsString());
        manifest.add("version", version);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(GSON.toJson(manifest).getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(("<html><body><h1>" + app.get("name").getAsString() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
