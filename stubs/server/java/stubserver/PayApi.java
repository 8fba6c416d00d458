// Stand-in for the FamiPay server (PayRetrofit on API.PAY.BASE_URL): each action reads the AES request in DATA and
// answers AES JSON from what stubserver/pay.json holds and requests write (members' payment passwords, bound cards,
// wallets, barcodes issued, payments), plus its web pages (card binding, store wallet, wallet transfer, transactions)
// and the store till that pays a barcode (Till/Pay).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PayApi extends Api {
    private static final SecureRandom RANDOM = new SecureRandom();
    private int seq;

    public PayApi() {
        super("pay", "pay.json", "fm.pay.url");
    }

    /** What it holds (members, barcodes, payments, texts sent), for the tests. */
    public JsonObject state() {
        return data;
    }

    // --- the app's AES: key bytes (or their SHA-256), vector MD5 of the key text, Base64 ---

    private static String aes(int mode, byte[] key, String keyText, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(MessageDigest.getInstance("MD5").digest(keyText.getBytes())));
        if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private String decrypt(String keyName, String text) throws Exception {
        String k = key(keyName);
        return aes(Cipher.DECRYPT_MODE, k.getBytes(), k, text);
    }

    private String key(String name) {
        return data.getAsJsonObject("keys").get(name).getAsString();
    }

    /** The member a request's TOKEN (barcode encrypted with the token key) names, or null. */
    private JsonObject member(String token) {
        try {
            return memberBy("barcode", decrypt("token", token));
        } catch (Exception e) {
            return null;
        }
    }

    /** The member a page's mem_info (barcode encrypted with the SHA-256 of the page key) names, or null. */
    private JsonObject pageMember(String memInfo) {
        try {
            String k = key("member_page");
            return memberBy("barcode", aes(Cipher.DECRYPT_MODE, MessageDigest.getInstance("SHA-256").digest(k.getBytes()), k, memInfo));
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject memberBy(String field, String value) {
        for (JsonElement m : data.getAsJsonArray("members")) {
            JsonElement v = m.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return m.getAsJsonObject();
        }
        return null;
    }

    /** What the bank SDK asked the server to send on (INFO.payload of an Sdk* request). */
    private static JsonObject payload(JsonObject req) {
        JsonObject info = req.has("INFO") ? req.getAsJsonObject("INFO") : new JsonObject();
        return info.has("payload") ? JsonParser.parseString(info.get("payload").getAsString()).getAsJsonObject() : new JsonObject();
    }

    /** An answer for the bank SDK: INFO.payload is the SDK's payload, as text. */
    private static void info(JsonObject resp, JsonObject sdkPayload) {
        JsonObject info = new JsonObject();
        info.addProperty("payload", sdkPayload.toString());
        resp.add("INFO", info);
    }

    private static JsonObject status(JsonObject resp, String code, String desc) {
        resp.addProperty("STATUS_CODE", code);
        resp.addProperty("STATUS_DESC", desc);
        return resp;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject bank(String no) {
        for (JsonElement b : data.getAsJsonArray("banks")) if (str(b.getAsJsonObject(), "BANK_NO").equals(no)) return b.getAsJsonObject();
        return null;
    }

    private static boolean hasPwd(JsonObject m) {
        return !str(m, "pwd").isEmpty();
    }

    private static boolean locked(JsonObject m) {
        return m.get("pwd_errors").getAsInt() >= 3;
    }

    /** A bound card (status "1" default, "0" other) or, with issued, a card the bank issued that awaits activation ("9"). */
    private static JsonObject card(JsonObject m, String cardId, boolean issued) {
        for (JsonElement e : m.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "CARD_ID").equals(cardId) && str(c, "CARD_STATUS").equals("9") == issued) return c;
        }
        return null;
    }

    private static JsonArray cards(JsonObject m, boolean issued) {
        JsonArray out = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("cards")) if (str(e.getAsJsonObject(), "CARD_STATUS").equals("9") == issued) out.add(e);
        return out;
    }

    /** Makes a card the default, or the first bound card when none is left as default. */
    private static void setDefault(JsonObject m, JsonObject def) {
        JsonArray bound = cards(m, false);
        if (def == null) {
            for (JsonElement e : bound) if (str(e.getAsJsonObject(), "CARD_STATUS").equals("1")) return;
            if (bound.isEmpty()) return;
            def = bound.get(0).getAsJsonObject();
        }
        for (JsonElement e : bound) e.getAsJsonObject().addProperty("CARD_STATUS", e == def ? "1" : "0");
    }

    private static void removeCard(JsonObject m, JsonObject c) {
        m.getAsJsonArray("cards").remove(c);
        setDefault(m, null);
    }

    private JsonObject newCard(String id, String no, String bankNo) {
        JsonObject c = new JsonObject();
        JsonObject b = bank(bankNo);
        c.addProperty("CARD_ID", id);
        c.addProperty("CARD_NO", no);
        c.addProperty("BANK_ID", bankNo);
        c.addProperty("BANK_NAME", b == null ? "" : str(b, "BANK_NAME"));
        c.addProperty("CARD_TYPE", " ");
        c.addProperty("CARD_COLOR", " ");
        c.addProperty("CARD_STATUS", "0");
        c.addProperty("PAY_TYPE", b == null ? "" : str(b, "PAY_TYPE"));
        return c;
    }

    private static JsonObject sdkCard(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("cardId", str(c, "CARD_ID"));
        o.addProperty("maskedPAN", str(c, "CARD_NO"));
        o.addProperty("issuerName", str(c, "BANK_NAME"));
        return o;
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    /** The password check of CheckPwd and the store-wallet page: an SMS password (once) or the payment password;
     *  the third wrong try in a row locks it. Returns the status code. */
    private String checkPwd(JsonObject m, String pwd) {
        if (!hasPwd(m)) return "5000";
        if (!str(m, "sms_pwd").isEmpty() && str(m, "sms_pwd").equals(pwd)) {
            m.remove("sms_pwd");
            m.addProperty("pwd_errors", 0);
        } else if (locked(m)) {
            return "6000";
        } else if (!str(m, "pwd").equals(pwd)) {
            m.addProperty("pwd_errors", m.get("pwd_errors").getAsInt() + 1);
            return locked(m) ? "6002" : "6001";
        }
        m.addProperty("pwd_errors", 0);
        m.addProperty("verified", true);
        return "0000";
    }

    private static final Map<String, String> PWD_DESC = Map.of(
            "0000", "OK", "5000", "No payment password is set",
            "6000", "Your payment password is locked^Reset it with Forgot password",
            "6002", "Wrong password three times: your payment password is locked^Reset it with Forgot password");

    private JsonObject issueBarcode(JsonObject m, String kind, String bankId, String cardId) {
        JsonObject b = new JsonObject();
        b.addProperty("code", String.format("P%s%014d", kind.substring(0, 1).toUpperCase(), ++seq));
        b.addProperty("member", str(m, "barcode"));
        b.addProperty("kind", kind);
        b.addProperty("bank", bankId);
        b.addProperty("card", cardId);
        b.addProperty("expires", System.currentTimeMillis() + 1000L * data.get("barcode_seconds").getAsInt());
        data.getAsJsonArray("barcodes").add(b);
        return b;
    }

    /** An issued barcode, or a code the bank SDK made for a member's SDK card (BARCODE_NO + 0|1 + six digits). */
    private JsonObject barcode(String code) {
        for (JsonElement e : data.getAsJsonArray("barcodes")) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            String no = str(m, "barcode_no");
            if (code.length() == no.length() + 7 && code.startsWith(no) && code.substring(no.length()).matches("[01][0-9]{6}")) {
                JsonObject def = null;
                for (JsonElement c : cards(m, false)) if (str(c.getAsJsonObject(), "PAY_TYPE").equals("A")) def = c.getAsJsonObject();
                if (def == null) return null;
                JsonObject b = issueBarcode(m, code.charAt(no.length()) == '0' ? "card" : "bonus", "013", str(def, "CARD_ID"));
                b.addProperty("code", code);
                return b;
            }
        }
        return null;
    }

    private JsonObject payment(String code) {
        for (JsonElement e : data.getAsJsonArray("payments")) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    @Override
    protected Reply answer(Request r) throws Exception {
        switch (r.path) {
            case "Till/Pay":
                return Reply.json(till(r.params.get("code"), Integer.parseInt(r.params.get("amount")), r.params.getOrDefault("store", "")));
            case "web/storewallet":
            case "web/wallettransfer":
            case "web/transactions":
                return Reply.html(page(r.path.substring(4), pageMember(r.params.getOrDefault("mem_info", "")), r.params));
            default:
                break;
        }
        String dataParam = r.params.get("DATA");
        if (dataParam == null) return null;
        JsonObject req = JsonParser.parseString(decrypt("source", dataParam)).getAsJsonObject();
        JsonObject m = member(str(req, "TOKEN"));
        if (r.path.startsWith("WebBindCard")) return Reply.html(bindPage(m, req, r.params, dataParam));
        JsonObject resp = new JsonObject();
        for (String k : new String[] {"TOKEN", "APP_ID", "FROM_TYPE"}) resp.add(k, req.get(k));
        if (m == null) status(resp, "1000", "Member not found^Please log in again");
        else if (!action(r.path, req, m, resp)) return null;
        String k = key("source");
        return Reply.status(200, aes(Cipher.ENCRYPT_MODE, k.getBytes(), k, resp.toString()));
    }

    private boolean action(String action, JsonObject req, JsonObject m, JsonObject resp) {
        switch (action) {
            case "CheckBind":
                if (locked(m)) status(resp, "1002", PWD_DESC.get("6000"));
                else if (!hasPwd(m)) status(resp, "2000", "You have not bound a card yet^Bind one now?");
                else status(resp, "0000", "OK").addProperty("PWD_TYPE", str(m, "pwd_type"));
                return true;
            case "CheckPwdType":
                if (!hasPwd(m)) status(resp, "1001", "You have not bound a card yet^Bind one now?");
                else status(resp, "0000", "OK").addProperty("PAY_PWD_TYPE", str(m, "pwd_type"));
                return true;
            case "GetBindCard": {
                if (!hasPwd(m)) {
                    status(resp, "4000", "Please set your payment password first").addProperty("PAY_TYPE", "C");
                    return true;
                }
                status(resp, "0000", "OK");
                JsonObject def = null;
                for (JsonElement e : cards(m, false)) if (str(e.getAsJsonObject(), "CARD_STATUS").equals("1")) def = e.getAsJsonObject();
                if (def == null) {
                    resp.addProperty("PAY_TYPE", "C");
                    return true;
                }
                for (String k : new String[] {"BANK_ID", "BANK_NAME", "CARD_ID", "CARD_NO", "CARD_TYPE", "PAY_TYPE"}) resp.add(k, def.get(k));
                resp.add("BARCODE_NO", m.get("barcode_no"));
                resp.add("POINT_USE", bank(str(def, "BANK_ID")).get("POINT_USE"));
                return true;
            }
            case "GetBankList": {
                JsonArray banks = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("banks")) banks.add(b.deepCopy());
                status(resp, "0000", "OK").add("INFO", banks);
                return true;
            }
            case "GetBindList": {
                JsonArray list = cards(m, str(req, "TYPE").equals("ENABLE"));
                if (list.isEmpty() && !str(req, "TYPE").equals("ENABLE")) status(resp, "2000", "You have not bound a card yet^Bind one now?");
                else status(resp, "0000", "OK").add("CARDS", list);
                return true;
            }
            case "CheckPwd": {
                String code = checkPwd(m, str(req, "PWD"));
                int left = 3 - m.get("pwd_errors").getAsInt();
                status(resp, code, code.equals("6001") ? "Wrong password^" + left + " tries left" : PWD_DESC.get(code));
                return true;
            }
            case "SmsPwd": {
                String pwd = digits(4);
                m.addProperty("sms_pwd", pwd);
                JsonObject sms = new JsonObject();
                sms.addProperty("phone", str(m, "phone"));
                sms.addProperty("text", "Your FamiPay SMS password is " + pwd);
                data.getAsJsonArray("sms").add(sms);
                status(resp, "0000", "The SMS password was sent to your phone");
                return true;
            }
            case "SetPwd":
            case "SetTouchId":
                if (!m.has("verified")) {
                    status(resp, "5000", "Please enter your current password first");
                    return true;
                }
                if (action.equals("SetTouchId")) {
                    m.addProperty("pwd_type", str(req, "PAY_PWD_TYPE"));
                } else if (!str(req, "PWD").matches("[0-9]{4}")) {
                    status(resp, "5000", "The password must be four digits");
                    return true;
                } else {
                    m.addProperty("pwd", str(req, "PWD"));
                }
                m.remove("verified");
                status(resp, "0000", "Saved");
                return true;
            case "SetPwdAndTouch":
                if (hasPwd(m)) status(resp, "1001", "A payment password is already set");
                else if (!str(req, "PWD").matches("[0-9]{4}")) status(resp, "5000", "The password must be four digits");
                else {
                    m.addProperty("pwd", str(req, "PWD"));
                    m.addProperty("pwd_type", str(req, "PWD_TYPE"));
                    status(resp, "0000", "Saved");
                }
                return true;
            case "GetWalletBarCode": {
                if (!hasPwd(m)) {
                    status(resp, "4000", "No wallet yet");
                    return true;
                }
                JsonObject w = m.getAsJsonObject("wallet");
                int amount = w.get("amount").getAsInt(), gift = w.get("gift").getAsInt();
                status(resp, "0000", "OK").addProperty("BARCODE", str(issueBarcode(m, "wallet", "812", ""), "code"));
                resp.addProperty("DURATION", String.valueOf(data.get("barcode_seconds").getAsInt()));
                resp.addProperty("AMOUNT", String.valueOf(amount));
                resp.addProperty("GAMOUNT", String.valueOf(gift));
                resp.addProperty("CAMOUNT", String.valueOf(amount - gift));
                resp.addProperty("BONUS", w.get("bonus").getAsString());
                return true;
            }
            case "WebGetBarcode": {
                JsonObject c = card(m, str(req, "CARD_ID"), false);
                if (c == null || !str(c, "BANK_ID").equals(str(req, "BANK_ID"))) {
                    status(resp, "1001", "This card is not bound");
                    return true;
                }
                status(resp, "0000", "OK").addProperty("Barcode", str(issueBarcode(m, "card", str(c, "BANK_ID"), str(c, "CARD_ID")), "code"));
                resp.addProperty("ExBarcode", str(issueBarcode(m, "bonus", str(c, "BANK_ID"), str(c, "CARD_ID")), "code"));
                resp.addProperty("Duration", String.valueOf(data.get("barcode_seconds").getAsInt()));
                resp.add("BANK_ID", c.get("BANK_ID"));
                resp.add("CARD_NO", c.get("CARD_NO"));
                return true;
            }
            case "CheckPayment": {
                JsonObject b = barcode(str(req, "BARCODE"));
                JsonObject p = payment(str(req, "BARCODE"));
                if (b == null || !str(b, "member").equals(str(m, "barcode"))) status(resp, "1001", "Unknown barcode");
                else if (p != null) {
                    status(resp, str(p, "STATUS_CODE"), str(p, "STATUS_DESC"));
                    for (String k : new String[] {"AMOUNT", "DEBITAMT", "BONUSAMT", "AVAMT"}) resp.add(k, p.get(k));
                    resp.addProperty("BARCODE", str(b, "code"));
                    resp.addProperty("BANK_ID", str(b, "bank"));
                } else if (b.get("expires").getAsLong() < System.currentTimeMillis()) status(resp, "3002", "The barcode has expired");
                else status(resp, "3001", "Waiting for payment");
                return true;
            }
            case "EditCard":
            case "SetDefaultCard":
            case "WebDelCard": {
                JsonObject c = card(m, str(req, "CARD_ID"), false);
                if (c == null) status(resp, "1001", "This card is not bound");
                else if (action.equals("WebDelCard")) {
                    removeCard(m, c);
                    status(resp, "0000", "The card was removed");
                } else if (action.equals("SetDefaultCard")) {
                    setDefault(m, c);
                    status(resp, "0000", "The default card was changed");
                } else if (!str(req, "CARD_COLOR").matches("#[0-9a-fA-F]{6}")) {
                    status(resp, "1001", "Unknown card colour");
                } else {
                    c.add("CARD_COLOR", req.get("CARD_COLOR"));
                    c.addProperty("CARD_TYPE", str(req, "CARD_TYPE").isEmpty() ? " " : str(req, "CARD_TYPE"));
                    status(resp, "0000", "The card was saved");
                }
                return true;
            }
            default:
                return sdkAction(action, req, m, resp);
        }
    }

    /** The bank SDK's requests, relayed by the app (bank 013): sync, bind with OTP, activate, remove, records. */
    private boolean sdkAction(String action, JsonObject req, JsonObject m, JsonObject resp) {
        JsonObject p = action.startsWith("Sdk") && action.endsWith("Record") ? new JsonObject() : payload(req);
        if (p.has("memberId") && !str(p, "memberId").equals(str(m, "barcode"))) {
            status(resp, "1001", "The bank request is for another member");
            return true;
        }
        JsonObject sdk = new JsonObject();
        switch (action) {
            case "SdkSyncData": {
                JsonArray list = new JsonArray();
                for (JsonElement e : cards(m, false)) if (str(e.getAsJsonObject(), "PAY_TYPE").equals("A")) list.add(sdkCard(e.getAsJsonObject()));
                sdk.add("cards", list);
                sdk.add("payTenCode", m.get("pay_ten_code"));
                sdk.addProperty("bankId", "013");
                break;
            }
            case "SdkBindCard":
            case "SdkActivateCard": {
                JsonObject c = null;
                if (action.equals("SdkActivateCard")) {
                    c = card(m, str(p.has("card") ? p.getAsJsonObject("card") : p, "cardId"), true);
                } else {
                    for (JsonElement e : m.getAsJsonArray("bank_cards")) {
                        JsonObject bc = e.getAsJsonObject();
                        if (card(m, str(bc, "CARD_ID"), false) == null) c = newCard(str(bc, "CARD_ID"), str(bc, "CARD_NO"), str(bc, "BANK_ID"));
                    }
                }
                if (c == null) {
                    status(resp, "1001", "The bank has no card of yours to " + (action.equals("SdkBindCard") ? "bind" : "activate"));
                    return true;
                }
                JsonObject pending = new JsonObject();
                pending.add("card", c);
                pending.addProperty("otp", digits(6));
                pending.addProperty("expires", System.currentTimeMillis() + 1000L * data.get("otp_seconds").getAsInt());
                m.add("pending_bind", pending);
                // the bank texts the OTP; the SDK's OTP screen takes it from here
                sdk.addProperty("otp", true);
                sdk.add("otpCode", pending.get("otp"));
                break;
            }
            case "SdkResendOTP":
            case "SdkVerifyOTP": {
                JsonObject pending = m.getAsJsonObject("pending_bind");
                if (pending == null || pending.get("expires").getAsLong() < System.currentTimeMillis()) {
                    status(resp, "3000", "The one-time password has expired");
                    return true;
                }
                if (action.equals("SdkResendOTP")) {
                    pending.addProperty("otp", digits(6));
                    sdk.addProperty("otp", true);
                    sdk.add("otpCode", pending.get("otp"));
                    break;
                }
                if (!str(p, "otp").equals(str(pending, "otp"))) {
                    status(resp, "3001", "Wrong one-time password");
                    return true;
                }
                m.remove("pending_bind");
                JsonObject c = pending.getAsJsonObject("card");
                if (str(c, "CARD_STATUS").equals("9")) {
                    JsonObject issued = card(m, str(c, "CARD_ID"), true);
                    issued.addProperty("CARD_STATUS", "0");
                    setDefault(m, null);
                }
                // a first bind sets the payment password chosen on the app's first step
                if (!hasPwd(m) && str(req, "PAY_PWD").matches("[0-9]{4}")) {
                    m.addProperty("pwd", str(req, "PAY_PWD"));
                    m.addProperty("pwd_type", str(req, "PAY_PWD_TYPE"));
                }
                m.add("verified_card", c);
                sdk.add("card", sdkCard(c));
                break;
            }
            case "SdkDelCard": {
                JsonObject c = card(m, str(p.has("card") ? p.getAsJsonObject("card") : p, "cardId"), false);
                if (c == null) {
                    status(resp, "1001", "This card is not bound");
                    return true;
                }
                sdk.add("card", sdkCard(c));
                break;
            }
            case "SdkMultiBindRecord":
                if (!str(req, "PAY_TEN_CODE").equals(str(m, "pay_ten_code"))) status(resp, "1001", "Unknown bank wallet");
                else status(resp, "0000", "OK").addProperty("BANK_ID", "013");
                return true;
            case "SdkSingleBindRecord": {
                JsonObject c = card(m, str(req, "CARDID"), false);
                JsonObject verified = m.getAsJsonObject("verified_card");
                if (c == null && (verified == null || !str(verified, "CARD_ID").equals(str(req, "CARDID")))) {
                    status(resp, "1001", "The bank has not bound this card");
                    return true;
                }
                if (c == null) {
                    c = newCard(str(req, "CARDID"), str(req, "MASKEDPAN"), str(req, "BANKID"));
                    m.getAsJsonArray("cards").add(c);
                    setDefault(m, null);
                }
                m.remove("verified_card");
                status(resp, "0000", "The card was bound");
                return true;
            }
            case "SdkDelCardRecord": {
                JsonObject c = card(m, str(req, "CARDID"), false);
                if (c == null) status(resp, "1001", "This card is not bound");
                else {
                    removeCard(m, c);
                    status(resp, "0000", "The card was removed");
                }
                return true;
            }
            default:
                return false;
        }
        status(resp, "0000", "OK");
        info(resp, sdk);
        return true;
    }

    /** The store's till pays a barcode the app shows: a wallet code takes the wallet's money, a bonus code the
     *  member's bonus points first, a card code the card. The app learns the outcome through CheckPayment. */
    private String till(String code, int amount, String store) {
        JsonObject b = barcode(code == null ? "" : code);
        JsonObject out = new JsonObject();
        if (b == null || payment(code) != null || b.get("expires").getAsLong() < System.currentTimeMillis()) {
            out.addProperty("result", "refused");
            out.addProperty("reason", b == null ? "unknown barcode" : payment(code) != null ? "already used" : "expired");
            return GSON.toJson(out);
        }
        JsonObject m = memberBy("barcode", str(b, "member"));
        JsonObject w = m.getAsJsonObject("wallet");
        JsonObject p = new JsonObject();
        p.addProperty("code", code);
        p.addProperty("member", str(m, "barcode"));
        p.addProperty("kind", str(b, "kind"));
        p.addProperty("store", store);
        p.addProperty("time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        p.addProperty("AMOUNT", String.valueOf(amount));
        int balance = w.get("amount").getAsInt(), bonus = w.get("bonus").getAsInt();
        if (str(b, "kind").equals("wallet") && amount > balance) {
            status(p, "3003", "Not enough money in the store wallet");
        } else {
            int points = str(b, "kind").equals("bonus") ? Math.min(bonus, amount) : 0;
            if (str(b, "kind").equals("wallet")) {
                w.addProperty("amount", balance - amount);
                w.addProperty("gift", Math.min(w.get("gift").getAsInt(), balance - amount));
            }
            w.addProperty("bonus", bonus - points + (amount - points) / 100);
            p.addProperty("DEBITAMT", String.valueOf(amount - points));
            p.addProperty("BONUSAMT", String.valueOf(points));
            p.addProperty("AVAMT", w.get("amount").getAsString());
            status(p, "0000", "Paid");
        }
        data.getAsJsonArray("payments").add(p);
        out.addProperty("result", str(p, "STATUS_CODE").equals("0000") ? "paid" : "refused");
        out.addProperty("reason", str(p, "STATUS_DESC"));
        return GSON.toJson(out);
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The bank's card-binding page (WebBindCard): a card-number form; its answer (WebBindCard/Submit) binds the card
     *  to the bank the request names and hands back to the app through its MFPSET_ACT bridge. */
    private String bindPage(JsonObject m, JsonObject req, Map<String, String> form, String dataParam) {
        JsonObject bank = bank(str(req, "BANK_NO"));
        if (m == null || bank == null) return html("Bind a card", "<p>Member or bank not found</p>");
        String entry = "<form method=\"post\" action=\"WebBindCard/Submit?DATA=" + enc(dataParam) + "\">"
                + "<p>" + str(bank, "BANK_NAME") + "</p><input name=\"card_no\" inputmode=\"numeric\"><button>Bind</button></form>";
        if (!form.containsKey("card_no")) return html("Bind a card", entry);
        String no = form.get("card_no").replace(" ", "");
        String error = no.isEmpty() ? "Please enter the card number" : !no.matches("[3-5][0-9]{15}") ? "The card number must have 16 digits" : null;
        if (error == null && !hasPwd(m) && !str(req, "PAY_PWD").matches("[0-9]{4}")) error = "Please set a payment password first";
        if (error != null) return html("Bind a card", "<p class=\"error\">" + error + "</p>" + entry);
        if (!hasPwd(m)) {
            m.addProperty("pwd", str(req, "PAY_PWD"));
            m.addProperty("pwd_type", str(req, "PAY_PWD_TYPE"));
        }
        JsonObject c = newCard(String.format("C%s%03d", str(bank, "BANK_NO"), ++seq), no.substring(0, 4) + "********" + no.substring(12), str(bank, "BANK_NO"));
        m.getAsJsonArray("cards").add(c);
        setDefault(m, null);
        return html("Card bound", "<p>" + str(c, "CARD_NO") + "</p>"
                + "<button onclick=\"MFPSET_ACT('bind','1')\">Bind another card</button>"
                + "<button onclick=\"MFPSET_ACT('bind','2')\">My cards</button>"
                + "<button onclick=\"MFPSET_ACT('bind','3')\">Home</button>");
    }

    /** The FamiPay web pages the app opens with mem_info: store wallet (asks the payment password when need_pwd=1),
     *  wallet transfer (to another member's phone, up to the money that is not gift money), card transactions. */
    private String page(String name, JsonObject m, Map<String, String> form) {
        if (m == null) return html(name, "<p>Please log in</p>");
        JsonObject w = m.getAsJsonObject("wallet");
        String hidden = "<input type=\"hidden\" name=\"mem_info\" value=\"" + form.getOrDefault("mem_info", "") + "\">";
        String balance = "<p id=\"balance\">" + w.get("amount").getAsInt() + "</p><p id=\"gift\">" + w.get("gift").getAsInt() + "</p>";
        switch (name) {
            case "storewallet": {
                if ("1".equals(form.get("need_pwd"))) {
                    String ask = "<form method=\"post\">" + hidden + "<input type=\"hidden\" name=\"need_pwd\" value=\"1\">"
                            + "<input name=\"pwd\" type=\"password\"><button>OK</button></form>";
                    if (!form.containsKey("pwd")) return html("Store wallet", ask);
                    String code = checkPwd(m, form.get("pwd"));
                    m.remove("verified");
                    if (!code.equals("0000")) {
                        String desc = code.equals("6001") ? "Wrong password" : PWD_DESC.get(code).replace("^", " ");
                        return html("Store wallet", "<p class=\"error\">" + desc + "</p>" + (locked(m) ? "" : ask));
                    }
                }
                return html("Store wallet", balance + "<p id=\"bonus\">" + w.get("bonus").getAsInt() + "</p>");
            }
            case "wallettransfer": {
                String formHtml = "<form method=\"post\">" + hidden + "<input name=\"to_phone\"><input name=\"amount\"><button>Transfer</button></form>";
                if (!form.containsKey("amount")) return html("Wallet transfer", balance + formHtml);
                JsonObject to = memberBy("phone", form.getOrDefault("to_phone", ""));
                int amount = form.get("amount").matches("[0-9]{1,7}") ? Integer.parseInt(form.get("amount")) : 0;
                int free = w.get("amount").getAsInt() - w.get("gift").getAsInt();
                String error = to == null || to == m ? "No other member has this phone number"
                        : amount <= 0 ? "Please enter an amount" : amount > free ? "Only " + free + " can be transferred" : null;
                if (error == null) {
                    w.addProperty("amount", w.get("amount").getAsInt() - amount);
                    JsonObject tw = to.getAsJsonObject("wallet");
                    tw.addProperty("amount", tw.get("amount").getAsInt() + amount);
                    for (JsonObject who : new JsonObject[] {m, to}) {
                        JsonObject p = new JsonObject();
                        p.addProperty("member", str(who, "barcode"));
                        p.addProperty("kind", who == m ? "transfer out" : "transfer in");
                        p.addProperty("time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                        p.addProperty("AMOUNT", String.valueOf(amount));
                        status(p, "0000", "Transferred");
                        data.getAsJsonArray("payments").add(p);
                    }
                }
                balance = "<p id=\"balance\">" + w.get("amount").getAsInt() + "</p><p id=\"gift\">" + w.get("gift").getAsInt() + "</p>";
                return html("Wallet transfer", (error == null ? "<p>Transferred " + amount + "</p>" : "<p class=\"error\">" + error + "</p>") + balance + formHtml);
            }
            default: {
                StringBuilder rows = new StringBuilder("<table>");
                for (JsonElement e : data.getAsJsonArray("payments")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!str(p, "member").equals(str(m, "barcode"))) continue;
                    rows.append("<tr><td>").append(str(p, "time")).append("</td><td>").append(str(p, "kind")).append("</td><td>")
                            .append(str(p, "AMOUNT")).append("</td><td>").append(str(p, "STATUS_DESC")).append("</td></tr>");
                }
                return html("Card transactions", rows.append("</table>").toString());
            }
        }
    }
}
