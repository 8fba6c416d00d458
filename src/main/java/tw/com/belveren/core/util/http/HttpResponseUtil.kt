/*
 * Reads OkHttp response bodies as bytes or text, and takes the URL path from a Retrofit response.
 * For text, a byte order mark at the start of the body wins over the Content-Type charset, and the
 * Content-Type charset in turn falls back to UTF-8. Both readers drain the body's source.
 */
package tw.com.belveren.core.util.http

import okhttp3.ResponseBody
import okio.BufferedSource
import okio.ByteString.Companion.decodeHex
import okio.Options
import retrofit2.Response
import java.io.IOException
import java.nio.charset.Charset

class HttpResponseUtil {
    companion object {
        // BOM byte sequences, in the order matched by bomAwareCharset
        private val CHARSETS = Options.of(
            "efbbbf".decodeHex(),
            "feff".decodeHex(),
            "fffe".decodeHex(),
            "0000feff".decodeHex(),
            "fffe0000".decodeHex()
        )

        fun getResCharset(resBody: ResponseBody): Charset {
            return resBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        }

        fun getUrlPath(response: Response<*>): String {
            return HttpUtil.getUrlPath(response.raw().request.url)
        }

        /**
         * select consumes the matched BOM bytes, so the text read afterwards does not start with
         * them; with no match it returns -1, consumes nothing and the header charset is kept.
         */
        private fun bomAwareCharset(source: BufferedSource, charset: Charset): Charset {
            // 取能偵測 BOM (Byte Order Mark) 編碼的那支
            return when (source.select(CHARSETS)) {
                0 -> Charsets.UTF_8
                1 -> Charsets.UTF_16BE
                2 -> Charsets.UTF_16LE
                3 -> Charsets.UTF_32BE
                4 -> Charsets.UTF_32LE
                else -> charset
            }
        }

        fun toByteArray(rawResBody: ResponseBody): ByteArray {
            return rawResBody.source().readByteArray()
        }

        @Throws(IOException::class)
        fun toString(rawResBody: ResponseBody): String {
            val source = rawResBody.source()

            /*
             * 有些API會自帶 BOM（Byte Order Mark)
             * Kotlin toString()預設只讀 UTF-8, 會讀到亂碼
             * 參考Retrofit Converter: okhttp3.ResponseBody.string()
             */
            val charset = bomAwareCharset(source, getResCharset(rawResBody))

            // For a body starting EF BB BF with a Content-Type of charset=ISO-8859-1, the
            // remaining bytes are decoded as UTF-8.
            return source.readString(charset)
        }
    }
}
