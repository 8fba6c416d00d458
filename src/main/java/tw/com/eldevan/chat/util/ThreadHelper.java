/*
 * Tells whether the caller runs on the main looper's thread.
 */
package tw.com.eldevan.chat.util;

import android.os.Looper;

public class ThreadHelper {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
