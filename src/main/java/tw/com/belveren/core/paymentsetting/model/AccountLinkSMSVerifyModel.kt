package tw.com.belveren.core.paymentsetting.model

import androidx.databinding.ObservableField
import tw.com.belveren.core.verify.SMSType

class AccountLinkSMSVerifyModel {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cellphone: String

    /** 驗證碼 */
    val smsOTP = ObservableField<String>()

    /** 簡訊驗證瑪警告文案 */
    val smsOTPWarning = ObservableField<String>()

    /** web認證碼 */
    val webAuthCode = ObservableField<String>()

    val authCode = ObservableField<String>()

    /** 是否第一次傳送SMS */
    var isSendSmsFirst: Boolean = false

    /** 按鈕文案 */
    val restartButtonText = ObservableField<String>()

    /** 按鈕是否可以用 */
    val restartButtonEnabled = ObservableField<Boolean>()

    /**
     * This starts null rather than false until it is set.
     */
    val checkInit = ObservableField<Boolean>()

    /**
     * This plain nullable value is kept apart from the observable idno below.
     */
    var idNo: String? = null

    /** 帳戶 (完成必須) (身分驗證回傳) */
    val idno: ObservableField<String> = ObservableField()

    /**
     * This must be assigned before it is read, or an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var smsType: SMSType

    /** 帳號設定流程 綁定銀行 OTP 是否為首綁 */
    val linkType: ObservableField<String> = ObservableField()

    /** plus pay 帳號 */
    val belveRenAccount: ObservableField<String> = ObservableField()

    /** 出生日期 民國 ( 完成必須 ) ( 選填 ) ( 注意 出生年為民國值 例如: 西元 1990 為民國 79 ) */
    val birthDay: ObservableField<String> = ObservableField()

    /** 銀行代碼 */
    val bankCode: ObservableField<String> = ObservableField()

    /** 銀行帳號 */
    val bankAccount: ObservableField<String> = ObservableField()

    /** 帳號綁定確認方式selectverifyway (完成必須) (選填) accountid 如果有需在此輸入 */
    val accountID: ObservableField<Long> = ObservableField()
}
