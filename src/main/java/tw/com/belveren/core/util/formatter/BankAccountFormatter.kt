/*
 * Builds display strings for bank details: a code-and-name label, an account number split into
 * dash-separated groups of four, and a bank name followed by the account's last five characters.
 * formatBankAndAccountDisplay reuses getBankAccountLastNNumber to do the trimming.
 */
package tw.com.belveren.core.util.formatter

import android.text.TextUtils

class BankAccountFormatter {
    companion object {
        fun formatBankDisplay(bankCode: String?, bankName: String?):String {
            var formattedBankString = ""
            // Both parts must be non-empty; if either is null or empty the result is the empty
            // string rather than a half-filled label.
            if (!TextUtils.isEmpty(bankCode) && !TextUtils.isEmpty(bankName)) {
                formattedBankString = String.format("%s %s", bankCode, bankName)
            }
            return formattedBankString
        }

        fun formatBankAccountWithDash(bankAccount: String?): String {
            if (TextUtils.isEmpty(bankAccount)) return ""
            // Appends a dash after every full group of four, so "123456789012" becomes
            // "1234-5678-9012-" and "12345" becomes "1234-5"; the trailing dash is then removed.
            var result = bankAccount!!.replace("(.{4})".toRegex(), "$1-")
            val lastChar = result.substring(result.length-1, result.length)
            if (lastChar == "-") {
                result = result.substring(0, result.length-1)
            }
            return result
        }

        fun formatBankAndAccountDisplay(bankName: String?, bankAccount: String?, defaultValue: String?): String {
            var formattedBankAndAccount = defaultValue ?: ""
            // Otherwise the result is defaultValue, or empty when that is null; for example "Bank"
            // and "0012345678" give "Bank 45678".
            if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankAccount)) {
                formattedBankAndAccount = String.format(
                    "%s %s",
                    bankName,
                    getBankAccountLastNNumber(bankAccount!!, 5)
                )
            }
            return formattedBankAndAccount
        }

        fun formatBankAndAccountDisplay(bankName: String, bankAccount: String): String {
            return formatBankAndAccountDisplay(bankName, bankAccount, null)
        }

        fun getBankAccountLastNNumber(bankAccount: String, showLastNumberLength: Int): String {
            var formattedString = bankAccount
            // An account shorter than the requested length is returned whole, so "123" with 5
            // stays "123".
            if (bankAccount.length < showLastNumberLength) {
                return formattedString
            }
            val lastNumbers = bankAccount.substring(bankAccount.length - showLastNumberLength)
            formattedString = "$lastNumbers"
            return formattedString
        }
    }
}
