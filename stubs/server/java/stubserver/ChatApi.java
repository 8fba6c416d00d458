// Stand-in for the chat API (tw.com.eldevan.chat): the REST API under api/v1/, the polling WebSocket
// (api/v1/polling/command?jwt=), file storage (s3/) and placeholder pictures (img/), over TLS on this machine
// (okhttp mockwebserver), with its state from stubserver/chat.json; writes change later reads and are pushed to
// the members' open sockets as polling frames.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public class ChatApi extends Dispatcher {
    private static final Gson GSON = new Gson();
    private static final char[] PASSWORD = "stubserver".toCharArray();
    private static final int PAGE = 20;
    /**
     * The listener lives as long as this class: the app builds its chat client once with the first address, so
     * each start hands the same listener a fresh state.
     */
    private static MockWebServer listener;

    private final JsonObject data;
    private final long start = System.currentTimeMillis();
    private long lastTime;
    private int ids = 5000;
    private final Map<String, String> tokens = new HashMap<>();     // polling jwt -> ui
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();
    private final Map<String, List<JsonObject>> pollings = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();

    /** Signed-in sessions: at -> ui. */
    private final JsonObject sessions;

    private ChatApi() {
        try (InputStreamReader in = new InputStreamReader(
                ChatApi.class.getResourceAsStream("/stubserver/chat.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data chat.json", e);
        }
        sessions = obj(data, "sessions");
        for (JsonElement f : arr(data, "files")) times(f.getAsJsonObject());
        for (JsonElement e : arr(data, "stickerPackages")) times(e.getAsJsonObject());
        for (JsonElement c : arr(data, "chats")) {
            JsonObject chat = c.getAsJsonObject();
            times(chat);
            JsonArray msgs = arr(chat, "msgs");
            int sn = 0;
            for (JsonElement m : msgs) {
                JsonObject msg = m.getAsJsonObject();
                times(msg);
                msg.addProperty("ei", "e" + (++ids));
                msg.addProperty("sn", ++sn);
            }
            JsonObject read = obj(chat, "read");
            for (String ui : read.keySet()) read.addProperty(ui, start - read.get(ui).getAsLong() * 60_000L);
            JsonArray pinned = new JsonArray();
            for (JsonElement i : arr(chat, "pinned")) pinned.add(msgs.get(i.getAsInt()).getAsJsonObject().get("ei"));
            chat.add("pinned", pinned);
        }
        for (JsonElement e : arr(data, "events")) {
            times(e.getAsJsonObject());
            for (JsonElement r : arr(e.getAsJsonObject(), "replies")) times(r.getAsJsonObject());
        }
    }

    /** "min" (minutes before the start) becomes the time "ct". */
    private void times(JsonObject o) {
        o.addProperty("ct", start - (o.has("min") ? o.remove("min").getAsLong() : 0) * 60_000L);
    }

    /**
     * Starts the stand-in on a free port with a certificate for this machine, which the JVM's default trust store
     * (javax.net.ssl.trustStore, set here) trusts; the certificate is kept in a file and reused.
     */
    public static synchronized ChatApi start() throws IOException {
        ChatApi api = new ChatApi();
        if (listener != null) {
            listener.setDispatcher(api);
            return api;
        }
        listener = new MockWebServer();
        try {
            File store = new File(System.getProperty("java.io.tmpdir"), "stubserver-chat-tls.p12");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store)) {
                ks.load(in, PASSWORD);
            } catch (IOException e) {
                ks.load(null, PASSWORD);
            }
            // the name 127.0.0.1 stands in the common name too, where the app's Apache client looks for it
            if (!ks.containsAlias("server")
                    || !((java.security.cert.X509Certificate) ks.getCertificate("server")).getSubjectX500Principal().getName().contains("127.0.0.1")) {
                HeldCertificate held = new HeldCertificate.Builder().commonName("127.0.0.1")
                        .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1")
                        .duration(3650, TimeUnit.DAYS).build();
                ks.setKeyEntry("server", held.keyPair().getPrivate(), PASSWORD, new Certificate[]{held.certificate()});
                ks.setCertificateEntry("ca", held.certificate());
                File tmp = File.createTempFile("stubserver-chat", ".p12", store.getParentFile());
                try (FileOutputStream out = new FileOutputStream(tmp)) {
                    ks.store(out, PASSWORD);
                }
                if (!tmp.renameTo(store)) throw new IOException("can't write " + store);
            }
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // the JVM's default context may have been made before (by another test): it is made again from the store
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(client);
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            listener.useHttps(tls.getSocketFactory(), false);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        listener.setDispatcher(api);
        listener.start();
        return api;
    }

    /** The base URL, e.g. https://127.0.0.1:PORT/ */
    public String url() {
        return "https://127.0.0.1:" + listener.getPort() + "/";
    }

    /** Closes the open sockets; the listener stays for the next start. */
    public synchronized void stop() {
        for (List<WebSocket> list : sockets.values()) for (WebSocket ws : list) ws.close(1001, null);
        sockets.clear();
    }

    /** Another member's request, as that member sends it (what other devices do meanwhile). */
    public synchronized JsonObject call(String ui, String method, String pathAndQuery, String json) {
        try {
            HttpUrl url = HttpUrl.get(url() + "api/v1/" + pathAndQuery);
            JsonObject body = json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
            MockResponse r = answer(method, url.encodedPath().substring(8).split("/"), url, body, ui, url());
            Buffer b = r == null ? null : r.getBody();
            return JsonParser.parseString(b == null ? "{}" : b.readUtf8()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stand-in holds (read by tests and the start to show what a job changed). */
    public synchronized JsonObject data() {
        return data.deepCopy();
    }

    // ---- helpers

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key, String ui) {
        JsonObject m = o.has(key) ? o.getAsJsonObject(key) : null;
        return m != null && m.has(ui) && m.get(ui).getAsBoolean();
    }

    private static JsonObject find(JsonArray list, Predicate<JsonObject> test) {
        for (JsonElement e : list) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private JsonObject user(String ui) {
        return find(arr(data, "users"), u -> str(u, "ui").equals(ui));
    }

    private JsonObject chat(String ci) {
        return find(arr(data, "chats"), c -> str(c, "ci").equals(ci));
    }

    private JsonObject file(String fi) {
        return find(arr(data, "files"), f -> str(f, "fi").equals(fi));
    }

    private static boolean member(JsonObject chat, String ui) {
        for (JsonElement e : arr(chat, "ul")) if (e.getAsString().equals(ui)) return true;
        return false;
    }

    /** Status of b as a seeks it: 0 none, 1 invited by a, 2 invited a, 3 friend, 4 favourite, 5 blocked. */
    private String rel(String a, String b) {
        JsonObject m = obj(obj(data, "relations"), a);
        return m.has(b) ? m.get(b).getAsString() : "0";
    }

    private void setRel(String a, String b, String st) {
        obj(obj(data, "relations"), a).addProperty(b, st);
    }

    private synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private String newId(String prefix) {
        return prefix + (++ids);
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse fail(int status, int code, String msg) {
        return json(o("rsp_code", code, "rsp_msg", msg)).setResponseCode(status);
    }

    /** The session token as the app's PostAuthResponse.getAt() decodes it (AES with the key the data names). */
    private String encodeAt(String at) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        byte[] key = java.util.Arrays.copyOf(str(data, "atKey").getBytes(StandardCharsets.UTF_8), 32);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(at.getBytes(StandardCharsets.UTF_8)));
    }

    /** A user as the friend list gives it, with its status as me sees it. */
    private JsonObject userInfo(JsonObject u, String me) {
        return o("ui", str(u, "ui"), "un", str(u, "un"), "utp", str(u, "utp"), "status", rel(me, str(u, "ui")),
                "aou", str(u, "aou"), "bou", str(u, "bou"), "sl", str(u, "sl"), "bd", str(u, "bd"), "bar", str(u, "bar"));
    }

    // ---- polling

    /** Pushes one polling frame to the user: kept for a later resume and sent on the open sockets. */
    private void push(String ui, int tp, JsonObject pm) {
        JsonObject frame = o("ct", now(), "tp", tp);
        frame.add("pm", pm);
        pollings.computeIfAbsent(ui, k -> new ArrayList<>()).add(frame);
        for (WebSocket ws : sockets.getOrDefault(ui, new ArrayList<>())) ws.send(frame.toString());
    }

    private void pushMembers(JsonObject chat, String except, int tp, JsonObject pm) {
        for (JsonElement e : arr(chat, "ul")) if (!e.getAsString().equals(except)) push(e.getAsString(), tp, pm.deepCopy());
    }

    private int unread(JsonObject chat, String ui) {
        long read = obj(chat, "read").has(ui) ? obj(chat, "read").get(ui).getAsLong() : 0;
        int n = 0;
        for (JsonElement e : arr(chat, "msgs")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("ct").getAsLong() > read && !str(m, "gu").equals(ui) && !m.has("df")) n++;
        }
        return n;
    }

    /** Type 20: the user's unread count of each chat. */
    private void pushUnread(String ui) {
        JsonArray cl = new JsonArray();
        for (JsonElement c : arr(data, "chats")) {
            JsonObject chat = c.getAsJsonObject();
            if (member(chat, ui)) cl.add(o("ci", str(chat, "ci"), "cnt", unread(chat, ui)));
        }
        JsonObject pm = new JsonObject();
        pm.add("cl", cl);
        push(ui, 20, pm);
    }

    /** Type 13: how many members have read up to each time. */
    private void pushReadCounts(JsonObject chat) {
        Map<Long, Integer> counts = new java.util.TreeMap<>();
        JsonObject read = obj(chat, "read");
        for (String ui : read.keySet()) counts.merge(read.get(ui).getAsLong(), 1, Integer::sum);
        JsonArray cc = new JsonArray();
        counts.forEach((ts, cnt) -> cc.add(o("ts", ts, "cnt", cnt)));
        JsonObject pm = o("ci", str(chat, "ci"));
        pm.add("cc", cc);
        pushMembers(chat, null, 13, pm);
    }

    private MockResponse socket(String jwt) {
        String ui = tokens.get(jwt);
        if (ui == null) return fail(401, 601, "polling token expired");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (ChatApi.this) {
                    sockets.computeIfAbsent(ui, k -> new ArrayList<>()).add(ws);
                    obj(data, "online").addProperty(ui, sockets.get(ui).size());
                    pushUnread(ui);
                }
            }

            /** The app sends the time of the last frame it holds: the frames after it are sent again. */
            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (ChatApi.this) {
                    long after = Long.parseLong(text.trim());
                    for (JsonObject f : pollings.getOrDefault(ui, new ArrayList<>())) {
                        if (f.get("ct").getAsLong() > after) ws.send(f.toString());
                    }
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                onFailure(ws, null, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                synchronized (ChatApi.this) {
                    sockets.getOrDefault(ui, new ArrayList<>()).remove(ws);
                    obj(data, "online").addProperty(ui, sockets.getOrDefault(ui, new ArrayList<>()).size());
                }
            }
        });
    }

    // ---- chats and messages

    /** A chat as the chat list gives it, for this user. */
    private JsonObject chatInfo(JsonObject chat, String ui) {
        JsonObject info = o("ci", str(chat, "ci"), "cn", str(chat, "cn"), "ct", chat.get("ct").getAsLong(),
                "mc", arr(chat, "ul").size(), "cao", str(chat, "cao"), "cat", str(chat, "cat"), "tp", chat.get("tp").getAsInt(),
                "top", flag(chat, "top", ui), "nt", !flag(chat, "mute", ui), "cuc", unread(chat, ui));
        JsonArray msgs = arr(chat, "msgs");
        for (int i = msgs.size() - 1; i >= 0; i--) {
            JsonObject m = msgs.get(i).getAsJsonObject();
            if (m.has("df")) continue;
            info.add("cm", lastMessage(m));
            break;
        }
        return info;
    }

    private static JsonObject lastMessage(JsonObject m) {
        JsonObject cm = o("ei", str(m, "ei"));
        cm.add("md", o("gu", str(m, "gu"), "ct", m.get("ct").getAsLong()));
        cm.add("ml", m.get("ml"));
        return cm;
    }

    private static JsonObject message(JsonObject m) {
        JsonObject info = o("ei", str(m, "ei"), "sn", m.get("sn").getAsInt(), "df", m.has("df"), "bf", false);
        info.add("md", o("gu", str(m, "gu"), "ct", m.get("ct").getAsLong()));
        info.add("ml", m.get("ml"));
        return info;
    }

    /** Appends a message from ui and tells the other members (types 11 and 20). */
    private JsonObject post(JsonObject chat, String ui, JsonArray ml) {
        JsonArray msgs = arr(chat, "msgs");
        JsonObject m = o("gu", ui, "ct", now(), "ei", newId("e"), "sn", msgs.size() + 1);
        m.add("ml", ml);
        msgs.add(m);
        chat.remove("hidden");
        obj(chat, "read").addProperty(ui, m.get("ct").getAsLong());
        JsonObject pm = o("ci", str(chat, "ci"), "ei", str(m, "ei"), "tp", chat.get("tp").getAsInt());
        pm.add("cm", lastMessage(m));
        pushMembers(chat, ui, 11, pm);
        for (JsonElement e : arr(chat, "ul")) if (!e.getAsString().equals(ui)) pushUnread(e.getAsString());
        return m;
    }

    private static String text(JsonObject m) {
        StringBuilder s = new StringBuilder();
        for (JsonElement p : m.getAsJsonArray("ml")) {
            JsonObject part = p.getAsJsonObject();
            if (part.has("tp") && part.get("tp").getAsInt() == 0) s.append(str(part, "c"));
        }
        return s.toString();
    }

    /** The one-to-one chat of two users, made when they have none. */
    private JsonObject oneToOne(String a, String b) {
        JsonObject chat = find(arr(data, "chats"), c -> c.get("tp").getAsInt() == 0 && member(c, a) && member(c, b));
        if (chat == null) {
            chat = o("ci", newId("c"), "cn", a + "," + b, "tp", 0, "ct", now());
            chat.add("ul", GSON.toJsonTree(new String[]{a, b}));
            arr(data, "chats").add(chat);
        }
        return chat;
    }

    private JsonObject fileInfo(JsonObject f, String base) {
        String url = str(f, "url").startsWith("img/") ? base + str(f, "url") : base + "s3/" + str(f, "fi");
        JsonObject info = o("fi", str(f, "fi"), "ct", f.get("ct").getAsLong(), "s3", url, "s32", url,
                "mt", str(f, "mt"), "si", f.has("si") ? f.get("si").getAsLong() : 0);
        if (f.has("md")) info.add("md", f.get("md"));
        return info;
    }

    /** A storage slot: its bytes are put to base/s3/KEY. */
    private JsonObject slot(String ci, String ui, String fn) {
        JsonObject f = o("fi", newId("f"), "ci", ci, "gu", ui, "fn", fn, "ct", now(), "url", "");
        arr(data, "files").add(f);
        return f;
    }

    // ---- timeline

    private JsonObject event(String ei) {
        return find(arr(data, "events"), e -> str(e, "ei").equals(ei));
    }

    private static boolean likes(JsonObject o, String ui) {
        for (JsonElement e : arr(o, "likes")) if (e.getAsString().equals(ui)) return true;
        return false;
    }

    private static void like(JsonObject o, String ui, boolean like) {
        JsonArray likes = arr(o, "likes");
        for (int i = likes.size() - 1; i >= 0; i--) if (likes.get(i).getAsString().equals(ui)) likes.remove(i);
        if (like) likes.add(ui);
    }

    private static JsonObject reply(JsonObject r, String ui) {
        JsonObject o = o("ei", str(r, "ei"), "ep", str(r, "ei"), "ui", str(r, "ui"), "ct", r.get("ct").getAsLong(),
                "lc", arr(r, "likes").size(), "ic", likes(r, ui), "st", 1);
        o.add("msgs", r.get("msgs"));
        return o;
    }

    private static JsonObject eventInfo(JsonObject e, String ui) {
        JsonArray replies = arr(e, "replies");
        JsonObject o = o("ei", str(e, "ei"), "ui", str(e, "ui"), "tp", e.get("tp").getAsInt(), "ct", e.get("ct").getAsLong(),
                "rpc", replies.size(), "rc", replies.size(), "sc", e.has("sc") ? e.get("sc").getAsInt() : 0,
                "lc", arr(e, "likes").size(), "ic", likes(e, ui));
        o.add("msgs", e.get("msgs"));
        if (replies.size() > 0) o.add("lrpe", reply(replies.get(replies.size() - 1).getAsJsonObject(), ui));
        return o;
    }

    /** A page of events (cc: the index to start at; nc: the next one, empty at the end). */
    private JsonObject eventPage(List<JsonObject> events, String cc, String ui) {
        int from = cc.isEmpty() ? 0 : Integer.parseInt(cc);
        JsonArray el = new JsonArray();
        for (int i = from; i < Math.min(events.size(), from + 10); i++) el.add(eventInfo(events.get(i), ui));
        JsonObject page = o("nc", from + 10 < events.size() ? String.valueOf(from + 10) : "");
        page.add("el", el);
        return page;
    }

    private void pushTimeline(String ei) {
        for (JsonElement u : arr(data, "users")) push(str(u.getAsJsonObject(), "ui"), 40, o("ei", ei));
    }

    // ---- requests

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        MockResponse r = answer(request);
        if (Boolean.getBoolean("stubserver.log")) System.err.println("chat: " + request.getRequestLine() + " -> " + r.getStatus());
        return r;
    }

    private MockResponse answer(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            String path = url.encodedPath().substring(1);
            String base = url();
            JsonObject body = new JsonObject();
            Buffer raw = request.getBody();
            byte[] bytes = raw.readByteArray();
            if (path.startsWith("s3/")) return storage(request.getMethod(), path.substring(3), bytes);
            if (path.startsWith("img/")) return image(path.substring(4));
            if (path.equals("policy")) return new MockResponse().setBody("<html><body><h1>Terms of use</h1></body></html>");
            if (bytes.length > 0) {
                JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            if (!path.startsWith("api/v1/")) return fail(404, 404, "not found");
            String[] p = path.substring(7).split("/");
            String op = request.getMethod() + " " + path.substring(7);
            if (op.equals("POST auth")) return auth(body);
            if (op.equals("POST auth/join")) return join(body);
            if (op.equals("GET polling/command")) return socket(url.queryParameter("jwt"));
            String me = str(sessions, String.valueOf(request.getHeader("at")));
            if (me.isEmpty() || !me.equals(request.getHeader("ui"))) return fail(401, 602, "please sign in again");
            MockResponse r = answer(request.getMethod(), p, url, body, me, base);
            return r != null ? r : fail(404, 404, "not found");
        } catch (Exception e) {
            e.printStackTrace();
            return fail(500, 999, e.toString());
        }
    }

    private MockResponse storage(String method, String key, byte[] bytes) {
        if (method.equals("PUT")) {
            blobs.put(key, bytes);
            return new MockResponse();
        }
        byte[] b = blobs.get(key);
        return b == null ? fail(404, 404, "no such file") : new MockResponse().setBody(new Buffer().write(b));
    }

    /** NAME.png: a solid picture whose colour follows its name. */
    private static MockResponse image(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    /** Signs a member in by barcode; "if" is 1 while the member has not joined the chat and accepted its terms. */
    private MockResponse auth(JsonObject body) throws Exception {
        String bar = str(body, "bar");
        if (bar.isEmpty()) return fail(400, 109, "member code missing");
        JsonObject u = find(arr(data, "users"), x -> str(x, "bar").equals(bar));
        if (u == null || !u.get("joined").getAsBoolean() || !u.has("policy") || !u.get("policy").getAsBoolean()) {
            return json(o("if", "1", "un", u == null ? "" : str(u, "un")));
        }
        String at = UUID.randomUUID().toString();
        sessions.addProperty(at, str(u, "ui"));
        JsonObject r = o("if", "0", "ir", "1", "ui", str(u, "ui"), "at", encodeAt(at), "un", str(u, "un"),
                "nk", str(u, "un"), "utp", str(u, "utp"), "bd", str(u, "bd"), "status", "3", "aou", str(u, "aou"),
                "bou", str(u, "bou"), "sl", str(u, "sl"));
        return json(r);
    }

    private MockResponse join(JsonObject body) throws Exception {
        String bar = str(body, "bar");
        String un = str(body, "un").trim();
        if (bar.isEmpty() || un.isEmpty()) return fail(400, 109, "name missing");
        JsonObject u = find(arr(data, "users"), x -> str(x, "bar").equals(bar));
        if (u == null) {
            u = o("ui", newId("u"), "bar", bar, "mn", "", "utp", str(body, "utp"), "sl", "", "bd", "");
            arr(data, "users").add(u);
        }
        u.addProperty("un", un);
        u.addProperty("joined", true);
        String at = UUID.randomUUID().toString();
        sessions.addProperty(at, str(u, "ui"));
        return json(o("ui", str(u, "ui"), "at", encodeAt(at)));
    }

    private MockResponse answer(String method, String[] p, HttpUrl url, JsonObject body, String me, String base) throws Exception {
        String op = method + " " + String.join("/", p);
        JsonObject meUser = user(me);
        switch (p[0]) {
            case "auth":
                if (op.equals("PUT auth/policy")) {
                    meUser.addProperty("policy", "1".equals(str(body, "a")));
                    return json(new JsonObject());
                }
                break;
            case "user":
                return userApi(op, p, body, me, meUser, base);
            case "friends":
                return friends(op, p, url, body, me);
            case "chats":
                return chats(method, p, url, body, me, base);
            case "points":
                return points(op, body, me, base);
            case "stickers":
                return stickers(p, base);
            case "curations":
            case "timeline":
                return timeline(method, p, url, body, me, base);
            default:
        }
        return null;
    }

    private MockResponse userApi(String op, String[] p, JsonObject body, String me, JsonObject u, String base) {
        switch (op) {
            case "POST user/action":   // a01: the member signed out of the store app
                if ("a01".equals(str(body, "a"))) {
                    for (String at : new ArrayList<>(sessions.keySet())) if (str(sessions, at).equals(me)) sessions.remove(at);
                }
                return json(new JsonObject());
            case "GET user/polling_token": {
                String jwt = UUID.randomUUID().toString();
                tokens.put(jwt, me);
                return json(o("jwt", jwt));
            }
            case "PUT user/me": {
                String un = str(body, "un").trim();
                if (body.has("un") && un.isEmpty()) return fail(400, 400, "name missing");
                for (String k : new String[]{"un", "sl", "bd"}) if (body.has(k)) u.addProperty(k, str(body, k));
                friendsChanged(me);
                return json(new JsonObject());
            }
            case "PUT user/avatar":
            case "PUT user/me/background": {
                JsonObject f = slot("", me, p[p.length - 1]);
                return json(o("fi", str(f, "fi"), "ou", base + "s3/" + str(f, "fi"), "tu", base + "s3/" + str(f, "fi") + "-t"));
            }
            case "PUT user/avatar/commit":
            case "PUT user/me/background/commit": {
                JsonObject f = file(str(body, "fi"));
                if (f == null || !blobs.containsKey(str(f, "fi"))) return fail(400, 400, "file not uploaded");
                String ou = base + "s3/" + str(f, "fi");
                u.addProperty(op.contains("background") ? "bou" : "aou", ou);
                if (!op.contains("background")) u.addProperty("atu", ou + "-t");
                friendsChanged(me);
                return json(o("ou", ou, "tu", ou + "-t"));
            }
            case "GET user/me/qrcode":
                return json(o("qid", str(u, "bar"), "qurl", base + "img/qr-" + str(u, "bar") + ".png"));
            default:
                return null;
        }
    }

    /** Type 32: the user's friends fetch the user again. */
    private void friendsChanged(String ui) {
        JsonObject m = obj(obj(data, "relations"), ui);
        for (String other : m.keySet()) push(other, 32, o("ui", ui));
    }

    private MockResponse friends(String op, String[] p, HttpUrl url, JsonObject body, String me) {
        JsonArray ul = new JsonArray();
        switch (op) {
            case "GET friends": {
                String ui = url.queryParameter("ui");
                if (ui != null) {
                    JsonObject u = user(ui);
                    if (u == null) return fail(404, 404, "no such user");
                    ul.add(userInfo(u, me));
                } else {
                    for (String other : obj(obj(data, "relations"), me).keySet()) {
                        if (!rel(me, other).equals("0") && user(other) != null) ul.add(userInfo(user(other), me));
                    }
                }
                break;
            }
            case "PUT friends":   // 4 and 5 toggle favourite and block; 0 drops the relation (an invitation refused or taken back)
                for (JsonElement e : arr(body, "ul")) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject u = str(i, "ui").isEmpty() ? find(arr(data, "users"), x -> str(x, "bar").equals(str(i, "bar"))) : user(str(i, "ui"));
                    if (u == null) return fail(404, 404, "no such member");
                    String ui = str(u, "ui");
                    String now = rel(me, ui);
                    String st;
                    switch (str(i, "st")) {
                        case "4":
                            if (!now.equals("3") && !now.equals("4")) return fail(400, 400, "not a friend");
                            st = now.equals("4") ? "3" : "4";
                            break;
                        case "5":
                            st = now.equals("5") ? str(obj(obj(data, "blocked"), me), ui) : "5";
                            if (st.isEmpty()) st = "0";
                            obj(obj(data, "blocked"), me).addProperty(ui, now);
                            break;
                        case "0":
                            st = "0";
                            if (!rel(ui, me).equals("3") && !rel(ui, me).equals("4")) setRel(ui, me, "0");
                            break;
                        default:
                            return fail(400, 400, "bad friend status");
                    }
                    setRel(me, ui, st);
                    ul.add(o("ui", ui, "st", st));
                }
                break;
            case "DELETE friends": {
                String ui = url.queryParameter("ui");
                if (user(ui) == null) return fail(404, 404, "no such user");
                setRel(me, ui, "0");
                break;
            }
            case "POST friends":   // accept invitations
                for (JsonElement e : arr(body, "ul")) {
                    String ui = str(e.getAsJsonObject(), "ui");
                    if (!rel(me, ui).equals("2")) return fail(400, 400, "no invitation from this user");
                    setRel(me, ui, "3");
                    setRel(ui, me, "3");
                    push(ui, 32, o("ui", me));
                }
                break;
            case "POST friends/invite":
            case "POST friends/barcode/invite":
                for (JsonElement e : arr(body, op.contains("barcode") ? "bar" : "ul")) {
                    String key = e.getAsString();
                    JsonObject u = op.contains("barcode") ? find(arr(data, "users"), x -> str(x, "bar").equals(key)) : user(key);
                    if (u == null || str(u, "ui").equals(me)) return fail(400, 400, "no such member");
                    String ui = str(u, "ui");
                    if (rel(me, ui).equals("2")) {   // both invited: friends
                        setRel(me, ui, "3");
                        setRel(ui, me, "3");
                    } else {
                        setRel(me, ui, "1");
                        setRel(ui, me, "2");
                        push(ui, 31, o("ui", me));
                    }
                }
                break;
            case "POST friends/barcode":
            case "POST friends/mobile":
            case "POST friends/contact": {
                String key = op.endsWith("barcode") ? "bar" : "mn";
                for (JsonElement e : arr(body, op.endsWith("barcode") ? "bar" : "mn")) {
                    String v = e.getAsString().replaceAll("[^0-9A-Za-z]", "");
                    JsonObject u = find(arr(data, "users"), x -> !str(x, key).isEmpty() && str(x, key).equals(v));
                    if (u == null || str(u, "ui").equals(me)) continue;
                    ul.add(o("bar", str(u, "bar"), "ui", str(u, "ui"), "un", str(u, "un"), "utp", str(u, "utp"),
                            "st", rel(me, str(u, "ui")), "aou", str(u, "aou"), "atu", str(u, "atu"), "mn", str(u, "mn")));
                }
                break;
            }
            default:
                return null;
        }
        JsonObject r = new JsonObject();
        r.add("ul", ul);
        return json(r);
    }

    private MockResponse chats(String method, String[] p, HttpUrl url, JsonObject body, String me, String base) {
        String op = method + " " + String.join("/", p);
        if (op.equals("GET chats")) {
            JsonArray cl = new JsonArray();
            for (JsonElement c : arr(data, "chats")) {
                JsonObject chat = c.getAsJsonObject();
                if (member(chat, me) && !flag(chat, "hidden", me)) cl.add(chatInfo(chat, me));
            }
            JsonObject r = new JsonObject();
            r.add("cl", cl);
            return json(r);
        }
        if (op.equals("GET chats/search")) {
            String kw = String.valueOf(url.queryParameter("kw")).toLowerCase(Locale.ROOT);
            int cc = Integer.parseInt(String.valueOf(url.queryParameter("cc")));
            if (kw.trim().isEmpty()) return fail(400, 400, "keyword missing");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement c : arr(data, "chats")) {
                JsonObject chat = c.getAsJsonObject();
                if (!member(chat, me)) continue;
                int cnt = 0;
                for (JsonElement m : arr(chat, "msgs")) {
                    if (!m.getAsJsonObject().has("df") && text(m.getAsJsonObject()).toLowerCase(Locale.ROOT).contains(kw)) cnt++;
                }
                if (cnt > 0) found.add(o("ci", str(chat, "ci"), "cn", str(chat, "cn"), "cnt", cnt, "tp", chat.get("tp").getAsInt(),
                        "cao", str(chat, "cao"), "cat", str(chat, "cat")));
            }
            JsonArray cl = new JsonArray();
            for (int i = cc * PAGE; i < Math.min(found.size(), (cc + 1) * PAGE); i++) cl.add(found.get(i));
            JsonObject r = o("nc", (cc + 1) * PAGE < found.size() ? cc + 1 : cc);
            r.add("cl", cl);
            return json(r);
        }
        if (op.equals("GET chats/settings")) {
            JsonObject set = obj(obj(data, "settings"), me);
            if (!set.has("n")) set.addProperty("n", 1);
            return json(o("set", set));
        }
        if (op.equals("PUT chats/settings")) {
            obj(obj(data, "settings"), me).addProperty("n", body.has("n") ? body.get("n").getAsInt() : 1);
            return json(new JsonObject());
        }
        if (op.equals("POST chats")) {
            JsonArray ul = arr(body, "ul");
            int tp = body.has("tp") ? body.get("tp").getAsInt() : 1;
            if (ul.size() == 0) return fail(400, 400, "no members");
            for (JsonElement e : ul) if (user(e.getAsString()) == null) return fail(400, 400, "no such member");
            JsonObject chat;
            if (tp == 0) {
                chat = oneToOne(me, ul.get(0).getAsString());
                obj(chat, "hidden").remove(me);
            } else {
                if (str(body, "cn").trim().isEmpty()) return fail(400, 400, "chat name missing");
                chat = o("ci", newId("c"), "cn", str(body, "cn"), "tp", tp, "ct", now());
                JsonArray members = new JsonArray();
                members.add(me);
                for (JsonElement e : ul) if (!e.getAsString().equals(me)) members.add(e);
                chat.add("ul", members);
                arr(data, "chats").add(chat);
                pushMembers(chat, me, 10, o("ci", str(chat, "ci")));
            }
            return json(o("ci", str(chat, "ci")));
        }
        JsonObject chat = chat(p.length > 1 ? p[1] : "");
        if (chat == null) return fail(404, 404, "no such chat");
        if (!member(chat, me)) return fail(403, 403, "not a member of this chat");
        String ci = str(chat, "ci");
        String sub = op.replace("chats/" + ci, "chats/{ci}");
        switch (sub) {
            case "GET chats/{ci}":
                return json(o("info", chatInfo(chat, me)));
            case "PUT chats/{ci}": {
                String cn = str(body, "cn").trim();
                if (cn.isEmpty()) return fail(400, 400, "chat name missing");
                chat.addProperty("cn", cn);
                JsonObject pm = o("ci", ci);
                pm.add("f", o("cn", cn));
                pushMembers(chat, null, 10, pm);
                return json(new JsonObject());
            }
            case "GET chats/{ci}/users": {
                JsonArray ul = new JsonArray();
                for (JsonElement e : arr(chat, "ul")) ul.add(o("ui", e.getAsString(), "nk", str(user(e.getAsString()), "un")));
                JsonObject r = new JsonObject();
                r.add("ul", ul);
                return json(r);
            }
            case "PUT chats/{ci}/users": {   // the chat's whole member list: members added and removed
                if (chat.get("tp").getAsInt() == 0) return fail(400, 400, "a one-to-one chat takes no members");
                JsonArray ul = arr(body, "ul");
                boolean meIn = false;
                for (JsonElement e : ul) {
                    if (user(e.getAsString()) == null) return fail(400, 400, "no such member");
                    meIn |= e.getAsString().equals(me);
                }
                if (!meIn) return fail(400, 400, "leave the chat to remove yourself");
                JsonObject pm = o("ci", ci);
                pushMembers(chat, null, 10, pm);
                chat.add("ul", ul.deepCopy());
                pushMembers(chat, null, 10, pm);
                return json(new JsonObject());
            }
            case "DELETE chats/{ci}/users": {
                JsonArray ul = arr(chat, "ul");
                for (int i = ul.size() - 1; i >= 0; i--) if (ul.get(i).getAsString().equals(me)) ul.remove(i);
                pushMembers(chat, null, 10, o("ci", ci));
                return json(new JsonObject());
            }
            case "GET chats/{ci}/messages": {
                long ct = Long.parseLong(String.valueOf(url.queryParameter("ct")));
                boolean forward = Boolean.parseBoolean(url.queryParameter("d"));
                List<JsonObject> page = new ArrayList<>();
                JsonArray msgs = arr(chat, "msgs");
                if (forward && ct > 0) {
                    for (JsonElement m : msgs) if (m.getAsJsonObject().get("ct").getAsLong() > ct && page.size() < PAGE) page.add(m.getAsJsonObject());
                } else {   // the newest page, or the page before ct
                    for (int i = msgs.size() - 1; i >= 0 && page.size() < PAGE; i--) {
                        JsonObject m = msgs.get(i).getAsJsonObject();
                        if (forward || m.get("ct").getAsLong() < ct) page.add(0, m);
                    }
                }
                JsonArray list = new JsonArray();
                for (JsonObject m : page) list.add(message(m));
                JsonObject r = new JsonObject();
                r.add("msgs", list);
                return json(r);
            }
            case "POST chats/{ci}/messages": {
                JsonArray ml = arr(body, "msgs");
                if (ml.size() == 0) return fail(400, 400, "empty message");
                JsonObject first = ml.get(0).getAsJsonObject();
                if (first.get("tp").getAsInt() == 0 && str(first, "c").trim().isEmpty()) return fail(400, 400, "empty message");
                JsonObject m = post(chat, me, ml);
                return json(o("ei", str(m, "ei"), "ct", m.get("ct").getAsLong(), "sn", m.get("sn").getAsInt(), "bf", false));
            }
            case "PUT chats/{ci}/messages_read": {
                long rt = Math.min(body.has("rt") ? body.get("rt").getAsLong() : now(), now());
                obj(chat, "read").addProperty(me, rt);
                pushReadCounts(chat);
                pushUnread(me);
                return json(new JsonObject());
            }
            case "GET chats/{ci}/messages/top": {
                JsonArray list = new JsonArray();   // the newest pin first
                JsonArray pinned = arr(chat, "pinned");
                for (int i = pinned.size() - 1; i >= 0; i--) {
                    String ei = pinned.get(i).getAsString();
                    JsonObject m = find(arr(chat, "msgs"), x -> str(x, "ei").equals(ei));
                    if (m != null && !m.has("df")) list.add(message(m));
                }
                JsonObject r = new JsonObject();
                r.add("msgs", list);
                return json(r);
            }
            case "PUT chats/{ci}/messages/top": {
                String ei = str(body, "ei");
                if (find(arr(chat, "msgs"), x -> str(x, "ei").equals(ei)) == null) return fail(404, 404, "no such message");
                JsonArray pinned = arr(chat, "pinned");
                for (int i = pinned.size() - 1; i >= 0; i--) if (pinned.get(i).getAsString().equals(ei)) pinned.remove(i);
                if (body.has("top") && body.get("top").getAsInt() == 1) pinned.add(ei);
                pushMembers(chat, null, 15, o("ci", ci, "ei", ei));
                return json(new JsonObject());
            }
            case "PUT chats/{ci}/settings/top":
            case "PUT chats/{ci}/settings/notification":
            case "PUT chats/{ci}/settings/hidden": {
                String key = sub.endsWith("top") ? "top" : sub.endsWith("hidden") ? "hidden" : "mute";
                boolean a = body.has("a") && body.get("a").getAsInt() == 1;
                obj(chat, key).addProperty(me, key.equals("mute") != a);   // notification a=1: notifications on
                return json(new JsonObject());
            }
            case "GET chats/{ci}/search": {
                String kw = String.valueOf(url.queryParameter("kw")).toLowerCase(Locale.ROOT);
                int cc = Integer.parseInt(String.valueOf(url.queryParameter("cc")));
                if (kw.trim().isEmpty()) return fail(400, 400, "keyword missing");
                List<JsonObject> found = new ArrayList<>();
                JsonArray msgs = arr(chat, "msgs");
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    JsonObject m = msgs.get(i).getAsJsonObject();
                    if (!m.has("df") && text(m).toLowerCase(Locale.ROOT).contains(kw)) found.add(m);
                }
                JsonArray list = new JsonArray();
                for (int i = cc * PAGE; i < Math.min(found.size(), (cc + 1) * PAGE); i++) list.add(message(found.get(i)));
                JsonObject r = o("nc", (cc + 1) * PAGE < found.size() ? cc + 1 : cc);
                r.add("msgs", list);
                return json(r);
            }
            case "POST chats/{ci}/messages/transfer": {
                List<JsonObject> targets = new ArrayList<>();
                for (JsonElement e : arr(body, "cl")) {
                    JsonObject to = chat(e.getAsString());
                    if (to == null || !member(to, me)) return fail(403, 403, "not a member of this chat");
                    targets.add(to);
                }
                for (JsonElement e : arr(body, "ul")) {
                    if (user(e.getAsString()) == null) return fail(400, 400, "no such member");
                    targets.add(oneToOne(me, e.getAsString()));
                }
                if (targets.isEmpty() || arr(body, "el").size() == 0) return fail(400, 400, "nothing to forward");
                for (JsonElement ei : arr(body, "el")) {
                    JsonObject m = find(arr(chat, "msgs"), x -> str(x, "ei").equals(ei.getAsString()));
                    if (m == null || m.has("df")) return fail(404, 404, "no such message");
                    for (JsonObject to : targets) post(to, me, m.getAsJsonArray("ml").deepCopy());
                }
                return json(new JsonObject());
            }
            case "POST chats/{ci}/files": {
                JsonObject f = slot(ci, me, str(body, "fn"));
                if (body.has("si")) f.addProperty("si", body.get("si").getAsLong());
                return json(o("info", o("fi", str(f, "fi"), "s3", base + "s3/" + str(f, "fi"), "s32", base + "s3/" + str(f, "fi"), "ct", f.get("ct").getAsLong())));
            }
            case "GET chats/{ci}/gallery": {
                long ct = url.queryParameter("ct") == null ? 0 : Long.parseLong(url.queryParameter("ct"));
                int ps = url.queryParameter("ps") == null ? PAGE : Integer.parseInt(url.queryParameter("ps"));
                JsonArray fl = new JsonArray();
                JsonArray files = arr(data, "files");
                for (int i = files.size() - 1; i >= 0 && fl.size() < ps; i--) {
                    JsonObject f = files.get(i).getAsJsonObject();
                    if (str(f, "ci").equals(ci) && str(f, "mt").startsWith("image/") && (ct <= 0 || f.get("ct").getAsLong() < ct)) fl.add(fileInfo(f, base));
                }
                JsonObject r = new JsonObject();
                r.add("fl", fl);
                return json(r);
            }
            case "POST chats/{ci}/avatar": {
                JsonObject f = slot(ci, me, "avatar");
                return json(o("avatar", o("fi", str(f, "fi"), "ou", base + "s3/" + str(f, "fi"), "tu", base + "s3/" + str(f, "fi") + "-t")));
            }
            default:
        }
        if (p.length == 4 && p[2].equals("messages") && method.equals("DELETE")) {
            JsonObject m = find(arr(chat, "msgs"), x -> str(x, "ei").equals(p[3]));
            if (m == null) return fail(404, 404, "no such message");
            if (!str(m, "gu").equals(me)) return fail(403, 403, "only the sender deletes a message");
            m.addProperty("df", true);
            pushMembers(chat, null, 14, o("ci", ci, "ei", p[3]));
            return json(new JsonObject());
        }
        JsonObject f = p.length >= 4 ? file(p[3]) : null;
        if (f == null || !str(f, "ci").equals(ci)) return null;
        if (p[2].equals("gallery") && method.equals("GET")) {
            JsonArray fl = new JsonArray();
            fl.add(fileInfo(f, base));
            JsonObject r = new JsonObject();
            r.add("fl", fl);
            return json(r);
        }
        if (p[2].equals("files") && method.equals("PUT")) {   // commit an upload
            if (!blobs.containsKey(str(f, "fi"))) return fail(400, 400, "file not uploaded");
            f.addProperty("mt", str(body, "mt"));
            if (body.has("md")) f.add("md", body.get("md"));
            f.addProperty("si", blobs.get(str(f, "fi")).length);
            return json(o("info", fileInfo(f, base)));
        }
        if (p[2].equals("files") && method.equals("GET")) {
            if (!str(f, "url").startsWith("img/") && !blobs.containsKey(str(f, "fi"))) return fail(404, 404, "no such file");
            return json(o("info", fileInfo(f, base)));
        }
        if (p[2].equals("avatar") && p.length == 5 && method.equals("PUT")) {   // avatar/{fi}/commit
            if (!blobs.containsKey(str(f, "fi"))) return fail(400, 400, "file not uploaded");
            String ou = base + "s3/" + str(f, "fi");
            chat.addProperty("cao", ou);
            chat.addProperty("cat", ou + "-t");
            JsonObject pm = o("ci", ci);
            pm.add("f", o("cao", ou, "cat", ou + "-t"));
            pushMembers(chat, null, 10, pm);
            return json(o("avatar", o("fi", str(f, "fi"), "ou", ou, "tu", ou + "-t")));
        }
        return null;
    }

    /** Points: a transfer moves them to a member of the chat and posts a points message there. */
    private MockResponse points(String op, JsonObject body, String me, String base) {
        JsonObject mine = obj(obj(data, "points"), me);
        switch (op) {
            case "GET points":
                if (!mine.has("pt")) mine.addProperty("pt", 0);
                return json(mine);
            case "GET points/record":
                return json(o("url", base + "img/points-" + me + ".html"));
            case "PUT points": {
                int pt = body.has("pt") ? body.get("pt").getAsInt() : 0;
                String tu = str(body, "tu");
                JsonObject chat = chat(str(body, "ci"));
                int have = mine.has("pt") ? mine.get("pt").getAsInt() : 0;
                if (chat == null || !member(chat, me) || !member(chat, tu) || tu.equals(me)) return fail(400, 400, "no such member in this chat");
                if (pt <= 0 || pt > have) return fail(400, 400, "not enough points");
                mine.addProperty("pt", have - pt);
                JsonObject theirs = obj(obj(data, "points"), tu);
                theirs.addProperty("pt", (theirs.has("pt") ? theirs.get("pt").getAsInt() : 0) + pt);
                JsonArray ml = new JsonArray();
                ml.add(o("tp", 9, "pt", pt, "i", me, "in", str(user(me), "un"), "t", tu, "tn", str(user(tu), "un")));
                post(chat, me, ml);
                return json(o("pt", pt));
            }
            default:
                return null;
        }
    }

    private MockResponse stickers(String[] p, String base) {
        JsonArray packages = arr(data, "stickerPackages");
        if (p.length == 2 && p[1].equals("latest")) {
            JsonArray spl = new JsonArray();
            for (JsonElement e : packages) {
                JsonObject sp = e.getAsJsonObject();
                spl.add(o("spi", str(sp, "spi"), "na", str(sp, "na"), "l", base + str(sp, "l"), "au", str(sp, "au"),
                        "ct", sp.get("ct").getAsLong(), "ut", sp.get("ct").getAsLong(), "et", sp.get("et").getAsLong(), "s", sp.get("s").getAsInt()));
            }
            JsonObject r = new JsonObject();
            r.add("spl", spl);
            return json(r);
        }
        for (JsonElement e : packages) {
            JsonObject sp = e.getAsJsonObject();
            for (JsonElement si : arr(sp, "stickers")) {
                JsonObject s = o("si", si.getAsString(), "stu", base + "img/" + si.getAsString() + "-thumb.png",
                        "sou", base + "img/" + si.getAsString() + ".png", "spid", str(sp, "spi"));
                if (p.length == 2 && p[1].equals(si.getAsString())) return json(o("s", s));
            }
            if (p.length == 3 && p[2].equals("package") && p[1].equals(str(sp, "spi"))) {
                JsonArray sl = new JsonArray();
                for (JsonElement si : arr(sp, "stickers")) {
                    sl.add(o("si", si.getAsString(), "stu", base + "img/" + si.getAsString() + "-thumb.png",
                            "sou", base + "img/" + si.getAsString() + ".png", "spid", str(sp, "spi")));
                }
                JsonObject r = new JsonObject();
                r.add("sl", sl);
                return json(r);
            }
        }
        return fail(404, 404, "no such sticker");
    }

    private MockResponse timeline(String method, String[] p, HttpUrl url, JsonObject body, String me, String base) {
        String op = method + " " + String.join("/", p);
        String cc = url.queryParameter("cc") == null ? "" : url.queryParameter("cc");
        if (op.equals("GET curations")) {
            JsonArray cl = new JsonArray();
            for (JsonElement e : arr(data, "curations")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject i = o("no", str(c, "no"), "title", str(c, "title"), "img", base + str(c, "img"), "st", c.get("st").getAsInt());
                i.add("htl", c.get("htl"));
                cl.add(i);
            }
            JsonObject r = new JsonObject();
            r.add("cl", cl);
            return json(r);
        }
        if (p[0].equals("curations")) {
            JsonObject c = find(arr(data, "curations"), x -> str(x, "no").equals(p[1]));
            if (c == null) return fail(404, 404, "no such curation");
            if (p.length == 2) return json(o("title", str(c, "title"), "img", base + str(c, "img"), "des", str(c, "des")));
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement ei : arr(c, "events")) events.add(event(ei.getAsString()));
            return json(eventPage(events, cc, me));
        }
        if (op.equals("GET timeline/randomEvents")) {
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement e : arr(data, "events")) events.add(0, e.getAsJsonObject());
            return json(eventPage(events, cc, me));
        }
        if (p.length >= 3 && p[1].equals("files")) {
            JsonObject f = file(p[2]);
            return f == null ? fail(404, 404, "no such file") : json(o("info", fileInfo(f, base)));
        }
        JsonObject e = p.length >= 3 ? event(p[2]) : null;
        if (e == null) return fail(404, 404, "no such post");
        JsonArray replies = arr(e, "replies");
        if (op.equals("GET timeline/events/" + p[2])) {
            JsonObject d = eventInfo(e, me);
            JsonArray rpl = new JsonArray();
            for (int i = replies.size() - 1; i >= 0 && rpl.size() < 10; i--) rpl.add(reply(replies.get(i).getAsJsonObject(), me));
            d.add("rpl", rpl);
            return json(d);
        }
        if (op.equals("GET timeline/events/" + p[2] + "/reply")) {   // the replies older than ei, newest first
            String before = url.queryParameter("ei");
            JsonArray rpl = new JsonArray();
            boolean older = before == null || before.isEmpty();
            for (int i = replies.size() - 1; i >= 0 && rpl.size() < 10; i--) {
                JsonObject r = replies.get(i).getAsJsonObject();
                if (older) rpl.add(reply(r, me));
                if (str(r, "ei").equals(before)) older = true;
            }
            JsonObject r = new JsonObject();
            r.add("rpl", rpl);
            return json(r);
        }
        if (op.equals("POST timeline/events/" + p[2])) {
            JsonArray msgs = arr(body, "msgs");
            if (msgs.size() == 0 || text(o("ml", msgs)).trim().isEmpty()) return fail(400, 400, "empty reply");
            JsonObject r = o("ei", newId("r"), "ui", me, "ct", now());
            r.add("msgs", msgs);
            replies.add(r);
            pushTimeline(p[2]);
            return json(o("rei", p[2], "ei", str(r, "ei"), "ep", str(r, "ei")));
        }
        if (op.equals("PUT timeline/events/" + p[2] + "/status/2")) {
            boolean st = body.has("st") && body.get("st").getAsBoolean();
            String ep = url.queryParameter("ep");
            JsonObject target = ep == null ? e : find(replies, x -> str(x, "ei").equals(ep));
            if (target == null) return fail(404, 404, "no such reply");
            like(target, me, st);
            pushTimeline(p[2]);
            return json(o("st", st));
        }
        return null;
    }
}
