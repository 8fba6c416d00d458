/*
 * Request body that carries a list of phone numbers on top of the BaseRequest fields.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSearchMemberByCellPhone(var ArrayCellPhone: List<String>) : BaseRequest() {
    companion object {
        const val MAX_COUNT = 100
    }
}
