package tw.com.belveren.core.util.idcard

import tw.com.belveren.core.config.fixed.model.IssueLoc
import java.io.Serializable

/**
 * Unset values are null for text and 0 for numbers; the split helpers also leave 0 when a date
 * part fails to parse.
 */
class TaiwanIDCard : Serializable {
    // 姓名
    var name: String? = null

    // 生日, 原始格式
    var birthDay: String? = null

    // 生日, 西元年
    var birthDayYear = 0

    // 生日, 民國年
    var birthDayROCYear = 0

    // 生日, 月
    var birthDayMonth = 0

    // 生日, 日
    var birthDayDay = 0

    // 性別
    var gender = 0

    // 發證日期, 原始格式
    var issueDate: String? = null

    // 發證日期, 西元年
    var issueYear = 0

    // 發證日期, 民國年
    var issueROCYear = 0

    // 發證日期, 月
    var issueMonth = 0

    // 發證日期, 日
    var issueDay = 0

    // 發證地點, 文字
    var issuePlace: String? = null

    // 發證地點, 類別
    var issueLoc: IssueLoc? = null

    // 發證類別, 原始格式
    var issueType: String? = null

    // 發證原因, 原始格式
    var issueInfo: String? = null

    // 身分證字號
    var id: String? = null

    // 母親姓名
    var motherName: String? = null

    // 父親姓名
    var fatherName: String? = null

    // 出生地, 原始格式, 轉換成 Location 需要透過靜態資料
    var birthplace: String? = null

    // 戶籍地址
    var address: String? = null

    // 條碼, BackSide Raw
    var barcode: String? = null

    // 配偶姓名
    var mateName: String? = null

    // 兵役
    var militaryService: String? = null

    // 證件種類, null when the reading did not tell
    var idCardType: IDCardType? = null

    companion object {
        /**
         * Gender 0 is also the Int default, so a card whose gender was never set reads as female.
         */
        const val GENDER_FEMALE = 0
        const val GENDER_MALE = 1
    }
}
