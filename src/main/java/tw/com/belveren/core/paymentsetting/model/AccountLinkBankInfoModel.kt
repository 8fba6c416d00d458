/*
 * Holds the observable form state for entering a bank account to link, along with a verification
 * code and its image id. The birthday is kept as ROC and AD strings and as separate year, month
 * and day numbers. This class does not keep those birthday forms in sync.
 */
package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField

/**
 * 會員設定流程，填入欲綁定之銀行資訊
 */
class AccountLinkBankInfoModel {

    val txtbirthDay = ObservableField<String>()

    /** 銀行帳號 */
    val bankAccount: ObservableField<String> = ObservableField()

    /** 驗證碼 */
    val verifyCode: ObservableField<String> = ObservableField()

    /** 驗證碼圖片 */
    val verifyImgID: ObservableField<String> = ObservableField()

    /** 生日 民國 */
    val birthDay: ObservableField<String> = ObservableField()

    /** 生日 西元 */
    val birthDayByAD: ObservableField<String> = ObservableField()

    /** 生日 年份 民國 */
    val birthDayYY: ObservableField<Int> = ObservableField()

    /** 生日 月份 */
    val birthDayMM: ObservableField<Int> = ObservableField()

    /** 生日 日 */
    val birthDayDD: ObservableField<Int> = ObservableField()
}
