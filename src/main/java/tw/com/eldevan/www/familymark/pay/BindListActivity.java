/*
 * Shows the signed-in user's bound payment cards and lets the user open, delete or set a default
 * card. Start-up first syncs the card SDK and then loads the list, which is decrypted and parsed
 * into the RecyclerView adapter; adapter clicks come back through the OnClickListener methods.
 * Deleting takes one of two routes, picked by the card's PAY_TYPE. The web route is one backend
 * call. The SDK route runs removeCard, then the backend, then processPayload, then a record call,
 * with mSDKListener passing each step on. Every dialog reports through onCommonDialogClick, which
 * tells dialogs apart by instance, so several of them reload the list or close the screen.
 */
package tw.com.eldevan.www.familymark.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.util.NullArgumentException;
import my.com.elnefen.SSMobileWalletKit.vo.SSBindCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardInfoVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.adapter.BindListAdapter;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.BindListResp;
import tw.com.eldevan.www.familymark.api.pay.response.CommonResp;
import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.util.CathaySDK;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;
import tw.com.eldevan.www.familymark.view.ItemDecoration;

/*
 * 卡片列表
 * */
public class BindListActivity extends BaseActivity implements BindListAdapter.OnClickListener , CommonDialog.OnClick {
    /**
     * Log tag for every Logger call in this activity.
     */
    private static final String TAG = "BindListActivity";

    /**
     * Intent extra key that callers use to say which screen opened this one.
     */
    public static final String EXTRA_KEY_FROM = "from";
    /**
     * When the "from" extra equals this value, both the back arrow and the back key open
     * PayBarcodeActivity instead of only closing this screen.
     */
    public static final int EXTRA_VALUE_FROM_PAY = 0;

    /**
     * Holds -1 when the extra is absent, so any caller that is not the pay screen gets the plain
     * finish() behaviour.
     */
    private int mFrom;

    private BindListAdapter mAdapter;
    /**
     * Card picked for deletion, set in onDeleteCard before the confirm dialog appears. The SDK
     * delete chain and its listeners read it later, so it has to stay set until the record call
     * has run.
     */
    private BindListResp.CARDSBean mDelCard;

    /**
     * One spinner shared by every request. Each request's callback dismisses it, and the SDK
     * delete chain keeps it up across several hops.
     */
    private ProgressDialog mProgressDialog;
    private CommonDialog mErrorDialog;  // 錯誤
    private CommonDialog mNoBindCardDialog; // 沒有卡片
    private CommonDialog mDelCheckDialog;   // 刪除確認
    private CommonDialog mRespDialog;   // 刪除回應
    /**
     * Plain notice dialog. Closing it only dismisses it and does not reload the list.
     */
    private CommonDialog mMsgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFamilyActivityView(R.layout.activity_bind_list);
        setTitle(getString(R.string.my_fami_pay), R.color.blue_one);
        setTab(findViewById(grasea.familife.R.id.view_tab_member));
        enableLeftIb(R.drawable.a00nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as onBackPressed, so the toolbar arrow and the system back key
                // lead to the same place.
                if (mFrom == EXTRA_VALUE_FROM_PAY) {
                    Intent intent = new Intent(BindListActivity.this, PayBarcodeActivity.class);
                    // Opens the pay screen with "from" set to 1.
                    intent.putExtra("from", 1);
                    Utils.INSTANCE.startActivity(BindListActivity.this, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        // Read after the back listener is set up. This is fine because the listener only reads
        // mFrom when it is clicked.
        mFrom = getIntent().getIntExtra(EXTRA_KEY_FROM, -1);


        RecyclerView recyclerView = (RecyclerView) findViewById(grasea.familife.R.id.recyclerView);

        // 設置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.setOrientation(RecyclerView.VERTICAL);
        // Adds only a bottom offset, so cards are spaced vertically with nothing above the first
        // one.
        itemDecoration.setItemOffsets(0, 0, 0, (int) getResources().getDimension(R.dimen.bind_list_item_marginBottom));
        recyclerView.addItemDecoration(itemDecoration);

        // 設置適配器
        mAdapter = new BindListAdapter();
        mAdapter.setOnClickListener(this);
        recyclerView.setAdapter(mAdapter);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Shown before the SDK sync starts and dismissed by getBindList's callback, whether that
        // call succeeds or fails.
        Utils.INSTANCE.showDialog(this, mProgressDialog);


        // The list is loaded after the sync whether the sync succeeds or fails, so a sync error
        // never blocks the screen. The init callback needs no action here.
        CathaySDK.syncSDK(this,
                User.INSTANCE.getBarcode(),
                "013",
                new CathaySDK.OnSDKListener() {

                    @Override
                    public void onSynced(SdkMultiBindRecordResp response) {
                        getBindList();
                    }

                    @Override
                    public void onFail(String error) {
                        getBindList();
                    }

                    @Override
                    public void onInited() {
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reloads on return from the screens this one starts, such as EditCardActivity or
        // BindCardEquityActivity, so edits and new bindings show up.
        getBindList();
    }

    @Override
    public void onBackPressed() {
        if (mFrom == EXTRA_VALUE_FROM_PAY) {
            Intent intent = new Intent(BindListActivity.this, PayBarcodeActivity.class);
            intent.putExtra("from", 1);
            Utils.INSTANCE.startActivity(BindListActivity.this, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickCard(BindListResp.CARDSBean card) {
        Logger.INSTANCE.d(TAG, "onClick : " + card.getBANK_NAME());

        // The whole card is passed to the edit screen as a JSON string under the "card" extra.
        Gson gson = new Gson();
        Intent intent = new Intent(BindListActivity.this, EditCardActivity.class)
                .putExtra("card", gson.toJson(card));
        Utils.INSTANCE.startActivity(BindListActivity.this, intent);
    }

    @Override
    public void onDeleteCard(BindListResp.CARDSBean card) {
        Logger.INSTANCE.d(TAG, "onDelete : " + card.getBANK_NAME());
        // 預設卡且還有其他卡片時，需先變更預設卡
        if (card.getCARD_STATUS().equals("1") && mAdapter.getItemCount() > 1) {
            mMsgDialog = getDialogInstance(mMsgDialog);
            mMsgDialog.setTitle(getString(R.string.note), getResources().getDimension(R.dimen.common_dialog_tv_size2));
            mMsgDialog.setMessage(getString(R.string.please_change_default_card_first), getResources().getDimension(R.dimen.common_dialog_tv_size3));
            mMsgDialog.setPositiveButton(getString(R.string.enter));
            Utils.INSTANCE.showDialog(this, mMsgDialog);

            return;
        }

        // Kept for commonDialogClick, which acts on it only after the user confirms.
        mDelCard = card;

        mDelCheckDialog = getDialogInstance(mDelCheckDialog);
        mDelCheckDialog.setTitle(getString(R.string.note), getResources().getDimension(R.dimen.common_dialog_tv_size2));
        mDelCheckDialog.setMessage(getString(R.string.check_del_card), getResources().getDimension(R.dimen.common_dialog_tv_size3));
        mDelCheckDialog.setPositiveButton(getString(R.string.enter));
        mDelCheckDialog.setNegativeButton(getString(R.string.cancel));
        Utils.INSTANCE.showDialog(this, mDelCheckDialog);
    }

    @Override
    public void onDefaultCard(BindListResp.CARDSBean card) {
        Logger.INSTANCE.d(TAG, "onDefaultCard : " + card.getBANK_NAME());

        // The spinner stays up until setDefaultCard's callback dismisses it.
        Utils.INSTANCE.showDialog(this, mProgressDialog);

        setDefaultCard(card);
    }

    @Override
    public void onCommonDialogClick(int button, Dialog dialog) {
        // Dismisses the dialog before routing, so the handlers that open another dialog or screen
        // start from a closed one.
        Utils.INSTANCE.dismissDialog(this, dialog);
        commonDialogClick(button, dialog);
    }

    /**
     * Opens the card-binding screen, the same target as the positive button of the no-card dialog.
     */
    public void onClick(View view) {
        Utils.INSTANCE.startActivity(this, new Intent(this, BindCardEquityActivity.class));
    }

    // 取得卡片列表
    private void getBindList() {
        // Clears the shown cards before the request, so stale entries are not left on screen while
        // the new list loads.
        mAdapter.setBindList(null);

        PayAPI.getBindList(User.INSTANCE.getBarcode(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "getBindList onResponse");
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);

                    Gson gson = new Gson();
                    // The body is AES-256 decrypted with the pay source key before Gson parses it.
                    // A failure at any step (reading the body, decrypting, parsing or processing)
                    // lands in the catch, which only logs it and dismisses the spinner.
                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string());
                    BindListResp resp = gson.fromJson(json, BindListResp.class);

                    bindListProcess(resp);

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.INSTANCE.e(TAG, "getBindList Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "getBindList onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
            }
        });
    }

    // 取得卡片列表結果處理
    private void bindListProcess(BindListResp resp) {
        String statusCode = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "bindListProcess : " + statusCode + ", " + resp.getSTATUS_DESC());
        // Stays null in the success case, so only the no-card and error branches pass a real
        // dialog to showDialog.
        CommonDialog dialog = null;

        switch (statusCode) {
            // 成功
            case "0000":
                mAdapter.setBindList(resp.getCARDS());
                break;

            // 沒有卡片
            case "2000":
                mAdapter.setBindList(null);

                mNoBindCardDialog = getDialogInstance(mNoBindCardDialog);
                // The server marks line breaks with '^'; for example, "A^B" is shown on two lines.
                mNoBindCardDialog.setMessage(resp.getSTATUS_DESC().replace("^", "\n")
                        , getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mNoBindCardDialog.setPositiveButton(getString(R.string.enter));
                // Both buttons close the screen, and only the positive one opens the binding
                // screen first (see commonDialogClick).
                mNoBindCardDialog.setNegativeButton(getString(R.string.cancel));

                dialog = mNoBindCardDialog;
                break;

            // 其他
            default:
                // Closing this dialog finishes the activity, so any list status other than these
                // two codes ends the screen.
                mErrorDialog = getDialogInstance(mErrorDialog);
                mErrorDialog.setMessage(resp.getSTATUS_DESC().replace("^", "\n")
                        , getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mErrorDialog.setPositiveButton(getString(R.string.enter));

                dialog = mErrorDialog;
                break;
        }

        Utils.INSTANCE.showDialog(this, dialog);
    }

    // WEB 刪除信用卡
    private void webDelCard(BindListResp.CARDSBean card) {
        // Web route used for cards whose PAY_TYPE is null, "B" or "D". The backend gets the
        // barcode and the whole card.
        PayAPI.webDelCard(User.INSTANCE.getBarcode(), card, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "webDelCard onResponse");
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);

                    Gson gson = new Gson();
                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string());
                    CommonResp resp = gson.fromJson(json, CommonResp.class);

                    webDelCardProcess(resp);

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "webDelCard Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "webDelCard onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);

                // Only a failure whose message is exactly "timeout" shows a dialog. Other network
                // failures just dismiss the spinner, leaving the list as it was.
                if ("timeout".equals(t.getMessage())) {
                    mRespDialog = getDialogInstance(mRespDialog);
                    mRespDialog.setMessage(getString(R.string.timeout), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    mRespDialog.setPositiveButton(getString(R.string.enter));
                    Utils.INSTANCE.showDialog(BindListActivity.this, mRespDialog);
                }
            }
        });
    }

    // delCard API 結果處理
    private void webDelCardProcess(CommonResp resp) {
        // The server's description is shown whatever the status code. Closing the dialog reloads
        // the list through commonDialogClick.
        mRespDialog = getDialogInstance(mRespDialog);
        mRespDialog.setMessage(resp.getSTATUS_DESC().replace("^", "\n")
                , getResources().getDimension(R.dimen.common_dialog_tv_size1));
        mRespDialog.setPositiveButton(getString(R.string.enter));
        Utils.INSTANCE.showDialog(this, mRespDialog);
    }

    // SDK 刪除卡片
    private void delCardSdk() {
        try {
            // The SDK identifies the card from mDelCard's id, masked number and bank name.
            SSCardVO cardVO = new SSCardVO();
            cardVO.setCardId(mDelCard.getCARD_ID());
            cardVO.setMaskedPAN(mDelCard.getCARD_NO());
            cardVO.setIssuerName(mDelCard.getBANK_NAME());

            SSCardInfoVO cardInfoVO = new SSCardInfoVO();
            cardInfoVO.setMemberId(User.INSTANCE.getBarcode());
            cardInfoVO.setCard(cardVO);

            // removeCard reports through mSDKListener: a request string comes back in
            // onRequestCompletion and SDK errors come back in onError. Exceptions thrown here only
            // dismiss the spinner.
            SSMobileWalletKit.removeCard(this, cardInfoVO, mSDKListener);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.INSTANCE.dismissDialog(this, mProgressDialog);
        }
    }

    // 將 SDK 產生的請求送至後端
    private void sdkDelCard(String request) {
        // Forwards the SDK-built request string together with the card's bank id.
        PayAPI.sdkDelCard(User.INSTANCE.getBarcode(), mDelCard.getBANK_ID(), request, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "sdkDelCard onResponse");

                    // Parsed with org.json instead of Gson because the needed payload sits nested
                    // inside string-valued fields.
                    JSONObject json = new JSONObject(Cryptography.INSTANCE.decryptAES256(
                            API.PAY.SOURCE_KEY, response.body().string()));

                    sdkDelCardProcess(json);

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "sdkDelCard Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "sdkDelCard onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
            }
        });
    }

    // sdkDelCard 結果處理
    private void sdkDelCardProcess(JSONObject json) throws Exception{
        // optString returns "" when the key is missing, so a response with no status code takes
        // the error branch.
        String statusCode = json.optString("STATUS_CODE");

        if (statusCode.equals("0000")) {
            // INFO is itself a JSON string, and its "payload" field is parsed once more. It is
            // then turned back into text for the SDK.
            JSONObject info = new JSONObject(json.optString("INFO"));
            JSONObject payload = new JSONObject(info.optString("payload"));
            processPayload(String.valueOf(payload));
        } else {
            // The spinner is dismissed only on this branch. On success it stays up while the SDK
            // processes the payload and the record call runs.
            Utils.INSTANCE.dismissDialog(this, mProgressDialog);

            mRespDialog = getDialogInstance(mRespDialog);
            mRespDialog.setMessage(json.optString("STATUS_DESC").replace("^", "\n")
                    , getResources().getDimension(R.dimen.common_dialog_tv_size1));
            mRespDialog.setPositiveButton(getString(R.string.enter));
            Utils.INSTANCE.showDialog(this, mRespDialog);
        }
    }

    private void processPayload(String payload){
        try {
             // The SDK's result comes back through mSDKListener.onResponseCompletion.
             SSMobileWalletKit.processPayload(this, payload, User.INSTANCE.getBarcode(), mSDKListener);

        } catch (NullArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener for both removeCard and processPayload. Every request string it receives is sent to
     * the backend delete call, and SSBindCardVO responses go on to the record call.
     */
    private SSMobileWalletKitListener mSDKListener = new SSMobileWalletKitListener() {
        @Override
        public void onRequestCompletion(String s) {
            Logger.INSTANCE.d(TAG, "onRequestCompletion : " + s);
            sdkDelCard(s);
        }

        @Override
        public void onResponseCompletion(SSResponseVO ssResponseVO) {
            Logger.INSTANCE.d(TAG, "onResponseCompletion : " + ssResponseVO.toString());

            // Only SSBindCardVO responses move on. Each one gets a card built from mDelCard before
            // it is recorded, so mDelCard must still hold the deleted card at this point.
            if (ssResponseVO instanceof SSBindCardVO) {
                SSBindCardVO bindCard = (SSBindCardVO)ssResponseVO;
                SSCardVO cardVO = new SSCardVO();
                cardVO.setCardId(mDelCard.getCARD_ID());
                cardVO.setMaskedPAN(mDelCard.getCARD_NO());
                cardVO.setIssuerName(mDelCard.getBANK_NAME());
                bindCard.setCard(cardVO);
                sdkDelCardRecord(bindCard);
            }
        }

        @Override
        public void onError(SSError sdkError) {
            Logger.INSTANCE.d(TAG, "onError : " + sdkError.getMessage());
            // The SDK error text is shown as-is. Closing the dialog reloads the list.
            Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);

            mRespDialog = getDialogInstance(mRespDialog);
            mRespDialog.setMessage(sdkError.getMessage(), getResources().getDimension(R.dimen.common_dialog_tv_size1));
            mRespDialog.setPositiveButton(getString(R.string.enter));
            Utils.INSTANCE.showDialog(BindListActivity.this, mRespDialog);
        }

        @Override
        public void onErrorDialogDismissed(SSMobileWalletKitPayloadType ssMobileWalletKitPayloadType, SSError sdkError) {
            Logger.INSTANCE.d(TAG, "onErrorDialogDismissed : " + sdkError.getMessage());
        }

        @Override
        public void SSMobileWalletKitShouldSyncData() {
            Logger.INSTANCE.d(TAG, "SSMobileWalletKitShouldSyncData");
        }
    };

    // delCardRecord
    private void sdkDelCardRecord(SSBindCardVO bindCard) {
        // Last step of the SDK route: sends the SDK's bind-card result with the bank id to the
        // backend.
        PayAPI.sdkDelCardRecord(User.INSTANCE.getBarcode(), mDelCard.getBANK_ID(), bindCard, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "sdkDelCardRecord onResponse");
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);

                    Gson gson = new Gson();
                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string());
                    CommonResp resp = gson.fromJson(json, CommonResp.class);

                    sdkDelCardRecordProcess(resp);

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "sdkDelCardRecord Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "sdkDelCardRecord onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);

                // On timeout the response dialog is filled in but not shown yet. The SDK is
                // re-initialized and synced first, and mOnSDKListener shows the dialog when the
                // sync ends, whatever its outcome.
                if ("timeout".equals(t.getMessage())) {
                    mRespDialog = getDialogInstance(mRespDialog);
                    mRespDialog.setMessage(getString(R.string.timeout), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    mRespDialog.setPositiveButton(getString(R.string.enter));

                    CathaySDK.initAndSyncSDK(BindListActivity.this, User.INSTANCE.getBarcode(), "013", mOnSDKListener);
                    Utils.INSTANCE.showDialog(BindListActivity.this, mProgressDialog);
                }
            }
        });
    }

    // delCardRecord result
    private void sdkDelCardRecordProcess(CommonResp resp) {
        mRespDialog = getDialogInstance(mRespDialog);
        mRespDialog.setMessage(resp.getSTATUS_DESC().replace("^", "\n")
                , getResources().getDimension(R.dimen.common_dialog_tv_size1));
        mRespDialog.setPositiveButton(getString(R.string.enter));

        // Status "0000" shows the message at once. Any other code resyncs the SDK under the
        // spinner first, and the already-prepared dialog is shown by mOnSDKListener.
        if (resp.getSTATUS_CODE().equals("0000")) {
            Utils.INSTANCE.showDialog(this, mRespDialog);
        } else {
            CathaySDK.initAndSyncSDK(this, User.INSTANCE.getBarcode(), "013", mOnSDKListener);
            Utils.INSTANCE.showDialog(this, mProgressDialog);
        }
    }

    // 設定預設卡
    private void setDefaultCard(BindListResp.CARDSBean card) {
        // Sends the barcode and the chosen card; the result is handled in defaultCardProcess.
        PayAPI.setDefaultCard(User.INSTANCE.getBarcode(), card, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "setDefaultCard onResponse");
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);

                    Gson gson = new Gson();
                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string());
                    CommonResp resp = gson.fromJson(json, CommonResp.class);

                    defaultCardProcess(resp);

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "setDefaultCard Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "setDefaultCard onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
            }
        });
    }

    // 設定預設卡結果處理
    private void defaultCardProcess(CommonResp resp) {
        // Shown whatever the status code. Closing it reloads the list, so a change of default card
        // shows up.
        mRespDialog = getDialogInstance(mRespDialog);
        mRespDialog.setMessage(resp.getSTATUS_DESC().replace("^", "\n")
                , getResources().getDimension(R.dimen.common_dialog_tv_size1));
        mRespDialog.setPositiveButton(getString(R.string.enter));
        Utils.INSTANCE.showDialog(this, mRespDialog);
    }

    /**
     * Used only after the SDK record call. Success and failure both end the same way, dismissing
     * the spinner and showing mRespDialog. mRespDialog therefore has to be prepared before
     * initAndSyncSDK is called.
     */
    private CathaySDK.OnSDKListener mOnSDKListener = new CathaySDK.OnSDKListener() {
        @Override
        public void onInited() {
            Logger.INSTANCE.d(TAG, "initAndSyncSDK onInit");
        }

        @Override
        public void onSynced(SdkMultiBindRecordResp response) {
            Logger.INSTANCE.d(TAG, "initAndSyncSDK onSuccess");
            Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
            Utils.INSTANCE.showDialog(BindListActivity.this, mRespDialog);
        }

        @Override
        public void onFail(String error) {
            Logger.INSTANCE.d(TAG, "initAndSyncSDK onFail");
            Utils.INSTANCE.dismissDialog(BindListActivity.this, mProgressDialog);
            Utils.INSTANCE.showDialog(BindListActivity.this, mRespDialog);
        }
    };

    private void commonDialogClick(int button, Dialog dialog) {
        // Dialogs are matched by identity. getDialogInstance reuses each field's instance, so a
        // given dialog stays matched to the same field every time it is reopened.
        if (dialog == mErrorDialog) {
            finish();

        }  else if (dialog == mNoBindCardDialog) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                Utils.INSTANCE.startActivity(this, new Intent(this, BindCardEquityActivity.class));
            }

            // The no-card dialog closes this screen whichever button is pressed.
            finish();

        }  else if (dialog == mMsgDialog) {
            // 僅關閉對話框
        }  else if (dialog == mDelCheckDialog) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                // The spinner is shown before the delete route is chosen. Each route then
                // dismisses it in its own callbacks.
                Utils.INSTANCE.showDialog(this, mProgressDialog);

                // 依 PAY_TYPE 選擇刪除方式
                if (mDelCard.getPAY_TYPE() == null) {
                    webDelCard(mDelCard);

                } else if (mDelCard.getPAY_TYPE().equals("A")) {
                    delCardSdk();

                } else if (mDelCard.getPAY_TYPE().equals("B") || mDelCard.getPAY_TYPE().equals("D")) {
                    webDelCard(mDelCard);
                }
            }

        }  else if (dialog == mRespDialog) {
            // Every response dialog (delete, default card, SDK error, timeout) reloads the list
            // when it is closed.
            getBindList();
        }
    }

    /**
     * Creates the dialog on first use and returns the same instance afterwards. The first call
     * with null builds a dialog, and later calls return that one, so new setMessage calls
     * overwrite its text.
     */
    private CommonDialog getDialogInstance(CommonDialog dialog) {
        if (dialog == null) {
            dialog = new CommonDialog(this, this);

        }
        return dialog;
    }
}
