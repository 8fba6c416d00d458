/*
 * Converts Date values to and from JSON strings for Moshi with one pattern fixed to the
 * Asia/Taipei zone; a parse failure is logged and yields null instead of propagating.
 */
package tw.com.belveren.core.util.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import tw.com.belveren.core.util.formatter.SafeDateFormatter
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class DateJsonAdapter {

    private val logger = Logger(LogUtil.genTag(this))

    private val taipeiTimeZoneId = "Asia/Taipei"
    /**
     * ThreadLocal gives each thread its own SimpleDateFormat, since that class is not thread-safe;
     * the pattern is 14 digits, a space, then an offset such as +0800.
     */
    private val taipeiTimeSdf = SafeDateFormatter<SimpleDateFormat>(object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyyMMddHHmmss ZZZ", Locale.TAIWAN).also {
                it.timeZone = TimeZone.getTimeZone(taipeiTimeZoneId)
            }
        }
    })

    @ToJson
    fun dateToJson(date: Date): String =
        taipeiTimeSdf.format(date)

    @FromJson
    @Throws(ParseException::class)
    fun jsonToDate(json: String): Date? {
        return try {
            taipeiTimeSdf.parse(json)
        } catch (e: ParseException) {
            logger.exceptionLog(e)
            null
        }
    }
}
