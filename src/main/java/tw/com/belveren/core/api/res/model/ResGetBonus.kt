/*
 * Bonus response model read by ResGetBonusJsonAdapter. SoonPoints and SoonDeadline are the only
 * nullable properties, and BonusName is the only val, so every other property can be reassigned.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
class ResGetBonus(
    var BonusID : Long,
    val BonusName : String,
    var Bonus : Long,
    var BonusAmount : Int,
    var SoonPoints : Long?,
    var SoonDeadline : String?,
    var BonusStatus : Int
) : BaseResponse() {
    fun setBonusName(bonusName : String) {
        JniLib1708582744.cV(this, bonusName, 1538)
    }

    fun toBonusTypeList(): BonusTypeList = JniLib1708582744.cL(this, 1539) as BonusTypeList

}
