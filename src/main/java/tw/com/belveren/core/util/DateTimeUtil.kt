/*
 * Gathers date helpers for range checks, Taipei-zone clock readings, fixed calendar bounds for
 * pickers and validators, and ROC/AD year conversion. Parsing and formatting run through
 * per-thread SimpleDateFormat instances held in SafeDateFormatter fields. These fall into two
 * groups: Taipei-zone formatters and ones with no zone set. Many getters build on getTaipeiDate,
 * which renders Taipei's date as text and parses it back in the device zone. The returned
 * Calendar's fields therefore show Taipei's date, while later arithmetic on it runs in the device
 * zone. Fixed bounds are parsed from literal strings on every call, each landing at midnight in
 * the device zone.
 */
package tw.com.belveren.core.util

import android.text.TextUtils
import android.text.format.DateUtils
import tw.com.belveren.core.util.constant.DateType
import tw.com.belveren.core.util.formatter.SafeDateFormatter
import tw.com.belveren.core.util.log.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeUtil {
    companion object {

        private const val taipeiTimeZoneId = "Asia/Taipei"
        private const val TIME_FORMAT_1 = "yyyy-MM-dd HH:mm:ss"
        private val logger = Logger(DateTimeUtil::class.java.simpleName)

        //Thread safe date format
        private val paymentTimeSdf = SafeDateFormatter<SimpleDateFormat>(object : ThreadLocal<SimpleDateFormat>() {
            // Each thread builds its own formatter on first use, since one SimpleDateFormat shared
            // across threads can garble results. The zone is pinned to Taipei, so output shows
            // Taipei wall-clock time whatever the device setting.
            override fun initialValue(): SimpleDateFormat? {
                return SimpleDateFormatFactory.getSimpleDateFormat("yyyy/MM/dd HH:mm").apply {
                    timeZone = TimeZone.getTimeZone(taipeiTimeZoneId)
                }
            }
        })

        private val taipeiTimeSdf = SafeDateFormatter<SimpleDateFormat>(object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat? {
                return SimpleDateFormatFactory.getSimpleDateFormat("yyyy/MM/dd HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone(taipeiTimeZoneId)
                }
            }
        })

        private val taipeiDateSdf = SafeDateFormatter<SimpleDateFormat>(object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat? {
                return SimpleDateFormatFactory.getSimpleDateFormat("yyyy/MM/dd").apply {
                    timeZone = TimeZone.getTimeZone(taipeiTimeZoneId)
                }
            }
        })

        /**
         * Unlike the Taipei formatters above, these two set no time zone here, and the default*
         * readers below rely on that when they parse Taipei text back.
         */
        private val defaultTimeSdf = SafeDateFormatter<SimpleDateFormat>(object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat? {
                return SimpleDateFormatFactory.getSimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            }
        })
        private val defaultDateSdf = SafeDateFormatter<SimpleDateFormat>(object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat? {
                return SimpleDateFormatFactory.getSimpleDateFormat("yyyy/MM/dd")
            }
        })

        /**
         * Parses both bounds as yyyy-MM-dd HH:mm:ss in the device zone and tests the current
         * moment. An empty bound or a parse failure, which is logged, yields false instead of
         * throwing.
         */
        fun isInRange(start: String, end: String): Boolean {

            val date: Date = Calendar.getInstance().time
            val format = SimpleDateFormat(TIME_FORMAT_1, Locale.TAIWAN)
            try {
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) return false
                val now: Date = date
                val from: Date = format.parse(start)!!
                val to: Date = format.parse(end)!!

                return isInRange(from, to, now)
            } catch (pe: ParseException) {
                logger.exceptionLog(pe)
            }

            return false
        }

        /**
         * Start is inclusive and end exclusive: with start 10:00 and end 11:00, now at 10:00 is in
         * range and now at 11:00 is not.
         */
        fun isInRange(start: Date, end: Date, now: Date = Calendar.getInstance().time) =
                now >= start && now < end


        fun isToday(date: Date) =
                DateUtils.isToday(date.time)

        /**
         * Reads the current year first, then reuses the same Calendar for the given date, so both
         * years come from the device's default zone.
         */
        fun isThisYear(date: Date): Boolean {
            val currentDate = Calendar.getInstance()
            val year = currentDate.get(Calendar.YEAR)

            currentDate.time = date

            return year == currentDate.get(Calendar.YEAR)
        }

        /**
         * Two moments match when year and day-of-year agree in the device zone, so 23:59 and 00:01
         * of the following day count as different dates.
         */
        fun isTheSameDate(date1: Date, date2: Date): Boolean {
            val currentDate1 = Calendar.getInstance()
            val currentDate2 = Calendar.getInstance()
            currentDate1.time = date1
            currentDate2.time = date2
            return currentDate1.get(Calendar.DAY_OF_YEAR) == currentDate2.get(Calendar.DAY_OF_YEAR)
                    && currentDate1.get(Calendar.YEAR) == currentDate2.get(Calendar.YEAR)
        }

        /**
         * Only text fitting the device-zone yyyy/MM/dd HH:mm:ss pattern passes. Any exception,
         * such as a date-only string lacking its time part, gives false.
         */
        fun isDate(dateString: String): Boolean {
            return try {
                defaultTimeSdf.parse(dateString)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * True when the first time plus deviation seconds is at or after the second. An invalid
         * string counts as 0 epoch milliseconds rather than failing. With 10:00:00 and 10:01:00 on
         * one day, deviation 60 gives 10:01:00 >= 10:01:00, true; deviation 59 gives false.
         */
        @Throws(ParseException::class)
        fun comparedDate(dateString1: String, dateString2: String, deviation: Int): Boolean {
            var date1: Long = 0
            var date2: Long = 0
            if (isDate(dateString1)) {
                date1 = defaultTimeSdf.parse(dateString1)!!.time
            }
            if (isDate(dateString2)) {
                date2 = defaultTimeSdf.parse(dateString2)!!.time
            }
            date1 += (1000 * deviation).toLong()
            return date1 >= date2
        }


        /**
         * 檢查endDate是否在startDate加上range指定的月數或日數之內
         * @param range 與startDate相差幾個月或幾日
         */
        fun checkDateRange(startDate: Long, endDate: Long, dateType: DateType, range: Int): Boolean {
            // Calendar.add clamps to the month's length and keeps the time of day: a start on the
            // 31st moved one month into a 30-day month lands on the 30th. An endDate equal to the
            // shifted start still passes.
            val startCal = Calendar.getInstance().apply {
                timeInMillis = startDate
            }

            // Any DateType other than MONTH or DATE returns false without comparing.
            when (dateType) {
                DateType.MONTH -> startCal.add(Calendar.MONTH, range)
                DateType.DATE -> startCal.add(Calendar.DATE, range)
                else -> return false
            }

            return endDate <= startCal.timeInMillis
        }

        fun getRocFirstYear(): Calendar{
            val calendar = Calendar.getInstance()
            // Year 1 of the ROC calendar, at midnight in the device zone.
            val firstDate = defaultDateSdf.parse("1912/01/01")!!.time
            calendar.time = Date(firstDate)
            return calendar
        }

        @Throws(ParseException::class)
        fun getTaipeiTime(): Calendar{
            // Taipei wall-clock text is parsed back in the device zone. The returned instant
            // differs from now by the gap between the two zones, but its fields read as Taipei's
            // current time.
            val taipeiTime = defaultTimeSdf.parse(getTaipeiTimeString())!!
            val calendar = Calendar.getInstance()
            calendar.time = taipeiTime
            return calendar
        }

        fun getTaipeiDate(): Calendar {
            // Same round trip as getTaipeiTime but date-only, so the fields hold Taipei's date at
            // midnight.
            val taipeiDate = defaultDateSdf.parse(getTaipeiDateString())!!
            val calendar = Calendar.getInstance()
            calendar.time = taipeiDate
            return calendar
        }

        fun getTaipeiTimeString(): String = formatTaipeiTime(Date())
        fun getTaipeiTimeString(milliSecond: Long): String =
            formatTaipeiTime(Date(milliSecond))

        fun getTaipeiDateString():String = formatTaipeiDate(Date())
        fun getTaipeiDateString(milliSecond: Long): String = formatTaipeiDate(Date(milliSecond))

        @Throws(ParseException::class)
        fun getTaipeiDateStringBeforeOneYear(): String {
            val cal = Calendar.getInstance().apply {
                time = Date()
                add(Calendar.YEAR, -1)
                time
            }
            // Starts from Taipei's date parsed as device-zone midnight and steps back one year. It
            // then formats through the Taipei-zone formatter, which renders that instant in Taipei
            // time.
            return defaultDateSdf.parse(DateTimeUtil.getTaipeiDateString())!!.let {
                Calendar.getInstance().apply {
                    time = it
                    add(Calendar.YEAR, -1)
                }.time
            }.let {
                taipeiDateSdf.format(it)
            }

        }

        /**
         * Current moment as yyyy/MM/dd HH:mm in Taipei time, without seconds.
         */
        fun getPaymentTimeString() = paymentTimeSdf.format(Date())

        fun formatTaipeiTime(date: Date) = taipeiTimeSdf.format(date)
        fun formatTaipeiDate(date: Date) = taipeiDateSdf.format(date)

        fun genDateString(y:Int, m: Int, d:Int, separator: String = "-"): String {
            // Pads to a four-digit year and a two-digit month and day: (123, 4, 5) gives
            // 0123-04-05. Values are not range-checked, so month 13 prints as 13.
            return String.format("%04d$separator%02d$separator%02d", y, m, d)
        }

        fun genSlashDateString(y:Int, m: Int, d:Int): String {
            return genDateString(y, m, d, "/")
        }

        /**
         * 七歲
         */
        fun getAge7(): Calendar {
            // Subtracting years from a leap day lands on February 28 when the target year has no
            // leap day.
            return getTaipeiDate().apply { add(Calendar.YEAR, -7) }
        }

        /**
         * 十四歲
         */
        fun getAge14(): Calendar {
            val cal = getTaipeiDate()
            cal.add(Calendar.YEAR, -14)
            return cal
        }

        /**
         * Returns the day after the date fourteen years back from Taipei's today.
         */
        fun getNotfullAge14(): Calendar{
            val cal = getTaipeiDate()
            cal.add(Calendar.YEAR, -14)
            cal.add(Calendar.DATE, 1)  //計算此表示當年年紀未滿
            return cal
        }

        /**
         * 二十歲
         */
        fun getAge20(): Calendar {
            return getTaipeiDate().apply { add(Calendar.YEAR, -20) }
        }

        /**
         * 94年12月21日
         */
        fun getStartIssueDate(): Calendar = Calendar.getInstance().apply {
            time = Date(defaultDateSdf.parse("2005/12/21")!!.time)
        }

        /**
         * 統編有效日下界
         */
        fun getMinUniformExpireDate(): Calendar {
            // One day after Taipei's today, so today itself falls below the lower bound.
            val minCal = getTaipeiDate()
            minCal.add(Calendar.DATE, 1)
            return minCal
        }

        /**
         * 統編有效日上界
         */
        fun getMaxUniformExpireDate(): Calendar =
                Calendar.getInstance().apply {
                    time = Date(defaultDateSdf.parse("2099/12/31")!!.time)
                }

        fun getTransactionHistoryStartDate(mCalendar: Calendar): Calendar {
            return Calendar.getInstance().apply {
                // Builds the slash string for January 1 of the year before the given calendar's
                // year, then parses it at device-zone midnight. A calendar in year Y gives
                // Y-1/01/01.
                time = Date(defaultDateSdf.parse(DateTimeUtil.genSlashDateString(mCalendar[Calendar.YEAR]-1, 1,1))!!.time)
            }
        }

        fun getTransactionHistoryStartDate(): Calendar{
            // Passes Taipei's date, so the year boundary follows Taipei rather than the device
            // zone.
            return getTransactionHistoryStartDate(getTaipeiDate())
        }

        /**
         * 生日picker預設值
         */
        fun getBirthdayPickerDefaultDate(): Calendar =
                Calendar.getInstance().apply {
                    // Single-digit month and day still parse, because numeric SimpleDateFormat
                    // fields accept fewer digits than the pattern shows.
                    time = Date(defaultDateSdf.parse("1991/6/15")!!.time)
                }

        /**
         * 發行日picker預設值
         */
        fun getIssuePickerDefaultDate(): Calendar =
                Calendar.getInstance().apply {
                    time = Date(defaultDateSdf.parse("2011/6/15")!!.time)
                }

        /**
         * Renders the calendar's instant in Taipei time, not in the calendar's own zone.
         */
        fun getTaipeiFormatFromCalendar(calendar: Calendar): String =
                taipeiDateSdf.format(calendar.time)

        fun getEndOfDay(date: Date): String {
            // Hour and minute are set in the device zone, while output uses the Taipei formatter.
            // The printed time is therefore 23:59 only when both zones share an offset. Seconds
            // are left unchanged but not printed.
            val calendar = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
            }
            return paymentTimeSdf.format(calendar.time)
        }

        fun changeFormat(inputFormat: String, outputFormat: String, input: String): String {
            // Both formatters are built per call with the device's default locale and zone. A
            // parse failure prints the stack trace and returns an empty string.
            val inputSdf = SimpleDateFormat(inputFormat)
            val outputSdf = SimpleDateFormat(outputFormat)
            try {
                val date = inputSdf.parse(input)
                return outputSdf.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * timeStamp is in seconds: 1,700 becomes 1,700,000 ms before the comparison with the
         * clock. Null gives false, and a moment equal to now is not yet expired.
         */
        fun checkTimeStampHasExpired(timeStamp: Long?) = timeStamp?.let {
            System.currentTimeMillis() > timeStamp * 1000
        } ?: false

        /**
         * AD 2000 gives ROC 89 and ROC 89 gives AD 2000; neither function checks for years before
         * 1912.
         */
        fun ADYear2ROCYear(adYear: Int) = adYear - 1911

        fun ROCYear2ADYear(rocYear: Int) = rocYear + 1911
    }
}
