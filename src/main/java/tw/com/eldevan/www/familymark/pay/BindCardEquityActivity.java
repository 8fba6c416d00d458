/*
 * Shows the card-binding agreement page for the pay feature and sends the user on toward binding a
 * card. onCreate picks one of three modes from the intent extras. Set-password mode and read-only
 * mode show the agreement at once. The default mode first makes sure the user is logged in, then
 * asks the server for the bind status. The decrypted, parsed reply decides whether to show the
 * agreement, go straight to card binding, or show a lock or error dialog. Each dialog field holds
 * one reused dialog, so onCommonDialogClick can tell them apart by identity.
 */
package tw.com.eldevan.www.familymark.pay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.CheckBindResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.login.LoginActivity;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;

public class BindCardEquityActivity extends BaseActivity
                                    implements CommonDialog.OnClick {

    /**
     * Boolean extra; when true, the screen only sets a pay password and reports the outcome back
     * with RESULT_CODE_SUCCESS or RESULT_CODE_FAILED.
     */
    public final static String EXTRA_KEY_SET_PWD = "setPassword";
    /**
     * Boolean extra; when true, the agreement is shown without its read checkbox and agree button.
     */
    public final static String EXTRA_KEY_READ_ONLY = "Read_only";
    /**
     * Result codes returned to this screen's caller in set-password mode; the same values are read
     * from BindCardActivity's result.
     */
    public final static int RESULT_CODE_SUCCESS = 1000;
    public final static int RESULT_CODE_FAILED = 1001;
    /**
     * Request codes that let onActivityResult tell the login flow from the set-password flow.
     */
    private final static int REQUEST_CODE_LOGIN = 100;
    private final static int REQUEST_CODE_SET_PSW = 101;
    private final static String TAG = "BindCardEquityActivity";
    /**
     * Set only by setupUI; onClick reads its selection to decide whether the agreement was
     * accepted.
     */
    private View mViewCheck;
    private TextView mTvAgree;
    private boolean isSetPSW = false;
    private boolean isReadOnly = false;
    private CommonDialog mTipDialog;
    private CommonDialog mErrorDialog;
    private CommonDialog mLockDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_fami_pay), R.color.blue_one);
        setTab(findViewById(grasea.familife.R.id.view_tab_member));
        isSetPSW = getIntent().getBooleanExtra(EXTRA_KEY_SET_PWD, false);
        isReadOnly = getIntent().getBooleanExtra(EXTRA_KEY_READ_ONLY, false);
        // Set-password mode wins if both extras are true; read-only mode is checked only
        // otherwise.
        if(isSetPSW) {
            enableLeftIb(R.drawable.a00nav_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Backing out counts as a failed password setup for the caller.
                    setResult(RESULT_CODE_FAILED);
                    finish();
                }
            });
            setupUI();
        } else if(isReadOnly) {
            enableBack(null);
            setupUI();
            // Hides the read-confirm view and the agree button, so the agreement can only be
            // viewed.
            findViewById(R.id.view_read).setVisibility(View.GONE);
            findViewById(R.id.tv_agree).setVisibility(View.GONE);
        } else {
            enableBack(null);
            // This mode shows no agreement yet; setupUI runs only after checkBindProcess receives
            // status 2000.
            checkUserStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After login, a result code of 100 continues to the bind check; any other result, such as
        // a cancelled login, closes the screen.
        if(requestCode==REQUEST_CODE_LOGIN) {
            if(resultCode==REQUEST_CODE_LOGIN) {
                checkBind();
            } else {
                finish();
            }
        } else if(requestCode==REQUEST_CODE_SET_PSW) {
            // Passes the set-password outcome through to this screen's caller and closes, so the
            // caller sees one result for the whole flow.
            if(resultCode==RESULT_CODE_SUCCESS) {
                setResult(RESULT_CODE_SUCCESS);
            } else {
                setResult(RESULT_CODE_FAILED);
            }
            finish();
        }
    }

    @Override
    public void onCommonDialogClick(int which, Dialog dialog) {
        // Every dialog is dismissed first; the tip dialog needs nothing more, so the screen stays
        // open for the user to tick the checkbox.
        Utils.INSTANCE.dismissDialog(this, dialog);
        if (dialog == mErrorDialog) {
            finish();
        } else if (dialog == mLockDialog) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Utils.INSTANCE.startActivity(this, new Intent(this, ForgetPayPwdActivity.class));
            }
            finish();
        }
    }

    /**
     * Handles the agree button and the read checkbox with its label; it reads mViewCheck and
     * mTvAgree, which only setupUI assigns.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_agree) {
            if(mViewCheck.isSelected()) {
                Intent intent = new Intent(this, BindCardActivity.class);
                // In set-password mode, BindCardActivity only sets the password, and its result
                // comes back through REQUEST_CODE_SET_PSW.
                if(isSetPSW) {
                    intent.putExtra("bind_pwd_only", true);
                    startActivityForResult(intent, REQUEST_CODE_SET_PSW);
                } else {
                    Utils.INSTANCE.startActivity(this, intent);
                    finish();
                }
            } else {
                // If the checkbox is not ticked, a tip dialog asks the user to agree first.
                mTipDialog = getDialogInstance(mTipDialog);
                mTipDialog.setMessage(getString(R.string
                                .need_agree_bind_card_announcement),
                        getResources().getDimension(R.dimen
                                .common_dialog_tv_size2));
                mTipDialog.setPositiveButton(getString(R.string.enter));
                Utils.INSTANCE.showDialog(this, mTipDialog);
            }
        } else if (id == R.id.tv_read_check || id == R.id.view_read_check) {
            View view_read_check = findViewById(R.id.view_read_check);
            // Toggles the checkbox, and the agree button's selected state mirrors it: ticking
            // selects both, and ticking again clears both.
            view_read_check.setSelected(!view_read_check.isSelected());
            mTvAgree.setSelected(view_read_check.isSelected());
        }
    }

    private void checkUserStatus() {
        // A logged-in user goes straight to the bind check; otherwise login runs first and
        // onActivityResult resumes the flow.
        if(User.INSTANCE.isLogin()) {
            checkBind();
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_LOGIN);
        }
    }

    private void checkBind() {
        // Asks the server about the bind state for the user's barcode; the reply is decrypted and
        // passed to checkBindProcess.
        PayAPI.checkBind(User.INSTANCE.getBarcode(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "checkBind onResponse");
                    Gson gson = new Gson();
                    // The body is AES-256 encrypted JSON. A null body or a decrypt or parse error
                    // is logged, and the screen is closed.
                    checkBindProcess(gson.fromJson(Cryptography.INSTANCE.decryptAES256(
                            API.PAY.SOURCE_KEY, response.body().string()), CheckBindResp.class));
                } catch (Exception e) {
                    Logger.INSTANCE.e(TAG, "checkBind Exception : " + e.toString());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is logged, and the screen is closed.
                Logger.INSTANCE.e(TAG, "checkBind onFailure : " + t.getMessage());
                finish();
            }
        });
    }

    private void checkBindProcess(CheckBindResp checkBindResp) {
        String status_code = checkBindResp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "checkBindProcess : " + status_code);
        Dialog dialog = null;
        // Status 2000 shows the agreement. 0000 goes to BindCardActivity as a repeat bind, with
        // pwd_type true only when PWD_TYPE is "1". 1002 shows a lock dialog with OK and Cancel.
        // 1000 and 1001 show an error dialog that closes the screen.
        switch (status_code) {
            case "2000":
                setupUI();
                break;
            case "0000":
                Intent intent = new Intent(this, BindCardActivity.class);
                intent.putExtra("first_bind", false);
                intent.putExtra("pwd_type",
                        checkBindResp.getPWD_TYPE().equals("1"));
                Utils.INSTANCE.startActivity(this, intent);
                finish();
                break;
            case "1002":
                mLockDialog = getDialogInstance(mLockDialog);
                // The server description uses "^" as a line break, so "A^B" shows as two lines.
                mLockDialog.setMessage(
                        checkBindResp.getSTATUS_DESC().replace("^", "\n"),
                        getResources().getDimension(R.dimen
                                .common_dialog_tv_size1));
                mLockDialog.setPositiveButton(getString(R.string.enter));
                mLockDialog.setNegativeButton(getString(R.string.cancel));
                dialog = mLockDialog;
                break;
            case "1000":
            case "1001":
                mErrorDialog = getDialogInstance(mLockDialog);
                mErrorDialog.setMessage(checkBindResp
                                .getSTATUS_DESC()
                                .replace("^", "\n"),
                        getResources().getDimension(R.dimen
                                .common_dialog_tv_size1));
                mErrorDialog.setPositiveButton(getString(R.string.enter));
                dialog = mErrorDialog;
                break;
        }
        Utils.INSTANCE.showDialog(this, dialog);
    }

    /**
     * Builds the agreement page: inflates the layout, loads declaration.html from the app's assets
     * into the WebView, and caches the checkbox and agree button for onClick.
     */
    private void setupUI() {
        setFamilyActivityView(R.layout.activity_bind_card_equity);
        String html_name = "declaration.html";
        ((WebView) findViewById(grasea.familife.R.id.webView)).loadUrl("file:///android_asset/" + html_name);
        mViewCheck = findViewById(R.id.view_read_check);
        mTvAgree = findViewById(R.id.tv_agree);
    }

    /**
     * Creates a dialog on first use and returns the same one afterwards, which keeps the identity
     * checks in onCommonDialogClick working.
     */
    private CommonDialog getDialogInstance(CommonDialog dialog) {
        return dialog == null ? new CommonDialog(this, this) : dialog;
    }
}
