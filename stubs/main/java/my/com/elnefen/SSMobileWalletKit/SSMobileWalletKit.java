// Stand-in for the bank wallet SDK (SSMobileWalletKit by my.com.elnefen, not served). The bank's own screens and
// its secure element can't be had: requests come back at once as JSON payloads for the app's pay server, and the
// server's answers (processPayload) become the SDK's results. A bind-card screen submits at once, an OTP screen
// submits as soon as the server asks for one.
package my.com.elnefen.SSMobileWalletKit;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.util.NullArgumentException;
import my.com.elnefen.SSMobileWalletKit.vo.SSBindCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardInfoVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSConfigVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSSyncDataVO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SSMobileWalletKit {
    private static String appKey;
    private static SSMobileWalletBindCardListener bindListener;
    private static final List<SSCardVO> cards = new ArrayList<>();

    private static String request(String type, String memberId, JSONObject extra) {
        try {
            JSONObject o = extra == null ? new JSONObject() : extra;
            return o.put("type", type).put("appKey", appKey).put("memberId", memberId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject card(SSCardVO c) throws JSONException {
        return new JSONObject().put("cardId", c.getCardId()).put("maskedPAN", c.getMaskedPAN()).put("issuerName", c.getIssuerName());
    }

    private static SSCardVO card(JSONObject o) {
        SSCardVO c = new SSCardVO();
        c.setCardId(o.optString("cardId"));
        c.setMaskedPAN(o.optString("maskedPAN"));
        c.setIssuerName(o.optString("issuerName"));
        c.setStatus(o.optString("status"));
        return c;
    }

    public static void init(Activity activity, String appKey, String memberId, SSConfigVO config, SSMobileWalletKitListener listener) {
        SSMobileWalletKit.appKey = appKey;
        listener.onRequestCompletion(request("INIT", memberId, null));
    }

    public static void syncData(Activity activity, String memberId, SSMobileWalletKitListener listener) {
        listener.onRequestCompletion(request("SYNC_DATA", memberId, null));
    }

    /** The pay server's answer: {"error":{code,message}}, {"cards":[...]} after a sync, {"card":{}} for one card, {"otp":true}. */
    public static void processPayload(Activity activity, String payload, String memberId, SSMobileWalletKitListener listener)
            throws NullArgumentException {
        if (payload == null) throw new NullArgumentException("payload");
        try {
            JSONObject o = new JSONObject(payload);
            if (o.has("error")) {
                JSONObject e = o.getJSONObject("error");
                listener.onError(new SSError(e.optString("code"), e.optInt("errorCode"), e.optString("message")));
            } else if (o.has("cards")) {
                SSSyncDataVO vo = new SSSyncDataVO();
                vo.setPayTenCode(o.optString("payTenCode"));
                vo.setBankId(o.optString("bankId"));
                JSONArray a = o.getJSONArray("cards");
                cards.clear();
                for (int i = 0; i < a.length(); i++) cards.add(card(a.getJSONObject(i)));
                vo.setCards(new ArrayList<>(cards));
                listener.onResponseCompletion(vo);
            } else if (o.optBoolean("otp") && bindListener != null) {
                bindListener.SSMobileWalletKitDidSubmitOTP(request("OTP", memberId, new JSONObject().put("otp", o.optString("otpCode"))));
            } else if (o.has("card")) {
                SSBindCardVO vo = new SSBindCardVO();
                vo.setMemberId(memberId);
                vo.setCard(card(o.getJSONObject("card")));
                listener.onResponseCompletion(vo);
            } else {
                listener.onResponseCompletion(new SSResponseVO());
            }
        } catch (JSONException e) {
            listener.onError(new SSError("9000", 0, "payload: " + e.getMessage()));
        }
    }

    public static void bindCard(Activity activity, String memberId, SSDesignVO design, SSMobileWalletBindCardListener listener)
            throws NullArgumentException {
        if (memberId == null) throw new NullArgumentException("memberId");
        bindListener = listener;
        listener.SSMobileWalletKitDidSubmitBindCard(request("BIND_CARD", memberId, null));
    }

    public static void activateCard(Activity activity, SSBindCardVO bindCard, SSDesignVO design, SSMobileWalletBindCardListener listener) {
        bindListener = listener;
        try {
            listener.onRequestCompletion(request("ACTIVATE_CARD", bindCard.getMemberId(), new JSONObject().put("card", card(bindCard.getCard()))));
        } catch (JSONException e) {
            listener.onError(new SSError("9000", 0, e.getMessage()));
        }
    }

    public static void cancelBindCard(Activity activity) {
        SSMobileWalletBindCardListener l = bindListener;
        bindListener = null;
        if (l != null) l.SSMobileWalletKitDidCancelBindCard();
    }

    public static void removeCard(Activity activity, SSCardInfoVO cardInfo, SSMobileWalletKitListener listener) throws JSONException {
        listener.onRequestCompletion(request("REMOVE_CARD", cardInfo.getMemberId(), new JSONObject().put("card", card(cardInfo.getCard()))));
    }

    /** A card's one-time payment code: six digits that change every 30 seconds; "9300" when the SDK holds no such card. */
    public static void requestBarcodeData(Activity activity, SSCardInfoVO cardInfo, SSMobileWalletKitListener listener) {
        for (SSCardVO c : cards) {
            if (c.getCardId() != null && c.getCardId().equals(cardInfo.getCard().getCardId())) {
                long step = System.currentTimeMillis() / 30000;
                listener.onRequestCompletion(String.format("%06d", Math.abs((c.getCardId() + step).hashCode()) % 1000000));
                return;
            }
        }
        listener.onError(new SSError("9300", 0, "card not synced"));
    }
}
