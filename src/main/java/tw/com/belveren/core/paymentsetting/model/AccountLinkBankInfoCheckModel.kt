/*
 * Holds observable string fields for a bank-link check step: idno, fieldIdno, link type, account,
 * birthday, bank code and bank account. Data-binding layouts and their screens can read and update
 * these fields.
 */
package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField

class AccountLinkBankInfoCheckModel {

    val idno: ObservableField<String> = ObservableField()

    val fieldIdno: ObservableField<String> = ObservableField()

    val linkType: ObservableField<String> = ObservableField()

    val belveRenAccount: ObservableField<String> = ObservableField()

    val birthDay: ObservableField<String> = ObservableField()

    /** 銀行代碼 */
    val bankCode: ObservableField<String> = ObservableField()

    /** 銀行帳號 */
    val bankAccount : ObservableField<String> = ObservableField()
}
