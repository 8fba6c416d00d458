/*
 * Guides the user through setting a four-digit payment PIN, entered twice, and then binding a
 * payment card. In password-only mode it just saves the PIN and closes. onCreate picks the
 * starting step. In step one, the TextWatcher drives editTextProcess, and a confirmed PIN leads to
 * an optional fingerprint question, then to setPwdAndTouch or stepTwo. stepTwo loads the bank list
 * and sends the user either to a WebView form or to the SSMobileWalletKit bind screens, where kit
 * callbacks forward card, OTP and resend data to the server and feed each decrypted payload back
 * to the kit until a card is returned and recorded. mPwd, mTouchId and the mInSdkBind, mSdkResult
 * and mRecordDone flags carry state between these paths, and onRestart reads the flags when the
 * user comes back from the kit.
 */
package tw.com.eldevan.www.familymark.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletBindCardListener;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKitListener;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.util.NullArgumentException;
import my.com.elnefen.SSMobileWalletKit.vo.SSBindCardVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSButton;
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSFont;
import my.com.elnefen.SSMobileWalletKit.vo.SSResponseVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSTopBar;
import my.com.elnefen.SSMobileWalletKit.vo.SSTopBarTitle;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.BankListResp;
import tw.com.eldevan.www.familymark.api.pay.response.CommonResp;
import tw.com.eldevan.www.familymark.api.pay.response.SdkMultiBindRecordResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.main.MainActivity;
import tw.com.eldevan.www.familymark.util.CathaySDK;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.FamilyUrl;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.BankListDialog;
import tw.com.eldevan.www.familymark.view.CommonDialog;

/**
 * Implements both dialog callback interfaces, so every CommonDialog and the BankListDialog report
 * their clicks to this activity, which tells them apart by comparing references.
 */
public class BindCardActivity extends BaseActivity implements BankListDialog.OnClick, CommonDialog.OnClick {

    private static final String TAG = "BindCardActivity";

    /**
     * Defaults to true when absent, which starts at PIN entry; false skips straight to bank
     * selection and reads EXTRA_PWD_TYPE for the fingerprint choice.
     */
    public static final String EXTRA_FIRST = "first_bind";
    public static final String EXTRA_PWD_TYPE = "pwd_type";
    /**
     * When true, a confirmed PIN is saved with setPwdAndTouch and the activity finishes instead of
     * going on to card binding; the step indicator is also hidden in step one.
     */
    public static final String EXTRA_BIND_PWD_ONLY = "bind_pwd_only";

    private InputMethodManager mInputMethodManager;
    private ProgressDialog mProgressDialog;

    private ImageView mIvStep;
    private View mViewStepOne;
    private EditText mEditText;
    private TextView mTvTypePwd, mTvPwd1, mTvPwd2, mTvPwd3, mTvPwd4, mTvPwdInfo;
    private View mViewResult;
    private ImageView mIvResult;
    private TextView mTvResult;
    private Button mBtResultL, mBtResultMid, mBtResultR;

    /**
     * First PIN entry. The empty string means the first entry is still pending, which is how
     * editTextProcess tells a first entry from a confirmation; the value is later sent with the
     * web bind post and the OTP calls.
     */
    private String mPwd;
    /**
     * Sent to the server as "1" when true and "2" when false in setPwdAndTouch, the web bind
     * parameters and both OTP calls.
     */
    private boolean mTouchId = false;
    private boolean isSetPasswordOnly = false;
    /**
     * Set after the first bindCardWeb so the WebView settings, clients and JavaScript bridge are
     * attached only once.
     */
    private boolean mWebInit = false;
    /**
     * Set just before the kit's bind screen is launched; onRestart only acts when it is true, so
     * ordinary restarts are ignored.
     */
    private boolean mInSdkBind = false;
    /**
     * Becomes true only when the kit returns a SSBindCardVO with a card; if the user returns from
     * the kit while it is still false, onRestart finishes the activity.
     */
    private boolean mSdkResult = false;
    /**
     * False while the bind record request is in flight; onRestart shows the spinner only then, and
     * both record callbacks set it true when they dismiss the spinner, so a reply that arrives
     * before the restart leaves no spinner behind.
     */
    private boolean mRecordDone = false;

    /**
     * Created lazily through getDialogInstance and reused; onCommonDialogClick compares the
     * clicked dialog with these fields to choose what happens next.
     */
    private CommonDialog mPayPwdErrorDialog, mTouchDialog, mSetPwdErrorDialog, mErrorDialog;
    private BankListDialog mBankListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_bind_card);

        setTitle(getString(R.string.my_fami_pay), R.color.blue_one);

        setTab(findViewById(grasea.familife.R.id.view_tab_member));

        //返回鈕點擊事件，使用預設回上頁
        enableBack(null);

        mIvStep = findViewById(R.id.iv_step);
        mViewStepOne = findViewById(R.id.view_stepOne);
        mEditText = findViewById(R.id.editText);
        mTvTypePwd = findViewById(R.id.tv_type_pwd);
        mTvPwd1 = findViewById(R.id.tv_pwd1);
        mTvPwd2 = findViewById(R.id.tv_pwd2);
        mTvPwd3 = findViewById(R.id.tv_pwd3);
        mTvPwd4 = findViewById(R.id.tv_pwd4);
        mTvPwdInfo = findViewById(R.id.tv_pwd_info);

        mViewResult = findViewById(R.id.view_bind_result);
        mIvResult = findViewById(R.id.iv_bind_result);
        mTvResult = findViewById(R.id.tv_bind_result);
        mBtResultL = findViewById(R.id.bt_result_l);
        mBtResultMid = findViewById(R.id.bt_result_mid);
        mBtResultR = findViewById(R.id.bt_result_r);

        mEditText.addTextChangedListener(mTextWatcher);

        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Non-cancelable spinner shown while setPwdAndTouch runs and while the bind record is
        // pending after a return from the kit.
        mProgressDialog = new ProgressDialog(BindCardActivity.this);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        isSetPasswordOnly = getIntent().getBooleanExtra(EXTRA_BIND_PWD_ONLY, false);

        // With no extras the activity begins at PIN entry, because EXTRA_FIRST defaults to true.
        if (getIntent().getBooleanExtra(EXTRA_FIRST, true)) {
            stepOne();
        } else {
            // mTouchId is read from the extra only on this path; in step one it starts false and
            // only the fingerprint dialog can set it.
            mTouchId = getIntent().getBooleanExtra(EXTRA_PWD_TYPE, false);
            stepTwo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity loses focus, including when the kit's screen or
        // another activity covers it.
        hideKeyBoard();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns after the kit's bind screen covered this activity. If a card
        // came back, the indicator is hidden and the spinner stays until the record call finishes,
        // and both flags are reset so a later restart does nothing. Otherwise the user left the
        // kit without binding, and the activity closes.
        if (mInSdkBind) {
            if (mSdkResult) {
                mIvStep.setVisibility(View.GONE);
                if (!mRecordDone) {
                    Utils.INSTANCE.showDialog(BindCardActivity.this, mProgressDialog);
                }
                mInSdkBind = false;
                mSdkResult = false;
            } else {
                finish();
            }
        }

    }

    @Override
    public void onCommonDialogClick(int pos, Dialog dialog) {
        // Dismisses first, so every branch below starts with the dialog closed.
        Utils.INSTANCE.dismissDialog(this, dialog);
        // Retry keeps mPwd and clears only the field and the dots, so just the confirmation is
        // asked again. Reset goes through stepOne, which clears mPwd so both entries are asked
        // again.
        if (dialog == mPayPwdErrorDialog || dialog == mSetPwdErrorDialog) {
            if (pos == DialogInterface.BUTTON_POSITIVE) {
                mEditText.setText("");
                cleanPwd();
                showKeyBoard();
            } else {
                stepOne();
            }
        } else if (dialog == mTouchDialog) {
            // Any button other than the positive one leaves mTouchId as it was, which is false in
            // step one, so declining still continues along the same path.
            if (pos == DialogInterface.BUTTON_POSITIVE) {
                mTouchId = true;
            }
            if (isSetPasswordOnly) {
                setPwdAndTouch();
            } else {
                stepTwo();
            }
        } else if (dialog == mErrorDialog) {
            finish();
        }
    }

    @Override
    public void onBankListDialogClick(BankListResp.INFOBean data) {

        Logger.INSTANCE.e("TAG", "bank = " + data.getBANK_NO());
        Logger.INSTANCE.e("TAG", "type = " + data.getPAY_TYPE());
        Utils.INSTANCE.dismissDialog(this, mBankListDialog);
        // Types B and D both open the web form with the chosen BANK_NO, and type A starts the kit
        // flow; with any other type nothing runs after the dialog is dismissed.
        if (data.getPAY_TYPE().equals("B") || data.getPAY_TYPE().equals("D")) {
            bindCardWeb(data.getBANK_NO());
        } else if (data.getPAY_TYPE().equals("A")) {
            bindCardSDK();
        }
    }

    /**
     * Handles the result panel buttons and taps on the PIN area. The middle button's action
     * depends on its label: after a successful bind it reads edit_card_value and opens the bind
     * list, otherwise it restarts bank selection.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_result_l:
                Utils.INSTANCE.startActivity(this, new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_result_mid:
                if (mBtResultMid.getText().equals(getString(R.string.edit_card_value))) {
                    Utils.INSTANCE.startActivity(this, new Intent(this, BindListActivity.class));
                    finish();
                } else {
                    stepTwo();
                }
                break;
            case R.id.bt_result_r:
                // FLAG_ACTIVITY_CLEAR_TOP reuses a StoreWalletActivity already in the task and
                // closes the activities above it, rather than stacking a new copy.
                Utils.INSTANCE.startActivity(this, new Intent(this, StoreWalletActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.view_pwd:
                showKeyBoard();
                break;
        }
    }

    /**
     * Resets the screen to the first PIN entry. Clearing the EditText fires the watcher with
     * length 0 while mPwd still holds any old value, which only blanks the first dot; mPwd is
     * cleared last, so the next four digits count as a first entry.
     */
    private void stepOne() {

        mEditText.setText("");
        mEditText.requestFocus();
        showKeyBoard();


        // In password-only mode there is no binding step to count, so the indicator is hidden.
        if (isSetPasswordOnly) {
            mIvStep.setVisibility(View.GONE);
        } else {
            mIvStep.setImageResource(R.drawable.indicator_1);
        }

        mTvTypePwd.setText(getString(R.string.please_type_pay_password));
        cleanPwd();
        mTvPwdInfo.setVisibility(View.VISIBLE);

        mViewStepOne.setVisibility(View.VISIBLE);

        mPwd = "";

    }

    /**
     * Hides PIN entry, the result panel and the WebView so only the step-two indicator shows while
     * getBankList runs. It is reached after a confirmed PIN, at start when EXTRA_FIRST is false,
     * from the middle result button, or from the web page's code "1".
     */
    private void stepTwo() {

        hideKeyBoard();

        mIvStep.setVisibility(View.VISIBLE);
        mIvStep.setImageResource(R.drawable.indicator_2);
        mViewStepOne.setVisibility(View.GONE);

        mViewResult.setVisibility(View.GONE);
        WebView webView = findViewById(grasea.familife.R.id.webView);
        webView.setVisibility(View.GONE);


        getBankList();
    }

    /**
     * onTextChanged calls editTextProcess on every change, including the setText("") calls this
     * class makes itself, so that method must handle length 0.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            editTextProcess();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Used only in password-only mode, to save the PIN and fingerprint choice. Replies are
     * AES-decrypted with API.PAY.SOURCE_KEY and parsed into CommonResp; a decrypt or parse error
     * only logs and closes the spinner.
     */
    private void setPwdAndTouch() {

        hideKeyBoard();

        Utils.INSTANCE.showDialog(this, mProgressDialog);
        PayAPI.setPwdAndTouch(User.INSTANCE.getBarcode(), mTouchId ? "1" : "2", mPwd, new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "setPwd onResponse");

                    Utils.INSTANCE.dismissDialog(BindCardActivity.this, mProgressDialog);

                    Gson gson = new Gson();
                    setPwdAndTouchProcess(gson.fromJson(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string()), CommonResp.class));

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "setPwd Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(BindCardActivity.this,mProgressDialog);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "setPwd onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(BindCardActivity.this, mProgressDialog);
                // Only a failure whose message is exactly "timeout" shows the error dialog, which
                // closes the activity on click; other failures leave the screen as it is, with the
                // spinner gone.
                if ("timeout".equals(t.getMessage())) {
                    mErrorDialog = getDialogInstance(mErrorDialog);
                    mErrorDialog.setMessage(BindCardActivity.this.getString(R.string.timeout), BindCardActivity.this.getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    mErrorDialog.setPositiveButton(BindCardActivity.this.getString(R.string.enter));
                    Utils.INSTANCE.showDialog(BindCardActivity.this, mErrorDialog);
                }
            }
        });
    }

    private void setPwdAndTouchProcess(CommonResp resp) {

        String code = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "setPwdProcess : " + code);

        // Status "0000" returns result code 1000 to the caller and closes. Any other code shows
        // the server's description with retry, which asks for the confirmation again, and reset,
        // which returns to step one.
        if (code.equals("0000")) {

            setResult(1000);
            finish();

        } else {

            mSetPwdErrorDialog = getDialogInstance(mSetPwdErrorDialog);
            mSetPwdErrorDialog.setMessage(resp.getSTATUS_DESC(), getResources().getDimension(R.dimen.common_dialog_tv_size1));
            mSetPwdErrorDialog.setPositiveButton(getString(R.string.retry));
            mSetPwdErrorDialog.setNegativeButton(getString(R.string.reset));
            Utils.INSTANCE.showDialog(this, mSetPwdErrorDialog);
        }

    }

    /**
     * No spinner is shown here. An unreadable reply or a timeout falls back to the kit bind flow,
     * and any other failure only logs.
     */
    private void getBankList() {

        PayAPI.getBankList(User.INSTANCE.getBarcode(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "getBankList onResponse");

                    Gson gson = new Gson();
                    bankListProcess(gson.fromJson(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string()), BankListResp.class));

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "getBankList Exception : " + e.toString());
                    bindCardSDK();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "getBankList onFailure : " + t.getMessage());
                if ("timeout".equals(t.getMessage())) {
                    bindCardSDK();
                }
            }
        });
    }

    private void bankListProcess(BankListResp resp) {

        String code = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "bankListProcess : " + code);
        // Requires "0000" and a non-empty INFO list, otherwise the kit flow starts. A single entry
        // is routed at once without a dialog; two or more are offered in BankListDialog.
        if (code.equals("0000") && resp.getINFO() != null && resp.getINFO().size() != 0) {
            if (resp.getINFO().size() == 1) {
                if (resp.getINFO().get(0).getPAY_TYPE().equals("A")) {   //sdk
                    bindCardSDK();
                } else if (resp.getINFO().get(0).getPAY_TYPE().equals("B")) {   //webview
                    // For a single type B entry the bank number passed on is the fixed "812"
                    // rather than the entry's BANK_NO, unlike type D here and type B chosen from
                    // the dialog.
                    bindCardWeb("812");
                } else if (resp.getINFO().get(0).getPAY_TYPE().equals("D")) {   //webview
                    bindCardWeb(resp.getINFO().get(0).getBANK_NO());
                }
            } else {
                // The dialog is built once with this activity as its click target; backing out of
                // it closes the activity, and the list is replaced on every show.
                if (mBankListDialog == null) {
                    mBankListDialog = new BankListDialog(this);
                    mBankListDialog.setOnClickListener(this);
                    mBankListDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                }
                mBankListDialog.setBankList(resp.getINFO());
                Utils.INSTANCE.showDialog(BindCardActivity.this, mBankListDialog);
            }

        } else {
            bindCardSDK();
        }

    }

    /**
     * Shows the bank's bind form by POSTing to the WebView. Element 0 of the helper's array is the
     * URL and element 1 is the form body, which getBytes encodes in the platform default charset.
     */
    private void bindCardWeb(String bank) {

        Logger.INSTANCE.e("TAG", "bindCardWeb bankNo = " + bank);

        String[] url = FamilyUrl.INSTANCE.webGetBindUrlAndParam(User.INSTANCE.getBarcode(), bank, mPwd, mTouchId ? "1" : "2");
        ProgressBar progressBar = findViewById(grasea.familife.R.id.progressBar);

        WebView webView = findViewById(grasea.familife.R.id.webView);
        // Setup runs only on the first call; later calls reuse the configured WebView and just
        // post again.
        if (!mWebInit) {
            WebSettings settings = webView.getSettings();

            // 加入縮放控件属性
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);

            // 設定此屬性，讓WebView支援viewport的HTML metatag，同時開啟下面的LoadWithOverviewMode，
            // 將使網頁按原來網頁大小，為螢幕寬度調整縮放幅度
            settings.setUseWideViewPort(true);
            //如果網頁自己已設定較寬，則進入後將會以全縮小比例顯示，再將此屬性設true，顯示才回歸預設比例
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);// 可用 js
            settings.setBlockNetworkImage(false); // 打开网络图片
            // Exposes JavaScriptInterface to the page as window.android, which is how the page
            // reports its outcome through MFPSET_ACT.
            webView.addJavascriptInterface(new JavaScriptInterface(), "android");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets the page load some insecure subresources that the
                // default mode would block on newer platform versions.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }


            webView.setWebViewClient(new WebViewClient() {

                // Returning true after loading the URL keeps every link navigation inside this
                // WebView instead of handing it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // After each page load, defines window.MFPSET_ACT as an arrow function that
                    // forwards both arguments to the bridge, so the page can call it without the
                    // android prefix.
                    String jscode = "javascript:window.MFPSET_ACT = (string1,string2) => window.android.MFPSET_ACT(string1,string2);";
                    view.loadUrl(jscode);

                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Only main-frame host-lookup or timeout errors show the error layout;
                    // subresource errors and other codes are ignored. The int-based overload below
                    // applies the same rule under the older callback signature.
                    if (error != null && request != null && request.isForMainFrame())
                        if (error.getErrorCode() == ERROR_HOST_LOOKUP || error.getErrorCode() == ERROR_TIMEOUT) {
                            findViewById(grasea.familife.R.id.layout_error).setVisibility(View.VISIBLE);
                        }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT) {
                        findViewById(grasea.familife.R.id.layout_error).setVisibility(View.VISIBLE);
                    }
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Keeps the bar visible until progress reaches 100 and hides it on completion.
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    super.onProgressChanged(view, newProgress);
                }

            });
        }

        mWebInit = true;
        mIvStep.setVisibility(View.GONE);
        mViewStepOne.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);

        Logger.INSTANCE.e("TAG", "url = " + url[0]);
        Logger.INSTANCE.e("TAG", "postData = " + url[1]);

        webView.postUrl(url[0], url[1].getBytes());

    }

    /**
     * Launches the kit's bind screen over this activity. The flags are set first so onRestart
     * knows the return comes from the kit and that no card has been seen yet. The kit then reports
     * card entry, OTP and resend through mBindCardSDKListener. A NullArgumentException only prints
     * a stack trace and leaves the flags set.
     */
    private void bindCardSDK() {

        try {
            mInSdkBind = true;
            mSdkResult = false;
            SSMobileWalletKit.bindCard(this, User.INSTANCE.getBarcode(), customSSDesignVO(), mBindCardSDKListener);
        } catch (NullArgumentException e) {
            e.printStackTrace();
        }


    }

    /**
     * Forwards the kit's card submission to the server. The reply is read as a JSONObject rather
     * than CommonResp because its INFO holds a nested payload; any read error or failed call
     * cancels the kit screen and shows the timeout message.
     */
    private void sdkBindCard(String data) {

        PayAPI.sdkBindCard(User.INSTANCE.getBarcode(), data, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "sdkBindCard onResponse");

                    sdkBindCardProcess(new JSONObject(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string())));

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "sdkBindCard Exception : " + e.toString());
                    cancelSdkBindWithError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "sdkBindCard onFailure : " + t.getMessage());
                cancelSdkBindWithError();
            }
        });

    }

    /**
     * INFO and its payload arrive as JSON text and are parsed in turn before the payload is
     * serialized back into a string for the kit. A missing INFO makes optString return "", which
     * new JSONObject rejects; the caller's catch then turns that into cancelSdkBindWithError.
     */
    private void sdkBindCardProcess(JSONObject json) throws Exception {

        if (json.optString("STATUS_CODE").equals("0000")) {
            JSONObject info = new JSONObject(json.optString("INFO"));
            processPayload(String.valueOf(new JSONObject(info.optString("payload"))));
        } else {
            SSMobileWalletKit.cancelBindCard(this);
            mErrorDialog = getDialogInstance(mErrorDialog);
            // Server descriptions use "^" as a line break, so it is replaced with newlines before
            // display.
            mErrorDialog.setMessage(json.optString("STATUS_DESC").replace("^", "\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
            mErrorDialog.setPositiveButton(getString(R.string.enter));
            Utils.INSTANCE.showDialog(this, mErrorDialog);
        }

    }

    /**
     * Shared by the kit-step calls for unreadable replies and most failures; it always shows the
     * timeout text whatever the cause, and closing the dialog finishes the activity.
     */
    private void cancelSdkBindWithError() {
        SSMobileWalletKit.cancelBindCard(this);
        mErrorDialog = getDialogInstance(mErrorDialog);
        mErrorDialog.setMessage(getString(R.string.timeout), getResources().getDimension(R.dimen.common_dialog_tv_size1));
        mErrorDialog.setPositiveButton(getString(R.string.enter));
        Utils.INSTANCE.showDialog(this, mErrorDialog);
    }

    /**
     * Sends the OTP along with the PIN and fingerprint flag. On a timeout it calls initAndSyncSDK
     * with "013" as its third argument; mOnSDKListener only logs, so no dialog appears and the kit
     * screen is not cancelled on this path.
     */
    private void sdkVerifyOTP(String data) {

        PayAPI.sdkVerifyOTP(User.INSTANCE.getBarcode(), mTouchId ? "1" : "2", mPwd, data, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "sdkVerifyOTP onResponse");

                    sdkVerifyOTPProcess(new JSONObject(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string())));

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "sdkVerifyOTP Exception : " + e.toString());
                    cancelSdkBindWithError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "sdkVerifyOTP onFailure : " + t.getMessage());
                if ("timeout".equals(t.getMessage())) {
                    CathaySDK.initAndSyncSDK(BindCardActivity.this, User.INSTANCE.getBarcode(), "013", mOnSDKListener);
                }
            }
        });

    }

    private void sdkVerifyOTPProcess(JSONObject json) throws Exception {

        String code = json.optString("STATUS_CODE");
        Logger.INSTANCE.d(TAG, "sdkVerifyOTPProcess : " + code);
        // "0000" passes the payload back to the kit, "3000" re-syncs exactly as the timeout path
        // does, and any other code cancels the kit screen and shows the server's description.
        switch (code) {
            case "0000":
                JSONObject info = new JSONObject(json.optString("INFO"));
                processPayload(String.valueOf(new JSONObject(info.optString("payload"))));
                break;
            case "3000":
                CathaySDK.initAndSyncSDK(this, User.INSTANCE.getBarcode(), "013", mOnSDKListener);
                break;
            default:
                SSMobileWalletKit.cancelBindCard(this);
                mErrorDialog = getDialogInstance(mErrorDialog);
                mErrorDialog.setMessage(json.optString("STATUS_DESC").replace("^", "\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mErrorDialog.setPositiveButton(getString(R.string.enter));
                Utils.INSTANCE.showDialog(this, mErrorDialog);
                break;
        }
    }

    private void sdkResendOTP(String data) {

        PayAPI.sdkResendOTP(User.INSTANCE.getBarcode(), mTouchId ? "1" : "2", mPwd, data, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "sdkResendOTP onResponse");

                    sdkResendOTPProcess(new JSONObject(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string())));

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "sdkResendOTP Exception : " + e.toString());
                    cancelSdkBindWithError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "sdkResendOTP onFailure : " + t.getMessage());
                if ("timeout".equals(t.getMessage())) {
                    SSMobileWalletKit.cancelBindCard(BindCardActivity.this);
                    mErrorDialog = getDialogInstance(mErrorDialog);
                    mErrorDialog.setMessage(BindCardActivity.this.getString(R.string.timeout), BindCardActivity.this.getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    mErrorDialog.setPositiveButton(BindCardActivity.this.getString(R.string.enter));
                    Utils.INSTANCE.showDialog(BindCardActivity.this, mErrorDialog);
                }
            }
        });

    }

    /**
     * Any non-"0000" code cancels the kit screen; "3000" shows the timeout text, while other codes
     * show the server's description with "^" turned into newlines.
     */
    private void sdkResendOTPProcess(JSONObject json) throws Exception {

        String code = json.optString("STATUS_CODE");
        Logger.INSTANCE.d(TAG, "sdkResendOTPProcess : " + code);

        if (code.equals("0000")) {

            JSONObject info = new JSONObject(json.optString("INFO"));
            processPayload(String.valueOf(new JSONObject(info.optString("payload"))));

        } else {
            SSMobileWalletKit.cancelBindCard(this);
            String message;
            if (code.equals("3000")) {
                message = getString(R.string.timeout);
            } else {
                message = json.optString("STATUS_DESC").replace("^", "\n");
            }

            mErrorDialog = getDialogInstance(mErrorDialog);
            mErrorDialog.setMessage(message, getResources().getDimension(R.dimen.common_dialog_tv_size1));

            mErrorDialog.setPositiveButton(getString(R.string.enter));
            Utils.INSTANCE.showDialog(this, mErrorDialog);
        }
    }

    /**
     * Reports the card returned by the kit to the server. Both callbacks set mRecordDone and
     * dismiss the spinner first, so onRestart will not show it again; an unreadable reply then
     * only logs, leaving neither a result panel nor an error dialog.
     */
    private void sdkSingleBindRecord(SSBindCardVO vo) {

        PayAPI.sdkSingleBindRecord(User.INSTANCE.getBarcode(), vo, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "sdkSingleBindRecord onResponse");

                    mRecordDone = true;
                    Utils.INSTANCE.dismissDialog(BindCardActivity.this,mProgressDialog);
                    Gson gson = new Gson();
                    sdkSingleBindRecordProcess(gson.fromJson(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string()), CommonResp.class));

                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "sdkSingleBindRecord Exception : " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "sdkSingleBindRecord onFailure : " + t.getMessage());
                mRecordDone = true;

                Utils.INSTANCE.dismissDialog(BindCardActivity.this, mProgressDialog);
                if ("timeout".equals(t.getMessage())) {
                    CathaySDK.initAndSyncSDK(BindCardActivity.this, User.INSTANCE.getBarcode(), "013", mOnSDKListener);
                }
            }
        });

    }

    /**
     * On success the result panel appears and the middle button's label becomes edit_card_value,
     * which makes onClick send it to BindListActivity. The left button is drawn in its pressed
     * state.
     */
    private void sdkSingleBindRecordProcess(CommonResp resp) {

        String code = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "sdkSingleBindRecordProcess : " + code);

        if (code.equals("0000")) {

            mViewResult.setVisibility(View.VISIBLE);
            mIvResult.setImageResource(R.drawable.purchase_checked_lg);
            mTvResult.setText(getString(R.string.bind_success));
            mBtResultMid.setText(getString(R.string.edit_card_value));
            mBtResultL.setPressed(true);

        } else {
            mErrorDialog = getDialogInstance(mErrorDialog);
            mErrorDialog.setMessage(resp.getSTATUS_DESC(), getResources().getDimension(R.dimen.common_dialog_tv_size1));
            mErrorDialog.setPositiveButton(getString(R.string.enter));
            Utils.INSTANCE.showDialog(this, mErrorDialog);
        }

    }

    /**
     * Hands a server payload to the kit, which answers through mSDKListener; a
     * NullArgumentException only prints a stack trace.
     */
    private void processPayload(String payload) {
        try {
            SSMobileWalletKit.processPayload(this, payload, User.INSTANCE.getBarcode(), mSDKListener);
        } catch (NullArgumentException e) {
            e.printStackTrace();
        }
    }

    private SSMobileWalletKitListener mSDKListener = new SSMobileWalletKitListener() {
        @Override
        public void onRequestCompletion(String s) {
            Logger.INSTANCE.d(TAG, "onRequestCompletion : " + s);
        }

        @Override
        public void onResponseCompletion(SSResponseVO ssResponseVO) {
            Logger.INSTANCE.d(TAG, "processPayload onResponseCompletion : " + ssResponseVO.toString());

            // Only a SSBindCardVO carrying a card counts as bound; any other response, or a null
            // card, is logged and nothing else happens.
            if (ssResponseVO instanceof SSBindCardVO) {
                SSBindCardVO vo = (SSBindCardVO) ssResponseVO;
                if (vo.getCard() != null) {
                    // mSdkResult keeps onRestart from closing the activity, and mRecordDone is
                    // reset so the spinner appears if the user returns before the record reply
                    // arrives.
                    mSdkResult = true;
                    mRecordDone = false;
                    sdkSingleBindRecord(vo);
                }

            }
        }

        @Override
        public void onError(SSError ssError) {
            Logger.INSTANCE.d(TAG, "processPayload onError : " + ssError.getMessage());
        }

        @Override
        public void onErrorDialogDismissed(SSMobileWalletKitPayloadType ssMobileWalletKitPayloadType, SSError ssError) {
            Logger.INSTANCE.d(TAG, "processPayload onErrorDialogDismissed : " + ssError.getMessage());
        }

        @Override
        public void SSMobileWalletKitShouldSyncData() {
            Logger.INSTANCE.d(TAG, "processPayload SSMobileWalletKitShouldSyncData");
        }
    };

    /**
     * Only the three submit callbacks act: each forwards the kit's data string to the server, and
     * the reply's payload comes back through processPayload. Cancel and dismiss only log, and the
     * activity notices an abandoned bind in onRestart because mSdkResult is still false.
     */
    private SSMobileWalletBindCardListener mBindCardSDKListener = new SSMobileWalletBindCardListener() {

        @Override
        public void onRequestCompletion(String s) {
            Logger.INSTANCE.d(TAG, "bind onRequestCompletion");
        }

        @Override
        public void onResponseCompletion(SSResponseVO ssResponseVO) {
            Logger.INSTANCE.d(TAG, "bind onResponseCompletion");
        }

        @Override
        public void onError(SSError ssError) {
            Logger.INSTANCE.d(TAG, "bind onError : " + ssError.getMessage());
        }

        @Override
        public void onErrorDialogDismissed(SSMobileWalletKitPayloadType ssMobileWalletKitPayloadType, SSError ssError) {
            Logger.INSTANCE.d(TAG, "bind onErrorDialogDismissed : " + ssError.getMessage());
        }

        @Override
        public void SSMobileWalletKitShouldSyncData() {
            Logger.INSTANCE.d(TAG, "bind SSMobileWalletKitShouldSyncData");
        }

        @Override
        public void SSMobileWalletKitDidSubmitBindCard(String s) {
            Logger.INSTANCE.d(TAG, "bind SSMobileWalletKitDidSubmitBindCard");

            sdkBindCard(s);
        }

        @Override
        public void SSMobileWalletKitDidSubmitOTP(String s) {
            Logger.INSTANCE.d(TAG, "bind SSMobileWalletKitDidSubmitOTP");

            sdkVerifyOTP(s);
        }

        @Override
        public void SSMobileWalletKitDidResendOTP(String s) {
            Logger.INSTANCE.d(TAG, "bind SSMobileWalletKitDidResendOTP");

            sdkResendOTP(s);
        }

        @Override
        public void SSMobileWalletKitDidDismissScreen(SSMobileWalletKitPayloadType ssMobileWalletKitPayloadType, SSError ssError) {
            Logger.INSTANCE.d(TAG, "bind SSMobileWalletKitDidDismissScreen");
        }

        @Override
        public void SSMobileWalletKitDidCancelBindCard() {
            Logger.INSTANCE.d(TAG, "bind SSMobileWalletKitDidCancelBindCard");
        }

    };

    /**
     * Builds the kit's look: a white top bar with a close icon and this screen's title in blue at
     * size 18, three buttons in list order sharing one selector drawable, with the first and third
     * using the same label, and the step-two and step-three indicators as instruction images,
     * following on from the step-one indicator used here.
     */
    private SSDesignVO customSSDesignVO() {

        SSDesignVO ssDesignVO = new SSDesignVO();

        SSTopBar sstb = new SSTopBar();
        sstb.setColor(Color.WHITE);
        sstb.setBackButtonImageView(getResources().getDrawable(R.drawable.cross_out_20));
        SSTopBarTitle sstt = new SSTopBarTitle();
        sstt.setText(getString(R.string.my_fami_pay));
        SSFont ssFont = new SSFont();
        ssFont.setColor(getResources().getColor(R.color.blue_one));
        ssFont.setSize(18f);
        sstt.setFont(ssFont);
        sstb.setTitle(sstt);

        ssDesignVO.setTopBarDesign(sstb);

        List<SSButton> list = new ArrayList<>();
        SSButton ssButton = new SSButton();
        ssButton.setButtonText("下一步");
        ssButton.setButtonImageView(getResources().getDrawable(R.drawable.selector_famipay_bt));
        list.add(ssButton);
        SSButton ssButton0 = new SSButton();
        ssButton0.setButtonText("重新發送");
        ssButton0.setButtonImageView(getResources().getDrawable(R.drawable.selector_famipay_bt));
        list.add(ssButton0);
        SSButton ssButton1 = new SSButton();
        ssButton1.setButtonText("下一步");
        ssButton1.setButtonImageView(getResources().getDrawable(R.drawable.selector_famipay_bt));
        list.add(ssButton1);


        ssDesignVO.setButtonDesigns(list);

        List<Drawable> instructionViews = new ArrayList<>();
        instructionViews.add(getResources().getDrawable(R.drawable.indicator_2));
        instructionViews.add(getResources().getDrawable(R.drawable.indicator_3));


        ssDesignVO.setInstructionViews(instructionViews);

        ssDesignVO.setParentActivity(this);

        return ssDesignVO;
    }

    /**
     * The WebView calls this on a background thread, so the screen changes are posted to the UI
     * thread. Only string2 decides the action: "1" returns to bank selection, "2" opens the bind
     * list, "3" opens the main screen, and any other value does nothing; string1 is only logged.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void MFPSET_ACT(final String string1, final String string2) {

            Logger.INSTANCE.d(TAG, "MFPSET_ACT : " + string1 + ", " + string2);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (string2.equals("1"))
                        stepTwo();
                    else if (string2.equals("2")) {
                        //至綁定清單
                        Utils.INSTANCE.startActivity(BindCardActivity.this, new Intent(BindCardActivity.this, BindListActivity.class));
                        finish();
                    } else if (string2.equals("3")) {
                        //至主畫面
                        Utils.INSTANCE.startActivity(BindCardActivity.this, new Intent(BindCardActivity.this, MainActivity.class));
                        finish();
                    }
                }
            });
        }
    }

    /**
     * toggleSoftInput flips the keyboard's current state, so a call made while the keyboard is
     * already up can hide it.
     */
    private void showKeyBoard() {
        if (mInputMethodManager != null)
            mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard using the PIN field's window token.
     */
    private void hideKeyBoard() {
        mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Mirrors the hidden field's length onto four dot views, with each length filling its own dot
     * and clearing the next. For example, deleting from 3 to 2 characters fills dot two and clears
     * dot three. Lengths above 4 match no case and change nothing. At length 4 the first pass
     * stores the PIN, and the second pass compares it with the stored value.
     */
    private void editTextProcess() {
        int size = String.valueOf(mEditText.getText()).length();

        switch (size) {
            case 1:
                mTvPwd1.setText("●");
                mTvPwd2.setText("");
                break;
            case 2:
                mTvPwd2.setText("●");
                mTvPwd3.setText("");
                break;
            case 3:
                mTvPwd3.setText("●");
                mTvPwd4.setText("");
                break;
            case 4:
                mTvPwd4.setText("●");
                break;
            case 0:
                mTvPwd1.setText("");
                break;
        }

        if (size == 4) {

            // Clearing the field re-enters this method with length 0, which only blanks the first
            // dot, so cleanPwd then blanks the rest; hiding the hint marks the switch to
            // confirmation.
            if (mPwd.equals("")) {

                mPwd = mEditText.getText().toString();
                mTvTypePwd.setText(getString(R.string.please_check_pay_password));
                mEditText.setText("");
                cleanPwd();
                mTvPwdInfo.setVisibility(View.GONE);

            } else {

                if (mEditText.getText().toString().equals(mPwd)) {

                    // On a device with fingerprint support the user is asked first, and
                    // onCommonDialogClick then continues to setPwdAndTouch or stepTwo, the same
                    // choice the else branch makes directly.
                    if (Utils.INSTANCE.supportFingerprint(this)) {

                        hideKeyBoard();

                        mTouchDialog = getDialogInstance(mTouchDialog);
                        mTouchDialog.setMessage(getString(R.string.replace_the_transaction_pwd_with_touch_id), getResources().getDimension(R.dimen.common_dialog_tv_size2));
                        mTouchDialog.setPositiveButton(getString(R.string.use));
                        mTouchDialog.setNegativeButton(getString(R.string.do_not_use));
                        Utils.INSTANCE.showDialog(this, mTouchDialog);
                    } else {
                        if (isSetPasswordOnly) {
                            setPwdAndTouch();
                        } else {
                            stepTwo();
                        }

                    }

                } else {

                    // On a mismatch such as first "1234" then "1243", mPwd keeps "1234": retry
                    // asks only for the confirmation again, while reset goes back to step one.
                    hideKeyBoard();
                    mPayPwdErrorDialog = getDialogInstance(mPayPwdErrorDialog);
                    mPayPwdErrorDialog.setMessage(getString(R.string.pay_password_error), getResources().getDimension(R.dimen.common_dialog_tv_size2));
                    mPayPwdErrorDialog.setPositiveButton(getString(R.string.retry));
                    mPayPwdErrorDialog.setNegativeButton(getString(R.string.reset));
                    Utils.INSTANCE.showDialog(this, mPayPwdErrorDialog);
                }

            }

        }

    }

    /**
     * Blanks the four dots without touching the EditText or mPwd.
     */
    private void cleanPwd() {
        mTvPwd1.setText("");
        mTvPwd2.setText("");
        mTvPwd3.setText("");
        mTvPwd4.setText("");
    }

    /**
     * Returns the given dialog, or a new one wired to this activity for clicks. Callers store the
     * result back into their field so the same instance is reused and matched by reference in
     * onCommonDialogClick.
     */
    private CommonDialog getDialogInstance(CommonDialog dialog) {
        if (dialog == null) {
            return new CommonDialog(this, this);
        } else {
            return dialog;
        }
    }

    /**
     * Used after a "3000" OTP reply and after OTP or record timeouts; every callback only logs, so
     * a re-sync changes nothing on screen.
     */
    private CathaySDK.OnSDKListener mOnSDKListener = new CathaySDK.OnSDKListener() {
        @Override
        public void onInited() {
            Logger.INSTANCE.d(TAG, "initAndSyncSDK onInit");
        }

        @Override
        public void onSynced(SdkMultiBindRecordResp sdkMultiBindRecordResp) {
            Logger.INSTANCE.d(TAG, "initAndSyncSDK onSynced");
        }

        @Override
        public void onFail(String s) {
            Logger.INSTANCE.d(TAG, "initAndSyncSDK onFail");
        }
    };
}
