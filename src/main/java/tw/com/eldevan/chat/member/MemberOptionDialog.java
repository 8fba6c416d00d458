/*
 * Option dialog with a transparent, untitled window that opens one of four dialogs: search, scan,
 * invite list or contacts directory. Scan and directory first register a one-shot MyNoticeCenter
 * permission listener. If the permissions are already granted they open their dialog at once;
 * otherwise they ask the Activity for them, and the listener opens the dialog when MyNoticeCenter
 * reports back. Invite fetches the friend list behind a non-cancelable loading dialog before
 * opening the invite list.
 */
package tw.com.eldevan.chat.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.connect.GetFriendsConnection;
import tw.com.eldevan.chat.connect.GetFriendsListResponse;
import tw.com.eldevan.chat.directory.DirectoryDialog;
import tw.com.eldevan.chat.invite.InviteListDialog;
import tw.com.eldevan.chat.invite.InviteScanDialog;
import tw.com.eldevan.chat.invite.InviteSearchDialog;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class MemberOptionDialog extends Dialog {
    private final Context mContext;
    /**
     * Created once per dialog and made non-cancelable, so the user cannot back out while the
     * friend list is being fetched.
     */
    private final Dialog mLoadingDialog;

    public MemberOptionDialog(Context context) {
        super(context, R.style.slide_compat);

        mContext = context;
        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
        mLoadingDialog.setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.member_option_dialog);

        findViewById(R.id.member_search).setOnClickListener(v -> {
            new InviteSearchDialog(mContext).show();
            dismiss();
        });

        findViewById(R.id.member_barcode).setOnClickListener(v -> {
            // Closed first, so that closing does not remove the listener checkPermission registers.
            dismiss();
            checkPermission();
        });

        findViewById(R.id.member_invite).setOnClickListener(v -> {
            // Guarded so that a second tap during loading does not show the loading dialog again.
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            GetFriendsConnection connection = new GetFriendsConnection();
            connection.run(new GetFriendsConnection.OnFriendListListener() {
                @Override
                public void finish(GetFriendsListResponse response) {

                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.cancel();
                    }

                    // On success the invite list opens; otherwise the server or network message is
                    // shown in a toast. This dialog closes in both cases, but only after the
                    // response arrives.
                    if (response.isSuccess()) {
                        new InviteListDialog(mContext).show();
                    } else {
                        ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                    }
                    dismiss();
                }
            });

        });

        findViewById(R.id.outside).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.member_directory).setOnClickListener(v -> {
            checkDirectoryPermission();
        });

        // The invite badge is set only here, from LoginHelper.hasInvite(), and is not refreshed
        // while the dialog stays open.
        View circle = findViewById(R.id.member_invite_count);
        if (LoginHelper.hasInvite()) {
            circle.setVisibility(View.VISIBLE);
        } else {
            circle.setVisibility(View.GONE);
        }
    }

    private void checkDirectoryPermission() {
        // Registered before the request, so when MyNoticeCenter fires the permission callback the
        // directory opens. The listener is removed when it fires or when this sheet closes.
        MyNoticeCenter.setOnPermissionListener(() -> {
            new DirectoryDialog(mContext).show();
            dismiss();
            MyNoticeCenter.clearOnPermissionListener();
        });

        int state = ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_CONTACTS);
        if (state != PackageManager.PERMISSION_GRANTED) {
            // Requires mContext to be an Activity, because the cast fails for any other Context.
            // When the permission is already granted, the directory opens straight away and the
            // registered listener is left for onStop to clear.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.READ_CONTACTS}, PermissionHelper.PERMISSION_RESPONSE);
        } else {
            new DirectoryDialog(mContext).show();
            dismiss();
        }
    }

    private void checkPermission() {
        MyNoticeCenter.setOnPermissionListener(() -> {
            new InviteScanDialog(mContext).show();
            dismiss();
            MyNoticeCenter.clearOnPermissionListener();
        });

        // Both camera and storage must be granted; if either one is missing, both are requested
        // together under the same PERMISSION_RESPONSE code.
        int stateCamera = ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA);
        int stateStorage = ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        if (stateCamera != PackageManager.PERMISSION_GRANTED || stateStorage != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionHelper.PERMISSION_RESPONSE);
        } else {
            new InviteScanDialog(mContext).show();
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the single shared listener slot, whichever of the two permission methods filled
        // it.
        MyNoticeCenter.clearOnPermissionListener();
    }
}
