/*
 * Holds the HTML MIME type constant and turns HTML text into a Spanned through a native bridge
 * call.
 */
package tw.com.belveren.core.util

import android.text.Spanned

import com.appGuard.andJni.JniLib1708582744

class HtmlUtil {
    companion object {
        /**
         * html多媒體類型
         */
        const val HTML_MIME_TYPE = "text/html"

        /**
         * 將html字串轉成[Spanned]對象。
         */
        fun fromHtml(str: String?): Spanned? {
            // The input and selector go to cL. A non-null result that is not a Spanned throws
            // ClassCastException.
            return JniLib1708582744.cL(
                this,
                str,
                4899,
            ) as Spanned?
        }
    }
}
