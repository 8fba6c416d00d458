/*
 * Pairs a required image ID and integer type with a payload of any JSON shape.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImgInfo(
    val ImgID: String,
    var IdType: Int,
    var ImgData: Any?
) {
    fun setImgID(imgID: String) {
        JniLib1708582744.cV(this, imgID, 1366)
    }
}
