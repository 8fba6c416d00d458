/*
 * Presents a full-screen settings menu that opens the notification, block list and sticker center
 * dialogs and runs a manual contact sync. The sync starts with a Yes/No alert; after Yes,
 * checkPermission runs 200 ms later and either requests READ_CONTACTS or calls getContactList
 * directly. getContactList collects every phone number from the contacts provider, and
 * getUserFromPhone posts them to the server. On success the current time is saved as the last
 * update time and the menu closes. The loading dialog is shown at the start of getContactList, and
 * getUserFromPhone dismisses it both for an empty list and when the response arrives.
 */
package tw.com.eldevan.chat.systemsetting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostUserFromPhoneRequest;
import tw.com.eldevan.chat.connect.PostUserFromPhoneResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.stickercenter.StickerCenterDialog;
import tw.com.eldevan.chat.util.DateTimeUtil;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class SystemSettingDialog extends Dialog {
    private final Context mContext;
    private final Dialog mLoadingDialog;
    private final View mBack;
    private final View mNotification;
    private final View mBlockList;
    private final View mSticker;
    private final View mStartManualUpdate;
    private final TextView mManualUpdateTime;
    public SystemSettingDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar);
        mContext = context;
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setContentView(R.layout.system_setting_dialog);
        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
        mLoadingDialog.setCancelable(false);

        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(v -> {
            dismiss();
        });

        mNotification = findViewById(R.id.notification);
        mNotification.setOnClickListener(v ->{
            new NotificationDialog(mContext).show();
        });

        mBlockList = findViewById(R.id.block_list);
        mBlockList.setOnClickListener(v -> {
           new BlockListDialog(mContext).show();
        });

        mSticker = findViewById(R.id.sticker);
        mSticker.setOnClickListener(v -> {
            new StickerCenterDialog(mContext).show();
        });

        mStartManualUpdate = findViewById(R.id.start_manual_update);
        mStartManualUpdate.setOnClickListener(v -> {
            checkAddFriendDialog();
        });

        mManualUpdateTime = findViewById(R.id.manual_update_time);
        // Shows the last manual update time stored by LoginHelper, which setManualUpdateTime
        // refreshes after a successful sync.
        mManualUpdateTime.setText(String.format(context.getString(R.string.s_上次更新時間), LoginHelper.getManualUpdateTime()));
    }

    private void checkAddFriendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
        builder.setMessage(R.string.s_是否將裝置中)
                .setPositiveButton(R.string.s_是, (dialog, id) -> {
                    Handler handler = new Handler();
                    // The no-argument Handler posts to the current thread's looper, so the
                    // permission check runs on the UI thread 200 ms after Yes.
                    handler.postDelayed( () -> checkPermission(),200);
                })
                .setNegativeButton(R.string.s_否, (dialog, id) -> {
                });
        builder.setOnDismissListener( (dialog) -> {

        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    private void setManualUpdateTime() {
        // The same formatted string is stored and displayed, so the stored value carries no raw
        // timestamp.
        String time = DateTimeUtil.getDateStringFromTimestamp(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm");
        LoginHelper.setManualUpdateTime(time);
        mManualUpdateTime.setText(String.format(mContext.getString(R.string.s_上次更新時間), time));
    }
    private void getContactList(){
        mLoadingDialog.show();
        ContentResolver cr = mContext.getContentResolver();
        String phoneNumber;
        // For each contact with HAS_PHONE_NUMBER > 0 a second query fetches all of its numbers, so
        // a contact with two numbers adds two entries, and numbers repeated across contacts are
        // kept.
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        ArrayList<String> phoneList = new ArrayList<>();
        if ((cursor != null ? cursor.getCount() : 0) > 0) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhoneNumber > 0) {
                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    while (pCur.moveToNext()) {
                        phoneNumber = pCur.getString( pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phoneList.add(phoneNumber);
                    }
                    pCur.close();
                }
            }
        }
        // Called before the outer cursor is closed; from here getUserFromPhone is responsible for
        // dismissing the loading dialog.
        getUserFromPhone(phoneList);
        if (cursor != null) {
            cursor.close();
        }
    }

    private void checkPermission(){
        // Registered before the check so that a grant arriving through MyNoticeCenter resumes the
        // sync; the listener clears itself after running once.
        MyNoticeCenter.setOnPermissionListener(() ->{
            getContactList();
            MyNoticeCenter.clearOnPermissionListener();
        });
        int permission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Casting the context to Activity requires that this dialog was created with an
            // Activity context.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CONTACTS}, PermissionHelper.PERMISSION_RESPONSE);
        } else {
            getContactList();
        }
    }

    private void getUserFromPhone(ArrayList<String> phoneList){
        if(phoneList.size()==0){
            // no numbers to send; close the loading dialog opened by getContactList
            mLoadingDialog.dismiss();
            return;
        }
        PostUserFromPhoneRequest request = new PostUserFromPhoneRequest();
        ArrayList<String> newPhoneList = new ArrayList<>();
        for(String str : phoneList){
            // Only spaces are removed, so "0912 345 678" becomes "0912345678" while dashes and
            // other characters are kept.
            String newStr = str.replace(" ","");
            newPhoneList.add(newStr);
        }
        request.setMobileList(newPhoneList);
        RetrofitManager.getAPIService().postUserFromPhone(request).enqueue(new Connection<PostUserFromPhoneResponse>() {
            @Override
            public void backgroundDone(@NonNull PostUserFromPhoneResponse response) {

            }

            @Override
            public void receiveResponse(@NonNull PostUserFromPhoneResponse response) {
                // On success the update time is recorded and the menu closes; on failure it stays
                // open with the error message.
                mLoadingDialog.dismiss();
                if(response.isSuccess()){
                    setManualUpdateTime();
                    SystemSettingDialog.this.dismiss();
                }else{
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

}
