// Stand-in server: the wallet SDK's tracking API (com.belveren.trackingsdk): POST UCCU, TagReport, DeviceInfo,
// errorReport, each a protobuf message AES-CBC encrypted in an EncRequest; it hands out a uccu to an app it knows
// and keeps each report of a known uccu.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class TrackingApi extends Api {
    /** The key and IV the SDK derives from its seed (trackingsdk/grpc/Extension.kt). */
    private static final String SEED = "SkJLSlZZQ1lGVVlHSVVHWVhDVFJEWUlITEJZRkNG";
    private static final int OK = 1, FAIL = 2;
    /** TagReportRequest's tag fields, by field number. */
    private static final String[] TAG_KINDS = {null, null, "event", "action", "screen", "sdkFunction"};

    public TrackingApi() {
        super("tracking", "tracking.json", "wallet.tracking.url");
    }

    @Override
    protected Reply answer(Request r) throws Exception {
        if (!r.method.equals("POST")) return null;
        Map<Integer, Object> req = decode(aes(Cipher.DECRYPT_MODE, (byte[]) decode(r.raw).get(1)));
        switch (r.path) {
            case "UCCU": {
                String app = string(req.get(1));
                boolean known = false;
                for (var a : data.getAsJsonArray("apps")) known |= a.getAsString().equals(app);
                if (!known) return reply(field(1, FAIL));
                long uccu = data.get("nextUccu").getAsLong();
                data.addProperty("nextUccu", uccu + 1);
                data.getAsJsonObject("sessions").addProperty(String.valueOf(uccu), app);
                return reply(field(1, OK), field(2, uccu));
            }
            case "TagReport": {
                JsonObject tag = known(req);
                if (tag == null) return reply(field(1, FAIL));
                for (int f = 2; f <= 5; f++) if (req.containsKey(f)) {
                    tag.addProperty("kind", TAG_KINDS[f]);
                    tag.addProperty("value", (Long) req.get(f));
                }
                data.getAsJsonArray("tags").add(tag);
                return reply(field(1, OK));
            }
            case "DeviceInfo": {
                JsonObject device = known(req);
                if (device == null) return reply(field(1, FAIL));
                device.addProperty("appId", string(req.get(2)));
                device.addProperty("memberId", (Long) req.getOrDefault(3, 0L));
                device.addProperty("sdkVersion", string(req.get(4)));
                device.addProperty("model", string(req.get(6)));
                data.getAsJsonArray("devices").add(device);
                return reply(field(1, OK));
            }
            case "errorReport": {
                JsonObject error = known(req);
                if (error == null) return reply(field(1, FAIL));
                error.addProperty("title", string(req.get(2)));
                error.addProperty("content", string(req.get(3)));
                error.addProperty("timestamp", (Long) req.getOrDefault(4, 0L));
                data.getAsJsonArray("errors").add(error);
                return reply(field(1, OK));
            }
            default:
                return null;
        }
    }

    /** A report's record with its uccu and app, or null when the uccu was not handed out here. */
    private JsonObject known(Map<Integer, Object> req) {
        String uccu = String.valueOf(req.getOrDefault(1, 0L));
        if (!data.getAsJsonObject("sessions").has(uccu)) return null;
        JsonObject o = new JsonObject();
        o.addProperty("uccu", Long.parseLong(uccu));
        o.addProperty("app", data.getAsJsonObject("sessions").get(uccu).getAsString());
        return o;
    }

    /** The tag reports kept so far (uccu, app, kind, value: the tag's number). */
    public synchronized JsonArray tags() { return data.getAsJsonArray("tags").deepCopy(); }

    /** The error reports kept so far (uccu, app, title, content, timestamp). */
    public synchronized JsonArray errors() { return data.getAsJsonArray("errors").deepCopy(); }

    private static Reply reply(byte[]... fields) throws Exception {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        for (byte[] f : fields) message.write(f);
        byte[] enc = aes(Cipher.ENCRYPT_MODE, message.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, (1 << 3) | 2);
        varint(out, enc.length);
        out.write(enc);
        return Reply.bytes(out.toByteArray(), "application/x-protobuf");
    }

    private static byte[] field(int number, long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, number << 3);
        varint(out, value);
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long v) {
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    /** The fields of a protobuf message: varints as Long, length-delimited ones as byte[]. */
    private static Map<Integer, Object> decode(byte[] b) {
        Map<Integer, Object> fields = new LinkedHashMap<>();
        int[] pos = {0};
        while (pos[0] < b.length) {
            long key = readVarint(b, pos);
            int number = (int) (key >>> 3);
            switch ((int) (key & 7)) {
                case 0: fields.put(number, readVarint(b, pos)); break;
                case 2: {
                    int len = (int) readVarint(b, pos);
                    byte[] v = new byte[len];
                    System.arraycopy(b, pos[0], v, 0, len);
                    pos[0] += len;
                    fields.put(number, v);
                    break;
                }
                case 1: pos[0] += 8; break;
                case 5: pos[0] += 4; break;
                default: throw new IllegalArgumentException("wire type " + (key & 7));
            }
        }
        return fields;
    }

    private static long readVarint(byte[] b, int[] pos) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b[pos[0]++];
            v |= (long) (x & 0x7F) << shift;
            if ((x & 0x80) == 0) return v;
        }
    }

    private static String string(Object field) {
        return field == null ? "" : new String((byte[]) field, StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] data) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(SEED.getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        System.arraycopy(MessageDigest.getInstance("SHA-512").digest(SEED.getBytes(StandardCharsets.UTF_8)), 0, iv, 0, 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c.doFinal(data);
    }
}
