/*
 * Checks Android runtime permissions for an activity and requests them when needed. It returns
 * true when every permission is already granted and false after starting a request. One overload
 * goes through EasyPermissions with a rationale. The other uses ActivityCompat and registers a
 * MyNoticeCenter listener that runs the caller's callback and then clears itself.
 */
package tw.com.eldevan.chat.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.EasyPermissions;

import tw.com.eldevan.chat.cache.MyNoticeCenter;

public class PermissionHelper {
    /**
     * Request code that the callback overload passes to ActivityCompat.requestPermissions.
     */
    public static int PERMISSION_RESPONSE = 100;
    private static onPermissionResponse mOnPermissionResponse;

    /**
     * The context must be an Activity because it is cast for the request. When any permission is
     * missing, all of them are requested with code 100, the same as PERMISSION_RESPONSE's initial
     * value, and false is returned.
     */
    public static boolean getPermission(Context context, String rationale, String... perms) {
        String[] permits = new String[perms.length];
        for(int i = 0; i < perms.length ; i++){
            permits[i] = perms[i];
        }
        if (!EasyPermissions.hasPermissions(context, permits)) {
            EasyPermissions.requestPermissions((Activity) context, rationale, 100, permits);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The listener is registered even when everything is already granted. The callback is kept in
     * a static field that the listener reads when it runs, so a later call replaces the callback a
     * pending listener will invoke.
     */
    public static boolean getPermission(Activity context, onPermissionResponse onCheckPermissionResponse, String... perms) {
        mOnPermissionResponse = onCheckPermissionResponse;
        MyNoticeCenter.setOnPermissionListener(() -> {
            mOnPermissionResponse.onPermission();
            MyNoticeCenter.clearOnPermissionListener();
        });
        String[] permits = new String[perms.length];
        boolean needCheck = false;
        for (int i = 0; i < perms.length; i++) {
            permits[i] = perms[i];
            // A single missing permission causes the whole array to be requested, including
            // permissions already granted.
            boolean checkSelf = ActivityCompat.checkSelfPermission(context, permits[i]) != PackageManager.PERMISSION_GRANTED;
            if (checkSelf) {
                needCheck = true;
            }
        }
        if (needCheck) {
            ActivityCompat.requestPermissions(context, permits, PERMISSION_RESPONSE);
            return false;
        } else {
            return true;
        }
    }

    public interface onPermissionResponse {

        void onPermission();
    }

}
