/*
 * Holds the AdID, AdImg, AdInfo and ViewType values that AdListJsonAdapter reads from JSON, all of
 * them required, and converts itself to an AdItem.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.main.AdItem

@JsonClass(generateAdapter = true)
class AdList(
    val AdID: Long,
    val AdImg: String,
    val AdInfo: String,
    val ViewType: Int
){
    fun toAdItem():AdItem{
        return JniLib1708582744.cL(this, 1355) as AdItem
    }
}
