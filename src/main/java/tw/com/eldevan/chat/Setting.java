/*
 * Holds a debug flag and derives an internal version, so "1.0" becomes "1.0.5".
 */
package tw.com.eldevan.chat;

import android.content.Context;

public class Setting {

    public final static boolean DEBUG = false;
    public static boolean D0601;

    public static String getInternalVersion(Context context) {
        return context.getString(R.string.versionName) + ".5";
    }
}
