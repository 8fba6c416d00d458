/*
 * Backs the add-card form through observable fields. The alias starts as an empty string, while
 * every other field starts null until the form fills it.
 */
package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField

class PaymentSettingAddCreditCardModel {
    val cardNo = ObservableField<String>()

    val authExpireDateMM = ObservableField<String>()

    val authExpireDateYY = ObservableField<String>()

    val authCode = ObservableField<String>()

    val alias = ObservableField<String>("")

    /**
     * The JvmName makes the getter getIsDefault for Java and binding expressions, not isIsDefault.
     */
    @get:JvmName("getIsDefault")
    val isDefault = ObservableField<Boolean>()

    // 信用卡發卡銀行
    val cardIssuer = ObservableField<String>()
}
