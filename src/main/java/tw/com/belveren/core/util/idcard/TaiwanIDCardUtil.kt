/*
 * Turns text read from a Taiwan ID card into TaiwanIDCard field values. It splits birthday and
 * issue-date strings into numeric year, month and day, and maps gender text to the GENDER
 * constants. It looks up the issue place and issue type in static data by their text, and checks
 * that an issue date is not before 2005-12-21. Parts that are not numbers come back as 0 rather
 * than failing.
 */
package tw.com.belveren.core.util.idcard

import android.content.Context
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.IssueLoc
import tw.com.belveren.core.config.fixed.model.IssueType
import tw.com.belveren.core.util.log.Logger
import java.text.SimpleDateFormat
import java.util.Calendar

class TaiwanIDCardUtil {

    companion object {
        private val logger = Logger(TaiwanIDCardUtil::class.java.simpleName)

        /**
         * Example: "74/05/12" gives [74, 5, 12], "74/AB/12" gives [74, 0, 12], and parts that are
         * absent stay 0.
         */
        fun splitBirthday(birthday: String): IntArray {
            val ret = IntArray(3) { 0 }

            val parts = Regex("/").split(birthday, 0)

            for (i in parts.indices) {
                try {
                    ret[i] = parts[i].toInt()
                } catch (e: NumberFormatException) {
                    // 解析失敗時, 我們會回傳陣列, 預設值都填0
                }
            }

            return ret
        }

        /**
         * Only the exact text 男 gives male; anything else, including empty text, counts as female.
         */
        fun convertGenderValue(value: String): Int {
            return if (value == "男") {
                TaiwanIDCard.GENDER_MALE
            } else {
                TaiwanIDCard.GENDER_FEMALE
            }
        }

        fun splitIssueDateValue(issueDate: String): IntArray {
            val ret = IntArray(3) { 0 }

            // Example: "民國94年12月21日" yields [94, 12, 21], where 94 is the ROC year, not the
            // western one. Each part is bounded by its neighbouring markers, so a missing 月 leaves
            // both month and day at 0.
            val idx = issueDate.indexOf("民國")
            val y = issueDate.indexOf("年")

            // 先解析年份
            if (idx > -1 && y > -1) {
                try {
                    ret[0] = issueDate.substring(idx + "民國".length, y).toInt()
                } catch (e: NumberFormatException) {
                    // 解析失敗時, 我們回傳值, 預設值是0
                }
            }

            // 解析月份
            val m = issueDate.indexOf("月")
            if (y > -1 && m > -1) {
                try {
                    ret[1] = issueDate.substring(y + "年".length, m).toInt()
                } catch (e: NumberFormatException) {
                    // 解析失敗時, 我們回傳值, 預設值是0
                }
            }

            // 解析日期
            val d = issueDate.indexOf("日")
            if (m > -1 && d > -1) {
                try {
                    ret[2] = issueDate.substring(m + "月".length, d).toInt()
                } catch (e: NumberFormatException) {
                    // 解析失敗時, 我們回傳值, 預設值是0
                }
            }

            return ret
        }

        /**
         * 發證地點, 透過靜態資料轉換成 Location
         *
         * @param ctx  Context
         * @param placeName 發證地點, 文字
         */
        fun mapIssueLoc(ctx: Context, placeName: String?): IssueLoc? {
            // Entries are checked in static-data order and the first hit wins: an exact text
            // match, or text of the form "A / B" matched by A alone or by B alone.
            if (placeName == null || placeName.isEmpty()) {
                return null
            }

            val staticData = StaticFileUtil.listIssueLoc(ctx)
            for (obj in staticData) {
                if (obj.text == placeName) {
                    return obj
                }

                if (obj.text.startsWith("$placeName /")) {
                    return obj
                }

                if (obj.text.endsWith("/ $placeName")) {
                    return obj
                }
            }

            return null
        }

        /**
         * 發證類別, 透過靜態資料轉換成 IssueType
         *
         * @param ctx  Context
         * @param issueTypeName 發證類別, 文字
         */
        fun mapIssueType(ctx: Context, issueTypeName: String?): IssueType? {
            if (issueTypeName == null || issueTypeName.isEmpty()) {
                return null
            }

            val staticData = StaticFileUtil.listIssueType(ctx)
            for (obj in staticData) {
                // Unlike mapIssueLoc, only an exact text match counts here.
                if (obj.text == issueTypeName) {
                    return obj
                }
            }

            return null
        }

        /**
         * 最早的發證日期
         **/
        fun getStartIssueDate(): Calendar {
            // Only the date fields are set, so the time of day stays at the current time.
            val startDate = Calendar.getInstance()
            startDate.set(2005, Calendar.DECEMBER, 21)
            return startDate
        }

        // 驗證發證日期不能小於 2005/12/21
        fun checkIssueDate(y: Int, m: Int, d: Int): Boolean {
            // y must be the western year: passing the ROC year 94 formats as 0094-12-21 and
            // returns false. Example: (2005, 12, 21) returns true because equal times pass, while
            // (2005, 12, 20) returns false.
            val strDate = String.format("%04d-%02d-%02d", y, m, d)
            try {
                val f = SimpleDateFormat("yyyy-MM-dd")
                val date = f.parse(strDate)!!
                val dTime = date.time

                val dF = SimpleDateFormat("yyyy-MM-dd")
                val dStart = dF.parse("2005-12-21")!!
                val dStartTime = dStart.time

                return dTime >= dStartTime
            } catch (e: Exception) {
                logger.exceptionLog(e)
                return false
            }
        }
    }
}
