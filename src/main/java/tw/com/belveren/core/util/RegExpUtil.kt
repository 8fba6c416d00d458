/*
 * Regex helpers for checking and splitting strings. check needs a whole-string match against any
 * listed pattern. The group* methods pass a private anchored pattern to groupRegex and get back
 * the whole match plus each capture group, or null for null or unmatched input. groupYoutubeId and
 * groupSmsOTPNumber instead search inside longer text and return one piece of it.
 */
package tw.com.belveren.core.util

import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpGod
import java.util.regex.Pattern

class RegExpUtil {
    companion object {

        /**
         * Example: "03/2027" yields ["03/2027", "03", "2027"]. There is no range check, so
         * "99/0000" matches too.
         */
        private const val CREDIT_CARD_EXPIRE_DATE = "^([0-9]{2})\\/([0-9]{4})$"  // 主要用於出入格式檢查及群組
        /**
         * Literal text surrounds three digit groups of 1–3, 1–2 and 1–2 digits.
         */
        private const val IDENTITY_CARD_BIRTH_DAY = "^\u6c11\u570b([0-9]{1,3})\u5e74([0-9]{1,2})\u6708([0-9]{1,2})\u65e5$"  // 主要用於出入格式檢查及群組

        /**
         * The pattern is unanchored and greedy, so find takes the first whole run of seven or more
         * digits anywhere in a message.
         */
        private const val SMS_OTP_NUMBER = "[0-9]{7,}"  // 大於等於7個阿拉伯數字

        private const val EINVOICE_CARRIER = "^/[\\dA-Z0-9+-\\.]{7}$"

        /**
         * Needs at least two dots. The greedy groups split at the last two dots, so "a.b.c.d"
         * gives "a.b.", "c." and "d".
         */
        private const val JWT = "^(.*\\.)(.*\\.)(.*)$"  // For JWT Decode

        /**
         * Example: "actionlink-open-page_3" gives "actionlink-", "open-page" and "_3". With no
         * underscore suffix, the last group is empty.
         */
        private const val ACTIONLINK_COMMAND: String = "^(actionlink-)([a-zA-Z-]+)(.{0}|_[0-9]+)$"

        /**
         * An empty list gives false. Each pattern is compiled again on every call.
         */
        fun check(data: String, regExpList: Array<String>): Boolean {
            var result = false
            for (regExp in regExpList) {
                val matcher = Pattern.compile(regExp).matcher(data)
                if (matcher.matches()) {
                    result = true
                    break
                }
            }
            return result
        }

        /**
         * Groups that took no part in the match become empty strings, so the array always holds
         * groupCount() + 1 entries.
         */
        private fun groupRegex(regex: String, text: String): Array<String>? {
            val matcher = Pattern.compile(regex).matcher(text)
            if (matcher.find()) {
                val result = arrayListOf<String>()
                for (index in 0..matcher.groupCount()) {
                    result.add(matcher.group(index) ?: "")
                }
                return result.toTypedArray()
            } else {
                return null
            }
        }

        /**
         * Only the first match is examined. Group 0 is tried before the numbered groups, and the
         * first text that passes the YoutubeId check is returned.
         */
        fun groupYoutubeId(regExpGod: RegExpGod, text: String): String? {
            val matcher = Pattern.compile(regExpGod.getRegex("RegexGroup001")).matcher(text)

            if (matcher.find()) {
                for (index in 0..matcher.groupCount()) {
                    val targetText = matcher.group(index)
                    if (FieldCheckUtil(regExpGod).check(
                            FieldType.YoutubeId,
                            targetText
                        )
                    ) {
                        return targetText
                    }
                }
            }

            return null
        }

        /**
         * The host needs a label before the fixed suffix and cannot contain '@', ':' or '/'. So a
         * bare suffix, or one that appears after a path, does not match. Port and path are
         * optional.
         */
        val WEBVIEW_SSL_URL_ARRAY_PROD: Array<String> = arrayOf(
            """^([a-zA-Z][a-zA-Z0-9+.-]*://)?[^:/?#@\s]+\.mobilewallet\.example(:[0-9]+)?([/?#].*)?$"""
        )

        /**
         * Holds the prod entry plus one more. An optional port, then any path, query or fragment,
         * may follow the host.
         */
        val WEBVIEW_SSL_URL_ARRAY_BETA: Array<String> = arrayOf(
            """^([a-zA-Z][a-zA-Z0-9+.-]*://)?[^:/?#@\s]+\.mobilewallet\.example(:[0-9]+)?([/?#].*)?$""",
            """^([a-zA-Z][a-zA-Z0-9+.-]*://)?[^:/?#@\s]+\.ecpay\.com\.tw(:[0-9]+)?([/?#].*)?$"""     // ex. *.lanrifen.com.tw* for lanrifen
        )

        fun checkEinvoiceCarrier(einvoiceCarrier: String?): Boolean {
            // Null gives false, and otherwise the whole string must match.
            return einvoiceCarrier?.matches(Regex(EINVOICE_CARRIER)) ?: false
        }

        fun groupActionLinkCommand(actionLinkCommand: String?): Array<String>? {
            return if (actionLinkCommand != null) {
                groupRegex(ACTIONLINK_COMMAND, actionLinkCommand)
            } else {
                null
            }
        }

        fun groupCreditCardExpireDate(expireDate: String?): Array<String>? {
            return if (expireDate != null) {
                groupRegex(CREDIT_CARD_EXPIRE_DATE, expireDate)
            } else {
                null
            }
        }

        fun groupIdentityCardBirthDay(birthDay: String?): Array<String>? {
            return if (birthDay != null) {
                groupRegex(IDENTITY_CARD_BIRTH_DAY, birthDay)
            } else {
                null
            }
        }

        fun groupJWT(jwt: String?): Array<String>? {
            return if (jwt != null) {
                groupRegex(JWT, jwt)
            } else {
                null
            }
        }

        /**
         * Example: "code 1234567 valid" returns "1234567". Null text, or text with no run of seven
         * digits, returns null.
         */
        fun groupSmsOTPNumber(text: String?): String? {
            val result = if (text != null) {
                val patternSMSOTPNumber = Pattern.compile(SMS_OTP_NUMBER)
                val matcherSMSOTPNumber = patternSMSOTPNumber.matcher(text)
                if (matcherSMSOTPNumber.find()) {
                    val smsOTPNumberStartIndex = matcherSMSOTPNumber.start()
                    val smsOTPNumberEndIndex = matcherSMSOTPNumber.end()
                    val smsOTPNumber = text.substring(smsOTPNumberStartIndex, smsOTPNumberEndIndex)
                    smsOTPNumber
                } else {
                    null
                }
            } else {
                null
            }
            return result
        }
    }
}
