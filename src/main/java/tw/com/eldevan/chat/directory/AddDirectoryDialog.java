/*
 * Bottom dialog that offers to add friends from the phone's contacts. Every way out (close,
 * cancel, add or the back key) first calls LoginHelper.setFirst(false). Choosing add makes sure
 * the READ_CONTACTS permission is held, asking for it when needed, and then replaces this dialog
 * with DirectoryDialog.
 */
package tw.com.eldevan.chat.directory;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyNoticeCenter;
import tw.com.eldevan.chat.util.LoginHelper;
import tw.com.eldevan.chat.util.PermissionHelper;

public class AddDirectoryDialog extends Dialog {

    private final Context mContext;
    private final View mRootView;

    public AddDirectoryDialog(final Context context) {
        super(context, R.style.BottomSheetDialog);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.add_directory_dialog, null);
        setContentView(mRootView);
        try {
            ((ViewGroup) mRootView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRootView.findViewById(R.id.close).setOnClickListener(v -> {
            LoginHelper.setFirst(false);
            dismiss();
        });

        mRootView.findViewById(R.id.cancel).setOnClickListener(v -> {
            LoginHelper.setFirst(false);
            dismiss();
        });

        mRootView.findViewById(R.id.add_friend).setOnClickListener(v -> {
            LoginHelper.setFirst(false);
            checkPermission();
        });

        // Consumes the back key, so it records the flag but does not close the dialog; only the
        // buttons or opening the directory close it.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                LoginHelper.setFirst(false);
                return true;
            }
            return  false;
        });
    }

    /**
     * Casts the context to Activity for the permission request, so the dialog must be built with
     * an Activity. When permission is already granted the directory opens at once, and the
     * listener registered first is then cleared by onStop as this dialog is dismissed.
     */
    private void checkPermission() {
        // Registered before the permission request, so a grant from the system prompt opens the
        // directory. The listener is removed when it fires or when this dialog closes.
        MyNoticeCenter.setOnPermissionListener(() -> {
            new DirectoryDialog(mContext).show();
            dismiss();
            MyNoticeCenter.clearOnPermissionListener();

        });
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(((Activity)mContext), new String[]{Manifest.permission.READ_CONTACTS}, PermissionHelper.PERMISSION_RESPONSE);
        } else {
            new DirectoryDialog(mContext).show();
            dismiss();
        }
    }

    /**
     * Clearing here covers a request that is denied or never answered, which would otherwise leave
     * the listener registered after this dialog is gone.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MyNoticeCenter.clearOnPermissionListener();
    }
}
