// Stand-in server: base of one remote API's handler; its state is loaded from stubserver/<name>.json and
// changed by the requests it answers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public abstract class Api implements HttpHandler {
    protected static final Gson GSON = new Gson();
    final String prefix;
    final String[] properties;
    /** What this API holds: read from its data file, changed by writes. */
    protected final JsonObject data;

    /** prefix: the URL path it answers under; properties: the app's base-URL settings pointed at it. */
    protected Api(String prefix, String dataFile, String... properties) {
        this.prefix = prefix;
        this.properties = properties;
        this.data = dataFile == null ? new JsonObject() : load(dataFile);
    }

    private static JsonObject load(String name) {
        try (InputStream in = Api.class.getResourceAsStream("/stubserver/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stand-in data " + name, e);
        }
    }

    /** Answers one request. */
    protected abstract Reply answer(Request r) throws Exception;

    @Override
    public final void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request r = new Request(ex, prefix);
            if (r.path.startsWith("img/")) {
                image(ex, r.path);
                return;
            }
            synchronized (this) {
                reply = answer(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, "{\"error\":\"" + e + "\"}");
        }
        if (reply == null) reply = Reply.status(404, "{\"error\":\"not found\"}");
        // data files name their pictures and pages "img/NAME": they are served below, under this API's address
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + prefix + "/img/";
        byte[] body = reply.bytes != null ? reply.bytes
                : reply.body.replace("\"img/", "\"" + host).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** img/NAME.png: a solid placeholder picture whose colour follows its name; img/NAME.html: a page titled NAME. */
    private static void image(HttpExchange ex, String path) throws IOException {
        String name = path.substring(4);
        byte[] body;
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 640, 320);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            body = out.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = ("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: method, path below the API's prefix, query and form parameters, headers, body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        /** The body's bytes as sent (binary bodies: protobuf). */
        public final byte[] raw;
        private final HttpExchange ex;

        Request(HttpExchange ex, String prefix) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath().substring(prefix.length() + 1);
            path = p.startsWith("/") ? p.substring(1) : p;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
                body = new String(raw, StandardCharsets.UTF_8);
            }
            parse(ex.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The body as JSON (an empty object when there is none). */
        public JsonObject json() {
            JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    public static final class Reply {
        final int status;
        final String body;
        final String contentType;
        byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply json(Object value) {
            return status(200, value instanceof String ? (String) value : GSON.toJson(value));
        }

        public static Reply status(int status, String json) {
            return new Reply(status, json, "application/json; charset=utf-8");
        }

        /** A file's bytes as they are (a download). */
        public static Reply bytes(byte[] body, String contentType) {
            Reply r = new Reply(200, "", contentType);
            r.bytes = body;
            return r;
        }

        public static Reply html(String html) {
            return new Reply(200, html, "text/html; charset=utf-8");
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
