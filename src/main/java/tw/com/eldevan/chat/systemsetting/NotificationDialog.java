/*
 * Shows a notification settings page with a mute switch, a shortcut to the system notification
 * settings for this app, and a back button. On creation getSetting fetches the current value from
 * the server; on success it stores that value through LoginHelper and sets the switch to match.
 * Each change of the switch shows the loading dialog and sends the switch's checked state as the
 * mute flag, and a successful reply saves the same value locally. Both requests share mDialog, and
 * each response callback dismisses it if it is showing.
 */
package tw.com.eldevan.chat.systemsetting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.GetSettingResponse;
import tw.com.eldevan.chat.connect.PutSettingRequest;
import tw.com.eldevan.chat.connect.PutSettingResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.ui.SwitchButton;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class NotificationDialog extends Dialog {
    private final Context mContext;
    private final Dialog mDialog;
    private final SwitchButton mNotification;
    public NotificationDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar);
        mContext = context;
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setContentView(R.layout.notification_dialog);
        //待機框
        mDialog = DialogHelper.getLoadingDialog(mContext);

        //取得通知狀態
        getSetting();

        //開啟通知權限
        findViewById(R.id.open_notice_layout).setOnClickListener(v -> {
            Intent intent = new Intent();
            // The settings screen is chosen by API level: O and later pass the package through the
            // platform extra, levels 21 to 25 use the same action with "app_package" and "app_uid"
            // extras, and older levels open the app details screen through a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", mContext.getPackageName());
                intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
            } else {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            }
            mContext.startActivity(intent);
        });

        findViewById(R.id.back).setOnClickListener(v -> {
            dismiss();
        });

        mNotification = (SwitchButton) findViewById(R.id.notification);
        // The request and the local save both read mNotification.isChecked() again rather than
        // using the isChecked argument.
        mNotification.setOnCheckedChangeListener( (buttonView, isChecked) -> {
            if(!mDialog.isShowing()) mDialog.show();
            PutSettingRequest request = new PutSettingRequest();
            request.setMute(mNotification.isChecked());
            RetrofitManager.getAPIService().putSetting(request).enqueue(new Connection<PutSettingResponse>() {
                @Override
                public void backgroundDone(PutSettingResponse response) {
                    if(response.isSuccess()){
                        // Only a successful reply updates the stored setting; on failure the
                        // switch keeps its new position while the stored value stays as it was.
                        LoginHelper.setNotificationAll(mNotification.isChecked(),mNotification.isChecked(),true,true);
                    }
                }

                @Override
                public void receiveResponse(PutSettingResponse response) {
                    if(!response.isSuccess()){
                        // The loading dialog is closed whether or not the request succeeded.
                        ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
                    }
                    if(mDialog.isShowing()) mDialog.dismiss();
                }
            });
        });
    }

    /**
     * Does not show the loading dialog itself, so the closing dismiss only acts if the dialog is
     * already showing.
     */
    private void getSetting(){
        RetrofitManager.getAPIService().getSetting().enqueue(new Connection<GetSettingResponse>() {
            @Override
            public void backgroundDone(GetSettingResponse response) {
            }
            @Override
            public void receiveResponse(GetSettingResponse response) {
                if(response.isSuccess()){
                    GetSettingResponse.Setting setting = response.getSet();
                    // A successful reply with no setting object leaves both the switch and the
                    // stored values unchanged.
                    if(setting != null) {
                        LoginHelper.setNotificationAll(setting.getMute(),setting.getMute(),true,true);
                        mNotification.setChecked(setting.getMute());
                    }
                }else{
                    ToastHelper.show(mContext, response.getNetWorkErrorMsg(), Toast.LENGTH_LONG);
                }
                if(mDialog.isShowing()) mDialog.dismiss();
            }

        });
    }
}
