/*
 * A non-cancelable bottom-sheet dialog that registers the user by name and then records agreement
 * to the license policy. The add button checks that the name has a character other than a space
 * and that the agreement checkbox is on, then calls doJoin. doJoin shows a loading dialog and
 * posts the join request. On success, backgroundDone stores the new User and UI token in
 * LoginHelper, and receiveResponse calls agreeLicense. agreeLicense sends the policy agreement and
 * closes this dialog when that succeeds. The public isClickCancelBtn flag lets the caller tell a
 * cancel apart from a completed registration.
 */
package tw.com.eldevan.chat.register;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import tw.com.eldevan.chat.MitakeChatActivity;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostJoinRequest;
import tw.com.eldevan.chat.connect.PostJoinResponse;
import tw.com.eldevan.chat.connect.PutAuthPolicyRequest;
import tw.com.eldevan.chat.connect.PutAuthPolicyResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.systemsetting.SystemLicenseDialog;
import tw.com.eldevan.chat.util.CodeConstant;
import tw.com.eldevan.chat.util.DeviceTypeHelper;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;

public class RegisterDialog extends Dialog {

    private final Context mContext;
    private final View mClose;
    private final EditText mName;
    private final TextView mAdd;
    private Dialog mDialog;
    private final TextView mLicense;
    private final ImageView mCheckBox;
    /**
     * Agreement starts as true. Each checkbox click flips it and swaps the drawable to match.
     */
    private boolean isCheck = true;

    /**
     * Set to true by the close button and reset to false when the join succeeds, so after
     * dismissal it shows which path closed the dialog.
     */
    public boolean isClickCancelBtn = false;

    public RegisterDialog(Context c, String userName) {
        super(c, R.style.BottomSheetDialog);
        mContext = c;

        // Back presses and outside taps are ignored. Within this class, the dialog closes only
        // from the close button or after the policy request succeeds.
        setCancelable(false);

        View mainView = LayoutInflater.from(c).inflate(R.layout.register_dialog, null);
        setContentView(mainView);


        mClose = mainView.findViewById(R.id.cancel);
        mClose.setOnClickListener(v -> {
            isClickCancelBtn = true;
            dismiss();
        });

        mName = mainView.findViewById(R.id.user_name);
        mName.requestFocus();
        mName.setText(userName);

        // Turns the add button on only for non-empty text. Text made only of spaces still turns it
        // on, and the click handler then rejects it. mAdd is assigned further down, which works
        // because this watcher fires only on later edits; the prefilled setText above ran before
        // the watcher was added.
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int len = mName.getText().length();
                mAdd.setEnabled(len != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mAdd = mainView.findViewById(R.id.user_add);
        mAdd.setOnClickListener(v -> {
            String name = mName.getText().toString();
            // Only ASCII spaces are removed, and only to check that a real character exists. For
            // example, "  " becomes "" and shows the at-least-one-character toast. doJoin still
            // sends the text exactly as typed.
            name = name.replace(" ", "");

            if (!TextUtils.isEmpty(mName.getText().toString()) && name.length() != 0) {

                // The name is valid but the agreement is unchecked: show a toast and send no
                // request.
                if (!isCheck) {
                    ToastHelper.show(mContext, R.string.s_請同意同意條款, Toast.LENGTH_SHORT);
                    return;
                }

                doJoin();
            } else {
                ToastHelper.show(mContext, R.string.s_您至少需輸入一個字, Toast.LENGTH_SHORT);
            }
        });

        //Loading
        mDialog = DialogHelper.getLoadingDialog(c);
        // One loading dialog is shared by doJoin and agreeLicense. It is not cancelable, so the
        // user cannot dismiss it while the join request is pending.
        mDialog.setCancelable(false);

        mLicense = mainView.findViewById(R.id.license);
        mLicense.setOnClickListener(v -> new SystemLicenseDialog(mContext, true).show());

        mCheckBox = mainView.findViewById(R.id.checkbox);
        mCheckBox.setOnClickListener(view -> {
            if (isCheck) {
                isCheck = false;
                mCheckBox.setImageResource(R.drawable.checkbox);
            } else {
                isCheck = true;
                mCheckBox.setImageResource(R.drawable.checkbox_click);
            }
        });
    }

    /**
     * Sends the typed name with user type "0", os "1", and the package name taken from
     * MitakeChatActivity's static context. Connection hands the response to backgroundDone and to
     * receiveResponse.
     */
    private void doJoin() {
        mDialog.show();

        String name = mName.getText().toString();
        PostJoinRequest request = new PostJoinRequest();
        request.setUserCode(LoginHelper.getBarCode());
        request.setName(name);
        request.setUserType("0");
        request.setDevice_type(DeviceTypeHelper.getDeviceType(mContext));
        request.setDevice_name(CodeConstant.getDeviceName());
        request.setOs("1");
        request.setApp(MitakeChatActivity.mContext.getPackageName());

        Call<PostJoinResponse> call = RetrofitManager.getAPIService().postFirstJoin(request);
        call.enqueue(new Connection<PostJoinResponse>() {
            @Override
            public void backgroundDone(PostJoinResponse object) {
                if (object.isSuccess()) {
                    User mMe = new User();
                    mMe.setUserId(object.getUserId());
                    mMe.setName(name);
                    mMe.setType("0");
                    LoginHelper.setMe(mMe);

                    // The User was stored before this check. So a success response with no user id
                    // or no token still leaves LoginHelper holding the new User without a UI
                    // token, and the response code is then set to -1.
                    if (StringUtils.isEmpty(object.getUserId()) || StringUtils.isEmpty(object.getAt())) {
                        object.setResponseCode(-1);
                        return;
                    }

                    LoginHelper.setUiAt(object.getUserId(), object.getAt());
                }
            }

            @Override
            public void receiveResponse(PostJoinResponse object) {
                if (object.isSuccess()) {
                    isClickCancelBtn = false;
                    agreeLicense();
                } else {
                    ToastHelper.show(mContext, object.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }

                // Hides the loading dialog whether the join succeeded or failed. On success this
                // happens right after the policy request is enqueued, so no loading indicator
                // shows while that request runs.
                if (mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }
        });
    }

    /**
     * Sends the policy agreement with field a set to "1". If it fails, the register dialog stays
     * open with a toast, and pressing add again repeats the join request as well.
     */
    private void agreeLicense() {
        PutAuthPolicyRequest request = new PutAuthPolicyRequest();
        request.setA("1");

        Call<PutAuthPolicyResponse> call = RetrofitManager.getAPIService().putAuthPolicy(request);
        call.enqueue(new Connection<PutAuthPolicyResponse>() {

            @Override
            public void backgroundDone(PutAuthPolicyResponse object) {
            }

            @Override
            public void receiveResponse(PutAuthPolicyResponse object) {

                mDialog.dismiss();
                if (object.isSuccess()) {
                    dismiss();
                } else {
                    ToastHelper.show(mContext, object.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
