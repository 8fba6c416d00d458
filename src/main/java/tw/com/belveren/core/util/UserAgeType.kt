/*
 * Sorts a birth date into age bands relative to a given timestamp. check formats the current date
 * and builds cutoff dates by subtracting 7, 14, and either 18 or 20 years from it. It then
 * compares the birth date with these cutoffs from youngest to oldest, with a fixed 1911-01-01
 * boundary for the oldest band. Any exception leaves the default Underage.
 */
package tw.com.belveren.core.util

import android.content.Context
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.util.log.Logger
import java.text.SimpleDateFormat

enum class UserAgeType {
    Underage,
    Underage7_14,
    Underage14_20,
    Adult,
    OldMan;

    companion object {
        private val logger = Logger(UserAgeType::class.java.simpleName)

        /**
         * m is the 1-based month. With nowTime on 2024-05-10 and a birth date of 2010-05-10, the
         * birth date equals the 14-year cutoff. It therefore counts as over 14 and gives
         * Underage14_20.
         */
        fun check(y: Int, m: Int, d: Int, nowTime: Long, context: Context): UserAgeType {
            var result = Underage

            val inputTime = String.format("%04d-%02d-%02d", y, m, d)

            try {
                // Default lenient parsing rolls invalid dates forward. A cutoff of 2017-02-29
                // becomes 2017-03-01, and a birth month of 13 moves into the next year.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")

                val transactionToTime = dateFormat.format(nowTime).split("-".toRegex()).toTypedArray()
                val transactionYear = transactionToTime[0].toInt()
                val transactionMonth = transactionToTime[1].toInt()
                val transactionDay = transactionToTime[2].toInt()

                val birthDateTimeType = dateFormat.parse(inputTime)!!
                val birthDateTime = birthDateTimeType.time // 生日時間
                val underage7Time = dateFormat.parse(String.format("%04d-%02d-%02d", transactionYear - 7, transactionMonth, transactionDay))!!.time/* 7歲的時間 */
                val underage14Time =
                    dateFormat.parse(String.format("%04d-%02d-%02d", transactionYear - 14, transactionMonth, transactionDay))!!.time/* 14歲的時間 */
                val canNotUseAppTime =
                    if (DateTimeUtil.checkTimeStampHasExpired(AppConfigFactory(context).getText("Adult18Time").toLongOrNull())) 18 else 20
                val underageTime =
                    dateFormat.parse(String.format("%04d-%02d-%02d", transactionYear - canNotUseAppTime, transactionMonth, transactionDay))!!.time/* 18歲以下時間或20歲以下時間 */
                val adultTime = dateFormat.parse(String.format("%04d-%02d-%02d", 1911, 1, 1))!!.time/* 1911年1月1日 */

                result = when { // 以生日與各年齡門檻日期比較
                    birthDateTime > underage7Time -> Underage // 兒童: 7歲以下
                    birthDateTime <= underage7Time && birthDateTime > underage14Time -> Underage7_14 /* 7~14歲 */
                    birthDateTime <= underage14Time && birthDateTime > underageTime -> Underage14_20 /* 超過14歲 */
                    birthDateTime <= underageTime && birthDateTime > adultTime -> Adult /* 成年 */
                    birthDateTime <= adultTime -> OldMan /* 1911年以前出生 */
                    else -> result
                }
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }

            return result
        }
    }
}
