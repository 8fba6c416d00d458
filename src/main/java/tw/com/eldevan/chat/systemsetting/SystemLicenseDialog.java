/*
 * Presents the policy page in a WebView inside a bottom sheet, with cancel and agree buttons
 * unless the sheet is opened in init mode. The page address is the LoginHelper base URL plus
 * "policy", or a fixed address when that base is empty. Agreeing sends the acceptance to the
 * server and closes the sheet only on success. Back and cancel first notify the optional
 * OnCancelListener and then dismiss.
 */
package tw.com.eldevan.chat.systemsetting;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PutAuthPolicyRequest;
import tw.com.eldevan.chat.connect.PutAuthPolicyResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class SystemLicenseDialog extends BottomSheetDialog {
    private final Context mContext;
    private final Dialog mLoadingDialog;
    private WebView mWebView;
    public SystemLicenseDialog(@NonNull Context context, boolean isInit) {
        super(context, R.style.BottomSheetDialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_systemsetting_license, null);
        setContentView(view);
        // Not cancelable, so the sheet closes only through its own buttons or a successful
        // agreement.
        setCancelable(false);
        // Clears the background of the container the sheet placed the view in; if the parent is
        // not a ViewGroup, the cast fails, the error is logged, and the dialog still opens.
        try {
            Object parent = view.getParent();
            ViewGroup parentView = (ViewGroup) parent;
            parentView.setBackgroundResource(android.R.color.transparent);
        }catch(Exception e) {
            e.printStackTrace();
        }

        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);

        mWebView = (WebView) findViewById(R.id.webview);
        String policyUrl;
        // The suffix is appended with no separator, so a base of "X/" yields "X/policy" and the
        // base must end with a slash.
        if(TextUtils.isEmpty(LoginHelper.getUrl())){
            policyUrl = "https://chat.example/policy";
        }else{
            policyUrl = LoginHelper.getUrl() + "policy";
        }
        mWebView.loadUrl(policyUrl);
        View bottom = view.findViewById(R.id.bottom);
        view.findViewById(R.id.back).setOnClickListener(v -> {
            if(mListener != null){
                mListener.onCancel();
            }
            dismiss();
        });
        // In init mode the cancel and agree bar is hidden, leaving only back, which cancels.
        if(isInit){
            bottom.setVisibility(View.GONE);
        }else{
            bottom.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.cancel).setOnClickListener(v ->{
            if(mListener != null){
                mListener.onCancel();
            }
            dismiss();
        });
        view.findViewById(R.id.ok).setOnClickListener(v ->{
            agreeLicense();
        });
    }
    private void agreeLicense(){
        mLoadingDialog.show();
        PutAuthPolicyRequest request = new PutAuthPolicyRequest();
        request.setA("1");
        RetrofitManager.getAPIService().putAuthPolicy(request).enqueue(new Connection<PutAuthPolicyResponse>() {
            @Override
            public void backgroundDone(@NonNull PutAuthPolicyResponse response) {
            }

            @Override
            public void receiveResponse(@NonNull PutAuthPolicyResponse response) {
                // The loading dialog closes before the result is checked; on failure the sheet
                // stays open with a message so agreeing can be retried.
                mLoadingDialog.dismiss();
                if(response.isSuccess()){
                    SystemLicenseDialog.this.dismiss();
                }else{
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
    /**
     * A listener separate from Dialog's own cancel listener; setOnCancelListener overloads the
     * Dialog method by parameter type, and only back and cancel invoke it, never a successful
     * agreement.
     */
    private OnCancelListener mListener;
    public void setOnCancelListener (OnCancelListener listener) {
        mListener = listener;
    }
    public interface OnCancelListener{
        void onCancel();
    }
}
