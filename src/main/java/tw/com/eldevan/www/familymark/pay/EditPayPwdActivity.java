/*
 * Checks the user's current pay password (or, when opened for a forgotten password, an SMS code),
 * then either enables a touch-ID login type or sets a new password typed twice. Typed characters
 * go into one EditText, and its watcher mirrors the length as dots in four TextViews. When the
 * fourth character arrives, stepProcess acts on mCurrentStep. The check, set and touch-ID calls go
 * through PayAPI with the user's barcode. Each reply is AES-decrypted, parsed into CommonResp and
 * routed by STATUS_CODE to advance the step, finish, or show one of the reused CommonDialogs,
 * whose clicks return through onCommonDialogClick.
 */
package tw.com.eldevan.www.familymark.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.CommonResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;

/**
 * 輸入付款條碼密碼
 *
 */
public class EditPayPwdActivity extends BaseActivity implements CommonDialog.OnClick {

    private static final String TAG = "EditPayPwdActivity";

    /**
     * Input steps in order: check the current password, type the new one, then type it again to
     * confirm; stepProcess moves between them each time four characters are entered.
     */
    private static final int STEP_CHECK_PWD = 0;
    private static final int STEP_NEW_PWD = 1;
    private static final int STEP_CHECK_NEW_PWD = 2;
    /**
     * Intent extras: EXTRA_TOUCH sends a successful check to setTouchId instead of the
     * new-password steps, EXTRA_PWD_TYPE is the value passed to PayAPI.setTouchId, and
     * EXTRA_FORGET only changes the prompt text and hides the forget link.
     */
    public static final String EXTRA_TOUCH = "is_touch";
    public static final String EXTRA_PWD_TYPE = "pwd_type";
    public static final String EXTRA_FORGET = "is_forget";
    /**
     * Activity results, set only in the touch-ID path; the new-password path sets no result.
     */
    public static final int RESULT_CODE_SUCCESS = 100;
    public static final int RESULT_CODE_FAIL = 101;

    private EditText mEditText;
    private TextView mTvTypePwd;
    private TextView mTvPwd1;
    private TextView mTvPwd2;
    private TextView mTvPwd3;
    private TextView mTvPwd4;
    private TextView mTvForgetPwd;
    private View mViewSetPwd;

    /**
     * First entry of the new password, kept from STEP_NEW_PWD until the confirmation entry is
     * compared against it in STEP_CHECK_NEW_PWD.
     */
    private String mPwd;
    private int mCurrentStep = STEP_CHECK_PWD;
    private InputMethodManager mInputMethodManager;
    /**
     * Created lazily by getDialogInstance and then reused, so onCommonDialogClick can tell which
     * dialog was clicked by comparing references.
     */
    private CommonDialog mErrorDialog;
    private CommonDialog mPayPwdErrorDialog;
    private CommonDialog mRetryDialog;
    private CommonDialog mLockDialog;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_edit_pay_pwd);
        setTitle(getString(R.string.my_fami_pay), R.color.blue_one);
        setTab(findViewById(grasea.familife.R.id.view_tab_member));
        enableBack(null);
        mViewSetPwd = findViewById(R.id.view_set_pwd);
        mEditText = findViewById(R.id.editText);
        mTvTypePwd = findViewById(R.id.tv_type_pwd);
        mTvPwd1 = findViewById(R.id.tv_pwd1);
        mTvPwd2 = findViewById(R.id.tv_pwd2);
        mTvPwd3 = findViewById(R.id.tv_pwd3);
        mTvPwd4 = findViewById(R.id.tv_pwd4);
        mTvForgetPwd = findViewById(R.id.tv_pwd_info);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mEditText.addTextChangedListener(mTextWatcher);
        // Focus and keyboard are opened at once so typing can start without a tap; a click on
        // view_pwd reopens the keyboard later.
        mEditText.requestFocus();
        showKeyBoard();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // In the forgotten-password flow the step still starts at STEP_CHECK_PWD, so the entered
        // SMS code is sent through checkPwd like an old password.
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_FORGET, false)) {
            mTvTypePwd.setText(getString(R.string.please_type_sms_pwd));
            mTvForgetPwd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the window loses focus, using the EditText's window
        // token.
        hideKeyBoard();
        super.onPause();
    }

    @Override
    public void onCommonDialogClick(int which, Dialog dialog) {
        // Every dialog is dismissed first, whatever button was pressed; the branches below only
        // decide what follows.
        Utils.INSTANCE.dismissDialog(this, dialog);
        // Used for 5000, for network failures and for failed saves. Closing it always ends the
        // screen.
        if (dialog == mErrorDialog) {
            finish();
        } else if (dialog == mRetryDialog) {
            mEditText.setText("");
            cleanPwd();
            showKeyBoard();
        } else if (dialog == mLockDialog) {
            // Both buttons end the screen; only the positive one opens the forgotten-password
            // screen first.
            if (DialogInterface.BUTTON_POSITIVE == which) {
                Utils.INSTANCE.startActivity(this, new Intent(this, ForgetPayPwdActivity.class));
            }
            finish();
        } else if (dialog == mPayPwdErrorDialog) {
            // Confirmation mismatch: retry (positive) keeps mPwd and stays in STEP_CHECK_NEW_PWD,
            // so only the second entry is retyped; reset (negative) drops mPwd and goes back to
            // typing the new password from scratch.
            mEditText.setText("");
            cleanPwd();
            showKeyBoard();
            if (DialogInterface.BUTTON_NEGATIVE == which) {
                mCurrentStep = STEP_NEW_PWD;
                mTvTypePwd.setText(getResources().getString(R.string.please_type_new_pay_pwd));
                mPwd = "";
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_result:
                finish();
                break;
            case R.id.view_pwd:
                showKeyBoard();
                break;
            case R.id.tv_pwd_info:
                // Opens the forgotten-password flow and closes this screen so it is not left on
                // the back stack.
                Utils.INSTANCE.startActivity(this, new Intent(this, ForgetPayPwdActivity.class));
                finish();
                break;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, including the programmatic setText("") resets, which re-enter
            // editTextProcess with length 0.
            editTextProcess();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 檢查密碼是否正確
     */
    private void checkPwd() {
        // The keyboard is hidden and a non-cancelable spinner is shown while the request is
        // pending.
        hideKeyBoard();
        Utils.INSTANCE.showDialog(this, mProgressDialog);
        // Called only when the field holds exactly four characters, so this is the full entry.
        String pwd = mEditText.getText().toString();
        PayAPI.checkPwd(User.INSTANCE.getBarcode(),
                pwd,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Logger.INSTANCE.d(TAG, "checkPassword onResponse");
                            // The spinner is dismissed before parsing so that it also closes when
                            // the parse throws.
                            Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                            Gson gson = new Gson();
                            // The body is decrypted with the shared pay key and only then parsed
                            // as JSON; a null body, a decrypt error or a bad JSON string ends in
                            // the catch below.
                            CommonResp commonResp = gson.fromJson(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string()), CommonResp.class);
                            checkPwdProcess(commonResp);
                        } catch (Exception e) {
                            Logger.INSTANCE.e(TAG, "checkPassword Exception : " + e.toString());
                            Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Logger.INSTANCE.e(TAG, "checkPassword onFailure : " + t.getMessage());
                        Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                        // A failure whose message is exactly "timeout" is shown as a timeout, any
                        // other (no connection, for one) as a network error.
                        mErrorDialog = getDialogInstance(mErrorDialog);
                        mErrorDialog.setMessage(getString("timeout".equals(t.getMessage()) ? R.string.timeout : R.string.network_error), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                        mErrorDialog.setPositiveButton(getString(R.string.enter));
                        Utils.INSTANCE.showDialog(EditPayPwdActivity.this, mErrorDialog);
                    }
                }
        );
    }

    private void checkPwdProcess(CommonResp commonResp) {
        String statusCode = commonResp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "checkPwdProcess : " + statusCode);
        CommonDialog commonDialog = null;
        // Only the codes listed here react; for any other code commonDialog stays null and no
        // dialog is shown.
        switch (statusCode) {
            case "0000":
                // A confirmed password in touch mode goes straight to the touch-ID request;
                // otherwise the screen switches to entering a new password and hides the forget
                // link, since the old one has just been proven.
                if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_TOUCH, false)) {
                    setTouchId();
                } else {
                    mCurrentStep = STEP_NEW_PWD;
                    mTvForgetPwd.setVisibility(View.GONE);
                    mTvTypePwd.setText(getResources().getString(R.string.please_type_new_pay_pwd));
                    cleanPwd();
                    mEditText.setText("");
                    showKeyBoard();
                }
                break;
            case "5000":
                mErrorDialog = getDialogInstance(mErrorDialog);
                // The server marks line breaks in STATUS_DESC with "^", which are turned into real
                // newlines for the dialog.
                mErrorDialog.setMessage(commonResp.getSTATUS_DESC().replace("^", "\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mErrorDialog.setPositiveButton(getString(R.string.enter));
                commonDialog = mErrorDialog;
                break;
            case "6000":
            // 6000 and 6002 share the lock dialog, whose closing always finishes the screen.
            case "6002":
                mLockDialog = getDialogInstance(mLockDialog);
                mLockDialog.setMessage(commonResp.getSTATUS_DESC().replace("^", "\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mLockDialog.setPositiveButton(getString(R.string.enter));
                commonDialog = mLockDialog;
                break;
            case "6001":
                // 6001 offers a retry whose click clears the input and lets the user type the
                // current password again.
                mRetryDialog = getDialogInstance(mRetryDialog);
                mRetryDialog.setMessage(commonResp.getSTATUS_DESC().replace("^", "\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mRetryDialog.setPositiveButton(getString(R.string.retry));
                commonDialog = mRetryDialog;
                break;
        }
        if (commonDialog != null) {
            Utils.INSTANCE.dismissDialog(this, mProgressDialog);
            Utils.INSTANCE.showDialog(this, commonDialog);
        }
    }

    private void setPwd() {
        hideKeyBoard();
        Utils.INSTANCE.showDialog(this, mProgressDialog);
        // Sends mPwd, the first entry, which stepProcess has already compared equal to the
        // confirmation entry.
        PayAPI.setPwd(User.INSTANCE.getBarcode(),
                mPwd,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Logger.INSTANCE.d(TAG, "setPwd onResponse");
                            Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                            Gson gson = new Gson();
                            CommonResp commonResp = gson.fromJson(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string()), CommonResp.class);
                            setPwdProcess(commonResp);
                        } catch (Exception e) {
                            Logger.INSTANCE.e(TAG, "setPwd Exception : " + e.toString());
                            Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Logger.INSTANCE.e(TAG, "setPwd onFailure : " + t.getMessage());
                        Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                        mErrorDialog = getDialogInstance(mErrorDialog);
                        mErrorDialog.setMessage(getString("timeout".equals(t.getMessage()) ? R.string.timeout : R.string.network_error), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                        mErrorDialog.setPositiveButton(getString(R.string.enter));
                        Utils.INSTANCE.showDialog(EditPayPwdActivity.this, mErrorDialog);
                    }
                }
        );
    }

    private void setPwdProcess(CommonResp commonResp) {
        String statusCode = commonResp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "setPwdProcess : " + statusCode);
        switch (statusCode) {
            case "0000":
                // On success the input area is replaced with the result view.
                mViewSetPwd.setVisibility(View.GONE);
                findViewById(grasea.familife.R.id.view_result).setVisibility(View.VISIBLE);
                break;
            default:
                // Any code other than 0000 shows the server message in mErrorDialog, and closing
                // it ends the screen.
                mErrorDialog = getDialogInstance(mErrorDialog);
                mErrorDialog.setMessage(commonResp.getSTATUS_DESC().replace("^", "\n"), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mErrorDialog.setPositiveButton(getString(R.string.enter));
                Utils.INSTANCE.showDialog(this, mErrorDialog);
                break;
        }
    }

    private void setTouchId() {
        Utils.INSTANCE.showDialog(this, mProgressDialog);
        // The pwd type is forwarded exactly as received in the launching intent.
        PayAPI.setTouchId(User.INSTANCE.getBarcode(),
                getIntent().getStringExtra(EXTRA_PWD_TYPE),
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Logger.INSTANCE.d(TAG, "setTouchId onResponse");
                            Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                            Gson gson = new Gson();
                            CommonResp commonResp = gson.fromJson(Cryptography.INSTANCE.decryptAES256(API.PAY.SOURCE_KEY, response.body().string()), CommonResp.class);
                            setTouchIdProcess(commonResp);
                        } catch (Exception e) {
                            Logger.INSTANCE.e(TAG, "setTouchId Exception : " + e.toString());
                            Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                            // Even when the reply cannot be read, the caller is told the touch-ID
                            // setup failed.
                            setResult(RESULT_CODE_FAIL);
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Logger.INSTANCE.e(TAG, "setTouchId onFailure : " + t.getMessage());
                        Utils.INSTANCE.dismissDialog(EditPayPwdActivity.this, mProgressDialog);
                        mErrorDialog = getDialogInstance(mErrorDialog);
                        mErrorDialog.setMessage(getString("timeout".equals(t.getMessage()) ? R.string.timeout : R.string.network_error), getResources().getDimension(R.dimen.common_dialog_tv_size1));
                        mErrorDialog.setPositiveButton(getString(R.string.enter));
                        Utils.INSTANCE.showDialog(EditPayPwdActivity.this, mErrorDialog);
                        // The failure result is set now; closing the error dialog finishes the
                        // screen, so the caller receives RESULT_CODE_FAIL.
                        setResult(RESULT_CODE_FAIL);
                    }
                }
        );
    }

    private void setTouchIdProcess(CommonResp commonResp) {
        String statusCode = commonResp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "setTouchIdProcess : " + statusCode);
        // Only 0000 counts as success; the screen finishes in either case and returns the result
        // to the caller.
        switch (statusCode) {
            case "0000":
                setResult(RESULT_CODE_SUCCESS);
                break;
            default:
                setResult(RESULT_CODE_FAIL);
                break;
        }
        finish();
    }

    private void showKeyBoard() {
        if (mInputMethodManager != null)
            mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    private void hideKeyBoard() {
        mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void editTextProcess() {
        // String.valueOf turns the Editable into a String so the length counts its characters.
        int length = String.valueOf(mEditText.getText()).length();
        // Each case sets the dot for the new length and clears the box after it, so typing forward
        // and one backspace both keep the boxes right: going from 3 to 2 characters sets box 2 and
        // clears box 3. Length 0 clears only box 1, so a reset from 4 to 0 through setText("")
        // depends on cleanPwd clearing the rest. Longer lengths change nothing here.
        switch (length) {
            case 0:
                mTvPwd1.setText("");
                break;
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
                // The fourth character fills the last box and hands the complete entry to the
                // current step.
                stepProcess();
                break;
        }
    }

    private void stepProcess() {
        switch (mCurrentStep) {
            case STEP_CHECK_PWD:
                checkPwd();
                break;
            case STEP_NEW_PWD:
                // The step is advanced before the field is cleared; the nested watcher call at
                // length 0 never reaches stepProcess, so it cannot act on the new step.
                mCurrentStep = STEP_CHECK_NEW_PWD;
                mPwd = mEditText.getText().toString();
                mTvTypePwd.setText(getResources().getString(R.string.please_check_new_pay_pwd));
                cleanPwd();
                mEditText.setText("");
                break;
            case STEP_CHECK_NEW_PWD:
                // Compares the confirmation with the stored first entry; only an exact match sends
                // the new password to the server.
                if (mPwd.equals(mEditText.getText().toString())) {
                    setPwd();
                } else {
                    // On a mismatch the keyboard is hidden and a dialog offers retry or reset,
                    // handled in onCommonDialogClick.
                    hideKeyBoard();
                    mPayPwdErrorDialog = getDialogInstance(mPayPwdErrorDialog);
                    mPayPwdErrorDialog.setMessage(getString(R.string.pay_password_error), getResources().getDimension(R.dimen.common_dialog_tv_size2));
                    mPayPwdErrorDialog.setPositiveButton(getString(R.string.retry));
                    mPayPwdErrorDialog.setNegativeButton(getString(R.string.reset));
                    Utils.INSTANCE.showDialog(this, mPayPwdErrorDialog);
                }
                break;
        }
    }

    /**
     * Clears all four dot boxes; the callers call this together with setText("") because the
     * length-0 watcher case clears only the first box.
     */
    private void cleanPwd() {
        mTvPwd1.setText("");
        mTvPwd2.setText("");
        mTvPwd3.setText("");
        mTvPwd4.setText("");
    }

    private CommonDialog getDialogInstance(CommonDialog commonDialog) {
        // Builds a dialog with this activity as both context and click listener the first time,
        // then returns the same instance, which keeps the reference checks in onCommonDialogClick
        // valid.
        return commonDialog == null ? new CommonDialog(this, this) : commonDialog;
    }

}
