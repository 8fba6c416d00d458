/*
 * Drives the in-store payment screen: it confirms the member is logged in, checks card binding,
 * verifies a four-digit PIN or a fingerprint, then fetches a card barcode and a wallet barcode and
 * shows them as two pages of a ViewPager. Control runs checkUserStatus, getBindCard, checkBind,
 * then PIN or fingerprint, getBindCard again, and getPayBarcode, which starts the card request
 * (web API or SDK, chosen by PAY_TYPE) and the wallet request side by side. Each request sets its
 * own done flag and calls checkBarcode, which builds the pages and starts the countdown only once
 * both are done. While the countdown runs it polls checkPayment for the barcode in focus and swaps
 * to the result view when the server sends a final status. Every server reply is AES-decrypted
 * with SOURCE_KEY and parsed with Gson, and dialogs are kept in fields so onCommonDialogClick can
 * tell them apart by identity.
 */
package tw.com.eldevan.www.familymark.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardInfoVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.BarcodeWebResp;
import tw.com.eldevan.www.familymark.api.pay.response.CheckBindResp;
import tw.com.eldevan.www.familymark.api.pay.response.CheckPaymentResp;
import tw.com.eldevan.www.familymark.api.pay.response.CommonResp;
import tw.com.eldevan.www.familymark.api.pay.response.GetBindCardResp;
import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp;
import tw.com.eldevan.www.familymark.api.pay.response.WalletBarCodeResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.login.LoginActivity;
import tw.com.eldevan.www.familymark.main.MainActivity;
import tw.com.eldevan.www.familymark.util.Barcode;
import tw.com.eldevan.www.familymark.util.CathaySDK;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;
import tw.com.eldevan.www.familymark.view.PayBarcodeView;

/**
 * Implements CommonDialog.OnClick so every CommonDialog built by getDialogInstance reports its
 * button taps back to onCommonDialogClick.
 */
public class PayBarcodeActivity extends BaseActivity implements CommonDialog.OnClick {

    /**
     * Intent extra telling where the screen was opened from; onCreate reads it with
     * EXTRA_VALUE_FROM_CARD as the default.
     */
    public static final String EXTRA_KEY_FROM = "from";
    /**
     * Intent extra choosing the first page; EXTRA_VALUE_PAY_TYPE_WALLET makes checkBarcode switch
     * to the wallet page, and checkBindProcess compares it with the literal 1 to pick the
     * wallet-binding dialog.
     */
    public static final String EXTRA_KEY_PAY_TYPE = "Pay_Type";

    public static final int EXTRA_VALUE_PAY_TYPE_CARD = 0;
    public static final int EXTRA_VALUE_PAY_TYPE_WALLET = 1;

    /** 從聯名卡過來 */
    public static final int EXTRA_VALUE_FROM_CARD = 0;

    /** 從綁定清單過來 */
    public static final int EXTRA_VALUE_FROM_BINDLIST = 1;

    private static final String TAG = "PayBarcodeActivity";

    /**
     * Values of mCurrentBarcode: they decide which barcode checkPayment polls and are passed as
     * the id to PayBarcodeView.setBarcode. They are not pager positions.
     */
    private static final int CARD_BARCODE = 0;
    private static final int BONUS_BARCODE = 1;
    private static final int WALLET_BARCODE = 2;

    /**
     * Pager positions, matching the order checkBarcode adds pages to mBarcodes: card first, then
     * wallet.
     */
    private static final int VIEWPAGER_CARD = 0;
    private static final int VIEWPAGER_WALLET = 1;

    /**
     * Request codes for startActivityForResult; onActivityResult also expects the login screen to
     * return REQUEST_CODE_LOGIN as its result code.
     */
    private static final int REQUEST_CODE_LOGIN = 100;
    private static final int REQUEST_SET_PWD = 101;

    /**
     * Layout sections: the verify area hidden once barcodes are ready, the tappable PIN boxes, and
     * the barcode pager that checkBarcode makes visible.
     */
    private View mViewPwdVerify;
    private View mViewPwd;
    private View mViewPay;

    /**
     * Holds the typed PIN; mTextWatcher mirrors its length onto the four dot boxes below, and four
     * characters submit it.
     */
    private EditText mEditText;

    private TextView mTvPwd1;
    private TextView mTvPwd2;
    private TextView mTvPwd3;
    private TextView mTvPwd4;
    private TextView mTvCardPay;
    private TextView mTvWalletPay;
    private TextView mTvResult;

    private ImageView mIvResult;

    /**
     * Created on first use by getDialogInstance and then reused, so onCommonDialogClick can route
     * a tap by comparing the dialog it receives with these fields.
     */
    private CommonDialog mNoBindCardDialog; //尚未定義連名卡註冊狀態
    private CommonDialog mErrorDialog; //一般錯誤訊息
    private CommonDialog mRetryDialog; //密碼錯誤
    private CommonDialog mLockDialog; //卡號鎖卡 / 密碼鎖定
    private CommonDialog mTouchDialog;
    private CommonDialog mWalletAddDialog;
    private CommonDialog mSetPayPwdDialog;
    private CommonDialog mNonDeductibleDialog; //不可折抵detail说明

    /**
     * Card page of the pager; replaced by setupBarcodeView each time checkBarcode completes.
     */
    private PayBarcodeView mPayBarcodeViewCard;

    private PayBarcodeView mWalletBarcodeView;

    private ProgressDialog mProgressDialog;

    private InputMethodManager mInputMethodManager;

    /**
     * Non-null only while a fingerprint scan runs; cancelled and cleared on success, after the
     * third failed match, or when the touch dialog is tapped.
     */
    private CancellationSignal          mCancellationSignal;

    /**
     * Bind-card reply kept from the second getBindCard round; its PAY_TYPE picks the barcode
     * source and its BANK_ID, CARD_NO and BARCODE_NO feed requests and the card page.
     */
    private GetBindCardResp             mCard;

    /**
     * Kept in a field because the SDK sync callback in getBarCodeSdk reads it after the
     * asynchronous sync has finished.
     */
    private SSCardInfoVO mSSCardInfoVO;

    /**
     * Pages for the pager, indexed by VIEWPAGER_* position; read by the adapter and by each timer
     * tick to update the page on screen.
     */
    private List<PayBarcodeView> mBarcodes;

    /**
     * Barcode strings from the servers or the SDK; null until set, and checkPayment sends
     * whichever one mCurrentBarcode selects.
     */
    private String mCardBarcode;
    private String mBonusBarcode;
    private String mWalletBarcode;

    /**
     * Passed to checkPayment in the place of the card's BANK_ID when the wallet barcode is polled.
     */
    private final String WALLET_BANK_ID = "812";
    /**
     * Placeholders that setWalletInfo shows until a successful wallet reply replaces them.
     */
    private String mWalletAmount = "-1"; //user wallet amount
    private String mWalletNonGiftAmount = "- -";
    private String mWallGiftAmount = "- -";

    /**
     * Error text for a page whose barcode could not be made; an empty string means no error, which
     * setupBarcodeView treats as no card bound and offers card binding instead.
     */
    private String mCardMessage = "";
    private String mWalletMessage = "";

    private int mFrom;
    private int mPayType;

    /**
     * Fingerprint attempt counter shown as n/3; starts at 1 and rises on each failed match, so
     * reaching 4 ends scanning and falls back to PIN entry.
     */
    private int mCntTouch = 1;
    /**
     * Starts at 0, i.e. CARD_BARCODE, and changes only on page selection or the bonus switch.
     */
    private int mCurrentBarcode;
    /**
     * Barcode lifetime in milliseconds, overwritten by each successful card or wallet reply; 0
     * makes checkBarcode fall back to 120000.
     */
    private int mSrvDwnTime;

    private CountDownTimer mTimer;

    /**
     * Set by onPageSelected when no barcode exists at all, so the timer tick skips polling.
     */
    private boolean mPauseCheckPayment = false;

    /**
     * True when verification went through fingerprint; forwarded as pwd_type when opening
     * BindCardActivity.
     */
    private boolean isUseFingerprint = false;
    /**
     * Set when the countdown ends; any later page change shows the expired result.
     */
    private boolean isTimerFinish = false;
    /**
     * True only until the first successful getBindCard reply, which is then routed to checkBind;
     * later replies go on to barcode fetching.
     */
    private boolean isGetPayType = true;
    /**
     * Done flags are set on success and on failure alike, so checkBarcode can always render; the
     * success flags decide between barcode and message.
     */
    private boolean isCardBarcodeDone = false;
    private boolean isWalletBarcodeDone = false;
    private boolean isCardBarcodeSuccess = false;
    private boolean isWalletBarcodeSuccess = false;

    private ViewPager mViewPager;
    /**
     * Fingerprint result handler for the scan started in checkBindProcess; a match resumes the
     * flow at getBindCard and skips PIN entry.
     */
    FingerprintManagerCompat.AuthenticationCallback mAuthenticationCallback
            = new FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            Logger.INSTANCE.e(TAG, "onAuthenticationError " + errMsgId + ", " + errString);
            // Errors show the dialog only while attempts remain; its negative button moves to PIN
            // entry through onCommonDialogClick.
            if (mCntTouch <= 3) {
                mTouchDialog = getDialogInstance(mTouchDialog);
                mTouchDialog.setMessage(errString.toString(), getResources().getDimension(R.dimen.common_dialog_tv_size2));
                mTouchDialog.setPositiveButton(getString(R.string.cancel));
                mTouchDialog.setNegativeButton(getString(R.string.type_pwd));
                Utils.INSTANCE.showDialog(PayBarcodeActivity.this, mTouchDialog);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            Logger.INSTANCE.e(TAG, "onAuthenticationFailed : " + mCntTouch);
            // mCntTouch starts at 1: the first miss makes it 2 and shows (2/3), the second shows
            // (3/3), the third makes it 4 and falls back to PIN entry.
            mCntTouch++;
            if (mCntTouch > 3) {
                Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mTouchDialog);
                // Cancelling stops the scan; nulling the field tells onCommonDialogClick there is
                // nothing left to cancel.
                mCancellationSignal.cancel();
                mCancellationSignal = null;
                mViewPwd.setClickable(true);
                mEditText.requestFocus();
                showKeyBoard();
            } else {
                mTouchDialog = getDialogInstance(mTouchDialog);
                mTouchDialog.setMessage(getString(R.string.check_fingerprint) + "(" + mCntTouch + "/3)", getResources().getDimension(R.dimen.common_dialog_tv_size2));
                mTouchDialog.setPositiveButton(getString(R.string.cancel));
                Utils.INSTANCE.showDialog(PayBarcodeActivity.this, mTouchDialog);
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            Logger.INSTANCE.d(TAG, "onAuthenticationSucceeded");
            Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mTouchDialog);
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            // isGetPayType is already false by now, so this getBindCard reply goes straight to
            // barcode fetching.
            getBindCard();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFamilyActivityView(R.layout.activity_pay_barcode);

        setFamilyLogo();

        setTab(findViewById(grasea.familife.R.id.view_tab_pay));

        enableBack(null);

        // Must run before the listeners below are attached, since it fills mEditText and
        // mViewPager.
        initUI();

        mEditText.addTextChangedListener(mTextWatcher);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Not cancelable, so the spinner stays until a callback dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // PIN boxes stay untappable until verification chooses PIN entry: checkBindProcess, the
        // touch dialog, or the fingerprint fallback enables them.
        mViewPwd.setClickable(false);

        mFrom = getIntent().getIntExtra(EXTRA_KEY_FROM, EXTRA_VALUE_FROM_CARD);
        mPayType = getIntent().getIntExtra(EXTRA_KEY_PAY_TYPE, EXTRA_VALUE_PAY_TYPE_CARD);

        // Starts the chain; everything after this runs from network, SDK and dialog callbacks.
        checkUserStatus();
    }

    @Override
    protected void onPause() {
        hideKeyBoard();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second ticks, which would otherwise keep polling checkPayment and touching
        // views after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login must return result code 100, equal to REQUEST_CODE_LOGIN, to continue with
        // getBindCard; password setup must return 1000 to restart at checkBind; any other result,
        // back included, closes the screen.
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == REQUEST_CODE_LOGIN) {
                    getBindCard();
                } else {
                    finish();
                }
                break;
            case REQUEST_SET_PWD:
                if (resultCode == 1000) {
                    checkBind();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCommonDialogClick(int which, Dialog dialog) {
        // Dismisses first, then routes by identity against the reused dialog fields; the progress
        // dialog and any unmatched dialog are only dismissed.
        Utils.INSTANCE.dismissDialog(this, dialog);
        if (dialog == mNoBindCardDialog) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Utils.INSTANCE.startActivity(this, new Intent(this, BindCardEquityActivity.class));
            }
            finish();
        } else if (dialog == mErrorDialog) {
            finish();
        } else if (dialog == mRetryDialog) {
            // Retry clears the typed PIN and all four dots so that a fresh four digits trigger
            // checkPwd again.
            mEditText.setText("");
            mTvPwd1.setText("");
            mTvPwd2.setText("");
            mTvPwd3.setText("");
            mTvPwd4.setText("");
            showKeyBoard();
        } else if (dialog == mLockDialog) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Utils.INSTANCE.startActivity(this, new Intent(this, ForgetPayPwdActivity.class));
            }
            finish();
        } else if (dialog == mTouchDialog) {
            // The touch dialog's positive button is labelled cancel and leaves the screen; the
            // negative one (type password, added only on errors) switches to PIN entry.
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
                mCancellationSignal = null;
            }
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish();
            } else {
                mViewPwd.setClickable(true);
                mEditText.requestFocus();
                showKeyBoard();
            }
        } else if (dialog == mWalletAddDialog) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Utils.INSTANCE.startActivity(this, new Intent(this, BindCardEquityActivity.class));
            }
            finish();
        } else if (dialog == mSetPayPwdDialog) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Opens binding with setPassword=true and waits on REQUEST_SET_PWD;
                // onActivityResult then restarts at checkBind.
                Intent intent = new Intent(this, BindCardEquityActivity.class);
                intent.putExtra("setPassword", true);
                startActivityForResult(intent, REQUEST_SET_PWD);
            } else {
                finish();
            }
        } else if (dialog == mNonDeductibleDialog) {
            mNonDeductibleDialog.dismiss();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back://返回
                finish();
                break;
            case R.id.bt_result_r:
                // Restarts this screen with no extras, so it opens on the card page with default
                // source.
                Utils.INSTANCE.startActivity(this, new Intent(this, PayBarcodeActivity.class));
                finish();
                break;
            case R.id.bt_result_l: //返回首頁
                Utils.INSTANCE.startActivity(this, new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.tv_barcode_type_card_normal://聯名卡小按鈕
                // The visibility check skips work when that tab is already selected, including
                // when onPageSelected triggers these clicks.
                if(mTvCardPay.getVisibility() != View.VISIBLE){
                    mTvCardPay.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(VIEWPAGER_CARD);
                    mTvWalletPay.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_barcode_type_wallet_normal://app wallet小按鈕
                if(mTvWalletPay.getVisibility() != View.VISIBLE) {
                    mTvWalletPay.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(VIEWPAGER_WALLET);
                    mTvCardPay.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_pwd_info://忘記密碼
                Utils.INSTANCE.startActivity(this, new Intent(this, ForgetPayPwdActivity.class));
                finish();
                break;
            case R.id.view_pwd:
                // Only takes effect for taps once mViewPwd has been made clickable.
                showKeyBoard();
                break;
        }
    }
    private void initUI() {
        mViewPwdVerify = findViewById(R.id.view_pwd_verify);
        mViewPwd = findViewById(R.id.view_pwd);
        mViewPay = findViewById(R.id.view_pay);

        mEditText = findViewById(R.id.editText);
        mTvPwd1 = findViewById(R.id.tv_pwd1);
        mTvPwd2 = findViewById(R.id.tv_pwd2);
        mTvPwd3 = findViewById(R.id.tv_pwd3);
        mTvPwd4 = findViewById(R.id.tv_pwd4);
        mTvCardPay = findViewById(R.id.tv_barcode_type_card_selected);
        mTvWalletPay = findViewById(R.id.tv_barcode_type_wallet_selected);
        mTvResult = findViewById(R.id.tv_pay_result);
        mIvResult = findViewById(R.id.iv_pay_result);

        mViewPager = findViewById(R.id.viewPager);
    }

    private void checkUserStatus() {
        // When not logged in, the login result returns through onActivityResult, which continues
        // or closes.
        if (User.INSTANCE.isLogin()) {
            getBindCard();
        } else {
            startActivityForResult(new Intent(PayBarcodeActivity.this, LoginActivity.class), REQUEST_CODE_LOGIN);
        }
    }

    private void checkBind() {
        // The body is AES-decrypted with SOURCE_KEY, then parsed; a null body (Retrofit returns
        // one for non-2xx replies) or bad JSON lands in the catch, which only logs and hides the
        // spinner.
        PayAPI.checkBind(User.INSTANCE.getBarcode(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "checkBind onResponse");
                    Gson gson = new Gson();
                    ResponseBody body = response.body();

                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, body.string());
                    CheckBindResp resp = gson.fromJson(json, CheckBindResp.class);
                    checkBindProcess(resp);
                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "checkBind Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "checkBind onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
            }
        });
    }

    /**
     * Maps the bind-check status to a dialog or the next step: 1002 a lock dialog whose enter
     * opens ForgetPayPwdActivity, 1000 and 1001 an error that closes the screen, 2000 a no-binding
     * dialog chosen by mPayType, 0000 continues to verification.
     */
    private void checkBindProcess(CheckBindResp resp) {
        String code = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "checkBindProcess : " + code);
        CommonDialog dialog = null;
        switch (code) {
            case "1002":
                dialog = getDialogInstance(mLockDialog);
                mLockDialog = dialog;
                // '^' in server text becomes a line break; every STATUS_DESC shown in this class
                // gets the same treatment.
                dialog.setMessage(resp.getSTATUS_DESC().replace("^","\n") , getResources().getDimension(R.dimen.common_dialog_tv_size1));
                dialog.setPositiveButton(getString(R.string.enter));
                dialog.setNegativeButton(getString(R.string.cancel));
                break;
            case "1000":
            case "1001":
                dialog = getDialogInstance(mErrorDialog);
                mErrorDialog = dialog;
                dialog.setMessage(resp.getSTATUS_DESC().replace("^","\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                dialog.setPositiveButton(getString(R.string.enter));
                break;
            case "0000": //成功
                // Coming from the bind list skips verification and loads the card again; with
                // isGetPayType already false that reply goes straight to barcodes.
                if (mFrom == EXTRA_VALUE_FROM_BINDLIST) {
                    getBindCard();
                } else if (resp.getPWD_TYPE().equals("1") && Utils.INSTANCE.supportFingerprint(this)) {
                    Utils.INSTANCE.dismissDialog(this, mProgressDialog);
                    isUseFingerprint = true;
                    mTouchDialog = getDialogInstance(mTouchDialog);
                    mTouchDialog.setMessage(getString(R.string.check_fingerprint) + "(" + mCntTouch + "/3)", getResources().getDimension(R.dimen.common_dialog_tv_size2));
                    mTouchDialog.setPositiveButton(getString(R.string.cancel));
                    dialog = mTouchDialog;
                    FingerprintManagerCompat manager = FingerprintManagerCompat.from(this);
                    mCancellationSignal = new CancellationSignal();
                    // Scans with no crypto object and flags 0; results arrive in
                    // mAuthenticationCallback, and the dialog is shown at the end of this method.
                    manager.authenticate(null, 0, mCancellationSignal, mAuthenticationCallback, null);
                } else {
                    Utils.INSTANCE.dismissDialog(this, mProgressDialog);
                    mViewPwd.setClickable(true);
                    mEditText.requestFocus();
                    showKeyBoard();
                }
                break;
            case "2000":
                // 1 equals EXTRA_VALUE_PAY_TYPE_WALLET: a wallet-first visit gets the
                // wallet-binding dialog, other visits the no-card dialog.
                if (mPayType == 1) {
                    mWalletAddDialog = getDialogInstance(mWalletAddDialog);
                    mWalletAddDialog.setMessage(getString(R.string.pay_no_wallet_full_message), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    mWalletAddDialog.setPositiveButton(getString(R.string.wallet_bind_card));
                    mWalletAddDialog.setNegativeButton(getString(R.string.enter));
                    dialog = mWalletAddDialog;
                } else {
                    mNoBindCardDialog = getDialogInstance(mNoBindCardDialog);
                    mNoBindCardDialog.setMessage(resp.getSTATUS_DESC().replace("^","\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    mNoBindCardDialog.setPositiveButton(getString(R.string.enter));
                    mNoBindCardDialog.setNegativeButton(getString(R.string.cancel));
                    dialog = mNoBindCardDialog;
                }
                break;
            default:
                break;
        }
        Utils.INSTANCE.showDialog(PayBarcodeActivity.this, dialog);
    }

    /**
     * Runs when the fourth digit arrives through editTextProcess; sends the typed text as the PIN.
     */
    private void checkPwd() {
        hideKeyBoard();
        Utils.INSTANCE.showDialog(PayBarcodeActivity.this, mProgressDialog);
        String pwd = mEditText.getText().toString();
        PayAPI.checkPwd(User.INSTANCE.getBarcode(), pwd, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "checkPassword onResponse");
                    Gson gson = new Gson();
                    ResponseBody body = response.body();

                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, body.string());
                    CommonResp resp = gson.fromJson(json, CommonResp.class);
                    checkPwdProcess(resp);
                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "checkPassword Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "checkPassword onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                // A failure whose message is exactly "timeout" is shown as a timeout, any other
                // (no connection, for one) as a network error.
                mErrorDialog = getDialogInstance(mErrorDialog);
                mErrorDialog.setMessage(getString("timeout".equals(t.getMessage()) ? R.string.timeout : R.string.network_error), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mErrorDialog.setPositiveButton(getString(R.string.enter));
                Utils.INSTANCE.showDialog(PayBarcodeActivity.this, mErrorDialog);
            }
        });
    }

    /**
     * 0000 continues to getBindCard with the spinner still shown; 5000 shows an error that closes
     * the screen, 6000 and 6002 the lock dialog, 6001 the retry dialog. Other codes show no
     * dialog.
     */
    private void checkPwdProcess(CommonResp resp) {
        String code = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "checkPwdProcess : " + code);
        CommonDialog dialog = null;
        switch (code) {
            case "0000":
                getBindCard();
                break;
            case "5000":
                dialog = getDialogInstance(mErrorDialog);
                mErrorDialog = dialog;
                dialog.setMessage(resp.getSTATUS_DESC().replace("^","\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                dialog.setPositiveButton(getString(R.string.enter));
                break;
            case "6000":
            case "6002":
                dialog = getDialogInstance(mLockDialog);
                mLockDialog = dialog;
                dialog.setMessage(resp.getSTATUS_DESC().replace("^","\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                dialog.setPositiveButton(getString(R.string.enter));
                dialog.setNegativeButton(getString(R.string.cancel));
                break;
            case "6001":
                dialog = getDialogInstance(mRetryDialog);
                mRetryDialog = dialog;
                dialog.setMessage(resp.getSTATUS_DESC().replace("^","\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                dialog.setPositiveButton(getString(R.string.retry));
                break;
        }
        if (dialog != null) {
            Utils.INSTANCE.dismissDialog(this, mProgressDialog);
            Utils.INSTANCE.showDialog(PayBarcodeActivity.this, dialog);
        }
    }

    /**
     * Called twice in a normal visit: first to route into checkBind, then after verification to
     * load the card for barcode fetching.
     */
    private void getBindCard() {
        Utils.INSTANCE.showDialog(PayBarcodeActivity.this, mProgressDialog);
        PayAPI.getBindCard(User.INSTANCE.getBarcode(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "getBindCard onResponse");
                    Gson gson = new Gson();

                    ResponseBody body = response.body();
                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, body.string());
                    GetBindCardResp resp = gson.fromJson(json, GetBindCardResp.class);
                    getBindCardProcess(resp);
                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "getBindCard Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "getBindCard onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
            }
        });
    }

    /**
     * 4000 with PAY_TYPE C asks for a payment password. 0000 and 9999 both go to checkBind on the
     * first round; on the second, 0000 fetches both barcodes, while 9999 marks the card side
     * failed with its message and fetches only the wallet. Any other code shows an error that
     * closes the screen.
     */
    private void getBindCardProcess(GetBindCardResp resp) {
        String code = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "getBindCardProcess : " + code);
        if (code.equals("4000") && resp.getPAY_TYPE().equals("C")) {
            //跳app 綁定註冊
            mSetPayPwdDialog = getDialogInstance(mSetPayPwdDialog);
            mSetPayPwdDialog.setMessage(resp.getSTATUS_DESC().replace("^","\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
            mSetPayPwdDialog.setPositiveButton(getString(R.string.enter));
            mSetPayPwdDialog.setNegativeButton(getString(R.string.cancel));
            Utils.INSTANCE.showDialog(this, mSetPayPwdDialog);
        } else if (code.equals("0000")) {
            if (isGetPayType) {
                isGetPayType = false; //進來 getBindCard的type 再決定要不要印購付條碼
                checkBind();
            } else {
                mCard = resp;
                getPayBarcode();
            }
        } else if(code.equals("9999")){
            if (isGetPayType) {
                isGetPayType = false;
                checkBind();
            } else {
                isCardBarcodeDone = true;
                mCardMessage = resp.getSTATUS_DESC().replace("^", "\n");
                mCard = resp;//for card Info
                getPayBarcode();//for wallet
            }
        } else {
            Utils.INSTANCE.dismissDialog(this, mProgressDialog);
            mErrorDialog = getDialogInstance(mErrorDialog);
            mErrorDialog.setMessage(resp.getSTATUS_DESC().replace("^","\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
            mErrorDialog.setPositiveButton(getString(R.string.retry));
            Utils.INSTANCE.showDialog(PayBarcodeActivity.this, mErrorDialog);
        }
    }

    /**
     * PAY_TYPE null, B or D use the web API, A uses the SDK, and C marks the card done with no
     * request and an empty message, so its page offers binding. The wallet request starts right
     * after, so both run at once.
     */
    private void getPayBarcode() {
        if (!isCardBarcodeDone) {
            if (mCard.getPAY_TYPE() == null) {
                getBarCodeWeb(mCard);
            } else if (mCard.getPAY_TYPE().equals("A")) {
                getBarCodeSdk(mCard);
            } else if (mCard.getPAY_TYPE().equals("B")) {
                getBarCodeWeb(mCard);
            } else if (mCard.getPAY_TYPE().equals("C")) {
                isCardBarcodeDone = true;
            } else if (mCard.getPAY_TYPE().equals("D")) {
                getBarCodeWeb(mCard);
            }
        }
        getWallBarcode();
    }

    /**
     * Failure or a bad reply still marks the card side done and calls checkBarcode, so the wallet
     * page is not held up.
     */
    private void getBarCodeWeb(GetBindCardResp resp) {
        PayAPI.webGetBarcode(User.INSTANCE.getBarcode(), //memberId	Y	會員條碼
                resp.getBANK_ID(),  //bankId	Y	銀行 ID
                resp.getCARD_ID(), //cardId	Y	卡號 ID
                resp.getCARD_NO(),  //maskedPan	Y	卡號後四碼
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Logger.INSTANCE.d(TAG, "webGetBarcode onResponse");
                            Gson gson = new Gson();

                            ResponseBody body = response.body();

                            String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, body.string());
                            BarcodeWebResp resp = gson.fromJson(json, BarcodeWebResp.class);
                            getBarCodeWebProcess(resp);
                        } catch (Exception e) {
                            Logger.INSTANCE.e(TAG, "webGetBarcode Exception : " + e.toString());
                            Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                            isCardBarcodeDone = true;
                            checkBarcode();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Logger.INSTANCE.e(TAG, "webGetBarcode onFailure : " + t.getMessage());
                        isCardBarcodeDone = true;
                        checkBarcode();
                    }
                });
    }

    private void getBarCodeWebProcess(BarcodeWebResp resp) {
        if (resp.getSTATUS_CODE().equals("0000")) {
            mCardBarcode = resp.getBarcode();
            mBonusBarcode = resp.getExBarcode();
            // Duration arrives in seconds; appending "000" makes milliseconds, e.g. "90" becomes
            // "90000". A non-numeric value throws here, which the catch in onResponse turns into a
            // finished card side.
            mSrvDwnTime = Integer.parseInt(resp.getDuration() + "000");
            isCardBarcodeDone = true;
            isCardBarcodeSuccess = true;
        } else {
            isCardBarcodeDone = true;
            mCardMessage = resp.getSTATUS_DESC().replace("^","\n");
        }
        checkBarcode();
    }

    /**
     * Builds the card object from the bind reply, syncs the SDK for this member and bank, and only
     * then asks it for barcode data; each failure point marks the card side done and calls
     * checkBarcode.
     */
    private void getBarCodeSdk(GetBindCardResp resp) {
        SSCardVO ssCardVO = new SSCardVO();
        ssCardVO.setIssuerName(resp.getBANK_NAME());
        ssCardVO.setMaskedPAN(resp.getCARD_NO());
        ssCardVO.setCardId(resp.getCARD_ID());

        SSCardInfoVO ssCardInfoVO = new SSCardInfoVO();
        ssCardInfoVO.setMemberId(User.INSTANCE.getBarcode());
        ssCardInfoVO.setCard(ssCardVO);
        mSSCardInfoVO = ssCardInfoVO;

        CathaySDK.initAndSyncSDK(PayBarcodeActivity.this, User.INSTANCE.getBarcode(), resp.getBANK_ID(), new CathaySDK.OnSDKListener() {
            @Override
            public void onInited() {
                Logger.INSTANCE.d(TAG, "initAndSyncSDK onInit");
            }

            @Override
            public void onSynced(SdkMultiBindRecordResp resp) {
                Logger.INSTANCE.d(TAG, "initAndSyncSDK onSynced");
                try {
                    SSMobileWalletKit.requestBarcodeData(PayBarcodeActivity.this, mSSCardInfoVO, mSDKListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                    isCardBarcodeDone = true;
                    checkBarcode();
                }
            }

            @Override
            public void onFail(String reason) {
                Logger.INSTANCE.d(TAG, "initAndSyncSDK onFail");
                Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                isCardBarcodeDone = true;
                checkBarcode();
            }
        });
    }

    private SSMobileWalletKitListener mSDKListener = new SSMobileWalletKitListener() {
        @Override
        public void onRequestCompletion(String response) {
            Logger.INSTANCE.d(TAG, "requestBarcodeData onRequestCompletion : " + response);
            // The SDK response is appended to the card's BARCODE_NO after "0" for the sale barcode
            // and "1" for the bonus one, e.g. BARCODE_NO "AB" and response "XY" give "AB0XY" and
            // "AB1XY".
            mCardBarcode = mCard.getBARCODE_NO() + "0" + response;
            mBonusBarcode = mCard.getBARCODE_NO() + "1" + response;
            isCardBarcodeDone = true;
            isCardBarcodeSuccess = true;
            checkBarcode();
        }

        @Override
        public void onResponseCompletion(SSResponseVO ssResponseVO) {
            // Only logged; the barcode itself comes through onRequestCompletion.
            Logger.INSTANCE.d(TAG, "requestBarcodeData onResponseCompletion : " + ssResponseVO.toString());
        }

        // Any error code ("9300" among them) marks the card side done without a barcode, so the
        // wallet page still shows.
        @Override
        public void onError(SSError error) {
            Logger.INSTANCE.d(TAG, "requestBarcodeData onError : " + error.getCode() + ", msg : " + error.getMessage());
            Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCardBarcodeDone = true;
            isCardBarcodeSuccess = false;
            mCardMessage = "無法取得支付條碼，請重試";
            checkBarcode(); //for wallet
        }

        @Override
        public void onErrorDialogDismissed(SSMobileWalletKitPayloadType payload, SSError error) {
            Logger.INSTANCE.d(TAG, "requestBarcodeData onErrorDialogDismissed : " + error.getMessage());
        }

        @Override
        public void SSMobileWalletKitShouldSyncData() {
            Logger.INSTANCE.d(TAG, "requestBarcodeData SSMobileWalletKitShouldSyncData");
        }

    };

    private void getWallBarcode() {
        // The member barcode is encrypted with TOKEN_KEY before sending, while the reply is
        // decrypted with SOURCE_KEY like every other reply here.
        PayAPI.getWalletBarCode(Cryptography.INSTANCE.encryptAES256(API.PAY.TOKEN_KEY, User.INSTANCE.getBarcode()),
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Logger.INSTANCE.d(TAG, "webGetBarcode onResponse");
                            Gson gson = new Gson();

                            ResponseBody body = response.body();

                            String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, body.string());
                            WalletBarCodeResp resp = gson.fromJson(json, WalletBarCodeResp.class);
                            getWallBarcodeProcess(resp);
                        } catch (Exception e) {
                            Logger.INSTANCE.e(TAG, "webGetBarcode Exception : " + e.toString());
                            Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
                            isWalletBarcodeDone = true;
                            checkBarcode();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Logger.INSTANCE.e(TAG, "webGetBarcode onFailure : " + t.getMessage());
                        isWalletBarcodeDone = true;
                        checkBarcode();
                    }
                });
    }

    private void getWallBarcodeProcess(WalletBarCodeResp resp) {
        // Done is set first so every path reaches checkBarcode ready. 4000 leaves mWalletMessage
        // empty; other failure codes pass their text to the wallet page. A successful reply
        // overwrites mSrvDwnTime, so whichever reply is parsed last sets the lifetime.
        isWalletBarcodeDone = true;
        if (resp.getSTATUS_CODE().equals("0000")) {
            mWalletBarcode = resp.getBARCODE();
            mWalletAmount = resp.getAMOUNT();
            mWalletNonGiftAmount = resp.getCAMOUNT();
            mWallGiftAmount = resp.getGAMOUNT();
            mSrvDwnTime = Integer.parseInt(resp.getDURATION() + "000");
            isWalletBarcodeSuccess = true;
        } else if (!resp.getSTATUS_CODE().equals("4000")) {
            mWalletMessage = resp.getSTATUS_DESC().replace("^","\n");
        }
        checkBarcode();
    }

    private void checkBarcode() {
        // Called after every card or wallet result; it does nothing until both done flags are set,
        // so the pages are built by the callback that finishes last.
        if (isCardBarcodeDone && isWalletBarcodeDone) {
            Utils.INSTANCE.dismissDialog(PayBarcodeActivity.this, mProgressDialog);
            // Sets window brightness to the maximum, 1.0f, before the barcodes appear.
            Utils.INSTANCE.brightness(PayBarcodeActivity.this, 1.0f);

            mViewPwdVerify.setVisibility(View.GONE);

            setupBarcodeView(isCardBarcodeSuccess);
            setupWalletBarcodeView(isWalletBarcodeSuccess);

            // Index 0 is the card page and 1 the wallet page, matching VIEWPAGER_CARD and
            // VIEWPAGER_WALLET.
            mBarcodes = new ArrayList<>();
            mBarcodes.add(mPayBarcodeViewCard);
            mBarcodes.add(mWalletBarcodeView);

            // The adapter is set only once; it reads the mBarcodes field on each call.
            if (mViewPager.getAdapter() == null) {
                mViewPager.setAdapter(new BarcodePagerAdapter());
            }
            // A duration of "60" gives 60000 ms; with no successful reply the value stays 0 and
            // 120000 ms is used.
            startTimer(mSrvDwnTime == 0 ? 120000 : mSrvDwnTime); //default to 2M

            if (mPayType == EXTRA_VALUE_PAY_TYPE_WALLET) {
                // A simulated tap on the wallet tab moves the pager to the wallet page.
                findViewById(R.id.tv_barcode_type_wallet_normal).callOnClick();
            }

            mViewPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success shows card number, bank and the sale barcode, plus the bonus switch unless
     * POINT_USE is "1". On failure shows mCardMessage, and an empty message means no error, so the
     * page offers card binding instead.
     */
    private void setupBarcodeView(boolean success) {
        mPayBarcodeViewCard = new PayBarcodeView(PayBarcodeActivity.this);
        if (success) {
            mPayBarcodeViewCard.setCardInfo(mCard.getCARD_NO(), mCard.getBANK_NAME(), new PayBarcodeView.ChangeCardListener() {
                @Override
                public void onChangeCard() {
                    Intent intent = new Intent(PayBarcodeActivity.this, BindListActivity.class);
                    intent.putExtra("from", 0);
                    Utils.INSTANCE.startActivity(PayBarcodeActivity.this, intent);
                    finish();
                }
            });

            //第一張寘中條碼
            Bitmap saleBitmap = Barcode.INSTANCE.encodeAsBitmap(mCardBarcode, BarcodeFormat.CODE_128,
                    (int) getResources().getDimension(R.dimen.pay_barcode_w),
                    (int) getResources().getDimension(R.dimen.pay_barcode_h));
            // POINT_USE "1" drops the bonus barcode and shows the not-supported note instead of
            // the switch.
            if (mCard.getPOINT_USE().equals("1")) {
                mBonusBarcode = null;//暫時不能用
                findViewById(R.id.tv_not_support).setVisibility(View.VISIBLE);
            } else {
                final Bitmap bonusBarcode = Barcode.INSTANCE.encodeAsBitmap(mBonusBarcode, BarcodeFormat.CODE_128,
                        (int) getResources().getDimension(R.dimen.pay_barcode_w),
                        (int) getResources().getDimension(R.dimen.pay_barcode_h));
                Switch sw = findViewById(R.id.switch1);
                sw.setVisibility(View.VISIBLE);
                // Toggling changes both the shown barcode and mCurrentBarcode, so polling follows
                // whichever barcode is on screen.
                sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mCurrentBarcode = BONUS_BARCODE;
                            mPayBarcodeViewCard.setBarcode(BONUS_BARCODE, bonusBarcode, mBonusBarcode);
                        } else {
                            mCurrentBarcode = CARD_BARCODE;
                            mPayBarcodeViewCard.setBarcode(CARD_BARCODE, saleBitmap, mCardBarcode);
                        }
                    }
                });
            }
            // The card page always opens on the sale barcode.
            mPayBarcodeViewCard.setBarcode(CARD_BARCODE, saleBitmap, mCardBarcode);
        } else {
            mPayBarcodeViewCard.setCardInfo("", "", new PayBarcodeView.ChangeCardListener() {
                @Override
                public void onChangeCard() {
                    Intent intent = new Intent(PayBarcodeActivity.this, BindListActivity.class);
                    intent.putExtra("from", 0);
                    Utils.INSTANCE.startActivity(PayBarcodeActivity.this, intent);
                    finish();
                }
            });

            //是錯誤訊息就不算是有效的情況
            if (mCardMessage.equals("")) {
                mPayBarcodeViewCard.setOnBindCardListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PayBarcodeActivity.this, BindCardActivity.class);
                        intent.putExtra("first_bind", false);
                        intent.putExtra("pwd_type", isUseFingerprint);
                        Utils.INSTANCE.startActivity(PayBarcodeActivity.this, intent);
                        finish();
                    }
                });
            }

            // No barcode, so the bonus toggle area is hidden.
            findViewById(R.id.view_change_bonus_barcode).setVisibility(View.GONE);
            mPayBarcodeViewCard.setBarcode(CARD_BARCODE, null, mCardMessage);
        }
    }

    private void setupWalletBarcodeView(boolean success) {
        mWalletBarcodeView = new PayBarcodeView(PayBarcodeActivity.this);
        // One listener serves three images: the non-deductible info dialog, and two that open
        // StoreWalletActivity and close this screen.
        mWalletBarcodeView.setOnWalletPageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_non_deductible:
                        //説明文字      参考样式     不可折抵detail
                        mNonDeductibleDialog = getDialogInstance(mNonDeductibleDialog);
                        mNonDeductibleDialog.setMessage(getString(R.string.non_deductible_content),
                                getResources().getDimension(R.dimen.common_dialog_tv_size2));
                        mNonDeductibleDialog.setMessageGravity(Gravity.START);
                        mNonDeductibleDialog.setPositiveButton(getString(R.string.enter));
                        Utils.INSTANCE.showDialog(PayBarcodeActivity.this, mNonDeductibleDialog);
                        break;
                    case R.id.img_store_wall_btn:
                    case R.id.img_store_wallet: //裡面禮金和優惠卷
                        Utils.INSTANCE.startActivity(PayBarcodeActivity.this, new Intent(PayBarcodeActivity.this, StoreWalletActivity.class).putExtra("isNeedPasswordWeb", false));
                        finish();
                        break;
                }
            }
        });
        // Amounts are set on both branches, so a failed wallet reply shows the placeholder values.
        mWalletBarcodeView.setWalletInfo(mWalletAmount, mWallGiftAmount, mWalletNonGiftAmount);
        if (success) {
            Bitmap bitmap = Barcode.INSTANCE.encodeAsBitmap(mWalletBarcode, BarcodeFormat.CODE_128,
                    (int) getResources().getDimension(R.dimen.pay_barcode_w),
                    (int) getResources().getDimension(R.dimen.pay_barcode_h));
            mWalletBarcodeView.setBarcode(WALLET_BARCODE, bitmap, mWalletBarcode);
        } else {
            mWalletBarcodeView.setBarcode(WALLET_BARCODE, null, mWalletMessage);
        }
    }

    /**
     * Card and bonus barcodes are polled with the card's BANK_ID, the wallet barcode with
     * WALLET_BANK_ID.
     */
    private void checkPayment() {
        String memberId;
        String requestId;
        if (mCurrentBarcode == CARD_BARCODE) {
            requestId = mCardBarcode;
            memberId = mCard.getBANK_ID();
        } else if (mCurrentBarcode == WALLET_BARCODE) {
            requestId = mWalletBarcode;
            memberId = WALLET_BANK_ID;
        } else {
            requestId = mBonusBarcode;
            memberId = mCard.getBANK_ID();
        }
        // Final copy captured by the callback, so the result is matched against the barcode
        // actually polled even if the page changes meanwhile.
        final String barcode = requestId;
        PayAPI.checkPayment(User.INSTANCE.getBarcode(), memberId, requestId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "checkPayment onResponse");
                    Gson gson = new Gson();

                    ResponseBody body = response.body();

                    String json = Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, body.string());
                    CheckPaymentResp resp = gson.fromJson(json, CheckPaymentResp.class);
                    checkPaymentProcess(resp, barcode);
                } catch (Exception e) {
                    // Errors are only logged; the next even-second tick polls again.
                    Logger.INSTANCE.e(TAG, "checkPayment Exception : " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "checkPayment onFailure : " + t.getMessage());
            }
        });
    }

    private void checkPaymentProcess(CheckPaymentResp resp, String barcode) {
        Logger.INSTANCE.d(TAG, resp.getSTATUS_DESC() + ", " + resp.getSTATUS_CODE());
        // 0000 means paid, 3001 keeps polling silently, and any other code counts as failed; both
        // final outcomes stop the timer.
        if (resp.getSTATUS_CODE().equals("0000")) {
            mTimer.cancel();
            showPayResult(true, resp, barcode);
        } else if (!resp.getSTATUS_CODE().equals("3001")) {
            mTimer.cancel();
            showPayResult(false, resp, barcode);
        }
    }

    private void showPayResult(boolean success, CheckPaymentResp resp, String barcode) {
        mViewPay.setVisibility(View.GONE);
        findViewById(R.id.view_pay_result).setVisibility(View.VISIBLE);

        if (success) {
            mIvResult.setImageResource(R.drawable.purchase_checked_lg);
            mTvResult.setText(getString(R.string.payment_completed));
            mTvResult.setTextColor(getResources().getColor(R.color.green_two));

            // The reply's BARCODE picks the layout: matching the non-empty wallet barcode shows
            // amount and balance, otherwise the card layout shows debit and bonus amounts.
            if (mWalletBarcode != null && !mWalletBarcode.equals("") && mWalletBarcode.equals(resp.getBARCODE())) {
                findViewById(R.id.view_wallet_pay_result_success).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_wallet_pay_money)).setText(resp.getAMOUNT());
                ((TextView) findViewById(R.id.tv_wallet_balance)).setText(resp.getAVAMT());
            } else {
                findViewById(R.id.view_card_pay_result_success).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_card_pay_money)).setText(String.format(getResources().getString(R.string.amount_of_this_purchase), resp.getDEBITAMT()));
                ((TextView) findViewById(R.id.tv_pay_bonus)).setText(String.format(getResources().getString(R.string.bonusamt), resp.getBONUSAMT()));
            }
        } else {
            mIvResult.setImageResource(R.drawable.purchase_checked_lg_copy);
            mTvResult.setText(getString(R.string.payment_fail));
            mTvResult.setTextColor(getResources().getColor(R.color.red_three));
            findViewById(R.id.view_pay_result_fail).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_fail)).setText(resp.getSTATUS_DESC());
        }
    }

    private void showKeyBoard() {
        if (mInputMethodManager != null) {
            // As a toggle, calling this while the keyboard is already shown can close it.
            mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private void hideKeyBoard() {
        mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void editTextProcess() {
        // Each length fills its own dot and clears the next, which also handles deletion: going
        // from 3 to 2 digits clears dot 3. Reaching 4 submits through checkPwd.
        switch (String.valueOf(mEditText.getText()).length()) {
            case 4:
                mTvPwd4.setText("●");
                checkPwd();
                break;
            case 3:
                mTvPwd3.setText("●");
                mTvPwd4.setText("");
                break;
            case 2:
                mTvPwd2.setText("●");
                mTvPwd3.setText("");
                break;
            case 1:
                mTvPwd1.setText("●");
                mTvPwd2.setText("");
                break;
            case 0:
                mTvPwd1.setText("");
                break;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editTextProcess();
        }

        public void afterTextChanged(Editable s) {
        }
    };

    private CommonDialog getDialogInstance(CommonDialog dialog) {
        // Returns the given dialog when it exists, else a new one wired to this activity's click
        // handler; callers assign the result back to the field so identity checks work.
        return dialog == null ? new CommonDialog(PayBarcodeActivity.this, PayBarcodeActivity.this) : dialog;
    }

    private void startTimer(int srvDwnTime) {
        // Ticks once a second over the given milliseconds and replaces mTimer with the new timer.
        mTimer = new CountDownTimer(srvDwnTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int index = mViewPager.getCurrentItem();
                // Only the page on screen gets the countdown text.
                PayBarcodeView view = mBarcodes.get(index);
                view.setTimerText(String.format(getString(R.string.effective_time), Utils.INSTANCE.formatTime(millisUntilFinished))); //有效時間：  00：00
                // Polls on even whole seconds, about every other tick: 118999 ms gives 118, even,
                // and polls; 117999 gives 117 and skips.
                if (millisUntilFinished / 1000 % 2 == 0) { //每兩秒做一次確認
                    if (!mPauseCheckPayment) {
                        checkPayment();
                    }
                }
            }

            @Override
            public void onFinish() {
                isTimerFinish = true;
                // The expired result appears only if the barcode in focus was working; a page
                // showing an error message keeps it.
                boolean isSuccess = mCurrentBarcode == WALLET_BARCODE ? isWalletBarcodeSuccess : isCardBarcodeSuccess;
                if (isSuccess) {
                    CheckPaymentResp resp = new CheckPaymentResp();
                    resp.setSTATUS_DESC(getResources().getString(R.string.barcode_expired));
                    showPayResult(false, resp, null);
                }
            }
        }.start();
    }

    /**
     * Pages are prebuilt views: instantiateItem adds the view and returns it as its own key, so
     * isViewFromObject is an identity check.
     */
    private class BarcodePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mBarcodes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mBarcodes.get(position));
            return mBarcodes.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return o == v;
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // After expiry any page change shows the expired result.
            if (isTimerFinish) {
                CheckPaymentResp resp = new CheckPaymentResp();
                resp.setSTATUS_DESC(getResources().getString(R.string.barcode_expired));
                showPayResult(false, resp, null);
            } else {
                // Polling pauses only when all three barcodes are null.
                mPauseCheckPayment = mBonusBarcode == null && mCardBarcode == null && mWalletBarcode == null;
                if (position == VIEWPAGER_CARD) {
                    // The card page resumes the bonus or sale barcode according to the switch,
                    // then syncs the tab highlight through the tab's click handler.
                    mCurrentBarcode = ((Switch) findViewById(R.id.switch1)).isChecked() ? BONUS_BARCODE : CARD_BARCODE;
                    findViewById(R.id.tv_barcode_type_card_normal).callOnClick();
                    if (isCardBarcodeSuccess) {
                        // The bonus toggle area comes back only when the card page reports a bound
                        // card.
                        if (mPayBarcodeViewCard.isBind())
                            findViewById(R.id.view_change_bonus_barcode).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.view_change_bonus_barcode).setVisibility(View.GONE);
                    }
                } else {
                    // Moving to the wallet page points polling at the wallet barcode and hides the
                    // card's bonus toggle.
                    mCurrentBarcode = WALLET_BARCODE;
                    findViewById(R.id.tv_barcode_type_wallet_normal).callOnClick();
                    findViewById(R.id.view_change_bonus_barcode).setVisibility(View.GONE);
                }
            }
        }
    };
}
