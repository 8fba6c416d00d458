/*
 * Builds every FamiPay request and sends it asynchronously. Public methods fill a request bean
 * with the member token, APP_ID, FROM_TYPE and the source key, often through the shared builders
 * common, delCardReq, bindCardReq and singleRecordReq. They then pass it, with an action name, to
 * post. post serializes, encrypts and enqueues the call on one lazily created Retrofit service,
 * and the raw ResponseBody reaches the caller's Callback after the method has already returned.
 * webBindCardData is the exception: it returns the encrypted payload instead of sending it.
 */
package tw.com.eldevan.www.familymark.api.pay;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import my.com.elnefen.SSMobileWalletKit.vo.SSBindCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSSyncDataVO;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

import tw.com.eldevan.www.familymark.api.pay.request.CheckPaymentReq;
import tw.com.eldevan.www.familymark.api.pay.request.CheckPwdReq;
import tw.com.eldevan.www.familymark.api.pay.request.CommonReq;
import tw.com.eldevan.www.familymark.api.pay.request.EditCardReq;
import tw.com.eldevan.www.familymark.api.pay.request.GetBindingListReq;
import tw.com.eldevan.www.familymark.api.pay.request.GetWalletBarCode;
import tw.com.eldevan.www.familymark.api.pay.request.SdkBindCardReq;
import tw.com.eldevan.www.familymark.api.pay.request.SdkMultiBindRecordReq;
import tw.com.eldevan.www.familymark.api.pay.request.SdkSingleBindRecordReq;
import tw.com.eldevan.www.familymark.api.pay.request.SdkSyncDataReq;
import tw.com.eldevan.www.familymark.api.pay.request.SetPwdAndTouchReq;
import tw.com.eldevan.www.familymark.api.pay.request.SetTouchIdReq;
import tw.com.eldevan.www.familymark.api.pay.request.WebBarcodeReq;
import tw.com.eldevan.www.familymark.api.pay.request.WebBindCardReq;
import tw.com.eldevan.www.familymark.api.pay.request.WebDelCardReq;
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.Logger;

/**
 * FamiPay server calls over PayRetrofit on API.PAY.BASE_URL. Each request object is sent as JSON,
 * AES-256 encrypted with API.PAY.SOURCE_KEY, in the DATA query of the action's address; the answer
 * body comes back encrypted the same way and callers decrypt it. TOKEN is the member's barcode
 * encrypted with API.PAY.TOKEN_KEY.
 */
public class PayAPI {
    /**
     * Log tag for the action name that post records before each call.
     */
    private static final String TAG = "PayAPI";
    /**
     * APP_ID and FROM_TYPE are sent unchanged in every request built here.
     */
    private static final String APP_ID = "FAMILY_APP";
    private static final String FROM_TYPE = "ANDROID";

    /**
     * One service shared by all calls; it stays null until the first getRetrofit.
     */
    private static PayRetrofit sPayRetrofit;

    /**
     * synchronized so that concurrent first calls build only one client and service. Later calls
     * just return the stored one.
     */
    private static synchronized PayRetrofit getRetrofit() {
        if (sPayRetrofit == null) {
            // Connect, read and write each allow 60 seconds. A slower call fails, and Retrofit
            // reports the failure through the callback's onFailure.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Requests go to API.PAY.BASE_URL, carrying the action path that post builds.
            sPayRetrofit = new Retrofit.Builder().baseUrl(API.PAY.BASE_URL).client(client).build().create(PayRetrofit.class);
        }
        return sPayRetrofit;
    }

    /**
     * Encrypts the raw barcode with API.PAY.TOKEN_KEY for the TOKEN field. getWalletBarCode is the
     * only call that skips this and takes an already encrypted token.
     */
    private static String token(String barcode) {
        return Cryptography.INSTANCE.encryptAES256(API.PAY.TOKEN_KEY, barcode);
    }

    /**
     * Every network call in this class ends here. It logs the action, turns the request into JSON,
     * encrypts it, puts it in the DATA query and enqueues it.
     */
    private static void post(String action, Object request, Callback<ResponseBody> callback) {
        Logger.INSTANCE.d(TAG, action);
        // A new Gson with default settings is made for each call, so fields left null on the bean
        // are omitted from the JSON rather than sent as null.
        String data = Cryptography.INSTANCE.encryptAES256(API.PAY.SOURCE_KEY, new Gson().toJson(request));
        try {
            // URL encoding keeps the ciphertext as a single query value. enqueue returns at once,
            // and the callback runs when the reply or a failure arrives.
            getRetrofit().apiPay(action + "?DATA=" + URLEncoder.encode(data, "UTF-8")).enqueue(callback);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It is
            // rethrown unchecked because callers have no checked exception to handle.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base request for actions that need only the caller's identity. checkBind, getBindCard,
     * getBankList, checkPwdType and smsPwd differ only in the action name they pass with it.
     */
    private static CommonReq common(String barcode) {
        CommonReq req = new CommonReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        return req;
    }

    public static void checkBind(String barcode, Callback<ResponseBody> callback) {
        post("CheckBind", common(barcode), callback);
    }

    public static void getBindCard(String barcode, Callback<ResponseBody> callback) {
        post("GetBindCard", common(barcode), callback);
    }

    public static void getBankList(String barcode, Callback<ResponseBody> callback) {
        post("GetBankList", common(barcode), callback);
    }

    public static void checkPwdType(String barcode, Callback<ResponseBody> callback) {
        post("CheckPwdType", common(barcode), callback);
    }

    public static void smsPwd(String barcode, Callback<ResponseBody> callback) {
        post("SmsPwd", common(barcode), callback);
    }

    /**
     * Defaults to the full card list.
     */
    public static void getBindList(String barcode, Callback<ResponseBody> callback) {
        getBindList(barcode, true, callback);
    }

    /** all: every card; otherwise only the cards that can still be activated. */
    public static void getBindList(String barcode, boolean all, Callback<ResponseBody> callback) {
        // all maps to ALL, otherwise ENABLE. The constructor takes token, app id, source type,
        // scope and source key in that order.
        post("GetBindList", new GetBindingListReq(token(barcode), APP_ID, FROM_TYPE, all ? "ALL" : "ENABLE", API.PAY.SOURCE_KEY), callback);
    }

    /** token: the member's barcode already encrypted with API.PAY.TOKEN_KEY. */
    public static void getWalletBarCode(String token, Callback<ResponseBody> callback) {
        // The token is set as given, not passed through token(). A raw barcode here would reach
        // the server without the TOKEN_KEY encryption.
        GetWalletBarCode req = new GetWalletBarCode();
        req.setTOKEN(token);
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        post("GetWalletBarCode", req, callback);
    }

    public static void checkPwd(String barcode, String pwd, Callback<ResponseBody> callback) {
        CheckPwdReq req = new CheckPwdReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        // Always sent as type 2, the password-only type that setPwdAndTouch documents.
        req.setPWD_TYPE("2");
        req.setPWD(pwd);
        post("CheckPwd", req, callback);
    }

    /**
     * Sends the same request as setPwdAndTouch with type 2, but to the SetPwd action.
     */
    public static void setPwd(String barcode, String pwd, Callback<ResponseBody> callback) {
        setPwdAndTouch("SetPwd", barcode, "2", pwd, callback);
    }

    /** pwdType "1": fingerprint as well as the password, "2": password only. */
    public static void setPwdAndTouch(String barcode, String pwdType, String pwd, Callback<ResponseBody> callback) {
        setPwdAndTouch("SetPwdAndTouch", barcode, pwdType, pwd, callback);
    }

    /**
     * Shared body of SetPwd and SetPwdAndTouch; the action argument alone picks the server
     * operation.
     */
    private static void setPwdAndTouch(String action, String barcode, String pwdType, String pwd, Callback<ResponseBody> callback) {
        SetPwdAndTouchReq req = new SetPwdAndTouchReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        req.setPWD_TYPE(pwdType);
        req.setPWD(pwd);
        post(action, req, callback);
    }

    public static void setTouchId(String barcode, String pwdType, Callback<ResponseBody> callback) {
        SetTouchIdReq req = new SetTouchIdReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        // This call fills PAY_PWD_TYPE, whereas the password calls fill PWD_TYPE.
        req.setPAY_PWD_TYPE(pwdType);
        post("SetTouchId", req, callback);
    }

    public static void webGetBarcode(String barcode, String bankId, String cardId, String cardNo, Callback<ResponseBody> callback) {
        WebBarcodeReq req = new WebBarcodeReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        // Identifies the card for WebGetBarcode by its bank id, card id and card number.
        req.setBANK_ID(bankId);
        req.setCARD_ID(cardId);
        req.setCARD_NO(cardNo);
        post("WebGetBarcode", req, callback);
    }

    /** The DATA of the bank's card-binding web page (FamilyUrl.webGetBindUrlAndParam): bank, password and its type. */
    public static String webBindCardData(String barcode, String bankNo, String pwdType, String pwd) {
        WebBindCardReq req = new WebBindCardReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        req.setBANK_NO(bankNo);
        req.setPAY_PWD_TYPE(pwdType);
        req.setPAY_PWD(pwd);
        // Encrypted the same way post does, but neither URL-encoded nor sent. Whoever puts it into
        // a page address has to encode it.
        return Cryptography.INSTANCE.encryptAES256(API.PAY.SOURCE_KEY, new Gson().toJson(req));
    }

    /** Asks whether the payment code shown (code) has been paid with at the till. */
    public static void checkPayment(String barcode, String bankId, String code, Callback<ResponseBody> callback) {
        CheckPaymentReq req = new CheckPaymentReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        req.setBANK_ID(bankId);
        // BARCODE carries the payment code, while TOKEN still carries the encrypted member
        // barcode.
        req.setBARCODE(code);
        post("CheckPayment", req, callback);
    }

    public static void editCard(String barcode, BindListResp.CARDSBean card, Callback<ResponseBody> callback) {
        EditCardReq req = new EditCardReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        // Copies six fields from the card the caller picked. A null card throws
        // NullPointerException before anything is sent.
        req.setBANK_ID(card.getBANK_ID());
        req.setBANK_NAME(card.getBANK_NAME());
        req.setCARD_NO(card.getCARD_NO());
        req.setCARD_ID(card.getCARD_ID());
        req.setCARD_TYPE(card.getCARD_TYPE());
        req.setCARD_COLOR(card.getCARD_COLOR());
        post("EditCard", req, callback);
    }

    public static void setDefaultCard(String barcode, BindListResp.CARDSBean card, Callback<ResponseBody> callback) {
        // SetDefaultCard and WebDelCard send the same card-identifying body; only the action
        // differs.
        post("SetDefaultCard", delCardReq(barcode, card), callback);
    }

    public static void webDelCard(String barcode, BindListResp.CARDSBean card, Callback<ResponseBody> callback) {
        post("WebDelCard", delCardReq(barcode, card), callback);
    }

    private static WebDelCardReq delCardReq(String barcode, BindListResp.CARDSBean card) {
        WebDelCardReq req = new WebDelCardReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        req.setCARD_ID(card.getCARD_ID());
        req.setCARD_NO(card.getCARD_NO());
        req.setBANK_ID(card.getBANK_ID());
        req.setBANK_NAME(card.getBANK_NAME());
        return req;
    }

    /** Hands a request payload of the bank SDK (signature) to the bank through the pay server. */
    public static void sdkSyncData(String barcode, String bankNo, String signature, Callback<ResponseBody> callback) {
        SdkSyncDataReq req = new SdkSyncDataReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        req.setBANK_NO(bankNo);
        SdkSyncDataReq.INFOBean info = new SdkSyncDataReq.INFOBean();
        // The SDK's signature travels in INFO.payload. bankNo comes from the caller, not from the
        // fixed value that bindCardReq sets.
        info.setPayload(signature);
        req.setINFO(info);
        post("SdkSyncData", req, callback);
    }

    public static void sdkBindCard(String barcode, String payload, Callback<ResponseBody> callback) {
        // Bind and activate send empty password fields; only the OTP calls fill them.
        post("SdkBindCard", bindCardReq(barcode, "", "", payload), callback);
    }

    public static void sdkVerifyOTP(String barcode, String pwdType, String pwd, String payload, Callback<ResponseBody> callback) {
        post("SdkVerifyOTP", bindCardReq(barcode, pwdType, pwd, payload), callback);
    }

    public static void sdkResendOTP(String barcode, String pwdType, String pwd, String payload, Callback<ResponseBody> callback) {
        post("SdkResendOTP", bindCardReq(barcode, pwdType, pwd, payload), callback);
    }

    public static void sdkActivateCard(String barcode, String payload, Callback<ResponseBody> callback) {
        post("SdkActivateCard", bindCardReq(barcode, "", "", payload), callback);
    }

    public static void sdkDelCard(String barcode, String bankId, String payload, Callback<ResponseBody> callback) {
        SdkBindCardReq req = bindCardReq(barcode, "", "", payload);
        // Replaces the fixed bank number that bindCardReq set with the caller's bankId.
        req.setBANK_NO(bankId);
        post("SdkDelCard", req, callback);
    }

    private static SdkBindCardReq bindCardReq(String barcode, String pwdType, String pwd, String payload) {
        SdkBindCardReq req = new SdkBindCardReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        // Fixed bank number for every SDK bind, OTP and activate request. sdkDelCard is the one
        // caller that overwrites it.
        req.setBANK_NO("013");
        req.setPAY_PWD_TYPE(pwdType);
        req.setPAY_PWD(pwd);
        SdkBindCardReq.INFOBean info = new SdkBindCardReq.INFOBean();
        info.setPayload(payload);
        req.setINFO(info);
        return req;
    }

    /** Records the cards the bank SDK holds after a sync. */
    public static void sdkMultiBindRecord(String barcode, SSSyncDataVO vo, Callback<ResponseBody> callback) {
        SdkMultiBindRecordReq req = new SdkMultiBindRecordReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        req.setPAY_TEN_CODE(vo.getPayTenCode());
        List<SdkMultiBindRecordReq.CARDSBean> cards = new ArrayList<>();
        // Builds one record per SDK card, each tagged with the sync's single bank id. An empty
        // card list sends an empty CARDS list.
        for (SSCardVO c : vo.getCards()) {
            SdkMultiBindRecordReq.CARDSBean card = new SdkMultiBindRecordReq.CARDSBean();
            card.setCARDID(c.getCardId());
            card.setMASKEDPAN(c.getMaskedPAN());
            card.setBANKID(vo.getBankId());
            card.setISSUERNAME(c.getIssuerName());
            cards.add(card);
        }
        req.setCARDS(cards);
        post("SdkMultiBindRecord", req, callback);
    }

    /** Records one card the bank SDK has just bound. */
    public static void sdkSingleBindRecord(String barcode, SSBindCardVO vo, Callback<ResponseBody> callback) {
        // New bindings are recorded under the same fixed bank number that bindCardReq uses, while
        // removals use the caller's bankId.
        post("SdkSingleBindRecord", singleRecordReq(barcode, "013", vo), callback);
    }

    /** Records that the bank SDK has removed one card. */
    public static void sdkDelCardRecord(String barcode, String bankId, SSBindCardVO vo, Callback<ResponseBody> callback) {
        post("SdkDelCardRecord", singleRecordReq(barcode, bankId, vo), callback);
    }

    private static SdkSingleBindRecordReq singleRecordReq(String barcode, String bankId, SSBindCardVO vo) {
        SdkSingleBindRecordReq req = new SdkSingleBindRecordReq();
        req.setTOKEN(token(barcode));
        req.setAPP_ID(APP_ID);
        req.setFROM_TYPE(FROM_TYPE);
        req.setSOURCEKEY(API.PAY.SOURCE_KEY);
        // Card id, masked number and issuer name all come from vo.getCard(), so the VO must hold a
        // card.
        req.setCARDID(vo.getCard().getCardId());
        req.setMASKEDPAN(vo.getCard().getMaskedPAN());
        req.setBANKID(bankId);
        req.setISSUERNAME(vo.getCard().getIssuerName());
        return req;
    }
}
