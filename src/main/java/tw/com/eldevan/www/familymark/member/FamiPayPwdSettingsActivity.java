/*
 * Shows the payment-password settings screen. It asks PayAPI for the user's password type,
 * decrypts the response with AES-256 and parses it with Gson into a CheckPwdTypeResp. The status
 * code in the response decides between showing the touch-ID switch and showing one of three
 * reusable CommonDialogs. Tapping the touch-ID row opens EditPayPwdActivity for a result, and
 * checkPwdType runs again on return. When the returned result code equals REQUEST_CODE_TOUCH, the
 * next "0000" response also shows the success dialog. Closing any dialog except the success dialog
 * finishes the activity.
 */
package tw.com.eldevan.www.familymark.member;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.api.pay.response.CheckPwdTypeResp;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.constant.API;
import tw.com.eldevan.www.familymark.pay.BindCardEquityActivity;
import tw.com.eldevan.www.familymark.pay.EditPayPwdActivity;
import tw.com.eldevan.www.familymark.pay.ForgetPayPwdActivity;
import tw.com.eldevan.www.familymark.util.Cryptography;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;

public class FamiPayPwdSettingsActivity extends BaseActivity implements CommonDialog.OnClick {
    private static final String TAG = "FamiPayPwdSettingsActivity";
    /**
     * Request code used when opening EditPayPwdActivity from the touch-ID row; onActivityResult
     * compares the returned result code against this same value.
     */
    private static final int REQUEST_CODE_TOUCH = 100;
    private ProgressDialog mProgressDialog;
    private CommonDialog mErrorDialog;
    private CommonDialog mSuccessDialog;
    private CommonDialog mNoBindCardDialog;
    /**
     * Set in onActivityResult and read in checkPwdTypeProcess to decide whether a "0000" response
     * also shows the success dialog.
     */
    private boolean mSuccess = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_famipay_pwd_settings);
        setTab(findViewById(grasea.familife.R.id.view_tab_member));
        setTitle(getString(R.string.fami_pay_settings), R.color.blue_one);
        enableBack(null);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The touch-ID row stays hidden unless the device supports fingerprints, so its click
        // branch can only fire on such devices.
        if (Utils.INSTANCE.supportFingerprint(this)) {
            findViewById(R.id.view_touch_id).setVisibility(View.VISIBLE);
        }
        checkPwdType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mSuccess becomes true only when the returned result code equals 100. The status is then
        // fetched again, which shows the switch with its new state.
        mSuccess = resultCode == REQUEST_CODE_TOUCH;
        checkPwdType();
    }
    @Override
    public void onCommonDialogClick(int type, Dialog dialog) {
        Utils.INSTANCE.dismissDialog(this, dialog);
        // For the dialog created for code "1001", type -1 also opens BindCardEquityActivity; this
        // screen still finishes afterwards.
        if (dialog == mNoBindCardDialog) {
            if (type == -1) {
                Intent iBind = new Intent(this, BindCardEquityActivity.class);
                Utils.INSTANCE.startActivity(this, iBind);
            }
        } else if (dialog == mSuccessDialog) {
            // the success dialog keeps this screen open
            return;
        }
        // Reached by the error dialog, the code "1001" dialog and any other dialog, so each of
        // them closes this screen.
        finish();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_edit_pay_pwd) {
            Intent intent = new Intent(this, EditPayPwdActivity.class);
            Utils.INSTANCE.startActivity(this, intent);
        } else if (id == R.id.view_forget_pay_pwd) {
            Intent intent = new Intent(this, ForgetPayPwdActivity.class);
            Utils.INSTANCE.startActivity(this, intent);
        } else if (id == R.id.view_touch_id) {
            Switch s = (Switch) findViewById(R.id.switch1);
            Intent intent = new Intent(this, EditPayPwdActivity.class);
            intent.putExtra("is_touch", true);
            // Sends the opposite of the current state: a response with PAY_PWD_TYPE "1" checks the
            // switch, so tapping then sends "2".
            intent.putExtra("pwd_type", s.isChecked() ? "2" : "1");
            startActivityForResult(intent, REQUEST_CODE_TOUCH);
            // The switch stays hidden until the next "0000" response makes it visible again.
            s.setVisibility(View.GONE);
        }
    }
    private void checkPwdType() {
        Utils.INSTANCE.showDialog(this, mProgressDialog);
        // The progress dialog is shown before the request and dismissed on every path: success, a
        // caught exception, or a network failure.
        PayAPI.checkPwdType(User.INSTANCE.getBarcode(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Logger.INSTANCE.d(TAG, "checkPwdType onResponse");
                    Utils.INSTANCE.dismissDialog(FamiPayPwdSettingsActivity.this, mProgressDialog);
                    Gson gson = new Gson();
                    String key = API.PAY.SOURCE_KEY;
                    checkPwdTypeProcess(gson.fromJson(Cryptography.INSTANCE.decryptAES256(key,
                            response.body().string()), CheckPwdTypeResp.class));
                } catch (Exception e) {
                    // Any exception while reading, decrypting or parsing the body ends here, so no
                    // dialog is shown and the screen stays as it was.
                    Logger.INSTANCE.e(TAG, "checkPwdType Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(FamiPayPwdSettingsActivity.this, mProgressDialog);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.INSTANCE.e(TAG, "checkPwdType onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(FamiPayPwdSettingsActivity.this, mProgressDialog);
            }
        });
    }
    private void checkPwdTypeProcess(CheckPwdTypeResp resp) {
        String code = resp.getSTATUS_CODE();
        Logger.INSTANCE.d(TAG, "checkPwdTypeProcess : " + code + ", " + resp.getSTATUS_DESC());
        CommonDialog dialog = null;
        switch (code) {
            case "0000":
                // The success dialog is shown only after a touch-ID round trip that set mSuccess.
                // A plain first load just updates the switch.
                if (mSuccess) {
                    mSuccessDialog = getDialogInstance(mSuccessDialog);
                    mSuccessDialog.setTitle(getString(R.string.note),
                            getResources().getDimension(R.dimen.common_dialog_tv_size1));
                    mSuccessDialog.setMessage(getString(R.string.set_up),
                            getResources().getDimension(R.dimen.common_dialog_tv_size2));
                    mSuccessDialog.setPositiveButton(getString(R.string.enter));
                    dialog = mSuccessDialog;
                }
                Switch s = (Switch) findViewById(R.id.switch1);
                // The switch is checked only when PAY_PWD_TYPE is exactly "1"; any other value
                // leaves it unchecked.
                s.setChecked(resp.getPAY_PWD_TYPE().equals("1"));
                s.setVisibility(View.VISIBLE);
                break;
            case "1000":
                mErrorDialog = getDialogInstance(mErrorDialog);
                // Each "^" in the server description becomes a line break, e.g. "a^b" displays on
                // two lines.
                mErrorDialog.setMessage(resp.getSTATUS_DESC().replace("^", "\n"),
                        getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mErrorDialog.setPositiveButton(getString(R.string.enter));
                dialog = mErrorDialog;
                break;
            case "1001":
                // Unlike the error dialog, this one gets a second button. Its click is routed to
                // BindCardEquityActivity in onCommonDialogClick.
                mNoBindCardDialog = getDialogInstance(mNoBindCardDialog);
                mNoBindCardDialog.setMessage(resp.getSTATUS_DESC().replace("^", "\n"),
                        getResources().getDimension(R.dimen.common_dialog_tv_size1));
                mNoBindCardDialog.setPositiveButton(getString(R.string.enter));
                mNoBindCardDialog.setNegativeButton(getString(R.string.cancel));
                dialog = mNoBindCardDialog;
                break;
            default:
                break;
        }

        // Called for every code. For the "0000" response without mSuccess and for unknown codes,
        // dialog is still null here.
        Utils.INSTANCE.showDialog(this, dialog);
    }
    private CommonDialog getDialogInstance(CommonDialog dialog) {
        // Each dialog field is built once and reused, so the identity checks in
        // onCommonDialogClick keep matching later responses.
        return (dialog == null) ? new CommonDialog(this, this) : dialog;
    }
}
