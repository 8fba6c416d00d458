/*
 * Reads a text file from the app's assets into a String, decoded as UTF-8 with leading and
 * trailing whitespace trimmed. Any exception while opening or reading, such as an unknown name, is
 * logged through logger, and null is returned.
 */
package tw.com.belveren.core.util

import android.content.Context
import java.io.InputStream
import tw.com.belveren.core.util.log.Logger

class AssetsUtil {
    companion object {
        private val logger = Logger(AssetsUtil::class.java.simpleName)
        fun getFileString(context: Context, name: String): String?{
            var str :String? = null
            try {
                val input: InputStream = context.resources.assets.open(name)
                val size: Int = input.available()
                val buffer = ByteArray(size)
                input.read(buffer)
                str = String(buffer, Charsets.UTF_8).trim()
            } catch (ex: Exception) {
                logger.exceptionLog(ex)
            }
            return str
        }
    }
}
