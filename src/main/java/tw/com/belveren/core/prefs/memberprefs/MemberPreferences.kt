/*
 * Holds one member's stored settings as a Moshi-serializable data class. Every property is mutable
 * and has a default, and the companion lists each property's name as a String key.
 */
package tw.com.belveren.core.prefs.memberprefs

import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use MemberPreferencesJsonAdapter, which reads these nine properties
 * by the same names.
 */
@JsonClass(generateAdapter = true)
data class MemberPreferences(
    var PaymentType: Int = 1, //預設支付類型 0=條碼,1=QRCode
    var PaymentTypeID: String = "", //綁定之後會的id
    var PaymentBarcodeMark: Int = 0, //是否第一次體驗 0=無小點點,1=有小點點
    var InvoiceAutoShowSwitch: Int = 0, // 發票條碼/QE Code是否自動顯示 0=關閉,1=開啟
    var SecurityVerificationType: Int = tw.com.belveren.core.prefs.memberprefs.SecurityVerificationType.NUM_PWD, // 驗證方式 1=六位數字密碼,2=手勢密碼
    var IsRegisterCompleteByNextStep2: Int = 0,
    var IsRegisterCompleteByNextStep100: Int = 0,
    var TopUpAccountID: String = "",  //儲值帳號id
    var IsNeedShowPointSwitchAlert: String = "",  //是否顯示點數股數
) {
    /**
     * Each constant's value is exactly the name of the property it shares, so callers can use a
     * setting's key without writing the string by hand.
     */
    companion object {
        const val PaymentType = "PaymentType"
        const val PaymentTypeID = "PaymentTypeID"
        const val PaymentBarcodeMark = "PaymentBarcodeMark"
        const val InvoiceAutoShowSwitch = "InvoiceAutoShowSwitch"
        const val SecurityVerificationType = "SecurityVerificationType"

        const val IsRegisterCompleteByNextStep2 = "IsRegisterCompleteByNextStep2"
        const val IsRegisterCompleteByNextStep100 = "IsRegisterCompleteByNextStep100"
        const val TopUpAccountID = "TopUpAccountID"
        const val IsNeedShowPointSwitchAlert = "IsNeedShowPointSwitchAlert"
    }
}
