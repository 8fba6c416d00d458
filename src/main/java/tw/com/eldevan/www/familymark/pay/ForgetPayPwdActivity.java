/*
 * Walks the user through resetting the payment password. On open it shows a confirmation dialog,
 * and confirming starts the login screen for a result. A successful login sends an SMS request
 * keyed by the user's barcode, then the password edit screen opens and this screen closes.
 * Cancelling the dialog or failing the login closes the screen, while a failed SMS request only
 * hides the spinner. The progress dialog is shared by onActivityResult, smsPwd and smsPwdProcess.
 */
package tw.com.eldevan.www.familymark.pay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tw.com.eldevan.www.familymark.R;
import tw.com.eldevan.www.familymark.api.pay.PayAPI;
import tw.com.eldevan.www.familymark.base.BaseActivity;
import tw.com.eldevan.www.familymark.login.LoginActivity;
import tw.com.eldevan.www.familymark.util.Logger;
import tw.com.eldevan.www.familymark.util.User;
import tw.com.eldevan.www.familymark.util.Utils;
import tw.com.eldevan.www.familymark.view.CommonDialog;

public class ForgetPayPwdActivity extends BaseActivity implements CommonDialog.OnClick{

    private final static String TAG = "ForgetPayPwdActivity";
    /**
     * Ties the login started from the confirmation dialog to the check in onActivityResult;
     * results with other request codes are ignored there.
     */
    private final static int REQUEST_CODE_LOGIN= 100;
    private ProgressDialog mProgressDialog;
    private CommonDialog mForgetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFamilyActivityView(R.layout.activity_forget_pay_pwd);
        setTitle(getString(R.string.my_fami_pay), R.color.blue_one);
        setTab(findViewById(grasea.familife.R.id.view_tab_member));
        enableBack(null);

        // The spinner cannot be cancelled, so the user cannot back out while the SMS request runs;
        // each path after the request dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // This activity is both the dialog's host and its click listener, so button presses come
        // back through onCommonDialogClick.
        mForgetDialog = new CommonDialog(this, this);
        mForgetDialog.setTitle(getString(R.string.note),
                getResources().getDimension(R.dimen.common_dialog_tv_size1));
        mForgetDialog.setMessage(getString(R.string.forget_pay_pwd_step),
                getResources().getDimension(R.dimen.common_dialog_tv_size3));
        mForgetDialog.setPositiveButton(getString(R.string.enter));
        mForgetDialog.setNegativeButton(getString(R.string.cancel));
        // Shown on every creation, so the flow always starts from this confirmation.
        Utils.INSTANCE.showDialog(this, mForgetDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_LOGIN){
            // LoginActivity reports a successful login with result code 100
            if(resultCode == LoginActivity.RESULT_CODE_LOGIN){
                // Only a successful login sends the SMS request; any other result code, including
                // a cancelled login, closes this screen.
                Utils.INSTANCE.showDialog(this, mProgressDialog);
                smsPwd();
            }else{
                Utils.INSTANCE.dismissDialog(this, mProgressDialog);
                finish();
            }
        }
    }

    @Override
    public void onCommonDialogClick(int which, Dialog dialog) {
        // Whichever dialog was clicked is dismissed first; only the forget-password dialog then
        // decides the next step.
        Utils.INSTANCE.dismissDialog(this, dialog);
        if(dialog == mForgetDialog){
            if(which == Dialog.BUTTON_POSITIVE){
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("forget_pay_pwd", true);
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
            }else{
                // Any button other than positive ends the flow.
                finish();
            }
        }
    }

    private void smsPwd(){
        PayAPI.smsPwd(User.INSTANCE.getBarcode(),new Callback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP reply, so neither status nor body is
                // checked and every reply moves on to the edit screen; an exception only hides the
                // spinner and leaves this screen open.
                try{
                    Logger.INSTANCE.d(TAG, "smsPwd onResponse");
                    Utils.INSTANCE.dismissDialog(ForgetPayPwdActivity.this, mProgressDialog);
                    smsPwdProcess();
                }catch (Exception e){
                    Logger.INSTANCE.e(TAG, "smsPwd Exception : " + e.toString());
                    Utils.INSTANCE.dismissDialog(ForgetPayPwdActivity.this, mProgressDialog);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure hides the spinner but keeps this screen, with nothing shown to
                // the user.
                Logger.INSTANCE.e(TAG, "smsPwd onFailure : " + t.getMessage());
                Utils.INSTANCE.dismissDialog(ForgetPayPwdActivity.this, mProgressDialog);
            }
        });
    }

    private void smsPwdProcess(){
        Intent intent = new Intent(this, EditPayPwdActivity.class);
        intent.putExtra("is_forget", true);
        Utils.INSTANCE.startActivity(this, intent);
        Utils.INSTANCE.dismissDialog(this, mProgressDialog);
        // Finishing removes this screen from the back stack, so leaving the edit screen does not
        // reopen the confirmation.
        finish();
    }
}
