/*
 * Backs the edit-card form through observable fields. The expiry is held in two forms: the auth
 * fields use a four-digit year, while the field pair uses a two-digit year.
 */
package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField

class PaymentSettingEditCreditCardModel {
    val alias: ObservableField<String> = ObservableField()

    val authCode: ObservableField<String> = ObservableField()

    // 此ID非信用卡後四碼
    val cardID: ObservableField<String> = ObservableField()

    // 其值為2位數字12 或 09 ...
    val authExpireDateMM: ObservableField<String> = ObservableField()

    // 其值為4位數字，2022 或 2023 ...
    val authExpireDateYY: ObservableField<String> = ObservableField()

    // 其值為2位數字，ex:22 (2022年)
    val fieldDateYY: ObservableField<String> = ObservableField()

    // 其值為2位數字，ex:01、02、....12等字串
    val fieldDateMM: ObservableField<String> = ObservableField()
}
