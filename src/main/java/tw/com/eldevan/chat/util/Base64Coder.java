/*
 * Encodes bytes as Base64 on one line; NO_WRAP leaves out line breaks.
 */
package tw.com.eldevan.chat.util;

import android.util.Base64;

public class Base64Coder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
