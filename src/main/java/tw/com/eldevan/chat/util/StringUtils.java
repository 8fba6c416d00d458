/*
 * Null-safe string checks used by the chat screens, plus the conversion of the HTML reply preview
 * into styled text.
 */
package tw.com.eldevan.chat.util;

import android.text.Html;
import android.text.Spanned;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Null on either side gives false.
     */
    public static boolean containsIgnoreCase(String s, String key) {
        if (s == null || key == null) {
            return false;
        }
        // Both sides are lowered with the default locale before the substring test.
        return s.toLowerCase().contains(key.toLowerCase());
    }

    /**
     * True when the text holds at least one CJK ideograph.
     */
    public static boolean isChinese(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // Walks by char index. For a character outside the BMP the high-surrogate index yields
            // the full code point, so such ideographs are still found.
            if (Character.UnicodeScript.of(s.codePointAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reply preview is HTML (its "show more" tail is a font tag).
     */
    public static Spanned getReplyString(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
