/*
 * Holds one bonus-point type read from JSON. BonusID, BonusName and Bonus are required, and every
 * other field may be null. All fields are var, so callers can change them after parsing.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class BonusTypeList(
    var BonusID: Long,
    var BonusName: String,
    var Bonus: Long, // 紅利點數
    var BonusAmount: Int?, // 轉換金額
    var DiscountAmt: Int?, // 手續費
    var RealAmount: Int?, // 實得
    var BonusStatus: Int?, // 是否有資格兌換
    var SwitchStatus: Int?, // 開啟轉換時的狀態
    var DisableDesc: String?, // SwitchStatus為Disable時，判斷是哪個類型的Disable
    var SwitchMsg: String?, // 開啟轉換時，卻狀態的文字
    var SoonPoints: Long?, // 即將到期的紅利點數
    var SoonDeadline: String?, // 即將到期的點數期限
    var IsSwitchOn: Boolean?, // 點數轉帳專用，再轉帳畫面時的開關狀態
) : Serializable {}
