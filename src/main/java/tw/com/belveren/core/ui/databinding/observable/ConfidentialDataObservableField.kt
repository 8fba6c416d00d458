/*
 * An observable string field that keeps the raw value but exposes a masked form. The data-type
 * code given at construction picks the ConfidentialDataFormatter method. When useMask is false, or
 * the code is unknown, the value is stored unchanged.
 */
package tw.com.belveren.core.ui.databinding.observable

import androidx.databinding.ObservableField
import tw.com.belveren.core.util.formatter.ConfidentialDataFormatter

/**
 * 機敏性個資（Confidential data）
 */
class ConfidentialDataObservableField(
    private val dataType: Int,
    private val useMask: Boolean = true
) : ObservableField<String?>() {

    /**
     * Data-type codes passed to the constructor, each routed to one formatter in set.
     */
    companion object {
        const val PersonName = 1 //人名
        const val IdCardNumber = 2 //證件字號
        const val Cellphone = 3 //手機號碼
        const val Email = 4
        const val BankAccount = 5
        const val UserCode = 6
        const val PPAccountId = 7 //帳號ID
        const val TransactionDetailTransferPersonName = 8
    }

    /**
     * Raw, unmasked value from the last set call; empty until then.
     */
    private var oriValue: String? = ""

    fun getOriValue(): String? {
        return oriValue
    }

    /**
     * Records the raw value first, then publishes the masked text, so observers and get() only see
     * the formatted string.
     */
    override fun set(value: String?) {
        oriValue = value
        val newValue = if (useMask) {
            when (dataType) {
                PersonName -> ConfidentialDataFormatter.formatPersonName(value)
                IdCardNumber -> ConfidentialDataFormatter.formatIdCardNumber(value)
                Cellphone -> ConfidentialDataFormatter.formatCellphone(value)
                Email -> ConfidentialDataFormatter.formatEmail(value)
                BankAccount -> ConfidentialDataFormatter.formatBankAccount(value)
                UserCode -> ConfidentialDataFormatter.formatUserCode(value)
                PPAccountId -> ConfidentialDataFormatter.formatAccountId(value)
                // Reuses the person-name formatter but passes a filled-circle string as its second
                // argument.
                TransactionDetailTransferPersonName -> ConfidentialDataFormatter.formatPersonName(value, "●")
                else -> value
            }
        } else {
            value
        }
        super.set(newValue)
    }
}
