/*
 * Validation helpers for identity form input. Every date rule first requires isDate to accept the
 * string: strict yyyy/MM/dd, with the whole string consumed. It then converts the string through
 * parseDate to a Calendar at local midnight and compares epoch milliseconds against bounds from
 * DateTimeUtil or the clock. Null or malformed input makes each check return false instead of
 * throwing. The lookup helpers match input strings against configuration arrays by exact text.
 */
package tw.com.belveren.core.register

import android.content.Context

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import tw.com.belveren.core.config.fixed.model.IssueLoc
import tw.com.belveren.core.config.fixed.model.Nationality
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.UserAgeType

class CheckAuthAutofillUtil {
    companion object {
        /**
         * The caller must pass a valid date, since parseDate throws on unparseable text; for
         * example, "2024/01/05" yields 2024, 1, 5.
         */
        fun parseDateTimeCalendar(dateString: String): DateTimeCalendar {
            val calendar: Calendar = parseDate(dateString)
            return DateTimeCalendar(
                dateTime = dateString,
                dateYY = calendar.get(Calendar.YEAR),
                dateMM = calendar.get(Calendar.MONTH) + 1, //月份要＋1
                dateDD = calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        /**
         * Membership test by reference identity; an empty list returns false.
         */
        fun checkUserAgeType(
            listUserAgeType: List<UserAgeType>,
            checkUserAgeType: UserAgeType
        ): Boolean {
            for (userAgeType in listUserAgeType) {
                if (userAgeType === checkUserAgeType) return true
            }
            return false
        }

        /**
         * 發證日期須介於最早發證日期與現在時間之間
         */
        fun checkIssueDate(issueDate: String?, nowTime: Long): Boolean {
            // Both bounds are inclusive. Because a parsed date sits at midnight, today's date
            // passes whenever nowTime falls later that same day.
            if (issueDate != null && isDate(issueDate)) {
                val exchangeCalendar: Calendar = parseDate(issueDate)
                val oldExchangeCalendar: Calendar = DateTimeUtil.getStartIssueDate()
                if (exchangeCalendar.getTime().getTime() >= oldExchangeCalendar.getTime().getTime()
                    && exchangeCalendar.getTime().getTime() <= nowTime
                ) return true
            }
            return false
        }

        /**
         * Exact, case-sensitive match against each IssueLoc.value; null input returns false.
         */
        fun checkIssueLoc(
            issueLocArray: Array<IssueLoc>,
            issueLoc: String?
        ): Boolean {
            if (issueLoc != null) {
                for (i in issueLocArray.indices) {
                    if (issueLocArray[i].value.equals(issueLoc)) return true
                }
            }
            return false
        }

        fun checkNationalityID(
            nationalityArray: Array<Nationality>,
            nationalityID: String?
        ): Boolean {
            if (nationalityID != null) {
                for (i in nationalityArray.indices) {
                    // Compares the text form of each nationalityID with the input, so leading
                    // zeros or spaces make the match fail.
                    if (java.lang.String.valueOf(nationalityArray.get(i).nationalityID)
                            .equals(nationalityID)
                    ) return true
                }
            }
            return false
        }

        /**
         * Uses the same matching as checkNationalityID but returns the first matching entry, or
         * null.
         */
        fun getNationality(
            nationalityArray: Array<Nationality>,
            nationalityID: String?
        ): Nationality? {
            if (nationalityID != null) {
                for (i in nationalityArray.indices) {
                    if (java.lang.String.valueOf(nationalityArray.get(i).nationalityID)
                            .equals(nationalityID)
                    ) return nationalityArray.get(i)
                }
            }
            return null
        }

        /**
         * 一般國民身分證生日檢查，須介於年齡上限與年齡下限之間
         */
        fun checkBirthDayGeneral(birthDay: String?, nowTime: Long, context: Context?): Boolean {
            // Passes only when the birthday is no later than nowTime, no earlier than
            // getRocFirstYear and no later than getAge7, all inclusive; a null bound fails the
            // check.
            if (birthDay != null && isDate(birthDay)) {
                val calendar: Calendar = parseDate(birthDay)

                //年齡上限
                val calendarOld: Calendar? = DateTimeUtil.getRocFirstYear()

                //年齡下限
                val calendarMinUserAge: Calendar? = DateTimeUtil.getAge7()
                if (calendarOld != null && calendarMinUserAge != null && nowTime >= calendar.getTime().getTime() && calendar.getTime().getTime() >= calendarOld.getTime().getTime() && calendar.getTime().getTime() <= calendarMinUserAge.getTime().getTime()) return true
            }
            return false
        }

        /**
         * 無證件生日檢查，須介於年齡上限與年齡下限之間
         */
        fun checkBirthDayNoIDCard(birthDay: String?, nowTime: Long, context: Context?): Boolean {
            return if (birthDay != null && isDate(birthDay)) {
                val calendar: Calendar = parseDate(birthDay)

                //年齡上限
                val calendarOld: Calendar? = DateTimeUtil.getRocFirstYear()

                //年齡下限
                val calendarMinUserAge: Calendar? = DateTimeUtil.getAge7()
                // The rule is the same as in checkBirthDayGeneral.
                calendarOld != null && calendarMinUserAge != null &&
                    nowTime >= calendar.getTime().getTime() && calendar.getTime()
                    .getTime() >= calendarOld.getTime().getTime() && calendar.getTime()
                    .getTime() <= calendarMinUserAge.getTime().getTime()
            } else {
                false
            }
        }

        //證件到期日須不早於現在時間
        fun checkUniformExpireDate(uniformExpireDate: String?, nowTime: Long): Boolean {
            // The expiry is compared at its midnight, so "2030/06/01" fails once nowTime passes
            // 00:00 that day.
            if (uniformExpireDate != null && isDate(uniformExpireDate)) {
                val uniformExpireDateTime: Calendar =
                    parseDate(uniformExpireDate)
                if (uniformExpireDateTime.getTime().getTime() >= nowTime) return true
            }
            return false
        }

        //發證日期須介於外籍人士最早發證日期與一年前之間
        fun checkUniformIssueDate(uniformIssueDate: String?, nowTime: Long): Boolean {
            // For example, a date two months before today fails, because it is later than the
            // one-year-ago bound taken from the device clock.
            if (uniformIssueDate != null && isDate(uniformIssueDate)) {
                val uniformIssueDateTime: Calendar =
                    parseDate(uniformIssueDate)
                val oldToUseRangeUniformIssueDate: Calendar =
                    Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
                // The upper bound is one year ago, and both ends are inclusive.
                if (uniformIssueDateTime.getTime().getTime() >= DateTimeUtil.getRocFirstYear().getTime().getTime()
                    && uniformIssueDateTime.getTime().getTime() <= oldToUseRangeUniformIssueDate.getTime().getTime()
                ) return true
            }
            return false
        }

        //證件型態須在 UniformType 的範圍內
        fun checkUniformType(uniformType: Int): Boolean {
            // Accepts exactly the ordinal range of UniformType, 0 up to size minus 1.
            val max = UniformType.values().size
            val min = 0
            return uniformType in min until max
        }

        fun isDate(dateString: String): Boolean {
            // Each call builds a new SimpleDateFormat, because one instance is not safe to share
            // across threads.
            val df: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_TEXT, Locale.TAIWAN)
            return isDate(dateString, df)
        }

        /**
         * This disables leniency on the caller's formatter too; a null format throws through !!.
         */
        fun isDate(dateString: String, dateFormat: SimpleDateFormat?): Boolean {
            val pos = ParsePosition(0)
            dateFormat!!.setLenient(false)
            val n: Date? = dateFormat!!.parse(dateString, pos)
            // parse(String, ParsePosition) returns null on failure instead of throwing.
            if (n == null) {
                return false
            }

            //須解析完整個字串
            return pos.getIndex() == dateString.length
        }

        /**
         * Throws ParseException when the text does not parse, but it tolerates trailing text after
         * a valid date, so callers check isDate first; the result is local midnight of that date.
         */
        fun parseDate(dateString: String): Calendar {
            val df: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_TEXT, Locale.TAIWAN)
            df!!.setLenient(false)
            val date: Date =
                df!!.parse(dateString) //非寬鬆解析，如2023/02/31會拋出例外而不會變成2023/03/03
            val ca: Calendar = Calendar.getInstance(Locale.TAIWAN)
            ca.setTime(date)
            return ca
        }

        /**
         * Shared by isDate and parseDate; changing it changes what every date check accepts.
         */
        const val DATE_FORMAT_TEXT = "yyyy/MM/dd"
    }
}
