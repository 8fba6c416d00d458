/*
 * Decodes a Base64 string without line wrapping into text using the platform default charset.
 */
package codec;

import android.util.Base64;

public class Base64Decoder {

    public static String decode(String input) {
        byte[] result = Base64.decode(input, Base64.NO_WRAP);

        return new String(result);
    }
}
