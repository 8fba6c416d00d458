/*
 * Masks personal data for display. Names, ID numbers, phone numbers, user codes and e-mail
 * addresses go through maskMiddle or maskAll, where each hidden character becomes one copy of the
 * mask string. Bank accounts and account IDs keep only their last five characters. Every public
 * method returns an empty string for null or empty input, and callers can override the mask text.
 */
package tw.com.belveren.core.util.formatter

import android.text.TextUtils

class ConfidentialDataFormatter {
    companion object {

        /**
         * 部份遮罩
         * @param mask: 遮罩字串
         * @param maskTailWhenTooShort: 當頭尾明文長度加總相等data的長度時是否需要遮尾";
         * @param headPlaintextLen: 頭取多少字元為明文
         * @param tailPlaintextLen
         */
        private fun maskMiddle(
            data: String,
            mask: String,
            maskTailWhenTooShort: Boolean = false,
            headPlaintextLen: Int = 1,
            tailPlaintextLen: Int = 1
        ): String {

            val stringBuilder = StringBuilder()
            val plaintextLength = headPlaintextLen + tailPlaintextLen
            // When data is longer than the two plaintext parts, the middle is masked: "ABCDE" with
            // head 1, tail 1 and mask "O" gives "AOOOE".
            if (data.length > plaintextLength) {
                stringBuilder.append(data.substring(0, headPlaintextLen))
                stringBuilder.append(mask.repeat(data.length - plaintextLength))
                stringBuilder.append(data.substring(data.length - tailPlaintextLen, data.length))
            } else {
                // Data exactly as long as head plus tail would otherwise show in full, so this
                // masks the tail instead ("AB" gives "AO"); anything shorter is returned unmasked.
                if (maskTailWhenTooShort && data.length == plaintextLength) {
                    stringBuilder.append(data.substring(0, headPlaintextLen))
                    stringBuilder.append(mask.repeat(tailPlaintextLen))
                } else {
                    stringBuilder.append(data)
                }
            }

            return stringBuilder.toString()
        }

        private fun maskAll(data: String, mask: String): String {

            return mask.repeat(data.length)
        }

        fun formatPersonName(data: String?, MASK: String = "O"): String {
            val stringBuilder = StringBuilder()
            if (TextUtils.isEmpty(data)) {
                return stringBuilder.toString()
            }
            return stringBuilder.append(maskMiddle(data!!, MASK, true)).toString()
        }

        fun formatIdCardNumber(data: String?, MASK: String = "*"): String {
            val stringBuilder = StringBuilder()
            if (TextUtils.isEmpty(data)) {
                return stringBuilder.toString()
            }
            // Keeps four leading and three trailing characters, so "A123456789" becomes
            // "A123***789"; seven characters or fewer stay unmasked.
            return stringBuilder.append(maskMiddle(data!!, MASK, false, 4, 3)).toString()
        }

        fun formatCellphone(data: String?, MASK: String = "*"): String {

            val stringBuilder = StringBuilder()
            if (TextUtils.isEmpty(data)) {
                return stringBuilder.toString()
            }
            // Ten-digit numbers show four leading and three trailing digits ("0912345678" gives
            // "0912***678"). Longer numbers keep everything before the last nine and mask that
            // tail as three plus three, so "886912345678" gives "886912***678". Non-empty input
            // under ten characters yields an empty string.
            if (data!!.length == 10) {
                stringBuilder.append(maskMiddle(data, MASK, false, 4, 3))
            } else if (data.length > 10) {
                stringBuilder.append(data.substring(0, data.length - 9))
                stringBuilder.append(
                    maskMiddle(
                        data.substring(data.length - 9, data.length),
                        MASK,
                        false,
                        3,
                        3
                    )
                )
            }

            return stringBuilder.toString()
        }

        /**
         * example: ****@gmail.com
         */
        fun formatEmail(data: String?, MASK: String = "*"): String {
            val stringBuilder = StringBuilder()
            // Input without an "@" comes back empty, not unmasked.
            if (TextUtils.isEmpty(data) || !data!!.contains("@")) {
                return stringBuilder.toString()
            }
            val indexOfAt = data.indexOf("@")
            stringBuilder.append(maskAll(data.substring(0, indexOfAt), MASK))
            stringBuilder.append("@")
            if (data.length == indexOfAt + 1) {
                return stringBuilder.toString()
            }
            return stringBuilder.append(data.substring(indexOfAt + 1, data.length)).toString()
        }

        fun formatBankAccount(bankAccount: String?): String {
            if (TextUtils.isEmpty(bankAccount)) return ""

            val lastNumber = BankAccountFormatter.getBankAccountLastNNumber(bankAccount!!, 5)
            var formattedString = ""

            // lastNumber has five characters unless the account is shorter: "0012345678" yields
            // "45678" and "**** **** ***4 5678", while "123" shows as "**** **** **** 123".
            when (lastNumber.length) {
                5 -> {
                    val last1 = lastNumber.substring(0, 1)
                    val last4 = lastNumber.substring(1)
                    formattedString = "**** **** ***$last1 $last4"
                }

                in 0..4 -> {
                    formattedString = "**** **** **** $lastNumber"
                }
            }

            return formattedString
        }

        fun formatUserCode(data: String?, MASK: String = "*"): String {

            val stringBuilder = StringBuilder()
            if (TextUtils.isEmpty(data)) {
                return stringBuilder.toString()
            }
            // Keeps two characters at each end, so "ABCDEF" becomes "AB**EF"; four characters or
            // fewer stay unmasked.
            return stringBuilder.append(maskMiddle(data!!, MASK, false, 2, 2)).toString()
        }

        private fun formatLastNumber(
            originalNumber: String?,
            lastNum: Int,
            fillForLength: Int = originalNumber?.length ?: 0,
            hideText: String = "•"
        ): String {
            // fillForLength defaults to the input length, so only the last lastNum characters stay
            // visible: "1234567890" with 5 gives "•••••67890". Input shorter than lastNum is
            // returned as it is.
            originalNumber ?: return ""
            if (originalNumber.length < lastNum) return originalNumber
            val cut = originalNumber.substring(originalNumber.length - lastNum)
            val prefixEmptyText = hideText.repeat(fillForLength - lastNum)
            return String.format("%s%s", prefixEmptyText, cut)
        }

        fun formatAccountId(belveRenAccountId: String?): String {
            return formatLastNumber(belveRenAccountId, 5)
        }
    }

}
