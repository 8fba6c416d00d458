/*
 * Response model holding a nullable list of minor audit details together with the inherited
 * response code fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.model.item.MinorAuditDetail

@JsonClass(generateAdapter = true)
data class ResGetMinorList(var MinorList: ArrayList<MinorAuditDetail>?): BaseResponse() {
    companion object {
        const val RtnCodeEmptyMinorList = 10101101
    }
}
