package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.field.ImgInfo

/**
 * ResUploadImageJsonAdapter rejects a missing or null ImgInfo when parsing.
 */
@JsonClass(generateAdapter = true)
class ResUploadImage(
    ImgInfo: Array<ImgInfo>,
) : BaseResponse() {
    var ImgInfo: Array<ImgInfo> = ImgInfo
        set(value) = JniLib1708582744.cV(this, value, 1741)
}
