/*
 * Wraps a PackageManager query so callers can check an intent before calling startActivity.
 */
package tw.com.eldevan.chat.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AppInfoHelper {

    /**
     * True when some installed app can handle the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity needs.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
