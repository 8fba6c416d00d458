/*
 * Wraps a third-party mobile wallet kit and two payment server calls into one callback chain that
 * reports through OnSDKListener. initSDK starts the kit. syncSDK gets a signature from the kit,
 * posts it to the server and decrypts the reply. It then feeds the reply's payload back to the kit
 * and posts the resulting sync data to the server again before checking a status code.
 * initAndSyncSDK runs init and then sync, and failures at each step go to the listener's onFail.
 */
package tw.com.eldevan.www.familymark.util;

import android.app.Activity;

import com.google.gson.Gson;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.vo.SSConfigVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSSyncDataVO;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp;
import tw.com.eldevan.www.familymark.constant.API;

public class CathaySDK {

    private final static String TAG = "CathaySDK";

    /**
     * onInited is called only from initSDK, and onSynced only after the server's bind-record reply
     * passes the status check.
     */
    public interface OnSDKListener{
        public void onInited();
        public void onSynced(SdkMultiBindRecordResp resp);
        public void onFail(String msg);
    }

    public static void initSDK(Activity activity, String barcode, OnSDKListener listener){

        // Initialize Configuration for SDK
        SSConfigVO ssConfigVO = new SSConfigVO();
        ssConfigVO.setApplicationContext(activity.getApplicationContext());
        ssConfigVO.setEnableLogging(false);
        ssConfigVO.setApplicationLocale("zh-TW");

        try {
            // The kit signals a finished init through onRequestCompletion; the signature it passes
            // there is only logged, not handed on.
            SSMobileWalletKit.init(activity, API.PAY.SDK_APP_KEY, barcode, ssConfigVO, new SSMobileWalletKitListener() {
                        @Override
                        public void onRequestCompletion(String iSignature) {
                            Logger.INSTANCE.d(TAG, "init onRequestCompletion : " + iSignature);
                            listener.onInited();
                        }
                        @Override
                        public void onResponseCompletion(SSResponseVO responseVO) {
                            Logger.INSTANCE.d(TAG, "init onResponseCompletion");
                        }
                        @Override
                        public void onError(SSError error) {
                            Logger.INSTANCE.d(TAG, "init onError : " + error.getMessage());
                            listener.onFail(error.getMessage());
                        }
                        @Override
                        public void onErrorDialogDismissed(SSMobileWalletKitPayloadType iPayloadType, SSError error) {
                            // Dismissing the kit's error dialog is only logged and does not reach
                            // the listener.
                            Logger.INSTANCE.d(TAG, "init onErrorDialogDismissed : "+ error.getMessage());
                        }
                        @Override
                        public void SSMobileWalletKitShouldSyncData() {
                            Logger.INSTANCE.d(TAG, "init SSMobileWalletKitShouldSyncData");
                            // When the kit asks for a sync during init, a sync runs with bank
                            // number "013", and its onSynced or onFail goes straight to the
                            // caller's listener; onInited stays empty because the sync chain never
                            // calls it.
                            syncSDK(activity, barcode, "013", new OnSDKListener(){
                                @Override
                                public void onInited() {
                                }
                                @Override
                                public void onSynced(SdkMultiBindRecordResp resp) {
                                    listener.onSynced(resp);
                                }
                                @Override
                                public void onFail(String msg) {
                                    listener.onFail(msg);
                                }
                            });
                        }
                    }
            );
        } catch (Exception e) {
            // Catches only exceptions thrown while init is called; callbacks that arrive later run
            // outside this try.
            Logger.INSTANCE.d(TAG, "init Exception : " + e.toString());
            listener.onFail(e.toString());
        }
    }

    /**
     * The kit produces a request signature in onRequestCompletion, which syncData sends with the
     * barcode and bank number to the server; the rest of the chain runs inside server and kit
     * callbacks.
     */
    public static void syncSDK(Activity activity, String barcode, String bankNo, OnSDKListener listener){
        try {
            SSMobileWalletKit.syncData(activity, barcode, new SSMobileWalletKitListener() {
                        @Override
                        public void onRequestCompletion(String iSignature) {
                            Logger.INSTANCE.d(TAG, "syncSDK onRequestCompletion : " + iSignature);
                            syncData(activity, barcode, bankNo, iSignature, listener);
                        }
                        @Override
                        public void onResponseCompletion(SSResponseVO responseVO) {
                            Logger.INSTANCE.d(TAG, "syncSDK onResponseCompletion");
                        }
                        @Override
                        public void onError(SSError error) {
                            Logger.INSTANCE.d(TAG, "syncSDK onError : " + error.getMessage());
                            listener.onFail(error.getMessage());
                        }
                        @Override
                        public void onErrorDialogDismissed(SSMobileWalletKitPayloadType iPayloadType, SSError error) {
                            Logger.INSTANCE.d(TAG, "syncSDK onErrorDialogDismissed : "+ error.getMessage());
                        }
                        @Override
                        public void SSMobileWalletKitShouldSyncData() {
                            // A sync request from the kit during a sync is only logged, so no
                            // nested sync is started.
                            Logger.INSTANCE.d(TAG, "syncSDK SSMobileWalletKitShouldSyncData");
                        }
                    }
            );
        } catch (Exception e) {
            Logger.INSTANCE.d(TAG, "syncSDK Exception : " + e.toString());
            listener.onFail(e.toString());
        }
    }

    // Initializes the SDK, then syncs once initialization completes
    public static void initAndSyncSDK(Activity activity, String barcode, String bankNo, OnSDKListener listener){
        // Chains by replacing onInited, so the caller's listener sees onSynced and onFail but
        // never onInited. If the kit also asks for a sync during init, a second sync with bank
        // number "013" can run alongside this one.
        initSDK(activity, barcode, new OnSDKListener(){
            @Override
            public void onInited() {
                syncSDK(activity, barcode, bankNo, listener);
            }
            @Override
            public void onSynced(SdkMultiBindRecordResp resp) {
                listener.onSynced(resp);
            }
            @Override
            public void onFail(String msg) {
                listener.onFail(msg);
            }
        });
    }

    /**
     * Posts the kit signature to the server; the reply body is encrypted text that is decrypted
     * with the payment source key and parsed as JSON before its payload is extracted.
     */
    private static void syncData(Activity activity, String barcode, String bankNo, String iSignature, OnSDKListener listener){
        PayAPI.sdkSyncData(barcode, bankNo, iSignature, new Callback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.INSTANCE.d(TAG, "syncData onResponse");
                try{
                    // For an HTTP error reply, body() is null and the resulting exception lands in
                    // the catch, so server errors also surface as onFail.
                    String result = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string());
                    JSONObject json = new JSONObject(result);
                    sdkSyncDataProcess(activity, barcode, json, listener);
                }catch (Exception e){
                    Logger.INSTANCE.d(TAG, "syncData Exception : " + e.toString());
                    listener.onFail(e.toString());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "syncData onFailure : " + t.getMessage());
                listener.onFail(t.getMessage());
            }
        });
    }

    private static void sdkSyncDataProcess(Activity activity, String barcode, JSONObject json, OnSDKListener listener){
        try{
            // The reply nests JSON inside strings: INFO holds a JSON string whose payload field is
            // another JSON string, so each level is parsed again. A missing field cannot be
            // parsed, so the constructor throws and the failure reaches onFail.
            JSONObject info = new JSONObject(json.optString("INFO"));
            JSONObject data = new JSONObject(info.optString("payload"));
            // String.valueOf turns the parsed payload back into JSON text for the kit.
            processPayload(activity, barcode, String.valueOf(data), listener);
        }catch (Exception e){
            Logger.INSTANCE.e(TAG, "sdkSyncDataProcess Exception : " +e.toString());
            listener.onFail(e.toString());
        }
    }

    private static void processPayload(Activity activity, String barcode, String oData, OnSDKListener listener){
        try{
            // Hands the server payload to the kit; the result arrives in onResponseCompletion,
            // while onRequestCompletion is only logged here.
            SSMobileWalletKit.processPayload(activity, oData, barcode, new SSMobileWalletKitListener() {
                        @Override
                        public void onRequestCompletion(String iSignature) {
                            Logger.INSTANCE.d(TAG, "processPayload onRequestCompletion");
                        }
                        @Override
                        public void onResponseCompletion(SSResponseVO responseVO) {
                            Logger.INSTANCE.d(TAG, "processPayload onRequestCompletion");
                            // Only a sync data result continues the chain; any other response type
                            // is dropped without calling the listener.
                            if(responseVO instanceof SSSyncDataVO) {
                                SSSyncDataVO vo = (SSSyncDataVO)responseVO;
                                sdkMultiBindRecord(barcode, vo, listener);
                            }
                        }
                        @Override
                        public void onError(SSError error) {
                            Logger.INSTANCE.d(TAG, "processPayload onError : " + error.getMessage());
                            listener.onFail(error.getMessage());
                        }
                        @Override
                        public void onErrorDialogDismissed(SSMobileWalletKitPayloadType iPayloadType, SSError error) {
                            Logger.INSTANCE.d(TAG, "processPayload onErrorDialogDismissed : "+ error.getMessage());
                        }
                        @Override
                        public void SSMobileWalletKitShouldSyncData() {
                            Logger.INSTANCE.d(TAG, "processPayload SSMobileWalletKitShouldSyncData");
                        }
                    }
            );

        }catch (Exception e){
            Logger.INSTANCE.d(TAG, "processPayload Exception : " + e.toString());
            listener.onFail(e.toString());
        }
    }

    /**
     * Posts the kit's sync data to the server and decodes the encrypted reply with Gson into
     * SdkMultiBindRecordResp; a decrypt, parse or null-body error ends in onFail.
     */
    private static void sdkMultiBindRecord(String barcode, SSSyncDataVO vo, OnSDKListener listener){
        PayAPI.sdkMultiBindRecord(barcode, vo, new Callback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    Logger.INSTANCE.d(TAG, "sdkMultiBindRecord onResponse");
                    String result = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string());
                    SdkMultiBindRecordResp resp = new Gson().fromJson(result, SdkMultiBindRecordResp.class);
                    sdkMultiBindRecordProcess(resp, listener);
                }catch (Exception e){
                    Logger.INSTANCE.e(TAG, "sdkMultiBindRecord Exception : " + e.toString());
                    listener.onFail(e.toString());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "sdkMultiBindRecord onFailure : " + t.getMessage());
                listener.onFail(t.getMessage());
            }
        });
    }

    private static void sdkMultiBindRecordProcess(SdkMultiBindRecordResp resp, OnSDKListener listener){
        // Only STATUS_CODE "0000" counts as success. For example, "0000" leads to onSynced, while
        // "9999" sends STATUS_DESC to onFail. A null code throws, and the catch in
        // sdkMultiBindRecord turns that into onFail.
        if (resp.getSTATUS_CODE().equals("0000")) {
            listener.onSynced(resp);
        } else {
            listener.onFail(resp.getSTATUS_DESC());
        }
    }
}
